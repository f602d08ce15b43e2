/*
 * Holds one comment record as plain public fields, filled in a single constructor call. Every
 * value except the expand flag is kept as a String, including the like and dislike counts and the
 * level.
 */
package com.brareza.aec297.items;

public class CommentItem {

    public String uniqueId, parent, commentAuthor;
    public String commentDate, commentMessage, like, disLike, childs, entryId, level;
    public boolean showButtonExpand;

    /**
     * Argument order differs from field order: entryId comes third, right after parent, so callers
     * must pass it in that position.
     */
    public CommentItem(
            String uniqueId, String parent, String entryId, String commentAuthor,
            String commentDate, String commentMessage, String like,
            String disLike, String childs, String level, boolean showButtonExpand
    ) {
        this.uniqueId = uniqueId;
        this.parent = parent;
        this.commentAuthor = commentAuthor;
        this.commentDate = commentDate;
        this.commentMessage = commentMessage;
        this.like = like;
        this.disLike = disLike;
        this.childs = childs;
        this.entryId = entryId;
        this.level = level;
        this.showButtonExpand = showButtonExpand;
    }
}
