/*
 * Lists the outcomes passed to HomeAdManager.canShowAd; AdConfigLoader sends the two config
 * results.
 */
package com.fenlatec.HotSpeed;

enum LoadResult
{
  LOAD_AD_CONFIG_FAIL,
  LOAD_AD_CONFIG_OK,
  PLAY_HAVEN_LOADED_FAIL,
  PLAY_HAVEN_LOADED_OK
}
