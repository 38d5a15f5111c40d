// Stand-in for the ad SDK (shrunk name g4.m_2): an ad's load error.
package g4;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class m_2 extends a_2 {
    public m_2(String message) {
        super(message);
    }

    /** The error that a load of adUnitId meets now, or null: it needs an ad unit id and a network. */
    public static m_2 d(Context context, String adUnitId) {
        // The error is decided here from the id and connectivity alone; the real SDK gets load
        // errors from the request itself.
        if (adUnitId == null || adUnitId.isEmpty()) return new m_2("Invalid ad unit id");
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected() ? null : new m_2("No network");
    }
}
