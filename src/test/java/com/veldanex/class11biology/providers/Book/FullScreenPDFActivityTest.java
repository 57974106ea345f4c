/*
 * Opens the PDF screen the way a list does, with a chapter's path and display name as extras. The
 * screen's download is sent to a local PDF server that each test starts and stops. Paused
 * AsyncTasks run on a single-thread executor, so a test can wait for the download and then drain
 * the main looper. The checks cover the title with page numbers, the hidden progress bar, the
 * error shown for an unserved chapter, and the two buttons.
 */
package com.veldanex.class11biology.providers.Book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;
import com.veldanex.class11biology.R;
import com.veldanex.class11biology.providers.rss.ui.ChatButton;

import io.michaelrocks.paranoid.Deobfuscator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import pdfserver.PdfServer;

@RunWith(RobolectricTestRunner.class)
public class FullScreenPDFActivityTest {
    private HttpServer server;
    /**
     * JUnit makes a new instance for every test, so each test gets a fresh executor even though
     * awaitDownload shuts it down.
     */
    private final ExecutorService background = Executors.newSingleThreadExecutor();

    @Before
    public void startServer() throws Exception {
        server = PdfServer.start();
        ShadowPausedAsyncTask.overrideExecutor(background);
    }

    @After
    public void stopServer() {
        server.stop(0);
        // shutdownNow interrupts a download still running, as in the fab test, which never waits
        // for one.
        background.shutdownNow();
    }

    /** Opens the PDF screen on the chapter whose file path has string id {@code pathId}. */
    private FullScreenPDFActivity open(int pathId) {
        Intent intent = new Intent()
                .putExtra("filePath", Deobfuscator.getString(pathId))
                .putExtra("fileDisplayName", Deobfuscator.getString(pathId + 1));
        return Robolectric.buildActivity(FullScreenPDFActivity.class, intent).setup().get();
    }

    private void awaitDownload() throws InterruptedException {
        // After shutdown the executor takes no new work, so a test can wait only once; the queued
        // download still finishes, and awaitTermination must report that within ten seconds.
        background.shutdown();
        assertTrue(background.awaitTermination(10, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void servedChapterIsTitledWithItsPageAndPageCountAndTheBarHides() throws Exception {
        FullScreenPDFActivity activity = open(50);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressBar).getVisibility());
        awaitDownload();
        // The PDF served for path 50 has three pages, and the screen reports page 0 as 1, giving
        // the display name followed by " 1/3".
        assertEquals(Deobfuscator.getString(51) + " 1/3", activity.getTitle().toString());
        // Sleeps in real time and then runs what has been posted, expecting the bar hidden once
        // more than five seconds have passed.
        Thread.sleep(5500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void chapterThatIsNotServedShowsAnErrorAndStaysOpen() throws Exception {
        // The server has no file for path 52 and answers 404, so the download fails.
        FullScreenPDFActivity activity = open(52);
        awaitDownload();
        assertEquals(activity.getString(R.string.pdf_load_error), ShadowToast.getTextOfLatestToast());
        // No page is ever reported, so the title stays the bare display name, with no page count.
        assertEquals(Deobfuscator.getString(53), activity.getTitle().toString());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void fabOpensChatAndBackIconLeaves() {
        // Does not wait for the download; the buttons work while it is still running.
        FullScreenPDFActivity activity = open(138);
        activity.findViewById(R.id.fab).performClick();
        assertEquals(ChatButton.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.btn_backiconlist).performClick();
        assertTrue(activity.isFinishing());
    }
}
