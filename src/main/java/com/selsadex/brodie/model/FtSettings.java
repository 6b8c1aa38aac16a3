/*
 * Holds settings read from a single JSON object as raw strings: a color, start and end times, an
 * "i18n" value, ids and a "tooltip_img" value. It has no ORMLite annotations, so it is not mapped
 * to a table, and TYPE_TOKEN targets one object rather than a list.
 */
package com.selsadex.brodie.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

public class FtSettings {
	
	@Expose(serialize = false, deserialize = false)
	public static final TypeToken<FtSettings> TYPE_TOKEN = new TypeToken<FtSettings>() {};
	
	@SerializedName("color")
	private String myColor;
	
	@SerializedName("end_time")
	private String myEndTime;
	
	@SerializedName("i18n")
	private String myI18N;
	
	@SerializedName("id")
	private String myId;
	
	@SerializedName("instance_id")
	private String myInstanceId;
	
	@SerializedName("source_id")
	private String mySourceId;
	
	@SerializedName("start_time")
	private String myStartTime;
	
	@SerializedName("tooltip_img")
	private String myTooltipImg;
	
	public String getColor() {
		return myColor;
	}
	
	public String getEndTime() {
		return myEndTime;
	}
	
	public String getI18N() {
		return myI18N;
	}
	
	public String getId() {
		return myId;
	}
	
	public String getInstanceId() {
		return myInstanceId;
	}
	
	public String getSourceId() {
		return mySourceId;
	}
	
	public String getStartTime() {
		return myStartTime;
	}
	
	public String getTooltipImg() {
		return myTooltipImg;
	}
}
