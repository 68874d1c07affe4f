// Stand-in for the Google Mobile Ads banner: shows nothing, requests nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** An empty view that keeps the last request it was asked to load. */
public class AdView extends View {
    private AdRequest lastRequest;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Only records the request; the library's AdView fetches an ad.
     */
    public void loadAd(AdRequest request) {
        lastRequest = request;
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }

    public AdRequest getLastRequest() {
        return lastRequest;
    }
}
