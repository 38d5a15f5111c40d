/*
 * Reads one stored flag. When nothing has been stored yet, the answer is false, so ads start
 * non-personalised.
 */
package consent;

import android.content.Context;

/**
 * The user's consent to personalised ads, kept in the "consent_preferences" SharedPreferences.
 */
public class ConsentPreferences {
    public static boolean isPersonalizedAds(Context context) {
        return context.getSharedPreferences("consent_preferences", Context.MODE_PRIVATE).getBoolean("personalized_ads", false);
    }
}
