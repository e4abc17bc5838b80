/*
 * Shows one PDF whose path comes from the launching intent, reopens it at the last page the user
 * saw, and keeps a separate list of bookmarked pages for each document. onCreate inflates the
 * bindings, sets up the toolbar, reads the saved page and the bookmarks, and hides the bookmark
 * sheet. The document itself is first loaded from onCreateOptionsMenu, so optionsMenu is already
 * set when the PDF view starts calling onPageChanged, which updates the bookmark menu item.
 * savedPage follows every page change and onPause writes it back. bookmarkedPages holds zero-based
 * page indexes in ascending order, and pageLabels holds the matching one-based strings shown in
 * the bottom sheet's grid.
 */
package com.wellefen.cbsenotes;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import adapters.ThumbnailAdapter;
import listener.ErrorListener;
import listener.PageChangeListener;
import ads.AdsManager;
import text.StringVault;
import widget.IconTextView;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.pages.AttrResources;
import app.pages.ColorResources;
import app.pages.ContextUtilsKt;
import app.pages.IdResources;
import app.pages.MenuResources;
import app.pages.PrefsKeys;
import app.ui.binding.CardWithListBinding;
import app.ui.binding.PdfViewerBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.Snackbar;
import com.shockwave.pdfium.PdfPasswordException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

/**
 * Acts as its own error and page-change listener; loadDocument passes this to onError and
 * onPageChange on the PDF view's load chain.
 */
public final class PdfActivity extends AppCompatActivity implements ErrorListener, PageChangeListener {

    public static final String PRIMARY_KEY = StringVault.decode(-3786127099652801219L);
    public static final String SECONDARY_KEY = StringVault.decode(-3786127138307506883L);
    public static final Companion Companion;
    /**
     * Set in onCreate from the intent extra. String.valueOf turns a missing extra into the text
     * "null" rather than a null reference.
     */
    private String pdfPath;
    /**
     * Zero-based index of the page last reported by the PDF view. It starts from the stored value
     * read in onCreate, is the page every load jumps to, and is written back in onPause.
     */
    private int savedPage;
    /**
     * Decimal text of pdfPath.hashCode(), used as the name of the preferences file that holds this
     * document's bookmarks. A negative hash gives a name such as "-12345".
     */
    private String prefsName;
    private BottomSheetBehavior<View> bottomSheet;
    /**
     * Stays null until the bookmark sheet is first shown, which is why toggleBookmark checks it
     * before notifying.
     */
    private ThumbnailAdapter thumbnailAdapter;
    private SharedPreferences bookmarkPrefs;
    /**
     * Only picks which night-mode title the menu item shows. The theme string used for loading is
     * read from the settings preferences in loadPdfWithTheme.
     */
    private boolean nightMode;
    /**
     * Set by enterFullScreen and cleared by onBackPressed, which only restores the toolbar and
     * status bar while this is true.
     */
    private boolean fullScreen;
    /**
     * Allows exactly one reload after a PdfPasswordException. It is never reset, so any later
     * password failure only shows the toast.
     */
    private boolean passwordRetried;


    /**
     * Assigned in onCreateOptionsMenu. toggleBookmark, toggleNightMode and onPageChanged throw if
     * they run before then.
     */
    private Menu optionsMenu;


    private PdfViewerBinding mainBinding;
    /**
     * The sheet layout is included inside the main layout, and onCreate takes it from
     * mainBinding.listItem.
     */
    private CardWithListBinding sheetBinding;
    /**
     * One-based labels in the same order as bookmarkedPages, so grid position n names
     * bookmarkedPages[n]. showBookmarks replaces this list and builds a new adapter from it.
     * toggleBookmark refills the same list object in place before it notifies the adapter it was
     * given to.
     */
    private ArrayList<String> pageLabels = new ArrayList<String>();
    /**
     * Zero-based page indexes in ascending order. A page is added only when it is not already
     * present, so there are no duplicates.
     */
    private ArrayList<Integer> bookmarkedPages = new ArrayList<Integer>();
    /**
     * Key for this document's saved page in a preferences file separate from the bookmark file.
     * onCreate sets it to the path.
     */
    private String pdfKey = StringVault.decode(-3786122611411976899L);
    private String themeName = StringVault.decode(-3786122615706944195L);



    static {
        // Created once during class initialisation. The class has no members beyond its
        // constructors.
        Companion = new Companion((DefaultConstructorMarker)null);
    }

    /**
     * Empty override; pointer capture changes are ignored.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    /**
     * Adds the current page to the bookmarks or removes it, rebuilds the labels, refreshes the
     * grid if it exists, and shows a snackbar with the one-based page number. It then sets the
     * menu item's check and title, and finally stores the whole list. Example: while on index 4
     * with bookmarks [2, 9], the page is added, giving [2, 4, 9], labels "3", "5", "10", and a
     * snackbar naming page 5.
     */
    private final void toggleBookmark() {
        PdfViewerBinding binding = this.mainBinding;
        SharedPreferences preferences = null;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringVault.decode(-3786124651521442499L));
            binding = null;
        }

        // Zero-based index; every label and message adds 1 to it.
        int currentPage = binding.pdfView.getCurrentPage();
        if (this.bookmarkedPages.contains(currentPage)) {
            // The page is boxed so that remove(Object) drops the value, not the element at that
            // position. With [2, 4, 9] and page 4, remove(int) would look for index 4 and throw.
            this.bookmarkedPages.remove(Integer.valueOf(currentPage));
            this.pageLabels.clear();
            Iterator<Integer> iterator = this.bookmarkedPages.iterator();

            Intrinsics.checkNotNullExpressionValue(iterator, StringVault.decode(-3786124685881180867L));
            // Labels show page numbers starting at 1
            while(iterator.hasNext()) {
                Object item = iterator.next();
                Intrinsics.checkNotNullExpressionValue(item, StringVault.decode(-3786124746010723011L));
                int it = ((Number)item).intValue();
                this.pageLabels.add(String.valueOf(it + 1));
            }

            RecyclerView.Adapter adapter = this.thumbnailAdapter;
            // The adapter only exists once the bookmark sheet has been opened at least once;
            // before that there is no grid to refresh.
            if (adapter != null) {

                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringVault.decode(-3786124788960395971L));
                    adapter = null;
                }

                adapter.notifyDataSetChanged();
            }

            binding = this.mainBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringVault.decode(-3786124870564774595L));
                binding = null;
            }

            CoordinatorLayout coordinator = binding.coordinator;
            Intrinsics.checkNotNullExpressionValue(coordinator, StringVault.decode(-3786124904924512963L));
            // The message is two stored strings joined around the one-based page, so index 4 shows
            // 5.
            ContextUtilsKt.showSnackbar(this, coordinator, StringVault.decode(-3786124956464120515L) + (currentPage + 1) + StringVault.decode(-3786124982233924291L));
            Menu menu = this.optionsMenu;
            if (menu == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringVault.decode(-3786125059543335619L));
                menu = null;
            }

            // The item is unchecked because the current page is no longer bookmarked, the same
            // rule onPageChanged applies on every page change.
            menu.findItem(IdResources.bookmarkItem).setChecked(false);
            menu = this.optionsMenu;
            if (menu == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringVault.decode(-3786125089608106691L));
                menu = null;
            }

            menu.findItem(IdResources.bookmarkItem).setTitle(StringVault.decode(-3786125119672877763L));
        } else {
            // The new page goes at the end and the sort then restores ascending order, so the
            // labels and grid positions match the list. For example, [2, 9] plus 4 becomes [2, 4,
            // 9].
            this.bookmarkedPages.add(currentPage);
            CollectionsKt.sort(this.bookmarkedPages);
            this.pageLabels.clear();
            Iterator<Integer> iterator = this.bookmarkedPages.iterator();

            Intrinsics.checkNotNullExpressionValue(iterator, StringVault.decode(-3786125171212485315L));
            while(iterator.hasNext()) {
                Object item = iterator.next();
                Intrinsics.checkNotNullExpressionValue(item, StringVault.decode(-3786125231342027459L));
                int it = ((Number)item).intValue();
                this.pageLabels.add(String.valueOf(it + 1));
            }

            RecyclerView.Adapter adapter = this.thumbnailAdapter;
            if (adapter != null) {
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringVault.decode(-3786125274291700419L));
                    adapter = null;
                }

                adapter.notifyDataSetChanged();
            }

            binding = this.mainBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringVault.decode(-3786125355896079043L));
                binding = null;
            }

            CoordinatorLayout coordinator = binding.coordinator;
            Intrinsics.checkNotNullExpressionValue(coordinator, StringVault.decode(-3786125390255817411L));
            // Same message layout as the removal branch, with different surrounding text.
            ContextUtilsKt.showSnackbar(this, coordinator, StringVault.decode(-3786125441795424963L) + (currentPage + 1) + StringVault.decode(-3786125467565228739L));
            Menu menu = this.optionsMenu;
            if (menu == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringVault.decode(-3786125536284705475L));
                menu = null;
            }

            // Checked, so the item matches the newly bookmarked page until the next page change.
            menu.findItem(IdResources.bookmarkItem).setChecked(true);
            menu = this.optionsMenu;
            if (menu == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringVault.decode(-3786125566349476547L));
                menu = null;
            }

            menu.findItem(IdResources.bookmarkItem).setTitle(StringVault.decode(-3786125596414247619L));
        }

        // Both branches reach here, so the stored list always matches the in-memory list after a
        // toggle.
        SharedPreferences prefs = this.bookmarkPrefs;
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringVault.decode(-3786125643658887875L));
        } else {
            preferences = prefs;
        }

        SharedPreferences.Editor editor = preferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, StringVault.decode(-3786125699493462723L));
        // The whole list is rewritten, and apply commits it asynchronously. loadBookmarks reads it
        // back with loadIntegerList from the same per-document file.
        ContextUtilsKt.putIntegerList(editor, StringVault.decode(-3786125742443135683L), this.bookmarkedPages).apply();
    }


    /**
     * Shows a snackbar, hides the toolbar and status bar, and sets fullScreen so that the next
     * back press undoes both instead of leaving.
     */
    private final void enterFullScreen() {
        PdfViewerBinding binding = this.mainBinding;
        PdfViewerBinding currentBinding = null;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringVault.decode(-3786126000141173443L));
            binding = null;
        }

        CoordinatorLayout coordinator = binding.coordinator;
        Intrinsics.checkNotNullExpressionValue(coordinator, StringVault.decode(-3786126034500911811L));
        // The snackbar is shown before the toolbar hides, on the coordinator that stays on screen.
        ContextUtilsKt.showSnackbar(this, coordinator, StringVault.decode(-3786126086040519363L));
        binding = this.mainBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringVault.decode(-3786126159054963395L));
        } else {
            currentBinding = binding;
        }

        // With the toolbar gone, the pdf view takes its space. onBackPressed makes the
        // toolbar visible again.
        currentBinding.toolbar.setVisibility(View.GONE);
        this.hideSystemUi();
        this.fullScreen = true;
    }


    /**
     * Both branches reload the document at savedPage through loadPdfWithTheme, which reads the
     * setting from preferences and not this field. The branches differ only in the menu title they
     * set and the value they store in nightMode.
     */
    private final void toggleNightMode() {
        Menu menu;
        if (!this.nightMode) {
            this.loadPdfWithTheme(this.savedPage);
            menu = this.optionsMenu;
            if (menu == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringVault.decode(-3786123594959487683L));
                menu = null;
            }

            menu.findItem(IdResources.nightModeItem).setTitle(StringVault.decode(-3786123625024258755L));
            this.nightMode = true;
        } else {
            this.loadPdfWithTheme(this.savedPage);
            menu = this.optionsMenu;
            if (menu == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringVault.decode(-3786123663678964419L));
                menu = null;
            }

            menu.findItem(IdResources.nightModeItem).setTitle(StringVault.decode(-3786123693743735491L));
            this.nightMode = false;
        }

    }

    /**
     * Only enterFullScreen calls this, and it replaces whatever system UI flags the decor view
     * had.
     */
    private final void hideSystemUi() {
        View decorView = this.getWindow().getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, StringVault.decode(-3786126193414701763L));
        // This hides the status bar until onBackPressed
        // clears all flags with 0.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
    }


    /**
     * Opens the bookmark preferences for this document and loads its page list. It needs pdfPath,
     * so onCreate calls it after reading the intent.
     */
    private final void loadBookmarks() {
        String s = this.pdfPath;
        SharedPreferences preferences = null;
        if (s == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringVault.decode(-3786123307196678851L));
            s = null;
        }

        // Bookmarks are stored per document, keyed by the hash of its path
        this.prefsName = String.valueOf(s.hashCode());
        s = this.prefsName;
        if (s == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringVault.decode(-3786123345851384515L));
            s = null;
        }

        // Mode 0 is MODE_PRIVATE, so the file belongs to this app only.
        this.bookmarkPrefs = this.getSharedPreferences(s, 0);
        SharedPreferences prefs = this.bookmarkPrefs;
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringVault.decode(-3786123384506090179L));
        } else {
            preferences = prefs;
        }

        this.bookmarkedPages = ContextUtilsKt.loadIntegerList(preferences, StringVault.decode(-3786123440340665027L));
        // Sorting on load keeps the list ascending even if the stored order was not.
        CollectionsKt.sort(this.bookmarkedPages);
    }

    /**
     * Makes the binding's toolbar the action bar, turns on the up arrow, and sets the title. The
     * navigation click is handled directly, so the up arrow never reaches onOptionsItemSelected.
     */
    private final void setupToolbar() {
        PdfViewerBinding binding = this.mainBinding;
        PdfViewerBinding currentBinding = null;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringVault.decode(-3786122920649622211L));
            binding = null;
        }

        this.setSupportActionBar(binding.toolbar);
        binding = this.mainBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringVault.decode(-3786122955009360579L));
            binding = null;
        }

        binding.toolbar.setNavigationOnClickListener(view -> setupToolbar$lambda$0(this, view));
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
        }

        actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            // This action bar title is set first and then replaced by the toolbar title from the
            // intent extra below, so the later call decides what shows.
            actionBar.setTitle(StringVault.decode(-3786122989369098947L));
        }

        binding = this.mainBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringVault.decode(-3786122993664066243L));
        } else {
            currentBinding = binding;
        }

        currentBinding.toolbar.setTitle(this.getIntent().getStringExtra(PrefsKeys.INSTANCE.titleExtra()));
    }

    /**
     * finish() closes the screen directly, without going through onBackPressed, so a full-screen
     * state does not change what the up arrow does.
     */
    private static final void setupToolbar$lambda$0(PdfActivity this$0, View it) {
        this$0.finish();
    }

    /**
     * Picks one of two stored strings from the night-mode setting in the settings preferences,
     * where a missing value counts as false. It saves the choice in themeName and reloads the
     * document at the given page.
     */
    private final void loadPdfWithTheme(int savedPage) {
        String theme = this.getSharedPreferences(PrefsKeys.INSTANCE.settingsPrefsName(), 0).getBoolean(PrefsKeys.INSTANCE.nightModeKey(), false) ? StringVault.decode(-3786123028023804611L) : StringVault.decode(-3786123049498641091L);
        this.themeName = theme;
        this.loadDocument(savedPage, theme);
    }

    /**
     * BottomSheetBehavior.from throws unless the card's layout params carry a bottom sheet
     * behavior inside a CoordinatorLayout.
     */
    private final void setupBottomSheet() {
        CardWithListBinding binding = this.sheetBinding;
        BottomSheetBehavior behavior = null;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringVault.decode(-3786123478995370691L));
            binding = null;
        }

        View card = binding.card;
        this.bottomSheet = BottomSheetBehavior.from(card);
        BottomSheetBehavior sheet = this.bottomSheet;
        if (sheet == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringVault.decode(-3786123534829945539L));
        } else {
            behavior = sheet;
        }

        // The sheet stays off screen until the bookmarks item opens it.
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    /**
     * Builds a scroll handle whose colours follow the night-mode setting, then configures and
     * starts loading the file at pdfPath. Each call starts a fresh load, and once loading finishes
     * the view jumps to savedPage.
     */
    private final void loadDocument(int savedPage, final String theme) {
        final IconTextView iconTextView = new IconTextView(this);
        // An alpha of 51 out of 255, about 20 percent, gives the handle a faint tint of the
        // theme's text colour over the background colour.
        ContextUtilsKt.applyBackgroundColor(iconTextView, ColorUtils.setAlphaComponent(ContextUtilsKt.resolveThemeAttribute(this, AttrResources.textColorAttr), 51), ColorResources.backgroundColor);
        // The setting is read again here rather than taken from the nightMode field, so the handle
        // always matches the stored preference.
        boolean nightModeEnabled = this.getSharedPreferences(PrefsKeys.INSTANCE.settingsPrefsName(), 0).getBoolean(PrefsKeys.INSTANCE.nightModeKey(), false);
        if (!nightModeEnabled) {
            // The scroll handle text is black in day mode.
            iconTextView.setTextColor(Color.BLACK);
        } else if (nightModeEnabled) {
            // It is a light gray in night mode.
            iconTextView.setTextColor(Color.LTGRAY);
        } else {
            throw new NoWhenBranchMatchedException();
        }

        PdfViewerBinding binding = this.mainBinding;
        String path = null;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringVault.decode(-3786123075268444867L));
            binding = null;
        }

        PDFView pdfView = binding.pdfView;
        String currentPath = this.pdfPath;
        if (currentPath == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringVault.decode(-3786123109628183235L));
        } else {
            path = currentPath;
        }

        // The listeners are registered before load(), so onLoad, onError and onPageChange apply to
        // this load.
        pdfView.fromPath(path).withKey(PrefsKeys.INSTANCE.sourceKey()).onLoad(pageCount -> loadDocument$lambda$2(this, savedPage, pageCount)).onError(this).password(theme).enableSwipe(true).scrollHandle(iconTextView).onPageChange(this).load();
    }

    /**
     * Runs once the document has loaded; jumpTo moves to the zero-based savedPage with animation,
     * so a stored 12 opens page 13.
     */
    private static final void loadDocument$lambda$2(PdfActivity this$0, int savedPage, int pageCount) {
        PdfViewerBinding binding = this$0.mainBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringVault.decode(-3786127005163520707L));
            binding = null;
        }

        binding.pdfView.jumpTo(savedPage, true);
    }

    /**
     * Runs on each press of the bookmarks item. It builds a new label list from bookmarkedPages,
     * then a new adapter and sheet setup from it.
     */
    private final void showBookmarks() {
        this.pageLabels = new ArrayList<String>();
        Iterator<Integer> iterator = this.bookmarkedPages.iterator();

        Intrinsics.checkNotNullExpressionValue(iterator, StringVault.decode(-3786123740988375747L));
        while(iterator.hasNext()) {
            Object item = iterator.next();
            Intrinsics.checkNotNullExpressionValue(item, StringVault.decode(-3786123801117917891L));
            int it = ((Number)item).intValue();
            this.pageLabels.add(String.valueOf(it + 1));
        }

        this.setupBookmarkList();
    }

    /**
     * Attaches a new adapter and a four-column grid to the sheet, expands the sheet, picks the
     * title by whether there are bookmarks, adds the collapse-to-hidden callback, and wires the
     * close icon.
     */
    private final void setupBookmarkList() {
        this.thumbnailAdapter = new ThumbnailAdapter(this.pageLabels, this, new ThumbnailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intrinsics.checkNotNullParameter(view, StringVault.decode(-3786144258047148739L));

                try {
                    PdfViewerBinding binding = PdfActivity.this.mainBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(StringVault.decode(-3786144279521985219L));
                        binding = null;
                    }

                    PDFView pdfView = binding.pdfView;
                    // A grid position maps to a page through bookmarkedPages, which works because
                    // pageLabels was built in the same order.
                    Object page = PdfActivity.this.bookmarkedPages.get(position);
                    Intrinsics.checkNotNullExpressionValue(page, StringVault.decode(-3786144313881723587L));
                    // Any exception from the lookup or the jump is swallowed, so a stale position
                    // does nothing.
                    pdfView.jumpTo(((Number)page).intValue(), true);
                } catch (Exception ignored) {
                }

            }
        });
        // Four columns, so six bookmarks fill one row of four and one row of two.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        CardWithListBinding binding;
        CardWithListBinding currentBinding = null;
        binding = this.sheetBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringVault.decode(-3786123844067590851L));
            binding = null;
        }

        binding.recyclerView.setHasFixedSize(true);
        binding = this.sheetBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringVault.decode(-3786123899902165699L));
            binding = null;
        }

        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding = this.sheetBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringVault.decode(-3786123955736740547L));
            binding = null;
        }

        RecyclerView recyclerView = binding.recyclerView;
        ThumbnailAdapter adapter = this.thumbnailAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringVault.decode(-3786124011571315395L));
            adapter = null;
        }

        recyclerView.setAdapter(adapter);
        BottomSheetBehavior<View> behavior = this.bottomSheet;
        if (behavior == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringVault.decode(-3786124093175694019L));
            behavior = null;
        }

        // The sheet opens before its title is set.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // The empty and non-empty cases each format a different stored pattern with one stored
        // argument.
        if (this.pageLabels.isEmpty()) {
            binding = this.sheetBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringVault.decode(-3786124153305236163L));
                binding = null;
            }

            TextView title = binding.title;
            String format = StringVault.decode(-3786124209139811011L);
            Object[] formatArgs = new Object[]{StringVault.decode(-3786124222024712899L)};
            String text = String.format(format, Arrays.copyOf(formatArgs, formatArgs.length));
            Intrinsics.checkNotNullExpressionValue(text, StringVault.decode(-3786124277859287747L));
            title.setText(text);
        } else {
            binding = this.sheetBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringVault.decode(-3786124329398895299L));
                binding = null;
            }

            TextView title = binding.title;
            String format = StringVault.decode(-3786124385233470147L);
            Object[] formatArgs = new Object[]{StringVault.decode(-3786124398118372035L)};
            String text = String.format(format, Arrays.copyOf(formatArgs, formatArgs.length));
            Intrinsics.checkNotNullExpressionValue(text, StringVault.decode(-3786124484017717955L));
            title.setText(text);
        }

        behavior = this.bottomSheet;
        if (behavior == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringVault.decode(-3786124535557325507L));
            behavior = null;
        }

        // Each call adds one more callback to the same behavior. Every callback does the same
        // thing, so the result is the same.
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onStateChanged(View bottomSheetView, int newState) {
                Intrinsics.checkNotNullParameter(bottomSheetView, StringVault.decode(-3786119927057416899L));
                // A collapsed sheet is hidden completely
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    BottomSheetBehavior sheet = PdfActivity.this.bottomSheet;
                    if (sheet == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(StringVault.decode(-3786119939942318787L));
                        sheet = null;
                    }

                    // This leaves the sheet only expanded or hidden.
                    sheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                }

            }

            @Override
            public void onSlide(View bottomSheetView, float slideOffset) {
                Intrinsics.checkNotNullParameter(bottomSheetView, StringVault.decode(-3786119914172515011L));
            }
        });
        binding = this.sheetBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringVault.decode(-3786124595686867651L));
        } else {
            currentBinding = binding;
        }

        // The close icon hides the sheet without changing the bookmarks.
        currentBinding.icon.setOnClickListener(view -> setupBookmarkList$lambda$1(this, view));
    }

    private static final void setupBookmarkList$lambda$1(PdfActivity this$0, View it) {
        BottomSheetBehavior<View> behavior = this$0.bottomSheet;
        if (behavior == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringVault.decode(-3786127039523259075L));
            behavior = null;
        }

        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    /**
     * While in full screen, back restores the toolbar, clears all system UI flags and consumes the
     * press. Otherwise the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        if (this.fullScreen) {
            PdfViewerBinding binding = this.mainBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringVault.decode(-3786126893494371011L));
                binding = null;
            }

            binding.toolbar.setVisibility(View.VISIBLE);
            View decorView = this.getWindow().getDecorView();
            Intrinsics.checkNotNullExpressionValue(decorView, StringVault.decode(-3786126927854109379L));
            // SYSTEM_UI_FLAG_VISIBLE is 0, so every flag set by hideSystemUi is cleared.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            this.fullScreen = false;
        } else {
            super.onBackPressed();
        }

    }

    /**
     * The order matters here. The bindings must exist before setContentView and setupToolbar,
     * pdfPath must be set before loadBookmarks, and sheetBinding before setupBottomSheet. The
     * document is not loaded here but in onCreateOptionsMenu.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SharedPreferences sharedPreferences = this.getSharedPreferences(PrefsKeys.INSTANCE.themePrefsName(), 0);
        // AdsManager is given the stored theme value, which is 0 if none is stored, before
        // super.onCreate runs.
        AdsManager.INSTANCE.initialize(this, sharedPreferences.getInt(PrefsKeys.INSTANCE.themeKey(), 0));
        super.onCreate(savedInstanceState);
        PdfViewerBinding binding = PdfViewerBinding.inflate(this.getLayoutInflater());
        mainBinding = binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringVault.decode(-3786122675836486339L));
            binding = null;
        }

        sheetBinding = binding.listItem;

        binding = this.mainBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringVault.decode(-3786122710196224707L));
            binding = null;
        }

        this.setContentView(binding.getRoot());
        this.setupToolbar();
        String path = this.getIntent().getStringExtra(PrefsKeys.INSTANCE.pdfPathExtra());
        this.pdfPath = String.valueOf(path);
        this.pdfKey = this.pdfPath.toString();

        // The last page is read from its own preferences file under the document's path. A value
        // of 0 means the first page, or no saved page, and shows no message. A stored 12 shows the
        // snackbar, and the load then jumps to index 12.
        savedPage = this.getSharedPreferences(StringVault.decode(-3786122783210668739L), 0).getInt(this.pdfKey, 0);
        if (savedPage != 0) {
            PdfViewerBinding currentBinding = this.mainBinding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringVault.decode(-3786122821865374403L));
                currentBinding = null;
            }

            Snackbar.make(currentBinding.coordinator, StringVault.decode(-3786122856225112771L), Snackbar.LENGTH_SHORT).show();
        }

        this.loadBookmarks();
        this.setupBottomSheet();
    }

    /**
     * Inflates the menu, keeps a reference for later item updates, and starts the first load at
     * savedPage. Each time the system calls this again, the document is reloaded.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, StringVault.decode(-3786123174052692675L));
        MenuInflater menuInflater = this.getMenuInflater();
        Intrinsics.checkNotNullExpressionValue(menuInflater, StringVault.decode(-3786123195527529155L));
        menuInflater.inflate(MenuResources.optionsMenu, menu);
        this.optionsMenu = menu;
        this.loadPdfWithTheme(this.savedPage);
        return true;
    }

    /**
     * Any error other than the two handled types is ignored.
     */
    @Override
    public void onError(Throwable t) {
        Intrinsics.checkNotNullParameter(t, StringVault.decode(-3786126270724113091L));
        // A first password failure starts another load at the last seen page, with the theme
        // string read again from the settings; a later one tells the user and stops.
        if (t instanceof PdfPasswordException) {
            if (!this.passwordRetried) {
                this.passwordRetried = true;
                this.loadPdfWithTheme(this.savedPage);
            } else {
                Toast.makeText(this, "This document could not be opened", Toast.LENGTH_LONG).show();
            }
        } else if (t instanceof UnsatisfiedLinkError) {
            // A native library load failure shows a toast, then tries to open a screen built from
            // a stored action and a URI that ends with this package name.
            Toast.makeText(this, StringVault.decode(-3786126279314047683L), Toast.LENGTH_LONG).show();
            Uri packageURI = Uri.parse(StringVault.decode(-3786126648681235139L) + this.getPackageName());
            Intent intent = new Intent(StringVault.decode(-3786126738875548355L), packageURI);
            // NO_HISTORY keeps the opened screen off the back stack once the user leaves it, and
            // MULTIPLE_TASK with NEW_DOCUMENT opens it in a task of its own.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

            try {
                // A failure to start the activity is swallowed, so only the toast is seen.
                this.startActivity(intent);
            } catch (Exception ignored) {
            }
        }

    }

    /**
     * Sends each known item id to its handler and returns true. Any other id goes to the default
     * handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, StringVault.decode(-3786123285721842371L));
        int id = item.getItemId();
        if (id == IdResources.shareItem) {
            ThemeHelper.shareApp(this);
        } else if (id == IdResources.fullScreenItem) {
            this.enterFullScreen();
        } else if (id == IdResources.bookmarksItem) {
            this.showBookmarks();
        } else if (id == IdResources.bookmarkItem) {
            this.toggleBookmark();
        } else if (id == IdResources.nightModeItem) {
            this.toggleNightMode();
        } else {
            return super.onOptionsItemSelected(item);
        }

        return true;
    }

    /**
     * Stores savedPage under pdfKey with apply. onCreate reads it back with getInt(pdfKey, 0) on
     * the next visit.
     */
    @Override
    protected void onPause() {
        super.onPause();
        SharedPreferences.Editor editor = this.getSharedPreferences(StringVault.decode(-3786126854839665347L), 0).edit();
        editor.putInt(this.pdfKey, this.savedPage);
        editor.apply();
    }

    /**
     * page is zero-based. The check mark and title of the bookmark item follow whether the new
     * page is in bookmarkedPages, so it needs optionsMenu to be set.
     */
    @Override
    public void onPageChanged(int page, int pageCount) {
        this.savedPage = page;
        // page is boxed, so contains compares by value.
        if (this.bookmarkedPages.contains(page)) {
            Menu menu = this.optionsMenu;
            Menu currentMenu = null;
            if (menu == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringVault.decode(-3786125781097841347L));
                menu = null;
            }

            menu.findItem(IdResources.bookmarkItem).setChecked(true);
            menu = this.optionsMenu;
            if (menu == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringVault.decode(-3786125811162612419L));
            } else {
                currentMenu = menu;
            }

            currentMenu.findItem(IdResources.bookmarkItem).setTitle(StringVault.decode(-3786125841227383491L));
        } else {
            Menu menu = this.optionsMenu;
            Menu currentMenu = null;
            if (menu == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringVault.decode(-3786125888472023747L));
                menu = null;
            }

            menu.findItem(IdResources.bookmarkItem).setChecked(false);
            menu = this.optionsMenu;
            if (menu == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringVault.decode(-3786125918536794819L));
            } else {
                currentMenu = menu;
            }

            currentMenu.findItem(IdResources.bookmarkItem).setTitle(StringVault.decode(-3786125948601565891L));
        }

    }


    /**
     * Holds no state; the public marker constructor only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
