/*
 * Holds one article's fields as plain strings, plus a comment count, filled through setters and
 * read through getters with no parsing or checks.
 */
package com.brareza.aec297.items;

public class ArticleItem {

    private int comments;
    /**
     * Every string field starts as an empty string, so a getter returns null only after its setter
     * was given null.
     */
    private String date = "";
    /**
     * hit is stored as a string like the rest, so callers that need a number must parse it
     * themselves.
     */
    private String hit = "";
    private String id = "";
    /**
     * image and thumb are separate fields; setting one leaves the other unchanged.
     */
    private String image = "";
    private String pageText = "";
    private String subTitle = "";
    private String thumb = "";
    private String title = "";

    public void setComments(int comments) {
        this.comments = comments;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getHit() {
        return hit;
    }

    public void setHit(String hit) {
        this.hit = hit;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPageText() {
        return pageText;
    }

    public void setPageText(String pageText) {
        this.pageText = pageText;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
