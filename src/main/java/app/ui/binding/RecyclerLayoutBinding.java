/*
 * Wraps a layout whose root is a ConstraintLayout holding a single RecyclerView. inflate builds
 * it, and bind checks that the list exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import app.pages.IdResources;
import app.pages.LayoutResources;

public final class RecyclerLayoutBinding {
    private final ConstraintLayout root;

    public final RecyclerView recyclerView;

    private RecyclerLayoutBinding(ConstraintLayout rootView, RecyclerView recyclerView) {
        this.root = rootView;
        this.recyclerView = recyclerView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates detached so parent layout parameters apply, then adds the root only when
     * attachToParent is set. Passing true with a null parent fails at addView.
     */
    public static RecyclerLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutResources.recyclerLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only one child is required; if it is absent, id still holds its ID and the thrown message
     * names it. The root is cast only at construction, after the lookup, so a root that is not a
     * ConstraintLayout fails with ClassCastException only once the list has been found.
     */
    public static RecyclerLayoutBinding bind(View rootView) {
        int id;
        missingId: {
            id = IdResources.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new RecyclerLayoutBinding((ConstraintLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
