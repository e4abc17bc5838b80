package app.pages;

import com.wellefen.cbsenotes.R;

/** The app's styles. */
public final class StyleResources {
    public static final int alertDialogTheme = R.style.alertDialogTheme;
    /**
     * themes is read by position in AdsManager.initialize, so inserting a theme shifts every saved
     * index after it.
     */
    public static final int dialogStyle = R.style.dialogStyle;

    /** The fourteen colour themes, by the index that the colour dialog saves. */
    public static final int[] themes = {
        R.style.AppTheme0,
        R.style.AppTheme1,
        R.style.AppTheme2,
        R.style.AppTheme3,
        R.style.AppTheme4,
        R.style.AppTheme5,
        R.style.AppTheme6,
        R.style.AppTheme7,
        R.style.AppTheme8,
        R.style.AppTheme9,
        R.style.AppTheme10,
        R.style.AppTheme11,
        R.style.AppTheme12,
        R.style.AppTheme13
    };

    private StyleResources() {
    }
}
