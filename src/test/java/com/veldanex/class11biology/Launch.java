/*
 * Runs the app's launcher screens one after another inside Robolectric while a local PDF server is
 * up, printing each screen's title and its groups and chapter names. start asks the package
 * manager for the app's own launcher activities and passes each class to show. show builds the
 * screen and reads its ExpandableListView. When a pick property is set, it also clicks that
 * group's first chapter, builds the PDF screen from the started intent, and waits for that
 * screen's download before printing.
 */
package com.veldanex.class11biology;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.sun.net.httpserver.HttpServer;
import com.veldanex.class11biology.providers.Book.Chapter;
import com.veldanex.class11biology.providers.Book.FullScreenPDFActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import pdfserver.PdfServer;

/**
 * Starts the app in Robolectric, its host here: `mvn -q test -Dtest=Launch [-Dpick=N]`. Not part
 * of the default test run. Starts each launcher activity, prints what it shows, and with a group
 * number picks that group's chapter and prints the PDF screen's title once it has loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        // The server must be up before any screen loads a chapter; the finally block stops it even
        // when a screen throws, and stop(0) does not wait for open exchanges.
        HttpServer server = PdfServer.start();
        try {
            // Limiting the query to the app's package keeps other apps' launcher activities out of
            // the loop.
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            for (ResolveInfo launcher : RuntimeEnvironment.getApplication().getPackageManager()
                    .queryIntentActivities(main, 0)) {
                // asSubclass throws ClassCastException for a launcher class that is not an
                // Activity.
                show(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main);
            }
        } finally {
            server.stop(0);
        }
    }

    private void show(Class<? extends Activity> screen, Intent main) throws Exception {
        Activity list = Robolectric.buildActivity(screen, main).setup().get();
        System.out.println("== " + screen.getSimpleName() + ": " + list.getTitle());
        ExpandableListView view = list.findViewById(R.id.expListView);
        ExpandableListAdapter groups = view.getExpandableListAdapter();
        for (int g = 0; g < groups.getGroupCount(); g++) {
            System.out.println((g + 1) + ". " + groups.getGroup(g));
            for (int c = 0; c < groups.getChildrenCount(g); c++) {
                System.out.println("     " + ((Chapter) groups.getChild(g, c)).getFileDisplayName());
            }
        }
        String pick = System.getProperty("pick");
        if (pick == null) {
            return;
        }
        // pick counts from 1, so pick=3 selects group 2; a value that is not a number makes
        // parseInt throw.
        int group = Integer.parseInt(pick) - 1;
        view.expandGroup(group);
        // With only that group expanded, its first child sits one row below its header, so group 2
        // gives flat position 3.
        int flat = view.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, 0));
        view.setSelection(flat);
        // Idling runs the layout that the expand and the selection queued, so the chapter row
        // exists as a child view for the click.
        shadowOf(Looper.getMainLooper()).idle();
        ExecutorService background = Executors.newSingleThreadExecutor();
        // Set before the click and the PDF screen's setup, so the AsyncTask that screen starts
        // runs on a thread this method can wait for.
        ShadowPausedAsyncTask.overrideExecutor(background);
        // getChildAt counts only laid-out rows, so the flat position is shifted by the first
        // visible one.
        view.performItemClick(view.getChildAt(flat - view.getFirstVisiblePosition()), flat, 0);
        Intent opened = shadowOf(list).getNextStartedActivity();
        // Robolectric only records the started intent, so the PDF screen is built from it here.
        Activity pdf = Robolectric.buildActivity(FullScreenPDFActivity.class, opened).setup().get();
        background.shutdown();
        background.awaitTermination(10, TimeUnit.SECONDS);
        // Delivers to the main thread what the finished download posted, so the printed title
        // includes its result.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("-> picked group " + pick + ": " + pdf.getTitle());
    }
}
