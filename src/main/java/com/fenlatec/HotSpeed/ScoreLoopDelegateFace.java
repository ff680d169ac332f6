/*
 * The score calls that MessageDispatcher makes, with scores and the sort flag passed as strings;
 * ScoreLoopDelegate implements them.
 */
package com.fenlatec.HotSpeed;

public interface ScoreLoopDelegateFace {
    int GetSubmitStatus();

    void SetSubmitStatus(int status);

    void ResetSubmitType();

    void ShowLeaderboards();

    void SyncLocalScores(String lowerIsBetter);

    void SubmitLocalScore(String score);

    void ShowLocalScores();
}
