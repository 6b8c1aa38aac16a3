/*
 * Holds only an event id and its instance id, read from JSON under "id" and "instance_id". It
 * carries no table annotation, so it is not mapped to an ORMLite table.
 */
package com.selsadex.brodie.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class CourseEvent {
	
	@Expose(serialize = false, deserialize = false)
	public static final TypeToken<List<CourseEvent>> TYPE_TOKEN = new TypeToken<List<CourseEvent>>() {};
	
	@SerializedName("id")
	private String myId;
	
	@SerializedName("instance_id")
	private String myInstanceId;
	
	public String getId() {
		return myId;
	}
	
	public String getInstanceId() {
		return myInstanceId;
	}
}
