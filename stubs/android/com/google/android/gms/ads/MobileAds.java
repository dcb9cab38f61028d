// Stand-in for the Google Mobile Ads SDK (not served here): SDK start-up, done at once.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context) {}
}
