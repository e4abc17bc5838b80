/*
 * Holds typed references into the main drawer screen: the drawer root, its coordinator, the
 * content container, the navigation view and the toolbar. inflate creates the layout and passes it
 * to bind. bind finds each child by ID and either returns a binding or throws, naming the first ID
 * it could not find. drawer and getRoot return the same DrawerLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.navigation.NavigationView;

import androidx.viewbinding.ViewBindings;

import app.pages.IdResources;
import app.pages.LayoutResources;

public final class DrawerMainBinding {
    private final DrawerLayout root;

    public final CoordinatorLayout coordinator;

    public final DrawerLayout drawer;

    public final FrameLayout container;

    public final NavigationView navigationView;

    public final MaterialToolbar toolbar;

    private DrawerMainBinding(DrawerLayout rootView, CoordinatorLayout coordinator,
            DrawerLayout drawer, FrameLayout container, NavigationView navigationView,
            MaterialToolbar toolbar) {
        this.root = rootView;
        this.coordinator = coordinator;
        this.drawer = drawer;
        this.container = container;
        this.navigationView = navigationView;
        this.toolbar = toolbar;
    }

    public DrawerLayout getRoot() {
        return root;
    }

    /**
     * Builds the screen with no parent, so nothing is attached and the root receives no parent
     * layout parameters.
     */
    public static DrawerMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to the inflater so the parent only supplies layout parameters, then adds the
     * root itself when attachToParent is true. A null parent with true ends in a
     * NullPointerException at addView.
     */
    public static DrawerMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutResources.drawerMain, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The coordinator is looked up before the root is cast, so a missing coordinator is reported
     * even when the root is not a DrawerLayout; the cast can fail only once that first lookup has
     * passed. id holds the ID of the lookup in progress, and the code after the block uses it for
     * the message.
     */
    public static DrawerMainBinding bind(View rootView) {
        int id;
        missingId: {
            id = IdResources.coordinator;
            CoordinatorLayout coordinator = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
            if (coordinator == null) {
                break missingId;
            }

            DrawerLayout drawer = (DrawerLayout) rootView;

            id = IdResources.container;
            FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = IdResources.navigationView;
            NavigationView navigationView = (NavigationView) ViewBindings.findChildViewById(rootView, id);
            if (navigationView == null) {
                break missingId;
            }

            id = IdResources.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new DrawerMainBinding((DrawerLayout) rootView, coordinator, drawer, container,
                    navigationView, toolbar);
        }
        // Converts the numeric ID to its resource name so the message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
