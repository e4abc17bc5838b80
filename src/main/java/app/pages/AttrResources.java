package app.pages;

import com.wellefen.cbsenotes.R;

/** Theme attributes that the code resolves. */
public final class AttrResources {
    /**
     * Pass this to resolveThemeAttribute to get the current theme's colour.
     */
    public static final int textColorAttr = R.attr.colorOnSurface;

    private AttrResources() {
    }
}
