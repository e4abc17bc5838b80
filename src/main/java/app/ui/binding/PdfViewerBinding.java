/*
 * Binds the PDF viewer screen: a coordinator root holding a PDFView, a toolbar, and an included
 * card whose own children are bound through CardWithListBinding. inflate builds the layout and
 * passes it to bind. bind resolves the screen's children and the nested card in one pass and
 * throws on the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBindings;

import app.pages.IdResources;
import app.pages.LayoutResources;

public final class PdfViewerBinding {
    private final CoordinatorLayout root;

    /**
     * Nested binding for the included card, giving access to its icon, title and list through one
     * field.
     */
    public final CardWithListBinding listItem;

    public final CoordinatorLayout coordinator;

    public final PDFView pdfView;

    public final MaterialToolbar toolbar;

    private PdfViewerBinding(CoordinatorLayout rootView, CardWithListBinding listItem,
            CoordinatorLayout coordinator, PDFView pdfView, MaterialToolbar toolbar) {
        this.root = rootView;
        this.listItem = listItem;
        this.coordinator = coordinator;
        this.pdfView = pdfView;
        this.toolbar = toolbar;
    }

    public CoordinatorLayout getRoot() {
        return root;
    }

    public static PdfViewerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflated without attaching; the root is added to parent only when attachToParent is true.
     */
    public static PdfViewerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutResources.pdfViewer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PdfViewerBinding bind(View rootView) {
        int id;
        missingId: {
            id = IdResources.listItem;
            View listItem = ViewBindings.findChildViewById(rootView, id);
            if (listItem == null) {
                break missingId;
            }
            // The nested bind runs before the PDF view and toolbar are checked. If the included
            // card lacks one of its own children, the NullPointerException thrown there propagates
            // out and names that inner ID instead.
            CardWithListBinding binding_listItem = CardWithListBinding.bind(listItem);

            // This cast sits after the nested bind, so a failure inside the card is reported
            // before a wrong root type.
            CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

            id = IdResources.pdfView;
            PDFView pdfView = (PDFView) ViewBindings.findChildViewById(rootView, id);
            if (pdfView == null) {
                break missingId;
            }

            id = IdResources.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new PdfViewerBinding((CoordinatorLayout) rootView, binding_listItem, coordinator,
                    pdfView, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
