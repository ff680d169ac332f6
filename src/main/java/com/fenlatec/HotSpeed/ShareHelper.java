/*
 * Builds a send intent whose text fills a caller format with the app label, a store link made from
 * the placement id, and the score. It then opens it through the system chooser.
 */
package com.fenlatec.HotSpeed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

final class ShareHelper {
    /**
     * The format takes the app's label, its store link and the score, in that order.
     */
    static void share(Activity activity, String format, String score, File image) {
        String label = activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString();
        String link = "https://play.google.com/store/apps/details?id=" + HomeAdManager.placementId;
        Intent intent = new Intent(Intent.ACTION_SEND);
        // String.format ignores surplus arguments, so a format with only two placeholders leaves
        // the score out.
        intent.putExtra(Intent.EXTRA_TEXT, String.format(format, label, link, score));
        // With an image the type is image/jpeg whatever the file holds, and the file is attached
        // as a file Uri; without one, plain text is sent.
        if (image != null) {
            intent.setType("image/jpeg");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(image));
        } else {
            intent.setType("text/plain");
        }
        activity.startActivity(Intent.createChooser(intent, "Share"));
    }
}
