/*
 * Stand-in for the ad service's com.facebook.ads.Ad: an ad service is not rebuilt here. See
 * AdView and InterstitialAd.
 */
package com.facebook.ads;

/**
 * Declares no methods, unlike the SDK's Ad, which declares loadAd and destroy.
 */
public interface Ad {
}
