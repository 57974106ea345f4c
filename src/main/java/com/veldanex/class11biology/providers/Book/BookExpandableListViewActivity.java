/*
 * Shows the book's chapters as an expandable list and opens the tapped chapter's file in
 * FullScreenPDFActivity, along with a banner ad and, after each chapter tap, an interstitial ad.
 * onCreate builds the header list and the header-to-chapters map in prepareListData, passes both
 * to ExpandableListAdapter, and then wires up the list and the back button. The child click
 * handler reads the same two fields, so they must not be replaced once the adapter is set. Back
 * presses, from the key or the on-screen button, open a dialog offering exit, rate or cancel, and
 * onDestroy releases both ads.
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
import android.view.WindowManager;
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
public class BookExpandableListViewActivity extends Activity {

    /**
     * On-screen back control; its click goes through onBackPressed, so it shows the same exit
     * dialog as the hardware key.
     */
    TextView btnbacklist;
    /**
     * Created in onCreate and destroyed in onDestroy, so it is non-null for the life of the screen
     * once onCreate has run.
     */
    private AdView mAdView;
    /**
     * Stays null until the first chapter tap; onDestroy checks for that.
     */
    private InterstitialAd mInterstitial;
    TextView btn_moreapps, btn_favo;
    private FloatingActionButton fab;
    /**
     * Each call destroys the interstitial in the field and replaces it with a new one. The ad is
     * shown as soon as it loads, with no check that this screen is still in front.
     */
    public void Facebook_Interstial() {
        //Facebook Interstial
        if (mInterstitial != null) {
            mInterstitial.destroy();
        }
        // The placement id comes from a string resource, and the result of the load is delivered
        // to the listener set next.
        mInterstitial = new InterstitialAd(this, getString(R.string.facebook_interstial_id));
        // Set the adListener
        mInterstitial.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            // Load errors are ignored, so no ad is shown and nothing is retried until the next
            // chapter tap calls this method again.
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Show the interstitial as soon as it has loaded.
                mInterstitial.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        // Loading is asynchronous: this returns at once and onAdLoaded fires later, possibly after
        // the PDF screen has opened.
        mInterstitial.loadAd();
    }


    private ExpandableListAdapter listAdapter;
    private ExpandableListView expListView;
    /**
     * Group titles in display order; a group's position is its index in this list.
     */
    private List<String> listDataHeader;
    /**
     * Maps each title to its chapters. Because the key is the title string, two equal titles would
     * share one entry and the later put would win.
     */
    private HashMap<String, List<Chapter>> listDataChild;

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.expandablelistview);

        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        expListView = (ExpandableListView) findViewById(R.id.expListView);

        btnbacklist = (TextView) findViewById(R.id.btn_backiconlist);


        // preparing list data
        prepareListData();

        // prepareListData must have run first, since the adapter keeps the collections it is
        // given.
        listAdapter = new ExpandableListAdapter(this, listDataHeader, listDataChild);

        // setting list adapter
        expListView.setAdapter(listAdapter);


        // Setup Facebook banner ad

        // Create the Ad View, add it to the container and load the request.
        mAdView = new AdView(this, getString(R.string.facebook_banner_id), AdSize.BANNER_HEIGHT_50);
        // The layout must contain a LinearLayout with this id, or the cast or addView fails.
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        adContainer.addView(mAdView);
        mAdView.loadAd();

        // Listview Group click listener
        expListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                // Returning false leaves expand and collapse to the list itself.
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


                // Both extras go on this one intent. The group position picks the title, the title
                // picks the chapter list, and the child position picks the chapter; for example,
                // groupPosition 2 and childPosition 0 read the single chapter under the third
                // header.
                Intent intent = new Intent();

                intent.setClass(getApplicationContext(), FullScreenPDFActivity.class)
                        .putExtra("filePath", listDataChild.get(
                                listDataHeader.get(groupPosition)).get(
                                childPosition).getFilePath());
                // Repeats the same target class so the second extra can be chained on; the intent
                // still carries filePath from the call above.
                intent.setClass(getApplicationContext(), FullScreenPDFActivity.class)
                        .putExtra("fileDisplayName", listDataChild.get(
                                listDataHeader.get(groupPosition)).get(
                                childPosition).getFileDisplayName());
                startActivity(intent);

                // The interstitial starts loading only after the PDF screen has been requested,
                // and it is shown whenever loading finishes.
                Facebook_Interstial();

                // Returning false reports the click as not consumed.
                return false;
            }
        });

        btnbacklist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Routes through the overridden method below, so this button shows the exit dialog
                // instead of closing the screen.
                onBackPressed();
            }
        });
    }

    /*
    * Preparing the list data
    */
    private void prepareListData() {
        // Creates fresh collections on each call, replacing what the fields held; an adapter built
        // earlier keeps the old objects.
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<Chapter>>();

        // Adding header data
        listDataHeader.add(Deobfuscator.getString(26));

        listDataHeader.add(Deobfuscator.getString(27));

        listDataHeader.add(Deobfuscator.getString(28));

        listDataHeader.add(Deobfuscator.getString(29));

        listDataHeader.add(Deobfuscator.getString(30));

        listDataHeader.add(Deobfuscator.getString(31));

        listDataHeader.add(Deobfuscator.getString(32));

        listDataHeader.add(Deobfuscator.getString(33));

        listDataHeader.add(Deobfuscator.getString(34));

        listDataHeader.add(Deobfuscator.getString(35));

        listDataHeader.add(Deobfuscator.getString(36));

        listDataHeader.add(Deobfuscator.getString(37));

        listDataHeader.add(Deobfuscator.getString(38));

        listDataHeader.add(Deobfuscator.getString(39));

        listDataHeader.add(Deobfuscator.getString(40));

        listDataHeader.add(Deobfuscator.getString(41));

        listDataHeader.add(Deobfuscator.getString(42));
        listDataHeader.add(Deobfuscator.getString(43));

        listDataHeader.add(Deobfuscator.getString(44));
        listDataHeader.add(Deobfuscator.getString(45));
        listDataHeader.add(Deobfuscator.getString(46));
        listDataHeader.add(Deobfuscator.getString(47));

        // Adding child data

        List<Chapter> lstchap1 = new ArrayList<Chapter>();
        // Each chapter list holds one Chapter built from a path, a display name and a flag; the
        // flag is true only for the first two lists.
        lstchap1.add(new Chapter(Deobfuscator.getString(48), Deobfuscator.getString(49), true));

        List<Chapter> lstchap2 = new ArrayList<Chapter>();
        lstchap2.add(new Chapter(Deobfuscator.getString(50), Deobfuscator.getString(51), true));

        List<Chapter> lstchap3 = new ArrayList<Chapter>();
        lstchap3.add(new Chapter(Deobfuscator.getString(52), Deobfuscator.getString(53), false));

        List<Chapter> lstchap4 = new ArrayList<Chapter>();
        lstchap4.add(new Chapter(Deobfuscator.getString(54), Deobfuscator.getString(55), false));

        List<Chapter> lstchap5 = new ArrayList<Chapter>();
        lstchap5.add(new Chapter(Deobfuscator.getString(56), Deobfuscator.getString(57), false));

        List<Chapter> lstchap6 = new ArrayList<Chapter>();
        lstchap6.add(new Chapter(Deobfuscator.getString(58), Deobfuscator.getString(59), false));

        List<Chapter> lstchap7 = new ArrayList<Chapter>();
        lstchap7.add(new Chapter(Deobfuscator.getString(60), Deobfuscator.getString(61), false));

        List<Chapter> lstchap8 = new ArrayList<Chapter>();
        lstchap8.add(new Chapter(Deobfuscator.getString(62), Deobfuscator.getString(63), false));

        List<Chapter> lstchap9 = new ArrayList<Chapter>();
        lstchap9.add(new Chapter(Deobfuscator.getString(64), Deobfuscator.getString(65), false));

        List<Chapter> lstchap10 = new ArrayList<Chapter>();
        lstchap10.add(new Chapter(Deobfuscator.getString(66), Deobfuscator.getString(67), false));

        List<Chapter> lstchap11 = new ArrayList<Chapter>();
        lstchap11.add(new Chapter(Deobfuscator.getString(68), Deobfuscator.getString(69), false));

        List<Chapter> lstchap12 = new ArrayList<Chapter>();
        lstchap12.add(new Chapter(Deobfuscator.getString(70), Deobfuscator.getString(71), false));

        List<Chapter> lstchap13 = new ArrayList<Chapter>();
        lstchap13.add(new Chapter(Deobfuscator.getString(72), Deobfuscator.getString(73), false));

        List<Chapter> lstchap14 = new ArrayList<Chapter>();
        lstchap14.add(new Chapter(Deobfuscator.getString(74), Deobfuscator.getString(75), false));

        List<Chapter> lstchap15 = new ArrayList<Chapter>();
        lstchap15.add(new Chapter(Deobfuscator.getString(76), Deobfuscator.getString(77), false));

        List<Chapter> lstchap16 = new ArrayList<Chapter>();
        lstchap16.add(new Chapter(Deobfuscator.getString(78), Deobfuscator.getString(79), false));

        List<Chapter> lstchap17 = new ArrayList<Chapter>();
        lstchap17.add(new Chapter(Deobfuscator.getString(80), Deobfuscator.getString(81), false));

        List<Chapter> lstchap18 = new ArrayList<Chapter>();
        lstchap18.add(new Chapter(Deobfuscator.getString(82), Deobfuscator.getString(83), false));

        List<Chapter> lstchap19 = new ArrayList<Chapter>();
        lstchap19.add(new Chapter(Deobfuscator.getString(84), Deobfuscator.getString(85), false));

        List<Chapter> lstchap20 = new ArrayList<Chapter>();
        lstchap20.add(new Chapter(Deobfuscator.getString(86), Deobfuscator.getString(87), false));

        List<Chapter> lstchap21 = new ArrayList<Chapter>();
        lstchap21.add(new Chapter(Deobfuscator.getString(88), Deobfuscator.getString(89), false));

        List<Chapter> lstchap22 = new ArrayList<Chapter>();
        lstchap22.add(new Chapter(Deobfuscator.getString(90), Deobfuscator.getString(91), false));


        // Pairing is by position: header i gets lstchap(i+1), so header 0 gets lstchap1 and header
        // 21 gets lstchap22. All 22 headers are added above, so every index used here exists.
        listDataChild.put(listDataHeader.get(0), lstchap1); // Header, Child data
        listDataChild.put(listDataHeader.get(1), lstchap2);
        listDataChild.put(listDataHeader.get(2), lstchap3);
        listDataChild.put(listDataHeader.get(3), lstchap4);
        listDataChild.put(listDataHeader.get(4), lstchap5);
        listDataChild.put(listDataHeader.get(5), lstchap6);
        listDataChild.put(listDataHeader.get(6), lstchap7);
        listDataChild.put(listDataHeader.get(7), lstchap8);
        listDataChild.put(listDataHeader.get(8), lstchap9);
        listDataChild.put(listDataHeader.get(9), lstchap10);
        listDataChild.put(listDataHeader.get(10), lstchap11);
        listDataChild.put(listDataHeader.get(11), lstchap12);
        listDataChild.put(listDataHeader.get(12), lstchap13);
        listDataChild.put(listDataHeader.get(13), lstchap14);
        listDataChild.put(listDataHeader.get(14), lstchap15);
        listDataChild.put(listDataHeader.get(15), lstchap16);
        listDataChild.put(listDataHeader.get(16), lstchap17);
        listDataChild.put(listDataHeader.get(17), lstchap18);
        listDataChild.put(listDataHeader.get(18), lstchap19);
        listDataChild.put(listDataHeader.get(19), lstchap20);
        listDataChild.put(listDataHeader.get(20), lstchap21);
        listDataChild.put(listDataHeader.get(21), lstchap22);


    }

    @Override
    protected void onDestroy() {
        // The banner is created in onCreate, so unlike the interstitial it needs no null check.
        mAdView.destroy();
        if (mInterstitial != null) {
            mInterstitial.destroy();
        }
        // super.onDestroy runs last, after both ads are released.
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour: the screen stays open until the user picks an
        // option in this dialog.
        new AlertDialog.Builder(this)
                .setMessage(R.string.exit_message)
                .setPositiveButton(R.string.exit, new ExitListener())
                .setNeutralButton(R.string.rate, new RateListener())
                .setNegativeButton(R.string.cancel, new DismissListener())
                .show();
    }

    /**
     * Sends the whole task to the background before finishing, so the previous screen of this app
     * is not brought to the front.
     */
    class ExitListener implements DialogInterface.OnClickListener {

        public void onClick(DialogInterface dialog, int which) {

            moveTaskToBack(true);
            dialog.dismiss();
            finish();
        }

    }

    /**
     * Opens the store listing for this app's package id, then dismisses the dialog and finishes
     * the screen, whichever link was used.
     */
    class RateListener implements DialogInterface.OnClickListener {

        public void onClick(DialogInterface dialog, int which) {

            // Open the store page, falling back to the web page without a store app
            try {

                // getPackageName fills in the id, so the link follows the installed package name.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));

                startActivity(intent);
            } catch (ActivityNotFoundException e) {

                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }

            // Reached after either branch, so the screen closes even though another activity was
            // just started.
            dialog.dismiss();
            finish();
        }

    }

    /**
     * Only closes the dialog; the chapter list stays open.
     */
    class DismissListener implements DialogInterface.OnClickListener {

        public void onClick(DialogInterface dialog, int which) {

            dialog.dismiss();
        }

    }
}
