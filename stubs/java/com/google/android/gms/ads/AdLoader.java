// Stand-in for Google Mobile Ads' AdLoader: native ad loader, only held as a type by the app.
package com.google.android.gms.ads;

public class AdLoader {
    private AdLoader() {
    }
}
