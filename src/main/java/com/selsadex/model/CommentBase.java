package com.selsadex.model;

import java.util.Date;

/**
 * A comment on an item: author, text and creation time.
 */
public class CommentBase {

    private final String id, author, itemId, text;

    private final Date created;

    private final boolean deleted;

    public CommentBase(String id, String author, String itemId, String text, Date created, boolean deleted) {
        this.id = id;
        this.author = author;
        this.itemId = itemId;
        this.text = text;
        this.created = created;
        this.deleted = deleted;
    }

    public String getText() {
        return text;
    }

    public String getAuthorName() {
        return author;
    }

    /**
     * The text as shown, so overrides of getText apply.
     */
    public String getDescription() {
        return getText();
    }

    public Date getDate() {
        return created;
    }
}
