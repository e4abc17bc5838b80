package com.wellefen.cbsenotes;

import android.app.Activity;
import android.content.res.TypedArray;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

/** What the screen tests read off or do to a screen. */
public final class Screens {
    private Screens() {
    }

    /** The primary colour of the activity's theme. */
    public static int colorPrimary(Activity activity) {
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[] {R.attr.colorPrimary});
        // Yields 0 when the theme leaves colorPrimary unset. The value is read before recycle,
        // since a recycled array must not be used.
        int color = a.getColor(0, 0);
        a.recycle();
        return color;
    }

    /** Taps the toolbar's navigation (back) button. */
    public static void tapNavigation(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }
}
