/*
 * Plain holder for one page entry with identity, media, module, ordering, parent and display
 * fields. Each field is reached through a getter and setter, with no validation.
 */
package com.brareza.aec297.items;

public class StickyPageItem {

    /**
     * All fields stay null until their setters run.
     */
    private String pageId;
    private String pageImage;
    private String pageIcon;
    private String pageModule;
    /**
     * Order and parent are Strings, so any sorting on pageOrder as stored compares text: "10"
     * sorts before "9" unless the values are parsed to numbers first.
     */
    private String pageOrder;
    private String pageParent;

    /**
     * pageTitle and menuTitle are separate fields, and setting one does not change the other.
     */
    private String pageTitle;
    private String menuTitle;
    private String pageLink;

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getPageImage() {
        return pageImage;
    }

    public void setPageImage(String pageImage) {
        this.pageImage = pageImage;
    }

    public String getPageIcon() {
        return pageIcon;
    }

    public void setPageIcon(String pageIcon) {
        this.pageIcon = pageIcon;
    }

    public String getPageModule() {
        return pageModule;
    }

    public void setPageModule(String pageModule) {
        this.pageModule = pageModule;
    }

    public String getPageOrder() {
        return pageOrder;
    }

    public void setPageOrder(String pageOrder) {
        this.pageOrder = pageOrder;
    }

    public String getPageParent() {
        return pageParent;
    }

    public void setPageParent(String pageParent) {
        this.pageParent = pageParent;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public String getMenuTitle() {
        return menuTitle;
    }

    public void setMenuTitle(String menuTitle) {
        this.menuTitle = menuTitle;
    }

    public String getPageLink() {
        return pageLink;
    }

    public void setPageLink(String pageLink) {
        this.pageLink = pageLink;
    }
}
