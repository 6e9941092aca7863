// Plain stand-in for the mobile ads service, with no network: once an ad is loaded it shows a
// plain banner of its size carrying the word "Ad". Until then it takes no room.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class AdView extends TextView {
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
        setVisibility(View.GONE);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /**
     * The unit id is ignored here; the real view needs one set before loading.
     */
    public void setAdUnitId(String adUnitId) {
    }

    /**
     * The request is ignored and nothing is fetched: a fixed banner is drawn instead of the real
     * view's network ad.
     */
    public void loadAd(AdRequest request) {
        float density = getResources().getDisplayMetrics().density;
        setWidth(Math.round(adSize.width * density));
        setHeight(Math.round(adSize.height * density));
        setBackgroundColor(Color.rgb(255, 193, 7));
        setTextColor(Color.BLACK);
        setGravity(Gravity.CENTER);
        setText("Ad");
        setVisibility(View.VISIBLE);
    }
}
