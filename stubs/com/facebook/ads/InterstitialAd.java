/*
 * Stand-in for the ad service's com.facebook.ads.InterstitialAd: an ad service is not rebuilt and
 * nothing goes over the network. loadAd() reports onAdLoaded with a blank ad; show() reports
 * onInterstitialDisplayed and shows nothing. Nothing is left pending, so destroy() has nothing to
 * cancel.
 */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * Calls onAdLoaded before returning, whereas the SDK reports it later, after a network
     * request.
     */
    public void loadAd() {
        listener.onAdLoaded(this);
    }

    public boolean show() {
        listener.onInterstitialDisplayed(this);
        return true;
    }

    public void destroy() {
    }
}
