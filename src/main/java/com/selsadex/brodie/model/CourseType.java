/*
 * Describes a course type with an id, a name and a color string, read from JSON and stored by
 * ORMLite with the id as primary key. ORMLite and Gson use the no-argument constructor to build
 * instances before they fill the fields.
 */
package com.selsadex.brodie.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

@DatabaseTable
public class CourseType {
	
	@Expose(serialize = false, deserialize = false)
	public static final TypeToken<List<CourseType>> TYPE_TOKEN = new TypeToken<List<CourseType>>() {};
	
	@SerializedName("instance_id")
	@DatabaseField(columnName = "instance_id")
	private String myInstanceId;
	
	@SerializedName("id")
	@DatabaseField(columnName = "id", id = true)
	private String myId;
	
	@SerializedName("name")
	@DatabaseField(columnName = "name")
	private String myName;
	
	/**
	 * The color is kept as the raw string from the "color" key and is not parsed here.
	 */
	@SerializedName("color")
	@DatabaseField(columnName = "color")
	private String myColor;

    public CourseType() {
    }

    /**
     * Only the id, the name and the color are set here, and the instance id stays null.
     */
    public CourseType(String id, String name, String color) {
        myId = id;
        myName = name;
        myColor = color;
    }

    public String getColor() {
		return myColor;
	}
	
	public String getId() {
		return myId;
	}
	
	public String getInstanceId() {
		return myInstanceId;
	}
	
	public String getName() {
		return myName;
	}
}
