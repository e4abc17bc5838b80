/*
 * Holds the web page screen's views: the coordinator root, app bar, page progress bar, toolbar,
 * message text and WebView. Either inflate overload ends in bind, which resolves the five children
 * in order and throws, naming the first one that is absent, so a returned binding has every field
 * set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBindings;

import app.pages.IdResources;
import app.pages.LayoutResources;

public final class WebPageBinding {
    private final CoordinatorLayout root;

    public final AppBarLayout appBar;

    public final ProgressBar progressBar;

    public final Toolbar toolbar;

    public final TextView messageText;

    public final WebView webView;

    private WebPageBinding(CoordinatorLayout rootView, AppBarLayout appBar,
            ProgressBar progressBar, Toolbar toolbar, TextView messageText, WebView webView) {
        this.root = rootView;
        this.appBar = appBar;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.messageText = messageText;
        this.webView = webView;
    }

    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * Builds the screen with no parent, so nothing is attached and no parent layout parameters are
     * applied.
     */
    public static WebPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches; the root is added by hand when attachToParent is true, which needs
     * a non-null parent.
     */
    public static WebPageBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutResources.webPage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Children are checked in the order app bar, progress bar, toolbar, message text, web view;
     * for example, a layout lacking both the toolbar and the web view is reported by the toolbar's
     * ID. The root is cast only in the constructor call, after all five lookups succeed.
     */
    public static WebPageBinding bind(View rootView) {
        int id;
        missingId: {
            id = IdResources.appBar;
            AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = IdResources.pageProgressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = IdResources.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = IdResources.messageText;
            TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = IdResources.webView;
            WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            return new WebPageBinding((CoordinatorLayout) rootView, appBar, progressBar, toolbar,
                    messageText, webView);
        }
        // Turns the stored numeric ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
