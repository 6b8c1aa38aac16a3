/*
 * Named attribute whose value is kept as a list of key-value rows. The single-value constructor
 * makes one row under the key in valueKey, and getValue joins the value of every row that has that
 * key.
 */
package com.selsadex.model;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class Attribute {

    /**
     * Read both when the single-value constructor builds its row and in getValue, so the two must
     * see the same key.
     */
    public static String valueKey = "value";

    protected final String name;

    protected final boolean multiple;

    protected List<HashMap<String, String>> entries;

    public Attribute(String name, String value, boolean multiple) {
        this.name = name;
        this.multiple = multiple;
        this.entries = new LinkedList<HashMap<String, String>>();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put(valueKey, value);
        this.entries.add(map);
    }

    public Attribute(String name, List<HashMap<String, String>> entries, boolean multiple) {
        this.name = name;
        this.entries = entries;
        this.multiple = multiple;
    }

    /**
     * Rows without the key are skipped and add no separator, so the separator goes only between
     * found values. Example: rows {value: a}, {x: y}, {value: b} give "a ,b". No matching rows
     * give an empty string.
     */
    private String joinValues(String key, List<HashMap<String, String>> entries) {
        StringBuilder sb = new StringBuilder();
        String separator = "";
        int rowsCount = entries.size();
        for (int i = 0; i < rowsCount; i++) {
            HashMap<String, String> map = entries.get(i);
            if (map.containsKey(key)) {
                sb.append(separator).append(map.get(key));
                separator = " ,";
            }
        }
        return sb.toString();
    }

    public String getName() { return name; }

    public String getValue() {
        return joinValues(valueKey, entries);
    }

}
