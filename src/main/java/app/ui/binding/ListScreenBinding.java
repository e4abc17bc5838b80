/*
 * Exposes the list screen's coordinator root, its RecyclerView and its toolbar. The one-argument
 * inflate creates a detached root, and the three-argument form can attach it to a parent. Both end
 * in bind, which checks each child and throws on the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBindings;

import app.pages.IdResources;
import app.pages.LayoutResources;

public final class ListScreenBinding {
    private final CoordinatorLayout root;

    public final CoordinatorLayout coordinator;

    public final RecyclerView recyclerView;

    public final MaterialToolbar toolbar;

    private ListScreenBinding(CoordinatorLayout rootView, CoordinatorLayout coordinator,
            RecyclerView recyclerView, MaterialToolbar toolbar) {
        this.root = rootView;
        this.coordinator = coordinator;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * Uses no parent, so the inflated root keeps only its own layout parameters and is never
     * attached.
     */
    public static ListScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout parameters during inflation; the root is added to it only
     * when attachToParent is true.
     */
    public static ListScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutResources.listScreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast comes first, so a root that is not a CoordinatorLayout fails before any lookup;
     * coordinator and the stored root are one object. The list is checked before the toolbar, so
     * if both are absent the message names the list's ID.
     */
    public static ListScreenBinding bind(View rootView) {
        int id;
        missingId: {
            CoordinatorLayout coordinator = (CoordinatorLayout) rootView;
            id = IdResources.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = IdResources.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ListScreenBinding((CoordinatorLayout) rootView, coordinator, recyclerView,
                    toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
