/*
 * Stand-in for the Appnext SDK's banner request.
 */
package com.appnext.banners;

public class BannerAdRequest {
}
