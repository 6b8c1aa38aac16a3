/*
 * Shared base for issue-like records. The constructor keeps references to the lists it is given,
 * getAttributeValue finds an attribute by name, and subclasses answer the abstract queries such as
 * the issue id, the resolution and the comment count.
 */
package com.selsadex.model;

import java.util.List;

/**
 * Common holder for attributes, comments and attachments. Identity, comment count and timestamps
 * come from subclasses.
 */
public abstract class ModelData {

    protected final List<String> tags;

    private final List<StringPair> links;

    protected final boolean starred;

    protected final List<Attribute> attributes;

    protected final List<CommentBase> comments;

    protected final List<Attachment> attachments;

    public ModelData(List<Attribute> attributes,
                     List<CommentBase> comments,
                     List<Attachment> attachments,
                     List<String> tags,
                     List<StringPair> links,
                     boolean starred) {

        this.tags = tags;
        this.links = links;
        this.starred = starred;

        this.attributes = attributes;
        this.comments = comments;
        this.attachments = attachments;
    }

    /**
     * True exactly when the subclass reports a non-null resolved value.
     */
    public boolean isResolved() {
        return getResolved() != null;
    }

    /**
     * Returns the joined value of the first attribute whose name equals name, or null when none
     * matches. name must not be null, since equals is called on it. The search goes through
     * getAttributes, so a subclass override applies.
     */
    public String getAttributeValue(String name) {
        for (Attribute attribute : getAttributes()) {
            if (name.equals(attribute.getName())) return attribute.getValue();
        }
        return null;
    }

    public List<Attribute> getAttributes() { return attributes; }

    public List<CommentBase> getComments() { return comments; }

    public List<Attachment> getAttachments() { return attachments; }

    public abstract String getDescription();

    public abstract String getReporterFullName();

    public abstract String getResolved();

    public abstract String getIssueId();

    public abstract long getLastUpdated();

    public abstract int getCommentsCount();

}
