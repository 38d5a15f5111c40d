/*
 * Builds an ad request that carries the "npa" extra for AdMobAdapter: "0" when personalised and
 * "1" otherwise. It passes the request and the ad unit id to c_2.b. The callback's a logs the
 * failure under the "XXX" tag, with the given name, and forwards the error. Its b puts the
 * delivered ad into the TemplateView before calling onAdLoaded, so the listener already sees a
 * filled template. The listener is read when the callback runs, so it can be set after load.
 */
package nativeads;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.ads.nativetemplates.TemplateView;

import g4.c_2;
import g4.f_2;
import g4.m_2;

/**
 * Loads one native ad into a TemplateView, with the "npa" extra as InterstitialMediation sets it.
 */
public class NativeBannerLoader {

    public interface Listener {
        void onAdLoaded();

        void onAdFailedToLoad(m_2 adError);
    }

    private final String adUnitId;
    private final TemplateView template;
    private final String name;
    private final boolean personalized;
    private Listener listener;

    public NativeBannerLoader(String adUnitId, TemplateView template, String name, boolean personalized) {
        this.adUnitId = adUnitId;
        this.template = template;
        this.name = name;
        this.personalized = personalized;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void load(Context context) {
        Bundle extras = new Bundle();
        extras.putString("npa", personalized ? "0" : "1");
        f_2 request = new f_2.a_2().b(AdMobAdapter.class, extras).c();
        c_2.b(context, adUnitId, request, new c_2.a_2() {
            @Override
            public void a(m_2 adError) {
                Log.i("XXX", "The " + name + " ad failed to load: " + adError.c());
                if (listener != null) listener.onAdFailedToLoad(adError);
            }

            @Override
            public void b(c_2 ad) {
                template.setNativeAd(ad);
                if (listener != null) listener.onAdLoaded();
            }
        });
    }
}
