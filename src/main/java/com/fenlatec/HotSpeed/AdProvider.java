/*
 * Lists the ad networks whose ordinal InterstitialManager stores in providerIndex.
 */
package com.fenlatec.HotSpeed;

enum AdProvider
{
  AppFlood,
  Chartboost
}
