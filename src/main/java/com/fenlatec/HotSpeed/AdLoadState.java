/*
 * Load states of an interstitial: AdLoadTask sets Loading, and MessageDispatcher shows an ad only
 * in Ready.
 */
package com.fenlatec.HotSpeed;

enum AdLoadState {
    Idle,
    Loading,
    Ready,
    Failed
}
