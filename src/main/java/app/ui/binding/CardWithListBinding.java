/*
 * Binds an already-inflated card that holds an icon, a title and a RecyclerView, and exposes those
 * children as fields. Construction goes only through bind, which takes an existing view, as
 * PdfViewerBinding does for its nested list card.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

import app.pages.IdResources;

public final class CardWithListBinding {
    private final MaterialCardView root;

    public final MaterialCardView card;

    public final ImageView icon;

    public final RecyclerView recyclerView;

    public final TextView title;

    private CardWithListBinding(MaterialCardView rootView, MaterialCardView card, ImageView icon,
            RecyclerView recyclerView, TextView title) {
        this.root = rootView;
        this.card = card;
        this.icon = icon;
        this.recyclerView = recyclerView;
        this.title = title;
    }

    /**
     * The root is cast to MaterialCardView before any lookup, so a wrong root type fails with
     * ClassCastException ahead of any missing-ID check. The three child lookups then run in the
     * order icon, list, title, and the first absent one is reported by its resource name in a
     * NullPointerException.
     */
    public static CardWithListBinding bind(View rootView) {
        int id;
        missingId: {
            MaterialCardView card = (MaterialCardView) rootView;

            id = IdResources.cardIcon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = IdResources.cardRecyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = IdResources.cardTitle;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new CardWithListBinding((MaterialCardView) rootView, card, icon, recyclerView,
                    title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
