/*
 * One static flag, true by default, that any class in the package can read or change.
 */
package com.fenlatec.HotSpeed;

final class ScoreLoopDelegateAttrs {
    static boolean LeaderboardEnabled = true;
}
