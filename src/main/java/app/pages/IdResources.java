/*
 * Gathers the generated view and menu item ids as constants so other code can refer to them
 * through one class. Each value is the same integer as the R.id entry it names, and AppStart uses
 * several of them to find views in the launched activity.
 */
package app.pages;

import com.wellefen.cbsenotes.R;

/** The app's view and menu item ids. */
public final class IdResources {
    public static final int actionIcon = R.id.actionIcon;
    public static final int actionProgressBar = R.id.actionProgressBar;
    public static final int actionSubtitle = R.id.actionSubtitle;
    public static final int actionTitle = R.id.actionTitle;
    public static final int appBar = R.id.appBar;
    public static final int badge = R.id.badge;
    /**
     * bookmarkItem and bookmarksItem are two separate ids, so using one in place of the other
     * finds a different item or none.
     */
    public static final int bookmarkItem = R.id.bookmarkItem;
    public static final int bookmarksItem = R.id.bookmarksItem;
    public static final int caption = R.id.caption;
    public static final int cardIcon = R.id.cardIcon;
    public static final int cardRecyclerView = R.id.cardRecyclerView;
    public static final int cardTitle = R.id.cardTitle;
    /**
     * colorButton0 to colorButton13 are fourteen ids, the same count as the themes in
     * StyleResources.themes.
     */
    public static final int colorButton0 = R.id.colorButton0;
    public static final int colorButton1 = R.id.colorButton1;
    public static final int colorButton2 = R.id.colorButton2;
    public static final int colorButton3 = R.id.colorButton3;
    public static final int colorButton4 = R.id.colorButton4;
    public static final int colorButton5 = R.id.colorButton5;
    public static final int colorButton6 = R.id.colorButton6;
    public static final int colorButton7 = R.id.colorButton7;
    public static final int colorButton8 = R.id.colorButton8;
    public static final int colorButton9 = R.id.colorButton9;
    public static final int colorButton10 = R.id.colorButton10;
    public static final int colorButton11 = R.id.colorButton11;
    public static final int colorButton12 = R.id.colorButton12;
    public static final int colorButton13 = R.id.colorButton13;
    public static final int colorTheme = R.id.colorTheme;
    public static final int contact = R.id.contact;
    public static final int container = R.id.container;
    /**
     * container and fragmentContainer both hold R.id.container, so the two names refer to the same
     * view.
     */
    public static final int fragmentContainer = R.id.container;
    public static final int coordinator = R.id.coordinator;
    public static final int darkMode = R.id.darkMode;
    public static final int darkModeCheck = R.id.darkModeCheck;
    /**
     * AppStart reads firstLine and secondLine from each visible row of the main list.
     */
    public static final int firstLine = R.id.firstLine;
    public static final int fullScreenItem = R.id.fullScreenItem;
    public static final int hindiSolutionsApp = R.id.hindiSolutionsApp;
    public static final int itemIcon = R.id.itemIcon;
    public static final int listItem = R.id.listItem;
    public static final int messageText = R.id.messageText;
    public static final int moreApps = R.id.moreApps;
    /**
     * AppStart looks up this view and takes its parent as the DrawerLayout that it opens.
     */
    public static final int navigationView = R.id.navigationView;
    public static final int ncertBooksApp = R.id.ncertBooksApp;
    public static final int ncertSolutionsApp = R.id.ncertSolutionsApp;
    public static final int nightModeItem = R.id.nightModeItem;
    public static final int pageProgressBar = R.id.pageProgressBar;
    public static final int pdfView = R.id.pdfView;
    public static final int primaryButton = R.id.primaryButton;
    public static final int privacyPolicy = R.id.privacyPolicy;
    public static final int rateApp = R.id.rateApp;
    public static final int recyclerView = R.id.recyclerView;
    public static final int secondLine = R.id.secondLine;
    public static final int secondaryButton = R.id.secondaryButton;
    public static final int share = R.id.share;
    public static final int shareItem = R.id.shareItem;
    public static final int solvedPapersApp = R.id.solvedPapersApp;
    public static final int syllabusTrackerApp = R.id.syllabusTrackerApp;
    public static final int toolbar = R.id.toolbar;
    public static final int webView = R.id.webView;

    /**
     * The private constructor keeps the class from being instantiated; it only holds constants.
     */
    private IdResources() {
    }
}
