// Stand-in for the ad service's load error (no ad service here).
package com.google.android.gms.ads;

public class LoadAdError {
}
