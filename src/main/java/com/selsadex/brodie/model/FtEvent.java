/*
 * Models a timetable event that is parsed from JSON, stored by ORMLite in the "ftEvents" table
 * keyed by id, and can be passed on as a Serializable. Dates and start times are strings. Places,
 * tags and course schedule ids are string arrays saved through StringArrayPersister. Identity is
 * the id only: equals and hashCode both use it, so setId changes how an event compares and hashes
 * and must happen before the event goes into a set or map. COMPARATOR_START_TIME sorts by date and
 * then by start time, and addCourseScheduleId grows the schedule id array one entry at a time.
 */
package com.selsadex.brodie.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import me.melritec.app.database.persister.StringArrayPersister;

import org.apache.commons.lang3.ArrayUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

@DatabaseTable(tableName = "ftEvents")
public class FtEvent implements Serializable {

	@Expose(serialize = false, deserialize = false)
	public static final List<FtEvent> EMPTY_LIST = new ArrayList<>();

	@Expose(serialize = false, deserialize = false)
	public static final TypeToken TYPE_TOKEN = new TypeToken<List<FtEvent>>() {
	};

	@Expose(serialize = false, deserialize = false)
	public static final Comparator<FtEvent> COMPARATOR_START_TIME = new Comparator<FtEvent>() {

		@Override
		public int compare(FtEvent e1, FtEvent e2) {
			// Both values are compared as strings, so the order is chronological only for
			// fixed-width text. For example, "9:00" sorts after "10:00" because '9' is greater
			// than '1'.
			int result = e1.getDate().compareTo(e2.getDate());
			// The start time is consulted only when the dates are equal.
			if (result == 0) {
				result = e1.getStartTime().compareTo(e2.getStartTime());
			}
			return result;
		}
	};

	@SerializedName("id")
	@DatabaseField(columnName = "id", id = true)
	private String myId;

	/**
	 * canBeNull = false, here and on the date, start time, club id and schedule ids, makes the
	 * table reject a row that is missing any of them.
	 */
	@SerializedName("name")
	@DatabaseField(columnName = "name", canBeNull = false)
	private String myName;

	@SerializedName("date")
	@DatabaseField(columnName = "date", canBeNull = false)
	private String myDate;

	@SerializedName("start_time")
	@DatabaseField(columnName = "start_time", canBeNull = false)
	private String myStartTime;

	@SerializedName("duration")
	@DatabaseField(columnName = "duration")
	private int myDuration;

	@SerializedName("instructor_name")
	@DatabaseField(columnName = "instructor_name")
	private String myInstructorName;

	@SerializedName("places_names")
	@DatabaseField(
		columnName = "places_names",
		persisterClass = StringArrayPersister.class
	)
	private String[] myPlacesNames;

	@SerializedName("tags")
	@DatabaseField(
		columnName = "tags",
		persisterClass = StringArrayPersister.class
	)
	private String[] myTags;

	@SerializedName("club_id")
	@DatabaseField(columnName = "club_id", canBeNull = false)
	private String myClubId;

	@SerializedName("course_schedule_id")
	@DatabaseField(
		columnName = "course_schedule_id",
		persisterClass = StringArrayPersister.class,
		canBeNull = false
	)
	private String[] myCourseScheduleIds;

	public FtEvent() {
		// ORM
	}

	@SuppressWarnings("SameParameterValue")
	public void addCourseScheduleId(String id) {
		// Starting from a null array, adding "a" and then "b" gives ["a"] and then ["a", "b"].
		// Each call builds a new array one entry longer, and duplicates are not checked.
		if (myCourseScheduleIds == null) {
			myCourseScheduleIds = new String[0];
		}
		myCourseScheduleIds = ArrayUtils.addAll(myCourseScheduleIds, new String[]{id});
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		FtEvent ftEvent = (FtEvent) o;

		return myId.equals(ftEvent.myId);
	}

	public String getClubId() {
		return myClubId;
	}

	public String[] getCourseScheduleId() {
		return myCourseScheduleIds;
	}

	public String getDate() {
		return myDate;
	}

	public int getDuration() {
		return myDuration;
	}

	public String getId() {
		return myId;
	}

	public String getInstructorName() {
		return myInstructorName;
	}

	public String getName() {
		return myName;
	}

	public String[] getPlacesNames() {
		return myPlacesNames;
	}

	public String getStartTime() {
		return myStartTime;
	}

	public String[] getTags() {
		return myTags;
	}

	@Override
	public int hashCode() {
		return myId.hashCode();
	}

	public void setClubId(String clubId) {
		myClubId = clubId;
	}

	public void setId(String id) {
		myId = id;
	}

	@Override
	public String toString() {
		return "FtEvent{" +
				"myId='" + myId + '\'' +
				", myName='" + myName + '\'' +
				", myDate='" + myDate + '\'' +
				", myStartTime='" + myStartTime + '\'' +
				", myDuration=" + myDuration +
				", myInstructorName='" + myInstructorName + '\'' +
				", myPlacesNames=" + Arrays.toString(myPlacesNames) +
				", myTags=" + Arrays.toString(myTags) +
				", myClubId='" + myClubId + '\'' +
				", myCourseScheduleId='" + Arrays.toString(myCourseScheduleIds) + '\'' +
				'}';
	}
}
