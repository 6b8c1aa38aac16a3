/*
 * Holds a city id and name, which Gson fills from the "id" and "name" keys and ORMLite stores with
 * the id as primary key. TYPE_TOKEN gives Gson the generic List type it needs to parse an array of
 * cities.
 */
package com.selsadex.brodie.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

@DatabaseTable
public class City {
	
	@Expose(serialize = false, deserialize = false)
	public static final TypeToken<List<City>> TYPE_TOKEN = new TypeToken<List<City>>() {};
	
	@SerializedName("id")
	@DatabaseField(columnName = "id", id = true)
	private String myId;
	
	@SerializedName("name")
	@DatabaseField(columnName = "name")
	private String myName;
	
	public String getId() {
		return myId;
	}
	
	public String getName() {
		return myName;
	}
}
