// Stand-in for the Google Mobile Ads banner: shows nothing, requests nothing.
package com.google.android.gms.ads;

/** A request for a banner; the test devices it names are not kept, as nothing is requested. */
public final class AdRequest {
    public static final String DEVICE_ID_EMULATOR = "EMULATOR";

    private AdRequest() {
    }

    public static final class Builder {
        /**
         * The id is dropped here; the library's builder adds it to the request's test devices.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
