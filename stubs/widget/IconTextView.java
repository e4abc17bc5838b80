package widget;

import android.content.Context;
import android.widget.TextView;

/** Stand-in for the PDF viewer's scroll handle: a text view. */
public class IconTextView extends TextView {
    public IconTextView(Context context) {
        super(context);
    }
}
