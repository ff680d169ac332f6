/*
 * Shows an ad image read from a file path given in the launching intent; tapping it opens the
 * market page of the intent's package and closes the activity, and the close button only closes
 * it.
 */
package com.torralin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.playhaven.androidsdk.R;

public class EngineAd extends Activity {

	/**
	 * Both fields are set from intent extras in onCreate; either is null if its extra is absent.
	 */
	String adPath, packageName;

	/**
	 * Called when the activity is first created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.row);

		Intent in = getIntent();
		adPath = in.getStringExtra("adPath");
		packageName = in.getStringExtra("packetName");

		ImageView img = (ImageView) findViewById(com.pelvavio.HotSpeed.R.id.imageBtn);

		// createFromPath returns null when the file cannot be decoded, which leaves the image view
		// empty.
		Drawable drawable = Drawable.createFromPath(adPath);
		img.setImageDrawable(drawable);

		img.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				try {
					Uri uri = Uri.parse("market://details?id=" + packageName);
					Intent it = new Intent(Intent.ACTION_VIEW, uri);
					it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(it);
				} catch (Exception e) {
					// No market app available: open the store page in a browser
					Uri strHttp = Uri
							.parse("https://play.google.com/store/apps/details?id="
									+ packageName);
					Intent it = new Intent(Intent.ACTION_VIEW, strHttp);
					it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(it);
				}

				// Runs after either branch, so the ad closes once a store page has been launched.
				finish();

			}
		});

		Button close = (Button) findViewById(com.pelvavio.HotSpeed.R.id.ad_close_btn);
		close.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});

	}
}
