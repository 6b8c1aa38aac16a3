/*
 * Maps a course schedule, tied to a club by its club id, both to an ORMLite table keyed by its id
 * and to JSON keys of the same names.
 */
package com.selsadex.brodie.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

@DatabaseTable
public class CourseSchedule {
	
	/**
	 * A raw TypeToken for a List of schedules, which Gson uses to parse a JSON array.
	 */
	public static final TypeToken TYPE_TOKEN = new TypeToken<List<CourseSchedule>>() {};
	
	@SerializedName("calendar_id")
	@DatabaseField(columnName = "calendar_id")
	private String myCalendarId;
	
	@SerializedName("club_id")
	@DatabaseField(columnName = "club_id")
	private String myClubId;
	
	@SerializedName("id")
	@DatabaseField(columnName = "id", id = true)
	private String myId;
	
	@SerializedName("name")
	@DatabaseField(columnName = "name")
	private String myName;
	
	/**
	 * A JSON object without "priority" leaves this field at 0, the int default.
	 */
	@SerializedName("priority")
	@DatabaseField(columnName = "priority")
	private int myPriority;
	
	public String getClubId() {
		return myClubId;
	}
	
	public String getId() {
		return myId;
	}
	
	public String getName() {
		return myName;
	}
	
	public int getPriority() {
		return myPriority;
	}
}
