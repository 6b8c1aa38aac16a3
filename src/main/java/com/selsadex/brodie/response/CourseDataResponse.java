/*
 * Collects the course types, courses and course schedules that arrive together in one JSON
 * response, and is the success type the timetable update listener receives. A key absent from the
 * JSON leaves its list null.
 */
package com.selsadex.brodie.response;

import com.google.gson.annotations.SerializedName;
import com.selsadex.brodie.model.Course;
import com.selsadex.brodie.model.CourseSchedule;
import com.selsadex.brodie.model.CourseType;

import java.util.List;

public class CourseDataResponse {
	
	@SerializedName("course_types")
	private List<CourseType> courseTypes;
	
	@SerializedName("courses")
	private List<Course> courses;
	
	@SerializedName("course_schedules")
	private List<CourseSchedule> courseSchedules;
	
	public List<CourseType> getCourseTypes() {
		return courseTypes;
	}
	
	public List<Course> getCourses() {
		return courses;
	}
	
	public List<CourseSchedule> getCourseSchedules() {
		return courseSchedules;
	}
}
