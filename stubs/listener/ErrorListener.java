package listener;

/** Stand-in for the PDF viewer's load error callback. */
public interface ErrorListener {
    void onError(Throwable t);
}
