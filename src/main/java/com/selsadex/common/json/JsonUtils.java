/*
 * Typed lookup of one key in a JSON object using the org.json library.
 */
package com.selsadex.common.json;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    @SuppressWarnings("unchecked")
    public static <T> T getTyped(JSONObject root, String name, Class<T> type) throws JSONException {
        // A missing key, a JSON null value and a value of the wrong type all return null instead
        // of throwing.
        if ((root != JSONObject.NULL) && (root.opt(name) != null && root.opt(name) != JSONObject.NULL)) {
            Object valueField = root.get(name);
            if (type.isInstance(valueField)) {
                return (T) valueField;
            }
        }
        return null;
    }
}
