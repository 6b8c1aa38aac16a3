/*
 * Describes a course as read from JSON and stored by ORMLite under its id, with its type id and
 * parent id kept as plain strings. The three convenience constructors all delegate to the
 * five-argument one and pass null for whatever they omit.
 */
package com.selsadex.brodie.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

@DatabaseTable
public class Course {
	
	@Expose(serialize = false, deserialize = false)
	public static final TypeToken<List<Course>> TYPE_TOKEN = new TypeToken<List<Course>>() {};
	
	@SerializedName("instance_id")
	@DatabaseField(columnName = "instance_id")
	private String myInstanceId;
	
	@SerializedName("name")
	@DatabaseField(columnName = "name")
	private String myName;
	
	@SerializedName("presentable_name")
	@DatabaseField(columnName = "presentable_name")
	private String myPresentableName;
	
	@SerializedName("description")
	@DatabaseField(columnName = "description")
	private String myDescription;
	
	@SerializedName("id")
	@DatabaseField(columnName = "id", id = true)
	private String myId;

    @SerializedName("type_id")
    @DatabaseField(columnName = "type_id")
    private String myTypeId;

    @SerializedName("parent_id")
    @DatabaseField(columnName = "parent_id")
	private String myParentId;
	
	@SerializedName("url")
	@DatabaseField(columnName = "url")
	private String myUrl;

	/**
	 * This field has no DatabaseField annotation, so it comes only from JSON and is null on any
	 * Course loaded from the database.
	 */
	@SerializedName("levelName")
	private String myLevelName;

    @SerializedName("youtube_id")
    @DatabaseField(columnName = "youtube_id")
    private String myYoutubeId;

	public Course() {
		// ORM
	}

    /**
     * Example: Course("7", "Yoga") yields id "7" and description "Yoga", with a null presentable
     * name, type id and parent id.
     */
    public Course(String id, String description) {
        this(id, null, null, null, description);
    }

    public Course(String id, String typeId, String description) {
        this(id, null, typeId, null, description);
    }

    /**
     * Only these five fields are set here. The name, instance id, url, level name and youtube id
     * stay null until Gson or ORMLite fills them.
     */
    public Course(String id, String presentableName, String typeId, String parentId, String description) {
        myId = id;
        myPresentableName = presentableName;
        myTypeId = typeId;
        myParentId = parentId;
        myDescription = description;
    }

	public String getDescription() {
		return myDescription;
	}
	
	public String getId() {
		return myId;
	}

	public String getInstanceId() {
		return myInstanceId;
	}
	
	public String getLevelName() {
		return myLevelName;
	}
	
	public String getName() {
		return myName;
	}

	public String getParentId() {
		return myParentId;
	}

	public String getPresentableName() {
		return myPresentableName;
	}
	
	public String getTypeId() {
		return myTypeId;
	}
	
	public String getUrl() {
		return myUrl;
	}

	public String getYoutubeId() {
		return myYoutubeId;
	}
}
