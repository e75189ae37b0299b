// Stand-in for the Google Mobile Ads SDK.
package com.google.android.gms.ads;

import com.google.android.gms.ads.initialization.*;

public class MobileAds {
    public static void initialize(android.content.Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(new InitializationStatus());
    }
}
