// Stand-in for the Google Mobile Ads banner: shows nothing, requests nothing.
package com.google.android.gms.ads;

public final class AdSize {
    /**
     * Carries no width or height, unlike the library's 320x50 banner.
     */
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
