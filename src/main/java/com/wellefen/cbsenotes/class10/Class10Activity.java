/*
 * Shows the chapter list of one subject and opens the picked chapter in PdfActivity. onCreate
 * reads the stored color index, then reads the title, lesson mode and subject index from the
 * starting intent, sets up the toolbar and the RecyclerView, and begins loading an interstitial
 * ad. The list is filled from PageSets into the same ArrayList that the ChapterAdapter holds. A
 * click on an openable item either shows the loaded ad and opens the PDF once the ad is dismissed
 * or fails to show, or opens the PDF at once when no ad is loaded; in both paths a new ad load
 * starts after the PDF opens.
 */
package com.wellefen.cbsenotes.class10;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.wellefen.cbsenotes.PdfActivity;

import java.util.ArrayList;

import adapter.ChapterAdapter;
import app.ui.binding.ListScreenBinding;
import ads.AdsManager;
import model.PageItem;
import app.pages.PageSets;
import app.pages.PrefsKeys;

public final class Class10Activity extends AppCompatActivity {
    /**
     * Read from the intent in onCreate; only 0 lets setupRecyclerView fill the list.
     */
    private int lessonMode;
    /**
     * Chooses which PageSets fill method runs; values outside 0 to 14 leave the list empty.
     */
    private int subjectIndex;
    public String title;
    /**
     * This same list object is handed to ChapterAdapter, so items added later appear once the
     * adapter is notified.
     */
    private ArrayList<PageItem> chapters = new ArrayList<>();
    public ChapterAdapter chapterAdapter;
    /**
     * Holds a loaded ad until it is shown. It is cleared when loading fails, when the ad shows, or
     * when the ad fails to show, so each loaded ad is shown at most once.
     */
    private InterstitialAd interstitialAd;


    /* View Binding Object */
    private ListScreenBinding binding;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        /* Setting App Theme before UI Load */
        final SharedPreferences sp =
            getSharedPreferences(PrefsKeys.INSTANCE.getPrefsName(), MODE_PRIVATE);
        final int c = sp.getInt(PrefsKeys.INSTANCE.getColorKey(), 0);
        // The index defaults to 0 when no color was saved, the same default that showColorDialog
        // uses for its highlight.
        AdsManager.INSTANCE.initialize(this, c);

        super.onCreate(savedInstanceState);

	    /* Inflating View and setting Content */
        binding = ListScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

	    // String.valueOf turns a missing extra into the text "null", so title is never null. This
	    // must run before setupRecyclerView, which passes the title to the adapter.
	    title = String.valueOf(getIntent().getStringExtra(PrefsKeys.INSTANCE.getChapterTitleKey()));
		// Both values default to 0 when the intent lacks them, which fills the list through
		// fillTwelfthPages.
		lessonMode = getIntent().getIntExtra(PrefsKeys.INSTANCE.getLessonModeKey(), 0);
		subjectIndex = getIntent().getIntExtra(PrefsKeys.INSTANCE.getSubjectIndexKey(), 0);

	    setupToolbar();

	    setupRecyclerView();/* Setting Adapter */

	    // Runs last, and the ad loads asynchronously, so clicks made before it arrives open the
	    // PDF directly.
	    loadInterstitialAd();
    }

    public final ChapterAdapter getChapterAdapter() {
        return chapterAdapter;
    }

    public final ArrayList<PageItem> getChapters() {
        return chapters;
    }

    public final String getChapterTitle() {
        return title;
    }

    public final void setChapterAdapter(final ChapterAdapter chapterAdapter) {
        this.chapterAdapter = chapterAdapter;
    }

    public final void setChapterTitle(final String title) {
        this.title = title;
    }

    /**
     * Bound as the toolbar navigation listener; finishing closes this screen.
     */
    private void closeOnNavigation(final View view) {
        finish();
    }

    /**
     * Starts a load only when PrefsKeys reports that ads are enabled. The result arrives later in
     * the callback, which stores the ad or clears the field.
     */
    private void loadInterstitialAd() {
        final AdRequest adRequest = new AdRequest.Builder().build();
        if (PrefsKeys.INSTANCE.isAdEnabled()) {
            InterstitialAd.load(getApplicationContext(), PrefsKeys.INSTANCE.getAdUnitId(), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(final LoadAdError loadAdError) {
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(final InterstitialAd interstitialAd) {
                        Class10Activity.this.interstitialAd = interstitialAd;
                    }
                });
        }
    }

    /**
     * Sends PdfActivity the chapter's folder and file name joined with nothing between them
     * (folder "a/" and file "b.pdf" give "a/b.pdf"), along with the activity title, the page count
     * and a password marker.
     */
    private void openPdf(final View view, final int clickedPage) {
        final Intent viewPdfIntent = new Intent(getApplicationContext(), PdfActivity.class);
        viewPdfIntent.putExtra(PrefsKeys.INSTANCE.getPdfPathKey(),
                               chapters.get(clickedPage).getFolder()
                                   + chapters.get(clickedPage).getFileName());
        viewPdfIntent.putExtra(PrefsKeys.INSTANCE.getChapterTitleKey(), getChapterTitle());
        viewPdfIntent.putExtra(PrefsKeys.INSTANCE.getPageKey(),
                               chapters.get(clickedPage).getPageCount());

        // The password extra carries only the literal "pass" or "nopass".
        if (chapters.get(clickedPage).isPasswordProtected()) {
            viewPdfIntent.putExtra(PrefsKeys.INSTANCE.getPasswordKey(), "pass");
        } else {
            viewPdfIntent.putExtra(PrefsKeys.INSTANCE.getPasswordKey(), "nopass");
        }
        startActivity(viewPdfIntent);
    }

    /**
     * Builds the adapter around chapters and the click handlers, attaches it to the RecyclerView,
     * then fills the list for the current subject.
     */
    private void setupRecyclerView() {
        // Initialize adapter with click callback
        chapterAdapter = new ChapterAdapter(
            chapters,
            getChapterTitle(),
            "",
            this,
            new ChapterAdapter.ItemClickListener() {
                @Override
                public void onItemClick(final View view, final int clickedPage) {
                    try {
                        // Items that are not openable ignore the click.
                        if (chapters.get(clickedPage).isOpenable()) {
                            if (interstitialAd != null) {
                                if (interstitialAd != null) {
                                    // With an interstitial loaded, the PDF opens from onAdDismissedFullScreenContent
                                    // after the ad, not from this click.
                                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            openPdf(view, clickedPage);
                                            // Starting a fresh load after opening keeps an ad
                                            // ready for the next click.
                                            loadInterstitialAd();
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(final AdError adError) {
                                            // An ad that fails to show is dropped and the PDF
                                            // opens as after a dismissed one.
                                            interstitialAd = null;
                                            onAdDismissedFullScreenContent();
                                        }

                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                            // Clearing the field once the ad shows keeps this ad
                                            // object from being shown again; the next ad comes
                                            // from the load in onAdDismissedFullScreenContent.
                                            interstitialAd = null;
                                        }
                                    });
                                }
                                if (interstitialAd != null) {
                                    interstitialAd.show(Class10Activity.this);
                                }
                            } else {
                                openPdf(view, clickedPage);
                                loadInterstitialAd();
                            }
                        }
                    } catch (Exception e) {
                        // Failures inside the handler, such as an index past the end of the list,
                        // are shown as a toast instead of ending the activity.
                        showError(e);
                    }
                }

                @Override
                public void onShareClick(final View view, final int clickedPage) {
                    // Records the action through PrefsKeys.
                    PrefsKeys.INSTANCE.recordAction();
                    chapters.get(clickedPage).getFolder();
                    chapters.get(clickedPage).getFileName();
                }

                @Override
                public void onMoreClick(final View view, final int clickedPage) {
                }
            }
        );

        // LayoutManager setup
        final LinearLayoutManager linearLayoutManagerVertical = new LinearLayoutManager(this);

        // RecyclerView setup with ViewBinding
        final RecyclerView recyclerView = binding.recyclerView;
        // A fixed size tells RecyclerView that item changes do not alter its own dimensions, so it
        // does not need to re-measure itself for them.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManagerVertical);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setAdapter(getChapterAdapter());

        // The list is filled after the adapter is attached, and then getChapterAdapter().notifyDataSetChanged() is
        // called. The isEmpty check keeps a repeated call from appending the same pages twice. A
        // non-zero lessonMode, or a subjectIndex outside 0 to 14, leaves the list empty.
        if (chapters.isEmpty() && lessonMode == 0) {
            // The index order does not follow the fill method names: 0 runs fillTwelfthPages and
            // 10 runs fillFirstPages, so this mapping must stay in step with whatever sends the
            // subject index.
            switch (subjectIndex) {
                case 0:
                    PageSets.INSTANCE.fillTwelfthPages(chapters);
                    break;
                case 1:
                    PageSets.INSTANCE.fillFourteenthPages(chapters);
                    break;
                case 2:
                    PageSets.INSTANCE.fillThirdPages(chapters);
                    break;
                case 3:
                    PageSets.INSTANCE.fillSixthPages(chapters);
                    break;
                case 4:
                    PageSets.INSTANCE.fillSeventhPages(chapters);
                    break;
                case 5:
                    PageSets.INSTANCE.fillFourthPages(chapters);
                    break;
                case 6:
                    PageSets.INSTANCE.fillFifthPages(chapters);
                    break;
                case 7:
                    PageSets.INSTANCE.fillEighthPages(chapters);
                    break;
                case 8:
                    PageSets.INSTANCE.fillSecondPages(chapters);
                    break;
                case 9:
                    PageSets.INSTANCE.fillNinthPages(chapters);
                    break;
                case 10:
                    PageSets.INSTANCE.fillFirstPages(chapters);
                    break;
                case 11:
                    PageSets.INSTANCE.fillEleventhPages(chapters);
                    break;
                case 12:
                    PageSets.INSTANCE.fillFifteenthPages(chapters);
                    break;
                case 13:
                    PageSets.INSTANCE.fillTenthPages(chapters);
                    break;
                case 14:
                    PageSets.INSTANCE.fillThirteenthPages(chapters);
                    break;
            }
        }
        // Runs even when nothing was added, so the adapter always redraws from the current list.
        getChapterAdapter().notifyDataSetChanged();
    }

    /**
     * Makes the binding toolbar the action bar, hides the action bar's own title and shows the up
     * arrow; the visible title is set directly on the toolbar.
     */
    private void setupToolbar() {
        /* Setting Toolbar */
        setSupportActionBar(binding.toolbar);
        final ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
        }

        final ActionBar supportActionBar1 = getSupportActionBar();
        if (supportActionBar1 != null) {
            supportActionBar1.setDisplayHomeAsUpEnabled(true);
        }

        final ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setDisplayShowHomeEnabled(true);
        }

        final ActionBar supportActionBar3 = getSupportActionBar();
        if (supportActionBar3 != null) {
            supportActionBar3.setTitle("");
        }

	    // Uses the raw extra rather than the title field, so a missing extra leaves the toolbar
	    // without a title instead of showing "null".
	    binding.toolbar.setTitle(getIntent().getStringExtra(PrefsKeys.INSTANCE.getChapterTitleKey()));

	    binding.toolbar.setNavigationOnClickListener(this::closeOnNavigation);
    }

    /**
     * Shows the exception's toString, which is its class name followed by its message.
     */
    private void showError(final Exception e) {
        Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_SHORT).show();
    }
}
