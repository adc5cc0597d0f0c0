/* Stand-in for the AdMob SDK: an empty banner area; no ad is fetched or shown. See README. */
package com.google.ads;

public class AdRequest {
}
