/*
 * Game activity that unpacks bundled data files before the engine starts and runs the flow after a
 * score is posted. onCreate copies the zipped "data" asset into the app directory before it calls
 * the parent onCreate, and then creates the score delegate. The score observer is registered only
 * while the activity is resumed. Each submit result is stored on the delegate, so that when
 * request 0 returns, onActivityResult can choose between opening the overlay as request 1 and
 * finishing.
 */
package com.fenlatec.HotSpeed;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.widget.Toast;

import com.scoreloop.client.android.ui.OnScoreSubmitObserver;
import com.scoreloop.client.android.ui.PostScoreOverlayActivity;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class GamePlayActivity extends GameSceneActivity implements OnScoreSubmitObserver {
    private Dialog createProgressDialog() {
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setCancelable(false);
        dialog.setMessage("progress");
        return dialog;
    }

    @Override // android.app.Activity
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 0:
                // A stored status of 4 finishes at once; any other status opens the overlay, and
                // when that returns as request 1 this activity finishes.
                if (this.slDelegate.GetSubmitStatus() != 4) {
                    Intent overlayActivity = new Intent(this, PostScoreOverlayActivity.class);
                    startActivityForResult(overlayActivity, 1);
                    return;
                }
                finish();
                return;
            case 1:
                finish();
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Toast.makeText(this, " ", Toast.LENGTH_LONG).show();
        Toast.makeText(this, " ", Toast.LENGTH_LONG).show();
        Toast.makeText(this, " ", Toast.LENGTH_LONG).show();
        Toast.makeText(this, " ", Toast.LENGTH_LONG).show();
        Toast.makeText(this, " ", Toast.LENGTH_LONG).show();
        // Extraction runs before super.onCreate, so the files are on disk before the parent
        // activity sets itself up.
        extractAssetsToData();
        super.onCreate(savedInstanceState);
        // GetPackageName returns HomeAdManager.placementId, which the parent onCreate has just set
        // to the application package name.
        this.slDelegate = new ScoreLoopDelegate(this, GetPackageName());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering on pause keeps the score singleton from calling back into a paused
        // activity.
        ScoreloopManagerSingleton.get().setOnScoreSubmitObserver(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ScoreloopManagerSingleton.get().setOnScoreSubmitObserver(this);
    }

    // Unpacks the zipped "data" asset into the app's data directory, skipping files that already exist
    private void extractAssetsToData() {
        int BUFFER_SIZE = 2048;
        AssetManager am = getAssets();
        // The target directory is built from the package name, for example
        // /data/data/com.pelvavio.HotSpeed/ for that package.
        String dir = "/data/data/" + getPackageName() + "/";
        try (InputStream assetStream = am.open("data");
             ZipInputStream zipStream = new ZipInputStream(assetStream)) {
            while (true) {
                ZipEntry dataZipEntry = zipStream.getNextEntry();
                if (dataZipEntry != null) {
                    File f = new File(dir + dataZipEntry.getName());
                    // Paths that already exist are skipped, so files left from an earlier run are
                    // not overwritten.
                    if (!f.exists()) {
                        if (dataZipEntry.isDirectory()) {
                            f.mkdirs();
                        } else {
                            byte[] buffer = new byte[BUFFER_SIZE];
                            FileOutputStream fos = new FileOutputStream(f);
                            BufferedOutputStream dest = new BufferedOutputStream(fos, BUFFER_SIZE);
                            while (true) {
                                // read returns -1 at the end of the current entry, not of the
                                // whole archive, so this loop copies one file.
                                int count = zipStream.read(buffer, 0, BUFFER_SIZE);
                                if (count == -1) {
                                    break;
                                }
                                dest.write(buffer, 0, count);
                            }
                            dest.flush();
                            dest.close();
                        }
                    }
                } else {
                    // A null entry means the archive is used up; try-with-resources then closes
                    // both streams.
                    return;
                }
            }
        } catch (Exception e) {
            // An error stops extraction at the failing entry; files already written stay in place,
            // and startup goes on.
            e.printStackTrace();
        }
    }

    @Override // com.scoreloop.client.android.ui.OnScoreSubmitObserver
    public void onScoreSubmit(int status, Exception error) {
        // onActivityResult reads this stored status when request 0 returns.
        this.slDelegate.SetSubmitStatus(status);
        this.slDelegate.ResetSubmitType();
    }

    @Override // android.app.Activity
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case 12:
                // Only dialog id 12 is handled; any other id gets no dialog.
                return createProgressDialog();
            default:
                return null;
        }
    }
}
