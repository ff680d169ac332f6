/*
 * Each constant's code is its ordinal, so reordering or inserting constants changes the numbers
 * that MessageDispatcher decodes with values().
 */
package com.fenlatec.HotSpeed;

/**
 * The message codes GameSceneActivity posts to MessageDispatcher.
 */
enum ActionType {
    HIDE_AD,
    SHOW_AD,
    SHOW_AD_AND_PROMPT,
    SHARE_COVER,
    SHARE_SCORE,
    Leaderboards,
    SyncLocalScores,
    SubmitLocalScore,
    ShowLocalScores;

    int getCode() {
        return ordinal();
    }
}
