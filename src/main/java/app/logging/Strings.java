/*
 * Turns arbitrary objects into text for logging. stringifyOr returns the fallback for null, reads
 * InputStreams (as UTF-8) and Readers to the end, and joins arrays and collections with ", ".
 * Anything else uses toString. Joining calls stringify on each item, so nested arrays and
 * collections come out as text too. All reading goes through copy, which turns IOException into
 * RuntimeException.
 */
package app.logging;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public final class Strings {

    /**
     * Copies all characters; returns -1 if the count does not fit in an int.
     */
    public static int copyClamped(final Reader input, final Writer output) {
        // Example: 5 characters copied returns 5; a total above 2147483647 returns -1 instead of
        // wrapping to a negative count.
        final long l = copy(input, output);
        return  l > Integer.MAX_VALUE
                ? -1
                : (int) l;
    }

    /**
     * Reads the whole stream as UTF-8 text.
     */
    @SuppressWarnings("UnusedDeclaration") public static String readStream(final InputStream stream) {
        final StringWriter writer = new StringWriter();
        // The clamped count is not used; the text comes from the writer.
        copyClamped(
                new InputStreamReader(stream, Charset.forName("UTF-8")),
                writer);
        return writer.toString();
    }

    public static String readReader(final Reader reader) {
        final StringWriter writer = new StringWriter();
        copyClamped(reader, writer);
        return writer.toString();
    }

    public static String stringify(Object message) {
        return stringifyOr(message, "");
    }

    public static String stringifyOr(Object message, String orText) {
        // Null is checked first so it never reaches instanceof or toString. A primitive array such
        // as int[] is not an Object[], so it falls through to toString.
        return (null == message)
                ? orText
                : (message instanceof InputStream)
                ? readStream((InputStream) message)
                : (message instanceof Reader)
                ? readReader((Reader) message)
                : (message instanceof Object[])
                ? joinArray(", ", (Object[]) message)
                : (message instanceof Collection<?>)
                ? joinCollection(", ", (Collection<Object>) message)
                : message.toString();

    }

    /**
     * Joins the array items with the operator.
     */
    public static <T> String joinArray(String operator, T... args) {
        return joinCollection(operator, Arrays.asList(args));
    }

    /**
     * null/empty-safe joining of collections; blank items after the first are skipped.
     */
    public static <T> String joinCollection(final String operator,
                                            final Collection<T> items) {
        if (null == items || items.isEmpty()) {
            return "";
        }
        final Iterator<T> it = items.iterator();
        // The first item is always kept, even when blank; only later blank items are skipped.
        // Example: ["a", " ", "b"] gives "a, b", but [" ", "a"] gives " , a".
        final StringBuilder builder = new StringBuilder(stringify(it.next()));
        while (it.hasNext()) {
            final T t = it.next();
            if (isNotBlank(t)) {
                builder.append(operator).append(stringify(t));
            }
        }
        return builder.toString();
    }

    public static long copy(Reader input, Writer output) {
        try {
            // Reads in chunks of up to 4096 characters until read returns -1; count adds only the
            // characters actually read.
            char[] buffer = new char[1024 * 4];
            long count = 0;
            int n;
            while (-1 != (n = input.read(buffer))) {
                output.write(buffer, 0, n);
                count += n;
            }
            return count;
        }
        catch (IOException e) {
            // Wrapping in an unchecked exception lets callers such as readStream and stringify
            // declare no IOException.
            throw new RuntimeException(e);
        }
    }

    public static boolean isNotBlank(Object item) {
        // Null stringifies to "" and so counts as blank, as does any text of only whitespace.
        return stringify(item).trim().length() != 0;
    }


}
