/*
 * Holds the ids of the string resources that the code looks up by id: the drawer, share, email and
 * update strings. Each constant equals its R.string value.
 */
package app.pages;

import com.wellefen.cbsenotes.R;

/** The app's strings that the code reads by id. */
public final class StringResources {
    public static final int drawerClose = R.string.drawerClose;
    public static final int drawerOpen = R.string.drawerOpen;
    public static final int emailSubject = R.string.emailSubject;
    public static final int installAction = R.string.installAction;
    public static final int shareSubject = R.string.shareSubject;
    public static final int updateAction = R.string.updateAction;
    public static final int updateAvailable = R.string.updateAvailable;
    public static final int updateDownloaded = R.string.updateDownloaded;

    private StringResources() {
    }
}
