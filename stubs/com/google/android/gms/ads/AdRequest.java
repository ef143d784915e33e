package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' ad request: there is no ad network here, so it carries nothing. */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
