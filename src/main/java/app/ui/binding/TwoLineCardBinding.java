/*
 * Binds a plain CardView holding two lines of text, exposing the card and both lines as fields.
 * inflate creates the layout, and bind resolves it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

import app.pages.IdResources;
import app.pages.LayoutResources;

public final class TwoLineCardBinding {
    private final CardView root;

    public final CardView card;

    public final TextView firstLine;

    public final TextView secondLine;

    private TwoLineCardBinding(CardView rootView, CardView card, TextView firstLine,
            TextView secondLine) {
        this.root = rootView;
        this.card = card;
        this.firstLine = firstLine;
        this.secondLine = secondLine;
    }

    public CardView getRoot() {
        return root;
    }

    /**
     * The parent supplies layout parameters during inflation; the root is added to it only when
     * attachToParent is true.
     */
    public static TwoLineCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutResources.twoLineCard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root is cast to CardView before any lookup. firstLine is checked before secondLine, so
     * if both are absent the exception names only the first line's ID. card and getRoot return the
     * same view.
     */
    public static TwoLineCardBinding bind(View rootView) {
        int id;
        missingId: {
            CardView card = (CardView) rootView;

            id = IdResources.firstLine;
            TextView firstLine = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (firstLine == null) {
                break missingId;
            }

            id = IdResources.secondLine;
            TextView secondLine = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondLine == null) {
                break missingId;
            }

            return new TwoLineCardBinding((CardView) rootView, card, firstLine, secondLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
