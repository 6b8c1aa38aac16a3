package com.selsadex.common.util.params;

import com.selsadex.common.core.params.NameValue;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * Header helpers for HttpURLConnection requests and responses.
 */
public final class ParamUtils {

    public static String contentLength(byte[] content) {
        return String.valueOf(content.length);
    }

    /**
     * Response headers in the order received, with names in the case the server sent. The status
     * line, whose key is null, is skipped.
     */
    public static List<NameValue> readHeaders(HttpURLConnection connection) {
        List<NameValue> headers = new ArrayList<NameValue>();
        for (int i = 0; connection.getHeaderField(i) != null; i++) {
            String name = connection.getHeaderFieldKey(i);
            if (name != null) {
                headers.add(new NameValue(name, connection.getHeaderField(i)));
            }
        }
        return headers;
    }

    /**
     * Opening delimiter and part headers of a multipart/form-data file part, with the boundary
     * "------------123456789" that IssueRestClient sends and closes.
     */
    public static String formPart(String name, String contentType, String fileName) {
        return "--------------123456789\r\n"
                + "Content-Disposition: form-data; name=\"" + name + "\"; filename=\"" + fileName + "\"\r\n"
                + "Content-Type: " + contentType + "\r\n\r\n";
    }
}
