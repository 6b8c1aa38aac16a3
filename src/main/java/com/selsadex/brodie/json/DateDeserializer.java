/*
 * Gson deserializer that reads a JSON string as an ISO 8601 date-time through Joda-Time and
 * returns it as a java.util.Date.
 */
package com.selsadex.brodie.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.format.ISODateTimeFormat;

final class DateDeserializer implements JsonDeserializer<Date> {
    @Override
    public Date deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        return parseDate(jsonElement, type, jsonDeserializationContext);
    }

    /**
     * dateTimeParser accepts forms from a bare date up to a full date-time with offset. Text
     * without an offset is read in the default time zone. Text it cannot parse makes Joda-Time
     * throw IllegalArgumentException rather than JsonParseException.
     */
    public Date parseDate(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        String dateString = jsonElement.getAsString();
        DateTime dateTime = ISODateTimeFormat.dateTimeParser().parseDateTime(dateString);
        return dateTime.toDate();
    }
}
