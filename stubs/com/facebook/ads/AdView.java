/*
 * Stand-in for the ad service's banner com.facebook.ads.AdView: an ad service is not rebuilt and
 * nothing goes over the network. It is a blank view, as wide as its parent allows and as high as
 * its AdSize; loadAd() loads nothing and destroy() has nothing to release.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {
    private final int heightPx;

    /**
     * Ignores placementId, while the SDK's banner requests its ad for that placement.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        heightPx = Math.round(adSize.height * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(heightPx, heightMeasureSpec));
    }

    public void loadAd() {
    }

    public void destroy() {
    }
}
