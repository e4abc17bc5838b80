/*
 * Binds a card made of an icon and one line of text, returning the card root and both children.
 * inflate builds it from the layout, and bind resolves the children, throwing if either is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

import app.pages.IdResources;
import app.pages.LayoutResources;

public final class ImageTextCardBinding {
    private final MaterialCardView root;

    public final ImageView icon;

    public final TextView title;

    public final MaterialCardView card;

    private ImageTextCardBinding(MaterialCardView rootView, ImageView icon, TextView title,
            MaterialCardView card) {
        this.root = rootView;
        this.icon = icon;
        this.title = title;
        this.card = card;
    }

    public MaterialCardView getRoot() {
        return root;
    }

    /**
     * Inflates without attaching so the parent's layout parameters apply, then attaches the root
     * by hand only when asked.
     */
    public static ImageTextCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutResources.imageTextCard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Both child lookups run before the root is cast, so a missing icon or text is reported by ID
     * before any ClassCastException for a root that is not a MaterialCardView. card and root end
     * up as the same view.
     */
    public static ImageTextCardBinding bind(View rootView) {
        int id;
        missingId: {
            id = IdResources.itemIcon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = IdResources.secondLine;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            MaterialCardView card = (MaterialCardView) rootView;

            return new ImageTextCardBinding((MaterialCardView) rootView, icon, title, card);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
