/*
 * Tests the chapter list for one subject: its title, chapter count and badge, the back button,
 * which PageSets filler each subject index uses, the extras passed to PdfActivity when a chapter
 * is tapped, the interstitial ad paths, a tap on a stale row, and the row buttons. open() builds
 * the activity from the title, lesson mode and subject index extras and drains the main looper;
 * the ad's static fill and failShow switches are set per test and reset afterwards.
 */
package com.wellefen.cbsenotes.class10;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.wellefen.cbsenotes.PdfActivity;
import com.wellefen.cbsenotes.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.function.Consumer;

import app.pages.IdResources;
import app.pages.PageSets;
import app.pages.PrefsKeys;
import model.PageItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Class10ActivityTest {
    @After
    public void tearDown() {
        // Resets the static ad switches so one test's ad state does not carry into the next.
        InterstitialAd.fill(false);
        InterstitialAd.failShow(false);
    }

    private static Class10Activity open(String title, int lessonMode, int subjectIndex) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class10Activity.class)
            .putExtra(PrefsKeys.INSTANCE.getChapterTitleKey(), title)
            .putExtra(PrefsKeys.INSTANCE.getLessonModeKey(), lessonMode)
            .putExtra(PrefsKeys.INSTANCE.getSubjectIndexKey(), subjectIndex);
        Class10Activity activity = Robolectric.buildActivity(Class10Activity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static View row(Class10Activity activity, int position) {
        RecyclerView list = activity.findViewById(IdResources.recyclerView);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Runs one filler into a fresh list and returns how many items it added.
     */
    private static int count(Consumer<ArrayList<PageItem>> fill) {
        ArrayList<PageItem> items = new ArrayList<>();
        fill.accept(items);
        return items.size();
    }

    private static String nextStarted(Class10Activity activity) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        // Returns null when nothing was started, so tests can assert that no screen opened.
        return started == null ? null : started.getComponent().getClassName();
    }

    @Test
    public void subjectOpensItsTitledChapterList() {
        Class10Activity activity = open("Subject 3", 0, 2);
        Toolbar toolbar = activity.findViewById(IdResources.toolbar);
        assertEquals("Subject 3", toolbar.getTitle());
        // Subject index 2 has 17 chapters; its first row is captioned "1" and shows the badge,
        // while the first row for subject index 0 hides it.
        assertEquals(17, activity.getChapterAdapter().getItemCount());
        View first = row(activity, 0);
        assertEquals("1", ((TextView) first.findViewById(IdResources.caption)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(IdResources.badge).getVisibility());
        assertEquals(View.GONE, row(open("Subject 1", 0, 0), 0).findViewById(IdResources.badge).getVisibility());

        Screens.tapNavigation(toolbar);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachSubjectIndexFillsFromItsOwnSet() {
        PageSets sets = PageSets.INSTANCE;
        // Position i holds the expected chapter count for subject index i; indices map to fillers
        // out of order, for example index 0 to fillTwelfthPages and index 10 to fillFirstPages.
        int[] expected = {count(sets::fillTwelfthPages), count(sets::fillFourteenthPages),
            count(sets::fillThirdPages), count(sets::fillSixthPages), count(sets::fillSeventhPages),
            count(sets::fillFourthPages), count(sets::fillFifthPages), count(sets::fillEighthPages),
            count(sets::fillSecondPages), count(sets::fillNinthPages), count(sets::fillFirstPages),
            count(sets::fillEleventhPages), count(sets::fillFifteenthPages), count(sets::fillTenthPages),
            count(sets::fillThirteenthPages)};
        for (int index = 0; index < expected.length; index++) {
            assertEquals("subject " + index, expected[index], open("", 0, index).getChapters().size());
        }
        // Lesson mode 1 and subject index 15, one past the last, both produce an empty list.
        assertEquals(0, open("", 1, 0).getChapters().size());
        assertEquals(0, open("", 0, 15).getChapters().size());
    }

    @Test
    public void chapterTapOpensThePdf() {
        Class10Activity activity = open("Subject 1", 0, 0);
        row(activity, 1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PdfActivity.class.getName(), started.getComponent().getClassName());
        PageItem chapter = activity.getChapters().get(1);
        // The path extra is the chapter's folder and file name joined directly; the page starts at
        // 0 and the password extra is "nopass".
        assertEquals(chapter.getFolder() + chapter.getFileName(),
            started.getStringExtra(PrefsKeys.INSTANCE.getPdfPathKey()));
        assertEquals("Subject 1", started.getStringExtra(PrefsKeys.INSTANCE.getChapterTitleKey()));
        assertEquals(0, started.getIntExtra(PrefsKeys.INSTANCE.getPageKey(), -1));
        assertEquals("nopass", started.getStringExtra(PrefsKeys.INSTANCE.getPasswordKey()));
    }

    @Test
    public void loadedInterstitialOpensThePdfAfterTheAdAndAnotherIsRequested() {
        // With an ad loaded, the first tap shows it and the PDF opens after it; the second tap
        // opening too shows another ad was requested.
        InterstitialAd.fill(true);
        Class10Activity activity = open("Subject 1", 0, 0);
        row(activity, 0).performClick();
        assertEquals(PdfActivity.class.getName(), nextStarted(activity));
        row(activity, 0).performClick();
        assertEquals(PdfActivity.class.getName(), nextStarted(activity));
    }

    @Test
    public void interstitialThatFailsToShowStillOpensThePdf() {
        InterstitialAd.fill(true);
        // When showing the ad fails, the tap still opens the PDF, both times.
        InterstitialAd.failShow(true);
        Class10Activity activity = open("Subject 1", 0, 0);
        row(activity, 0).performClick();
        assertEquals(PdfActivity.class.getName(), nextStarted(activity));
        row(activity, 0).performClick();
        assertEquals(PdfActivity.class.getName(), nextStarted(activity));
    }

    @Test
    public void failedTapShowsAToast() {
        Class10Activity activity = open("Subject 1", 0, 0);
        // Holds row 1 and empties the chapter list, so its click reaches an index that no longer
        // exists.
        View stale = row(activity, 1);
        activity.getChapters().clear();
        stale.performClick();
        // The exception is caught and its name appears in a toast, and nothing is started.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("IndexOutOfBoundsException"));
        assertNull(nextStarted(activity));
    }

    @Test
    public void shareButtonRecordsTheActionAndMoreDoesNothing() {
        Class10Activity activity = open("Subject 1", 0, 0);
        // Clears the log so only this click's entry is counted: one line under the tag
        // "PrefsKeys".
        ShadowLog.clear();
        row(activity, 0).findViewById(IdResources.primaryButton).performClick();
        assertEquals(1, ShadowLog.getLogsForTag("PrefsKeys").size());
        // The secondary button starts no screen.
        row(activity, 0).findViewById(IdResources.secondaryButton).performClick();
        assertNull(nextStarted(activity));
    }
}
