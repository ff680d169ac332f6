/*
 * Two banner positions; BT_BOTTOM has ordinal 0 and BP_TOP has ordinal 1.
 */
package com.fenlatec.HotSpeed;

enum BannerPosition {
    BT_BOTTOM,
    BP_TOP
}
