package com.selsadex.brodie.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.selsadex.brodie.model.Notification;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Test;

public class NotificationJsonParserTest {

    /**
     * "created" is ISO 8601: with or without millis, in UTC or with an offset, or a bare day (its
     * start in the device's zone). A plain "date time" text fails the parse, so the load fails.
     */
    @Test
    public void createdDateForms() {
        List<Notification> items = NotificationJsonParser.parse("[{\"id\":\"n1\",\"created\":\"2015-03-05T10:00:00.000Z\"},"
                + "{\"id\":\"n2\",\"created\":\"2025-06-01T08:00:00+01:00\"},{\"id\":\"n3\",\"created\":\"2015-03-05\"}]");
        assertEquals(new DateTime(2015, 3, 5, 10, 0, DateTimeZone.UTC).toDate(), items.get(0).getCreated());
        assertEquals(new DateTime(2025, 6, 1, 7, 0, DateTimeZone.UTC).toDate(), items.get(1).getCreated());
        assertEquals(new DateTime(2015, 3, 5, 0, 0).toDate(), items.get(2).getCreated());
        assertThrows(IllegalArgumentException.class,
                () -> NotificationJsonParser.parse("[{\"id\":\"n4\",\"created\":\"2015-03-05 10:00:00\"}]"));
    }
}
