package listener;

/** Stand-in for the PDF viewer's load complete callback. */
public interface LoadCompleteListener {
    void loadComplete(int pageCount);
}
