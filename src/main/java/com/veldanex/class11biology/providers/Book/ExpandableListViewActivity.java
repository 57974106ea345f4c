/*
 * Shows a two-level list of 22 groups, each holding one chapter, and opens the tapped chapter in
 * FullScreenPDFActivity, passing its path and display name as extras. prepareListData fills
 * listDataHeader and listDataChild, and the adapter and the child click listener both read them.
 * The list's group position is an index into listDataHeader, and its title is the key into
 * listDataChild. Opening a chapter also requests a full-screen ad, and a banner ad is loaded when
 * the screen is created. Pressing back opens a dialog that exits, opens the store page, or
 * cancels.
 */
package com.veldanex.class11biology.providers.Book;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldanex.class11biology.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import io.michaelrocks.paranoid.Deobfuscator;
import io.michaelrocks.paranoid.Obfuscate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Obfuscate
public class ExpandableListViewActivity extends Activity{

    private ExpandableListView expListView;
    /**
     * Group titles in display order; the list's groupPosition is an index into this list.
     */
    private List<String> listDataHeader;
    /**
     * Chapters keyed by group title; because the key is the title string, two groups with equal
     * titles would share one entry and the later put would win.
     */
    private HashMap<String, List<Chapter>> listDataChild;

    /**
     * Built from the same list and map references that prepareListData filled, so it sees exactly
     * those groups.
     */
    private ExpandableListAdapter listAdapter;
    private FloatingActionButton fab;
    TextView btn_moreapps,btn_favo;
    TextView btnbacklist;
    /**
     * At most one interstitial is kept; a new request destroys the previous one, and onDestroy
     * releases whatever is left.
     */
    private InterstitialAd mInterstitial;
    /**
     * Created in onCreate and destroyed in onDestroy, which dereferences it without a null check.
     */
    private AdView mAdView;
    /**
     * Each call destroys the interstitial held in mInterstitial and replaces it with a fresh one.
     * The ad shows as soon as it loads, and load errors are ignored, so a failed request shows
     * nothing.
     */
    public void Facebook_Interstial() {
        // Releasing the earlier ad stops repeated chapter taps from keeping several live
        // interstitials.
        if (mInterstitial != null) {
            mInterstitial.destroy();
        }
        mInterstitial = new InterstitialAd(ExpandableListViewActivity.this, getString(R.string.facebook_interstial_id));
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

        // Loading is asynchronous; the ad appears only later, from onAdLoaded.
        mInterstitial.loadAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.expandablelistview);

        // get the listview
        expListView = (ExpandableListView) findViewById(R.id.expListView);
        btnbacklist = (TextView) findViewById(R.id.btn_backiconlist);
        btnbacklist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // preparing list data
        prepareListData();

        // prepareListData must already have run, or the adapter would receive null references for
        // the headers and children.
        listAdapter = new ExpandableListAdapter(ExpandableListViewActivity.this, listDataHeader, listDataChild);
        // Banner ad with a fixed 50dp height; it is added to banner_container and then asked to
        // load.
        mAdView = new AdView(this, getString(R.string.facebook_banner_id), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);

// Add the ad view to your activity layout
        adContainer.addView(mAdView);

// Request an ad
        mAdView.loadAd();
        // setting list adapter
        expListView.setAdapter(listAdapter);

        // Listview Group click listener
        expListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                // Returning false leaves expand and collapse to the list's default group-click
                // handling.
                return false;
            }
        });

        // Listview Group expanded listener
        expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            @Override
            public void onGroupExpand(int groupPosition) {

            }
        });

        // Listview Group collasped listener
        expListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

            @Override
            public void onGroupCollapse(int groupPosition) {

            }
        });

        // Listview on child click listener
        expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {

                // Both extras go onto the same intent. The second setClass names the same target
                // again, so the intent carries filePath and fileDisplayName together. Example:
                // tapping group 3, child 0 looks up listDataHeader.get(3), maps that title to
                // chapters3, and reads the chapter at index 0 of that list.
                Intent openPDFIntent = new Intent();
                openPDFIntent.setClass(getApplicationContext(), FullScreenPDFActivity.class).putExtra("filePath",listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition).getFilePath());
                openPDFIntent.setClass(getApplicationContext(), FullScreenPDFActivity.class).putExtra("fileDisplayName",listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition).getFileDisplayName());
                // The PDF screen is started first, and then an interstitial is requested. The ad
                // shows only once it has loaded.
                startActivity(openPDFIntent);
                Facebook_Interstial();
                // Returning false reports the click as not consumed.
                return false;
            }
        });

    }

    /*
     * Preparing the list data
     */
    private void prepareListData() {
        // Each call builds a fresh list and map. The adapter keeps the references it was given, so
        // calling this again after onCreate would not update it.
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<Chapter>>();

        // Adding header data
        listDataHeader.add(Deobfuscator.getString(116));
        listDataHeader.add(Deobfuscator.getString(117));
        listDataHeader.add(Deobfuscator.getString(118));
        listDataHeader.add(Deobfuscator.getString(119));
        listDataHeader.add(Deobfuscator.getString(120));
        listDataHeader.add(Deobfuscator.getString(121));
        listDataHeader.add(Deobfuscator.getString(122));
        listDataHeader.add(Deobfuscator.getString(123));
        listDataHeader.add(Deobfuscator.getString(124));
        listDataHeader.add(Deobfuscator.getString(125));
        listDataHeader.add(Deobfuscator.getString(126));
        listDataHeader.add(Deobfuscator.getString(127));
        listDataHeader.add(Deobfuscator.getString(128));
        listDataHeader.add(Deobfuscator.getString(129));
        listDataHeader.add(Deobfuscator.getString(130));
        listDataHeader.add(Deobfuscator.getString(131));
        listDataHeader.add(Deobfuscator.getString(132));
        listDataHeader.add(Deobfuscator.getString(133));
        listDataHeader.add(Deobfuscator.getString(134));
        listDataHeader.add(Deobfuscator.getString(135));
        listDataHeader.add(Deobfuscator.getString(136));
        listDataHeader.add(Deobfuscator.getString(137));

        // Adding child data
        List<Chapter> chapters0 = new ArrayList<Chapter>();
        // The third constructor argument is true for the first two chapters and false for all the
        // others.
        chapters0.add(new Chapter(Deobfuscator.getString(138),Deobfuscator.getString(139), true));

        List<Chapter> chapters1 = new ArrayList<Chapter>();
        chapters1.add(new Chapter(Deobfuscator.getString(140),Deobfuscator.getString(141), true));

        List<Chapter> chapters2 = new ArrayList<Chapter>();
        chapters2.add(new Chapter(Deobfuscator.getString(142),Deobfuscator.getString(143), false));

        List<Chapter> chapters3 = new ArrayList<Chapter>();
        chapters3.add(new Chapter(Deobfuscator.getString(144),Deobfuscator.getString(145), false));

        List<Chapter> chapters4 = new ArrayList<Chapter>();
        chapters4.add(new Chapter(Deobfuscator.getString(146),Deobfuscator.getString(147), false));

        List<Chapter> chapters5 = new ArrayList<Chapter>();
        chapters5.add(new Chapter(Deobfuscator.getString(148),Deobfuscator.getString(149), false));

        List<Chapter> chapters6 = new ArrayList<Chapter>();
        chapters6.add(new Chapter(Deobfuscator.getString(150),Deobfuscator.getString(151), false));

        List<Chapter> chapters7 = new ArrayList<Chapter>();
        chapters7.add(new Chapter(Deobfuscator.getString(152),Deobfuscator.getString(153), false));

        List<Chapter> chapters8 = new ArrayList<Chapter>();
        chapters8.add(new Chapter(Deobfuscator.getString(154),Deobfuscator.getString(155), false));

        List<Chapter> chapters9 = new ArrayList<Chapter>();
        chapters9.add(new Chapter(Deobfuscator.getString(156),Deobfuscator.getString(157), false));

        List<Chapter> chapters10 = new ArrayList<Chapter>();
        chapters10.add(new Chapter(Deobfuscator.getString(158),Deobfuscator.getString(159), false));

        List<Chapter> chapters11 = new ArrayList<Chapter>();
        chapters11.add(new Chapter(Deobfuscator.getString(160),Deobfuscator.getString(161), false));

        List<Chapter> chapters12 = new ArrayList<Chapter>();
        chapters12.add(new Chapter(Deobfuscator.getString(162),Deobfuscator.getString(163), false));

        List<Chapter> chapters13 = new ArrayList<Chapter>();
        chapters13.add(new Chapter(Deobfuscator.getString(164),Deobfuscator.getString(165), false));

        List<Chapter> chapters14 = new ArrayList<Chapter>();
        chapters14.add(new Chapter(Deobfuscator.getString(166),Deobfuscator.getString(167), false));

        List<Chapter> chapters15 = new ArrayList<Chapter>();
        chapters15.add(new Chapter(Deobfuscator.getString(168),Deobfuscator.getString(169), false));

        List<Chapter> chapters16 = new ArrayList<Chapter>();
        chapters16.add(new Chapter(Deobfuscator.getString(170),Deobfuscator.getString(171), false));


        List<Chapter> chapters17 = new ArrayList<Chapter>();
        chapters17.add(new Chapter(Deobfuscator.getString(172),Deobfuscator.getString(173), false));

        List<Chapter> chapters18 = new ArrayList<Chapter>();
        chapters18.add(new Chapter(Deobfuscator.getString(174),Deobfuscator.getString(175), false));

        List<Chapter> chapters19 = new ArrayList<Chapter>();
        chapters19.add(new Chapter(Deobfuscator.getString(176),Deobfuscator.getString(177), false));

        List<Chapter> chapters20 = new ArrayList<Chapter>();
        chapters20.add(new Chapter(Deobfuscator.getString(178),Deobfuscator.getString(179), false));

        List<Chapter> chapters21 = new ArrayList<Chapter>();
        chapters21.add(new Chapter(Deobfuscator.getString(180),Deobfuscator.getString(181), false));

        // Keys are read back from listDataHeader by index, so map entries line up with the group
        // order without repeating the titles.
        listDataChild.put(listDataHeader.get(0), chapters0); // Header, Child data
        listDataChild.put(listDataHeader.get(1), chapters1);
        listDataChild.put(listDataHeader.get(2), chapters2);
        listDataChild.put(listDataHeader.get(3), chapters3);
        listDataChild.put(listDataHeader.get(4), chapters4);
        listDataChild.put(listDataHeader.get(5), chapters5);
        listDataChild.put(listDataHeader.get(6), chapters6);
        listDataChild.put(listDataHeader.get(7), chapters7);
        listDataChild.put(listDataHeader.get(8), chapters8);
        listDataChild.put(listDataHeader.get(9), chapters9);
        listDataChild.put(listDataHeader.get(10), chapters10);
        listDataChild.put(listDataHeader.get(11), chapters11);
        listDataChild.put(listDataHeader.get(12), chapters12);
        listDataChild.put(listDataHeader.get(13), chapters13);
        listDataChild.put(listDataHeader.get(14), chapters14);
        listDataChild.put(listDataHeader.get(15), chapters15);
        listDataChild.put(listDataHeader.get(16), chapters16);
        listDataChild.put(listDataHeader.get(17), chapters17);
        listDataChild.put(listDataHeader.get(18), chapters18);
        listDataChild.put(listDataHeader.get(19), chapters19);
        listDataChild.put(listDataHeader.get(20), chapters20);
        listDataChild.put(listDataHeader.get(21), chapters21);
    }

    @Override
    protected void onDestroy() {
        // mInterstitial stays null until a chapter has been tapped, hence the check; the banner
        // always exists after onCreate.
        mAdView.destroy();
        if (mInterstitial != null) {
            mInterstitial.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back, from the hardware key or from the back icon, opens this dialog instead of leaving
        // the activity.
        new AlertDialog.Builder(ExpandableListViewActivity.this)
                .setMessage(R.string.exit_message)
                .setPositiveButton(R.string.exit, new ExitClickListener())
                .setNeutralButton(R.string.rate, new RateClickListener())
                .setNegativeButton(R.string.cancel, new DismissClickListener())
                .show();
    }

    /**
     * Moves the whole task to the background before finishing, so the user returns to the home
     * screen rather than an earlier activity.
     */
    class ExitClickListener implements DialogInterface.OnClickListener{
        public void onClick(DialogInterface dialog, int witch) {
            moveTaskToBack(true);
            dialog.dismiss();
            finish();
        }
    }    //end ExitClickListener


    /**
     * First tries the store app's market: link for this package. If no activity can handle it, it
     * falls back to the web URL, then closes this screen.
     */
    class RateClickListener implements DialogInterface.OnClickListener{
        public void onClick(DialogInterface dialog, int witch) {

            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }
            dialog.dismiss();
            finish();

        }
    }    //end RateClickListener

    /**
     * Cancel only closes the dialog and stays on the list.
     */
    class DismissClickListener implements DialogInterface.OnClickListener{
        public void onClick(DialogInterface dialog, int witch) {
            dialog.dismiss();
        }
    }    //end DismissClickListener

}
