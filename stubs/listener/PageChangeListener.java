package listener;

/** Stand-in for the PDF viewer's page change callback. */
public interface PageChangeListener {
    void onPageChanged(int page, int pageCount);
}
