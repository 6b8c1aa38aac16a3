/*
 * Holds one query-string pair as text and joins lists of pairs into a query string. The long and
 * boolean constructors convert their value to text and delegate to the string constructor.
 * toQueryString walks the list in order, form-encodes each name and value as UTF-8 through the
 * private overload, and writes name=value pairs separated by '&'. UrlBuilder places the result
 * after '?' or '&'.
 */
package com.selsadex.common.core.url;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;

public class QueryParam {
    private final String name;
    private final String value;

    public QueryParam(String name, String value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Stored as decimal text, e.g. 42 becomes "42".
     */
    public QueryParam(String name, long longValue) {
        this(name, String.valueOf(longValue));
    }

    public QueryParam(String name, boolean flag) {
        // Stored as "true" or "false".
        this(name, String.valueOf(flag));
    }

    /**
     * Always form-encodes names and values.
     */
    public static String toQueryString(List<QueryParam> queryParams) {
        return toQueryString(queryParams, true);
    }

    /**
     * With encode false, names and values are appended verbatim, and a null value shows up as
     * "null".
     */
    private static String toQueryString(List<QueryParam> queryParams, boolean encode) {
        String query;
        // An empty list gives an empty string.
        if (queryParams.size() > 0) {
            StringBuilder builder = new StringBuilder();
            Iterator<QueryParam> iterator = queryParams.iterator();
            while (iterator.hasNext()) {
                QueryParam param = iterator.next();
                String aName = param.getName();
                String aValue = param.getValue();
                try {
                    if (encode) {
                        // Form encoding turns a space into '+': "a b&c" becomes "a+b%26c".
                        aName = URLEncoder.encode(aName, "UTF-8");
                    }
                    // The '=' is written even for an empty value, so a pair ("a", "") gives "a=".
                    builder.append(aName).append("=");
                    if (encode) {
                        // A null value makes URLEncoder throw NullPointerException.
                        aValue = URLEncoder.encode(aValue, "UTF-8");
                    }
                    builder.append(aValue);
                } catch (UnsupportedEncodingException ignore) {
                }
                // '&' goes only between pairs: [a=1, b=2] gives "a=1&b=2".
                if (iterator.hasNext()) {
                    builder.append("&");
                }
            }
            query = builder.toString();
        } else {
            query = "";
        }
        return query;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
