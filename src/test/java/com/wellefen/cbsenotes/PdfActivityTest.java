/*
 * Tests the PDF reader against real documents written with PDFBox into the cache directory:
 * opening under its title, returning to the saved page with a snackbar, sorted per-document
 * bookmarks and their bottom sheet, full screen, the night-mode reload and error handling. setUp
 * writes a five-page file before each test; several tests rewrite the same file mid-test to change
 * its page count or add a password, so the reader's reload sees the new document. open() passes
 * the path and title extras and drains the main looper, and menu() clicks an options item and
 * drains it again.
 */
package com.wellefen.cbsenotes;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.Snackbar;
import com.shockwave.pdfium.PdfPasswordException;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

import app.pages.IdResources;
import app.pages.PrefsKeys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PdfActivityTest {
    /**
     * Path of the document under test; one test renames the file and points this at the new name.
     */
    private File pdf;

    @Before
    public void setUp() throws IOException {
        pdf = new File(RuntimeEnvironment.getApplication().getCacheDir(), "chapter.pdf");
        writePdf(5);
    }

    private void writePdf(int pages) throws IOException {
        writePdf(pages, null);
    }

    /**
     * The given password becomes the user password with a fixed owner password; null writes an
     * unprotected file.
     */
    private void writePdf(int pages, String password) throws IOException {
        try (PDDocument document = new PDDocument()) {
            for (int i = 0; i < pages; i++) {
                document.addPage(new PDPage());
            }
            if (password != null) {
                document.protect(new StandardProtectionPolicy("owner", password, new AccessPermission()));
            }
            // Overwrites any earlier file at the same path.
            document.save(pdf);
        }
    }

    private ActivityController<PdfActivity> open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PdfActivity.class)
            .putExtra(PrefsKeys.INSTANCE.pdfPathExtra(), pdf.getPath())
            .putExtra(PrefsKeys.INSTANCE.titleExtra(), "Chapter 1");
        ActivityController<PdfActivity> controller = Robolectric.buildActivity(PdfActivity.class, intent).setup();
        idle();
        return controller;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static PDFView pdfView(PdfActivity activity) {
        return activity.findViewById(IdResources.pdfView);
    }

    private static void jump(PdfActivity activity, int page) {
        // Jumps without animation; pages are zero-based.
        pdfView(activity).jumpTo(page, false);
    }

    private static void menu(PdfActivity activity, int id) {
        shadowOf(activity).clickMenuItem(id);
        idle();
    }

    private static boolean bookmarkChecked(PdfActivity activity) {
        return ((Toolbar) activity.findViewById(IdResources.toolbar)).getMenu().findItem(IdResources.bookmarkItem).isChecked();
    }

    /**
     * Depth-first search of the view tree that stops at the first Snackbar layout found.
     */
    private static boolean showsSnackbar(View view) {
        if (view instanceof Snackbar.SnackbarLayout) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsSnackbar(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The bookmark sheet is the bottom-sheet behaviour attached to the list item view.
     */
    private static BottomSheetBehavior<View> sheet(PdfActivity activity) {
        return BottomSheetBehavior.from(activity.findViewById(IdResources.listItem));
    }

    @Test
    public void opensTheDocumentUnderItsTitle() {
        PdfActivity activity = open().get();
        assertEquals("Chapter 1", ((Toolbar) activity.findViewById(IdResources.toolbar)).getTitle());
        // Page 9 is past the end of a five-page document, so the reader clamps to the last page,
        // 4.
        jump(activity, 9);
        assertEquals(4, pdfView(activity).getCurrentPage());
        // A first opening has no saved page, so no snackbar appears.
        assertFalse(showsSnackbar(activity.getWindow().getDecorView()));
    }

    @Test
    public void reopeningReturnsToTheSavedPageWithANotice() {
        ActivityController<PdfActivity> first = open();
        // Destroying the activity with page 3 shown saves it for the same path.
        jump(first.get(), 3);
        first.pause().stop().destroy();

        PdfActivity again = open().get();
        assertEquals(3, pdfView(again).getCurrentPage());
        // Restoring the saved page also shows a snackbar notice.
        assertTrue(showsSnackbar(again.getWindow().getDecorView()));
    }

    @Test
    public void bookmarksStaySortedPerDocumentAndOpenInTheSheet() {
        ActivityController<PdfActivity> controller = open();
        PdfActivity activity = controller.get();
        // Bookmarks go on pages 4 then 1 (zero-based), in descending order, to show the list is
        // sorted afterwards.
        jump(activity, 4);
        menu(activity, IdResources.bookmarkItem);
        assertTrue(bookmarkChecked(activity));
        jump(activity, 1);
        menu(activity, IdResources.bookmarkItem);
        controller.pause().stop().destroy();

        activity = open().get();
        jump(activity, 4);
        assertTrue(bookmarkChecked(activity));
        // Page 2 was never bookmarked, so the item is unchecked there.
        jump(activity, 2);
        assertFalse(bookmarkChecked(activity));

        menu(activity, IdResources.bookmarksItem);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet(activity).getState());
        RecyclerView grid = activity.findViewById(IdResources.cardRecyclerView);
        // The sheet shows bookmarks in a four-column grid, labelled one-based: page 1 as "2" and
        // page 4 as "5", in ascending order.
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals("2", ((TextView) grid.getChildAt(0).findViewById(IdResources.secondLine)).getText());
        assertEquals("5", ((TextView) grid.getChildAt(1).findViewById(IdResources.secondLine)).getText());
        // Tapping the second card jumps back to page 4.
        grid.getChildAt(1).performClick();
        assertEquals(4, pdfView(activity).getCurrentPage());

        // The card icon closes the sheet.
        activity.findViewById(IdResources.cardIcon).performClick();
        idle();
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheet(activity).getState());

        // Tapping the bookmark item on a bookmarked page removes that bookmark.
        menu(activity, IdResources.bookmarkItem);
        assertFalse(bookmarkChecked(activity));
        // Renaming the file shows bookmarks do not follow it: page 1 was bookmarked under the old
        // name but is unchecked under the new one.
        File other = pdf;
        pdf = new File(pdf.getParentFile(), "other.pdf");
        assertTrue(other.renameTo(pdf));
        activity = open().get();
        jump(activity, 1);
        assertFalse(bookmarkChecked(activity));
    }

    @Test
    public void collapsedSheetHides() {
        PdfActivity activity = open().get();
        menu(activity, IdResources.bookmarksItem);
        // A collapsed sheet is moved straight on to hidden.
        sheet(activity).setState(BottomSheetBehavior.STATE_COLLAPSED);
        idle();
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheet(activity).getState());
    }

    @Test
    public void fullScreenHidesTheBarsUntilBack() {
        PdfActivity activity = open().get();
        View toolbar = activity.findViewById(IdResources.toolbar);
        // Full screen hides the toolbar and sets the decor flags to exactly
        // SYSTEM_UI_FLAG_FULLSCREEN.
        menu(activity, IdResources.fullScreenItem);
        assertEquals(View.GONE, toolbar.getVisibility());
        assertEquals(View.SYSTEM_UI_FLAG_FULLSCREEN, activity.getWindow().getDecorView().getSystemUiVisibility());

        // The first back press leaves full screen without finishing; only the second one finishes.
        activity.onBackPressed();
        assertEquals(View.VISIBLE, toolbar.getVisibility());
        assertEquals(0, activity.getWindow().getDecorView().getSystemUiVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nightModeReloadsAtThePageShown() throws IOException {
        PdfActivity activity = open().get();
        jump(activity, 4);
        // The file now has two pages, so reloading from page 4 clamps to page 1.
        writePdf(2);
        menu(activity, IdResources.nightModeItem);
        assertEquals(1, pdfView(activity).getCurrentPage());
    }

    @Test
    public void errorsReloadOrAskForTheSettingsPageOrChangeNothing() throws IOException {
        PdfActivity activity = open().get();
        jump(activity, 4);
        // Three pages now; the password error triggers a reload, and page 4 clamps to 2.
        writePdf(3);
        activity.onError(new PdfPasswordException("wrong"));
        idle();
        assertEquals(2, pdfView(activity).getCurrentPage());

        // Any other exception leaves the screen as it is: no toast and no new activity.
        activity.onError(new IllegalStateException("other"));
        assertNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A missing native renderer shows a toast and opens a settings page whose data ends with
        // this package's name.
        activity.onError(new UnsatisfiedLinkError("no renderer"));
        assertTrue(ShadowToast.getLatestToast() != null);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertTrue(settings.getDataString().endsWith(activity.getPackageName()));
        // All bits of the mask must be set in the intent's flags; other flags may also be present.
        assertEquals(0x48080000, settings.getFlags() & 0x48080000);
    }

    @Test
    public void aPasswordTheDocumentRefusesEndsInAMessage() throws IOException {
        PdfActivity activity = open().get();
        // The document now needs a password the reader does not supply, so the retry after the
        // password error cannot succeed.
        writePdf(2, "secret");
        activity.onError(new PdfPasswordException("wrong"));
        // At most five tasks are run, so a retry that keeps posting itself leaves the looper busy
        // and fails the idle check instead of hanging.
        for (int i = 0; i < 5 && !shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
        assertTrue(ShadowToast.getLatestToast() != null);
    }
}
