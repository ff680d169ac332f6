/*
 * Stores the local scores as one comma-joined string under the key scores and submits them to
 * Scoreloop. SubmitLocalScore appends and submits a new score. SyncLocalScores sets the sort
 * direction and submits the best stored score. ShowLocalScores lists the scores best first.
 * submitType is 1 for a new score and 2 for a sync, and ResetSubmitType puts it back to 0;
 * submitStatus is only stored and returned.
 */
package com.fenlatec.HotSpeed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Keeps the local scores in SharedPreferences named by the package and submits them to Scoreloop.
 */
public class ScoreLoopDelegate implements ScoreLoopDelegateFace {
    private final Activity activity;
    private final SharedPreferences prefs;
    /**
     * Read by localScores; it stays false, meaning higher scores come first, until SyncLocalScores
     * sets it.
     */
    private boolean lowerIsBetter = false;
    private int submitStatus = 0;
    private int submitType = 0;

    public ScoreLoopDelegate(Activity activity, String packageName) {
        this.activity = activity;
        this.prefs = activity.getSharedPreferences(packageName, Activity.MODE_PRIVATE);
    }

    public int GetSubmitStatus() {
        return this.submitStatus;
    }

    public void SetSubmitStatus(int status) {
        this.submitStatus = status;
    }

    public void ResetSubmitType() {
        this.submitType = 0;
    }

    public void ShowLeaderboards() {
        this.activity.startActivityForResult(new Intent(this.activity, HighScoresActivity.class), 0);
    }

    // The local scores, best first
    List<String> localScores() {
        String saved = this.prefs.getString("scores", "");
        // Nothing saved yields an empty list; otherwise the string is split at commas into a
        // mutable copy.
        List<String> scores = new ArrayList<>(saved.isEmpty() ? List.of() : Arrays.asList(saved.split(",")));
        // Entries compare as doubles, so "9" sorts below "10" even though it is larger as text; a
        // non-numeric entry throws NumberFormatException. For example, saved 5,12,8 reads back as
        // 12,8,5 by default.
        Comparator<String> order = Comparator.comparingDouble(Double::parseDouble);
        scores.sort(this.lowerIsBetter ? order : order.reversed());
        return scores;
    }

    private void submit(String score, int type) {
        this.submitType = type;
        // Double.valueOf throws NumberFormatException for a non-numeric score, after submitType
        // has already been set.
        ScoreloopManagerSingleton.get().onGamePlayEnded(Double.valueOf(score), null);
    }

    public void SubmitLocalScore(String score) {
        List<String> scores = localScores();
        scores.add(score);
        // The new score is saved at the end and only sorted on the next read; for example, saved
        // 12,8 plus 20 is stored as 12,8,20.
        this.prefs.edit().putString("scores", TextUtils.join(",", scores)).commit();
        submit(score, 1);
    }

    public void SyncLocalScores(String lowerIsBetter) {
        // Any string other than true, in any letter case, means higher is better.
        this.lowerIsBetter = Boolean.parseBoolean(lowerIsBetter);
        List<String> scores = localScores();
        // Nothing is submitted when no scores are saved; otherwise the first score in the new
        // order is submitted.
        if (!scores.isEmpty())
            submit(scores.get(0), 2);
    }

    public void ShowLocalScores() {
        // The item listener is null, so tapping a score only closes the dialog.
        new AlertDialog.Builder(this.activity)
                .setTitle("Local scores")
                .setItems(localScores().toArray(new String[0]), null)
                .setPositiveButton("OK", null)
                .show();
    }
}
