package pages;

import com.wellefen.cbsenotes.R;

/** The array of the fourteen theme colours. */
public final class ColorResources {
    /**
     * This is the array's resource id, not the colours; resolve it through Resources.
     */
    public static final int COLORS = R.array.COLORS;

    private ColorResources() {
    }
}
