/*
 * Runs the generated view binding classes against the real layouts under Robolectric. One test
 * inflates each binding and checks its key views and its root. The other checks that bind names a
 * missing view by its full resource name and refuses a root of the wrong type.
 */
package app.ui.binding;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.appcompat.view.ContextThemeWrapper;

import com.wellefen.cbsenotes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    /**
     * Wraps the application in AppTheme0 so that theme attributes used by the layouts resolve
     * during inflation.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme0);
    private final LayoutInflater inflater = LayoutInflater.from(context);

    @Test
    public void everyBindingInflatesItsLayout() {
        assertSame(DrawerMainBinding.inflate(inflater).drawer.getClass(),
            androidx.drawerlayout.widget.DrawerLayout.class);
        assertNotNull(ListScreenBinding.inflate(inflater).recyclerView);
        assertNotNull(WebPageBinding.inflate(inflater).webView);
        PdfViewerBinding pdf = PdfViewerBinding.inflate(inflater);
        // An include's id replaces the id of the included root, and findViewById matches the view
        // itself. So this holds when the card is the included root and carries the listItem id.
        assertSame(pdf.listItem.card, pdf.listItem.card.findViewById(R.id.listItem));
        ActionCardBinding action = ActionCardBinding.inflate(inflater, null, false);
        assertSame(action.getRoot(), action.card);
        assertNotNull(RecyclerLayoutBinding.inflate(inflater, null, false).recyclerView);
        assertNotNull(TwoLineCardBinding.inflate(inflater, null, false).secondLine);
        FrameLayout parent = new FrameLayout(context);
        // With attachToParent set to true, the root is added to parent, which the next line
        // checks.
        ImageTextCardBinding tile = ImageTextCardBinding.inflate(inflater, parent, true);
        assertSame(parent, tile.getRoot().getParent());
    }

    @Test
    public void missingViewIsNamedAndAWrongRootIsRefused() {
        NullPointerException missing =
            assertThrows(NullPointerException.class, () -> TwoLineCardBinding.bind(new CardView(context)));
        // The message gives the full resource name of the absent view.
        assertEquals("Missing required view with ID: com.wellefen.cbsenotes:id/firstLine", missing.getMessage());
        missing = assertThrows(NullPointerException.class, () -> WebPageBinding.bind(new FrameLayout(context)));
        assertEquals("Missing required view with ID: com.wellefen.cbsenotes:id/appBar", missing.getMessage());
        // A FrameLayout has no children, yet it gets a ClassCastException rather than the
        // missing-view error, so the root's type is checked before any child is looked up.
        assertThrows(ClassCastException.class, () -> TwoLineCardBinding.bind(new FrameLayout(context)));
    }
}
