/*
 * Static text helpers: first-letter capitalization, repeated suffix stripping and a null-or-empty
 * test, plus shared constants for a non-breaking space and single-letter Latin and Cyrillic
 * patterns.
 */
package com.selsadex.common.core.text;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public final class StringUtils {
    public static final Map<String, String> cache = new HashMap<String, String>();

    /**
     * U+00A0 as a one-character string.
     */
    public static final String nonBreakingSpace = Character.toString('\u00A0');

    /**
     * Each pattern matches exactly one letter, so callers test a string with find() rather than
     * matches().
     */
    public static final Pattern latinLetters = Pattern.compile("[a-zA-Z]");
    public static final Pattern cyrillicLetters = Pattern.compile("[а-яА-Я]");

    /**
     * Input must be non-null, because length() is called on it first; empty input comes back
     * unchanged.
     */
    public static String capitalize(String line) {
        int length = line.length();
        if (length != 0) {
            char firstLetter = line.charAt(0);
            String first = Character.toString(Character.toUpperCase(firstLetter));
            // Example: "abc" becomes "Abc" here, while "a" takes the else branch and becomes "A".
            if (length > 1) {
                line = first + line.substring(1, length);
            } else {
                line = first;
            }
        }
        return line;
    }

    /**
     * Null-tolerant entry point: null passes straight through, and anything else is handed to the
     * recursive stripper.
     */
    public static String stripSuffixes(String input, String... suffixes) {
        return input == null ? null : stripRepeatedSuffixes(input, suffixes);
    }

    /**
     * Each round tries the suffixes in the given order and recurses after the first match, until
     * no suffix matches; for example, "a//" with "/" gives "a/" and then "a".
     */
    public static String stripRepeatedSuffixes(String text, String... suffixes) {
        for (String suffix : suffixes) {
            if (text.endsWith(suffix)) {
                int end = text.length() - suffix.length();
                String result = text.substring(0, end);
                result = stripRepeatedSuffixes(result, suffixes);
                return result;
            }
        }
        return text;
    }

    public static boolean isEmpty(String input) {
        return input == null || input.length() == 0;
    }
}
