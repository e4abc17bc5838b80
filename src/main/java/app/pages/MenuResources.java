/*
 * Holds the ids of the two menu resources, main and pdf_options.
 */
package app.pages;

import com.wellefen.cbsenotes.R;

/** The app's menus. */
public final class MenuResources {
    public static final int main = R.menu.main;
    public static final int optionsMenu = R.menu.pdf_options;

    private MenuResources() {
    }
}
