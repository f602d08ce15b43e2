/*
 * Describes a page as fifteen string fields: ids (brand, page, post), page type and URL, a module
 * code, a title, and the values off, order, q, sort, special, status, task and entry. Every field
 * is text, ids and numeric-looking values included, so nothing is parsed or range-checked here.
 * Each field starts empty, and every field except entry has both a getter and a setter.
 */
package com.brareza.aec297.items;

public class PageInfoItem {

    /**
     * Ids stay strings, so a value such as "0012" keeps its leading zeros and an empty string
     * stands for unset rather than null.
     */
    private String brandId = "";
    private String entry = "";
    private String moduleCode = "";
    /**
     * Stored and returned verbatim; no conversion to a number or boolean happens in this class.
     */
    private String off = "";
    private String order = "";
    private String pageId = "";
    private String pageType = "";
    private String pageUrl = "";
    private String postId = "";
    /**
     * Named q as it stands; like the other fields, it is kept exactly as set.
     */
    private String q = "";
    private String sort = "";
    private String special = "";
    private String status = "";
    private String task = "";
    private String title = "";

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    /**
     * Entry has a setter but no getter, so its value cannot be read back through this class.
     */
    public void setEntry(String entry) {
        this.entry = entry;
    }

    public String getModuleCode() {
        return moduleCode;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public String getOff() {
        return off;
    }

    public void setOff(String off) {
        this.off = off;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getPageType() {
        return pageType;
    }

    public void setPageType(String pageType) {
        // Replaces the whole value; passing null stores null, and the getter then returns null
        // instead of the initial "".
        this.pageType = pageType;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getQ() {
        return q;
    }

    public void setQ(String q) {
        this.q = q;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getSpecial() {
        return special;
    }

    public void setSpecial(String special) {
        this.special = special;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTask() {
        return task;
    }

    public void setTask(String task) {
        this.task = task;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
