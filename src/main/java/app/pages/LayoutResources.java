/*
 * Names the app's layout resources as int constants, each equal to its R.layout id.
 */
package app.pages;

import com.wellefen.cbsenotes.R;

/** The app's layouts. */
public final class LayoutResources {
    /**
     * The binding classes used by the adapters and tests are generated from these layouts; for
     * example, ActionCardBinding is generated from action_card.
     */
    public static final int actionCard = R.layout.action_card;
    public static final int colorDialogLayout = R.layout.color_dialog;
    public static final int darkModeDialog = R.layout.dark_mode_dialog;
    public static final int drawerMain = R.layout.drawer_main;
    public static final int imageTextCard = R.layout.image_text_card;
    public static final int listScreen = R.layout.list_screen;
    public static final int pdfViewer = R.layout.pdf_viewer;
    public static final int recyclerLayout = R.layout.recycler_layout;
    public static final int twoLineCard = R.layout.two_line_card;
    public static final int webPage = R.layout.web_page;

    private LayoutResources() {
    }
}
