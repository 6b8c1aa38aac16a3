package com.selsadex.model;

/**
 * An attached file: its name and the URL it is served from.
 */
public class Attachment {

    private final String name, url;

    public Attachment(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    /**
     * The text shown for the attachment in lists, which is its name.
     */
    public String getText() {
        return name;
    }
}
