/*
 * Stand-in for the ad service's com.facebook.ads.AdError. The stand-in ads never fail, so nothing
 * makes one.
 */
package com.facebook.ads;

/**
 * Carries no code or message, unlike the SDK's AdError, which offers getErrorCode and
 * getErrorMessage.
 */
public class AdError {
}
