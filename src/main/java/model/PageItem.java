package model;

/**
 * One chapter of a subject's list. The folder is its group and the file name its resource name,
 * so the PDF's path is the group followed by the resource name; only visible chapters open.
 */
public final class PageItem {
    private final String title;
    /**
     * Text fields start as "", never null. visible and highlighted start false, so a new item is
     * hidden until setVisible(true).
     */
    private String number = "";
    private String group = "";
    private String resourceName = "";
    private boolean visible;
    private boolean highlighted;
    private int pageCount;
    private boolean passwordProtected;

    public PageItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public int getPageCount() {
        return pageCount;
    }

    public boolean isPasswordProtected() {
        return passwordProtected;
    }

    public String getFolder() {
        return group;
    }

    public String getFileName() {
        return resourceName;
    }

    /**
     * This reads the same field as isVisible, so hiding a chapter also stops it from opening.
     */
    public boolean isOpenable() {
        return visible;
    }
}
