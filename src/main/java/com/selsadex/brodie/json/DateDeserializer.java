package com.selsadex.brodie.json;

import com.google.a.aa;
import com.google.a.u;
import com.google.a.v;
import com.google.a.w;

import java.lang.reflect.Type;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.format.ISODateTimeFormat;

final class DateDeserializer implements v {
    @Override
    public Date b(w jsonElement, Type type, u jsonDeserializationContext) throws aa {
        return parseDate(jsonElement, type, jsonDeserializationContext);
    }

    /**
     * The text must be ISO 8601 date-time. Anything else makes Joda-Time throw
     * IllegalArgumentException. The result is the same instant as a java.util.Date.
     */
    public Date parseDate(w jsonElement, Type type, u jsonDeserializationContext) throws aa {
        String dateString = jsonElement.c();
        DateTime dateTime = ISODateTimeFormat.dateTimeParser().parseDateTime(dateString);
        return dateTime.toDate();
    }
}
