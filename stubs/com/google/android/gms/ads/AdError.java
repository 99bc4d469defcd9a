/*
 * Stand-in for Google Mobile Ads (play-services-ads), which cannot be had here: same public
 * names, only the members this app calls, no network. The stand-in never fails, so no error is
 * ever made.
 */
package com.google.android.gms.ads;

public abstract class AdError {

    public abstract String getMessage();
}
