/*
 * Receives a PDF's location and display name as intent extras, downloads the file on a background
 * task, and hands the stream to PDFView for display. The activity is the viewer's page-change and
 * render listener: it updates the title with the current page and fits the page to the screen
 * width after the first render. A progress bar stays visible for a fixed five seconds, whether or
 * not loading has finished. A banner ad loads at startup, and an interstitial is requested on
 * every back action.
 */
package com.veldanex.class11biology.providers.Book;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.veldanex.class11biology.R;
import com.veldanex.class11biology.providers.rss.ui.ChatButton;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;

import io.michaelrocks.paranoid.Deobfuscator;
import io.michaelrocks.paranoid.Obfuscate;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

@Obfuscate
public class FullScreenPDFActivity extends Activity implements OnPageChangeListener, OnRenderListener {
	/**
	 * Initial values are replaced in onCreate by the intent extras.
	 */
	private String fileDisplayName = Deobfuscator.getString(182);
	private String filePath = Deobfuscator.getString(183);
	private int pageNumber = 0;

	private PDFView pdfView;
	TextView btnbacklist, btn_moreapps, btn_favo;
	private FloatingActionButton fab;
	private ProgressBar progressBar;
	Handler handler;
	private InterstitialAd mInterstitial;
	private AdView mAdView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fullscreenactivity);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		// getExtras() must be non-null, so starting this activity without extras throws a
		// NullPointerException here.
		filePath = getIntent().getExtras().getString(Deobfuscator.getString(184));
        fileDisplayName = getIntent().getExtras().getString(Deobfuscator.getString(185));

		setTitle(fileDisplayName);

		btnbacklist = (TextView) findViewById(R.id.btn_backiconlist);

		pdfView = (PDFView) findViewById(R.id.pdfView);
		pdfView.useBestQuality(true);



		fab = (FloatingActionButton) findViewById(R.id.fab);
		fab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent chatButtonIntent = new Intent(FullScreenPDFActivity.this, ChatButton.class);
				startActivity(chatButtonIntent);
			}
		});

		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		progressBar.setVisibility(View.VISIBLE);
		handler = new Handler();
		// A background thread sleeps five seconds, then posts the hide to the UI thread through
		// handler. An interrupted sleep is ignored, so the bar is simply hidden sooner.
		new Thread(new Runnable() {
			public void run() {
				try {
					Thread.sleep(5000);
				} catch (Exception e) {
				}
				handler.post(new Runnable() {
					public void run() {
						progressBar.setVisibility(View.INVISIBLE);
					}
				});
			}
		}).start();
		// The download runs off the UI thread; rendering starts in onPostExecute.
		final RetrivePDFStream retrivePDFStream = new RetrivePDFStream();
		retrivePDFStream.execute(filePath);
		mAdView = new AdView(this, getString(R.string.facebook_banner_id), AdSize.BANNER_HEIGHT_50);
		LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);

// Add the ad view to your activity layout
		adContainer.addView(mAdView);

// Request an ad
		mAdView.loadAd();
		// Requests an interstitial, then goes back; onBackPressed requests another one, so this
		// path starts two ad loads.
		btnbacklist.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Facebook_Interstial();
				onBackPressed();
			}
		});
	}

	/**
	 * Each call creates a new interstitial and replaces the field; it is shown from onAdLoaded
	 * once it has loaded.
	 */
	public void Facebook_Interstial() {
		mInterstitial = new InterstitialAd(FullScreenPDFActivity.this, getString(R.string.facebook_interstial_id));
		// Set the adListener
		mInterstitial.setAdListener(new InterstitialAdListener() {
			@Override
			public void onInterstitialDisplayed(Ad ad) {
				// Interstitial displayed callback
			}

			@Override
			public void onInterstitialDismissed(Ad ad) {
				// Interstitial dismissed callback
			}

			@Override
			public void onError(Ad ad, AdError adError) {
				// Ad error callback
			}

			@Override
			public void onAdLoaded(Ad ad) {
				// Interstitial ad is loaded and ready to be displayed
				// Show the ad
				mInterstitial.show();
			}

			@Override
			public void onAdClicked(Ad ad) {
				// Ad clicked callback
			}

			@Override
			public void onLoggingImpression(Ad ad) {
				// Ad impression logged callback
			}
		});

		mInterstitial.loadAd();
	}

	@Override
	public void onPageChanged(int page, int pageCount) {
		// The viewer's page is zero-based, so the title shows page + 1; for example, page 0 of 12
		// passes 1 and 12 to the format.
		pageNumber = page;
		setTitle(String.format(Deobfuscator.getString(186), fileDisplayName, page + 1, pageCount));
	}

	@Override
	public void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight) {
		// Called once after the first render, so the document opens fitted to the screen width.
		pdfView.fitToWidth();
	}

	class RetrivePDFStream extends AsyncTask<String, Void, InputStream> {

		@Override
		protected InputStream doInBackground(String... strings) {
			InputStream inputStream = null;
			try {
				// strings[0] is the filePath extra. A response other than 200 and an IOException
				// both produce null, which onPostExecute turns into an error toast.
				URL url = new URL(strings[0]);
				HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
				if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
					inputStream = new BufferedInputStream(urlConnection.getInputStream());
				} else {
					urlConnection.disconnect();
				}
			} catch (IOException e) {
				return null;
			}
			return inputStream;
		}

		@Override
		protected void onPostExecute(InputStream inputStream) {
			// On a null stream, only the error toast is shown and the viewer stays empty.
			if (inputStream == null) {
				Toast.makeText(FullScreenPDFActivity.this, R.string.pdf_load_error, Toast.LENGTH_LONG).show();
				return;
			}
			pdfView.fromStream(inputStream)
					.password("PDF_PASSWORD_PLACEHOLDER").onPageChange(FullScreenPDFActivity.this)
					.onRender(FullScreenPDFActivity.this).load();
		}
	}

	@Override
	public void onBackPressed() {
		Facebook_Interstial();
		super.onBackPressed();

	}

	@Override
	public void onDestroy() {
		// Drops any pending posts on handler, such as a queued progress-bar hide, before teardown.
		handler.removeCallbacksAndMessages(null);
		mAdView.destroy();
		super.onDestroy();
	}

}
