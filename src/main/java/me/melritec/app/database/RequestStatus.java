/*
 * Stores, for each request key (the row id), when that request last ran, as ISO text; saving an
 * existing key through createOrUpdate overwrites its time.
 */
package me.melritec.app.database;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.joda.time.LocalDateTime;
import org.joda.time.format.ISODateTimeFormat;

/**
 * Table for storing the time of the last request made for a key
 */
@DatabaseTable
public class RequestStatus {
	
	@DatabaseField(id = true, columnName = "key", canBeNull = false)
	private String key;

	@DatabaseField(columnName = "date", canBeNull = false)
    private String date;

    public RequestStatus() {
    }

    public RequestStatus(String key, LocalDateTime time) {
        this.key = key;
        // The time is stored only to the minute, so its seconds and milliseconds are lost before
        // getTime parses it back.
        this.date = time.toString(ISODateTimeFormat.dateHourMinute());
    }

    public LocalDateTime getTime() {
        return LocalDateTime.parse(this.date);
    }

}
