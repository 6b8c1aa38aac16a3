/*
 * Bundles an instance, its id and its list of platform users, all parsed from one JSON object. It
 * has no database annotations, so it is only read from JSON, and TYPE_TOKEN targets a single
 * object rather than a list.
 */
package com.selsadex.brodie.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ComposeInstance {
	
	@Expose(serialize = false, deserialize = false)
	public static final TypeToken TYPE_TOKEN = new TypeToken<ComposeInstance>() {};
	
	@SerializedName("instance")
	private Instance myInstance;
	
	@SerializedName("instance_id")
	private String myInstanceId;
	
	@SerializedName("platform_users")
	private List<User> myPlatformUsers;
	
	public Instance getInstance() {
		return myInstance;
	}
	
	public String getInstanceId() {
		return myInstanceId;
	}
	
	public List<User> getPlatformUsers() {
		return myPlatformUsers;
	}
}
