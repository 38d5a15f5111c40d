/*
 * Runs in a set order. First initialize runs with the stored consent flag. Then a new
 * InterstitialMediation for the string resource's ad unit goes into StickerPackListActivity's
 * static field and is loaded at once. Calling init again replaces that field with a fresh ad.
 */
package startup;

import android.app.Activity;

import consent.ConsentPreferences;

import info.syviren.anime.InterstitialMediation;
import info.syviren.anime.R;
import info.syviren.anime.StickerPackListActivity;

/**
 * Starts the ads: the interstitial mediation with the stored consent, then the list screen's
 * interstitial ad and its first load.
 */
public class AppStartup {
    public static void init(Activity activity) {
        InterstitialMediation.initialize(activity, ConsentPreferences.isPersonalizedAds(activity), null, null);
        StickerPackListActivity.interstitialAd = new InterstitialMediation(activity.getString(R.string.interstitial_admob_id), "AdMob");
        StickerPackListActivity.interstitialAd.loadAd(activity);
    }
}
