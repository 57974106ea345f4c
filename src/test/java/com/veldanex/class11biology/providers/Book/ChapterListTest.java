package com.veldanex.class11biology.providers.Book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.veldanex.class11biology.R;

import io.michaelrocks.paranoid.Deobfuscator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;

/** Both chapter lists, each with the string id of its first chapter's file path. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ChapterListTest {
    @Parameters(name = "{0}")
    public static List<Object[]> screens() {
        // For BookExpandableListViewActivity the first chapter's path is string 48 and its display
        // name string 49.
        return Arrays.asList(new Object[][] {
                {ExpandableListViewActivity.class, 138}, {BookExpandableListViewActivity.class, 48}});
    }

    private final Class<? extends Activity> screen;
    private final int firstChapterId;
    private Activity activity;
    private ExpandableListView list;

    public ChapterListTest(Class<? extends Activity> screen, int firstChapterId) {
        this.screen = screen;
        this.firstChapterId = firstChapterId;
    }

    @Before
    public void open() {
        // setup() runs create, start, resume and makes the screen visible, so the list has been
        // laid out before each test.
        activity = Robolectric.buildActivity(screen).setup().get();
        list = activity.findViewById(R.id.expListView);
    }

    @Test
    public void showsTwentyTwoGroupsEachWithItsChapterAndABanner() {
        assertEquals(22, list.getExpandableListAdapter().getGroupCount());
        list.expandGroup(0);
        shadowOf(Looper.getMainLooper()).idle();
        // With only group 0 expanded, child 0 is that group's row and child 1 is its first
        // chapter; the idle above runs the layout that expanding queues.
        TextView chapter = list.getChildAt(1).findViewById(R.id.lblListItem);
        assertEquals(Deobfuscator.getString(firstChapterId + 1), chapter.getText().toString());
        // The first view in banner_container must be an AdView.
        assertTrue(((ViewGroup) activity.findViewById(R.id.banner_container)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void pickingAChapterOpensItsPdfScreen() {
        list.expandGroup(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Flat position 1 is the same first-chapter row read in the previous test.
        list.performItemClick(list.getChildAt(1), 1, 0);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullScreenPDFActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(Deobfuscator.getString(firstChapterId), opened.getStringExtra("filePath"));
        assertEquals(Deobfuscator.getString(firstChapterId + 1), opened.getStringExtra("fileDisplayName"));
    }

    /** Presses the back icon, which goes through onBackPressed, and clicks a button of the dialog. */
    private AlertDialog backThenClick(int button) {
        activity.findViewById(R.id.btn_backiconlist).performClick();
        // getLatestDialog is the dialog that onBackPressed has just shown; isShowing confirms the
        // back icon produced it.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        // Runs what the button click posted to the main looper before the caller checks the dialog
        // and the activity.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void backShowsExitDialogAndCancelKeepsTheScreen() {
        assertFalse(backThenClick(AlertDialog.BUTTON_NEGATIVE).isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void exitFinishes() {
        backThenClick(AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateOpensTheStorePageThenFinishes() {
        backThenClick(AlertDialog.BUTTON_NEUTRAL);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The market link is built from the package name; Robolectric records the intent without
        // needing a store app.
        assertEquals("market://details?id=com.veldanex.class11biology", store.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateOpensTheWebPageWithoutAStoreApp() {
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=com.veldanex.class11biology"));
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        // With checkActivities on, starting an intent that nothing resolves throws
        // ActivityNotFoundException, and only the web intent has a match. The market intent
        // therefore fails, and the screen must fall back to the web page.
        shadowOf(activity.getApplication()).checkActivities(true);
        backThenClick(AlertDialog.BUTTON_NEUTRAL);
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
        assertTrue(activity.isFinishing());
    }
}
