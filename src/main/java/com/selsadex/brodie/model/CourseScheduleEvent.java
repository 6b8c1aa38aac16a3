/*
 * Represents one scheduled class occurrence, built either by Gson or by its constructor. It holds
 * the course, instructor and location names, plus start and end times as longs.
 * COMPARATOR_START_TIME orders events by start time, earliest first. EMPTY_LIST is a single shared
 * list instance.
 */
package com.selsadex.brodie.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class CourseScheduleEvent {
	
	@Expose(serialize = false, deserialize = false)
	public static final List<CourseScheduleEvent> EMPTY_LIST = new ArrayList<CourseScheduleEvent>();
	
	@Expose(serialize = false, deserialize = false)
	public static final TypeToken<List<CourseScheduleEvent>> TYPE_TOKEN = new TypeToken<List<CourseScheduleEvent>>() {};
	
	@Expose(serialize = false, deserialize = false)
	public static final Comparator<CourseScheduleEvent> COMPARATOR_START_TIME = new Comparator<CourseScheduleEvent> () {

		@Override
		public int compare(CourseScheduleEvent s1, CourseScheduleEvent s2) {
			long t1 = s1.getStartTime();
			long t2 = s2.getStartTime();
			// The comparison is explicit rather than a subtraction, which avoids long overflow.
			// For t1 = Long.MAX_VALUE and t2 = -1, t1 - t2 wraps to a negative number and would
			// misorder the pair.
			if (t1 == t2) {
				return 0;
			} else {
				return t1 < t2 ? -1 : 1;
			}
		}
		
	};
	
	@SerializedName("courseName")
	private String myCourseName;
	
	@SerializedName("instructorName")
	private String myInstructorName;
	
	/**
	 * The field is final, so only the constructor assigns it in Java code.
	 */
	@SerializedName("locationName")
	private final String myLocationName;
	
	@SerializedName("startTime")
	private long myStartTime;
	
	@SerializedName("endTime")
	private long myEndTime;
	
	
	public CourseScheduleEvent(String courseName, String instructorName, String locationName, long startTime,
			long endTime) {
		this.myCourseName = courseName;
		this.myInstructorName = instructorName;
		this.myLocationName = locationName;
		this.myStartTime = startTime;
		this.myEndTime = endTime;
	}
	
	public String getCourseName() {
		return myCourseName;
	}
	
	public long getEndTime() {
		return myEndTime;
	}
	
	public String getInstructorName() {
		return myInstructorName;
	}
	
	public String getLocationName() {
		return myLocationName;
	}
	
	public long getStartTime() {
		return myStartTime;
	}
	
}
