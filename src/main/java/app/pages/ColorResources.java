package app.pages;

import com.wellefen.cbsenotes.R;

/** The drawables of the dialogs and the scroll handle. */
public final class ColorResources {
    /**
     * These are drawable ids; applyBackgroundColor takes one together with the tint colour.
     */
    public static final int cancel = R.drawable.cancel;
    public static final int dialogIcon = R.drawable.dialog_icon;
    public static final int buttonIcon = R.drawable.button_icon;
    public static final int backgroundColor = R.drawable.background_color;

    private ColorResources() {
    }
}
