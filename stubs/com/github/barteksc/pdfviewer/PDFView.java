package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.shockwave.pdfium.PdfPasswordException;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;

import java.io.File;

import listener.ErrorListener;
import listener.LoadCompleteListener;
import listener.PageChangeListener;
import widget.IconTextView;

/**
 * Stand-in for the PDF viewer, whose native renderer cannot run here. It opens the document with
 * PDFBox to learn its page count and keeps the current page, and it draws nothing. As the viewer
 * does, it reports the load on the main thread: the first page, then the load itself; a wrong
 * password or an unreadable file reaches the error listener instead.
 */
public class PDFView extends View {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int currentPage;
    private int pageCount;
    private PageChangeListener pageChangeListener;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromPath(String path) {
        return new Configurator(new File(path));
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /** Moves to the page, kept within the document, and reports it. */
    public void jumpTo(int page, boolean withAnimation) {
        // The move is always immediate here. withAnimation is ignored, unlike the viewer, which
        // can animate it.
        currentPage = Math.max(0, Math.min(page, pageCount - 1));
        if (pageChangeListener != null) {
            pageChangeListener.onPageChanged(currentPage, pageCount);
        }
    }

    /** Collects the options of one load; display-only options are kept and ignored. */
    public class Configurator {
        private final File file;
        private String password;
        private LoadCompleteListener loadCompleteListener;
        private ErrorListener errorListener;
        private PageChangeListener onPageChange;

        Configurator(File file) {
            this.file = file;
        }

        public Configurator withKey(String key) {
            return this;
        }

        public Configurator onLoad(LoadCompleteListener listener) {
            loadCompleteListener = listener;
            return this;
        }

        public Configurator onError(ErrorListener listener) {
            errorListener = listener;
            return this;
        }

        public Configurator password(String password) {
            this.password = password;
            return this;
        }

        public Configurator enableSwipe(boolean enable) {
            return this;
        }

        public Configurator scrollHandle(IconTextView handle) {
            return this;
        }

        public Configurator onPageChange(PageChangeListener listener) {
            onPageChange = listener;
            return this;
        }

        public void load() {
            int pages;
            // The file is read on the calling thread here, and only the callbacks are posted. The
            // viewer decodes it in the background.
            try (PDDocument document = PDDocument.load(file, password == null ? "" : password)) {
                pages = document.getNumberOfPages();
            } catch (InvalidPasswordException e) {
                fail(new PdfPasswordException(e.getMessage()));
                return;
            } catch (Exception e) {
                fail(e);
                return;
            }
            handler.post(() -> {
                pageCount = pages;
                pageChangeListener = onPageChange;
                jumpTo(0, false);
                if (loadCompleteListener != null) {
                    loadCompleteListener.loadComplete(pages);
                }
            });
        }

        private void fail(Throwable t) {
            handler.post(() -> {
                if (errorListener != null) {
                    errorListener.onError(t);
                }
            });
        }
    }
}
