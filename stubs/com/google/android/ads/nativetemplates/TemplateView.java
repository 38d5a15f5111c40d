// Stand-in for the native ad template: a plain view that shows the ad's headline, no renderer.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import g4.c_2;

public class TemplateView extends TextView {
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(c_2 ad) {
        // The real TemplateView is a FrameLayout that fills a whole template; here only the
        // headline text is set.
        setText(ad.a());
    }
}
