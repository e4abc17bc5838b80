/*
 * Wraps one inflated action card and holds direct references to its two buttons, icon, title,
 * subtitle, badge, progress bar and caption, so callers need no view lookups. Callers either
 * inflate the card layout through inflate, which hands the new view to bind, or pass an existing
 * view straight to bind. bind looks up each of the eight children by ID. It returns a binding only
 * when all eight are found; otherwise it throws, naming the first ID it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

import app.pages.IdResources;
import app.pages.LayoutResources;

public final class ActionCardBinding {
    /**
     * Same object as card, since both come from the view passed to bind, and that view must be a
     * MaterialCardView.
     */
    private final MaterialCardView root;

    public final MaterialButton primaryButton;

    public final MaterialButton secondaryButton;

    public final ImageView icon;

    public final TextView title;

    public final TextView subtitle;

    public final ImageView badge;

    public final ProgressBar progressBar;

    public final MaterialCardView card;

    public final TextView caption;

    private ActionCardBinding(MaterialCardView rootView, MaterialButton primaryButton,
            MaterialButton secondaryButton, ImageView icon, TextView title, TextView subtitle,
            ImageView badge, ProgressBar progressBar, MaterialCardView card, TextView caption) {
        this.root = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.badge = badge;
        this.progressBar = progressBar;
        this.card = card;
        this.caption = caption;
    }

    public MaterialCardView getRoot() {
        return root;
    }

    /**
     * Passes false to the inflater so the parent only shapes the root's layout parameters, then
     * adds the root itself when attachToParent is true. Passing true with a null parent ends in a
     * NullPointerException at addView.
     */
    public static ActionCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutResources.actionCard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup first stores its ID in id, so a break out of the labelled block leaves id
     * holding the view that was not found. Lookups run in field order and stop at the first miss;
     * for example, if both badge and caption are absent, the message names only the badge ID.
     */
    public static ActionCardBinding bind(View rootView) {
        int id;
        missingId: {
            id = IdResources.primaryButton;
            MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = IdResources.secondaryButton;
            MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = IdResources.actionIcon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = IdResources.actionTitle;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = IdResources.actionSubtitle;
            TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = IdResources.badge;
            ImageView badge = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            id = IdResources.actionProgressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a root of another type fails with
            // ClassCastException here, but only after the seven lookups above have all succeeded.
            MaterialCardView card = (MaterialCardView) rootView;

            id = IdResources.caption;
            TextView caption = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (caption == null) {
                break missingId;
            }

            return new ActionCardBinding((MaterialCardView) rootView, primaryButton, secondaryButton, icon, title, subtitle, badge, progressBar, card, caption);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
