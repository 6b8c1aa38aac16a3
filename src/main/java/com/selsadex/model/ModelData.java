package com.selsadex.model;

import java.util.List;

/**
 * Common holder for attributes, keys and resolvers. Identity, version and timestamps come from
 * subclasses.
 */
public abstract class ModelData {

    protected final List<String> names;

    private final List<StringPair> links;

    protected final boolean active;

    protected final List<Attribute> attributes;

    protected final List<CommentBase> keys;

    protected final List<Attachment> resolvers;

    public ModelData(List<Attribute> attributes,
                     List<CommentBase> keys,
                     List<Attachment> resolvers,
                     List<String> names,
                     List<StringPair> links,
                     boolean active) {

        this.names = names;
        this.links = links;
        this.active = active;

        this.attributes = attributes;
        this.keys = keys;
        this.resolvers = resolvers;
    }

    /**
     * True exactly when the subclass reports a non-null club id.
     */
    public boolean hasClub() {
        return getClubId() != null;
    }

    /**
     * Returns the joined value of the first attribute with this name, or null if none matches.
     * name must not be null.
     */
    public String getAttributeValue(String name) {
        for (Attribute attribute : getAttributes()) {
            if (name.equals(attribute.getName())) return attribute.getValue();
        }
        return null;
    }

    public List<Attribute> getAttributes() { return attributes; }

    public List<CommentBase> getComments() { return keys; }

    public List<Attachment> getAttachments() { return resolvers; }

    public abstract String getUserId();

    public abstract String getAccessToken();

    public abstract String getClubId();

    public abstract String getInstanceId();

    public abstract long getLastUpdated();

    public abstract int getVersion();

}
