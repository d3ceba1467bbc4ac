// Stand-in for the Appnext SDK: a banner ad request.
package com.appnext.banners;

public class BannerAdRequest {
}
