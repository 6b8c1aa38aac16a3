/*
 * Holds a request body's bytes together with the Content-Type value that ApiClient sends for them;
 * the fields are package-visible and not final.
 */
package com.selsadex.common.core.params;

public class ContentBody {
    String contentType;
    byte[] content;

    public ContentBody(String type, byte[] content) {
        this.contentType = type;
        this.content = content;
    }


    public String getContentType() {
        return contentType;
    }


    public byte[] getContent() {
        return content;
    }

}
