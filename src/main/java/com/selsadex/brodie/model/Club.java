/*
 * Models a club as read from JSON and kept in an ORMLite table keyed by id, with every attribute
 * stored as a string. Identity rests on the id alone: equals and hashCode both use it. So two Club
 * objects with the same id count as one in sets and maps, even if their names or addresses differ.
 * NameComparator gives an ordering by name for sorting lists of clubs.
 */
package com.selsadex.brodie.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Comparator;
import java.util.List;

@DatabaseTable
public class Club {
	
	/**
	 * Gson needs this token to keep the element type when it parses a JSON array into a List of
	 * clubs.
	 */
	@Expose(serialize = false, deserialize = false)
	public static final TypeToken<List<Club>> TYPE_TOKEN = new TypeToken<List<Club>>() {};
	
	@SerializedName("address")
	@DatabaseField(columnName = "address")
	private String myAddress;
	
	@SerializedName("city_id")
	@DatabaseField(columnName = "city_id")
	private String myCityId;
	
	@SerializedName("club_manager")
	@DatabaseField(columnName = "club_manager")
	private String myClubManager;
	
	@SerializedName("description")
	@DatabaseField(columnName = "description")
	private String myDescription;
	
	@SerializedName("email")
	@DatabaseField(columnName = "email")
	private String myEmail;
	
	@SerializedName("id")
	@DatabaseField(columnName = "id", id = true)
	private String myId;
	
	@SerializedName("instance_id")
	@DatabaseField(columnName = "instance_id")
	private String myInstanceId;
	
	@SerializedName("name")
	@DatabaseField(columnName = "name")
	private String myName;
	
	@SerializedName("opening_hours")
	@DatabaseField(columnName = "opening_hours")
	private String myOpeningHours;
	
	@SerializedName("phone")
	@DatabaseField(columnName = "phone")
	private String myPhone;
	
	/**
	 * The "timezone_id" key is kept as a raw string, and no conversion to a time zone object
	 * happens here.
	 */
	@SerializedName("timezone_id")
	@DatabaseField(columnName = "timezone_id")
	private String myTimeZone;
	
	@SerializedName("url")
	@DatabaseField(columnName = "url")
	private String myUrl;
	
	public String getAddress() {
		return myAddress;
	}
	
	public String getCityId() {
		return myCityId;
	}
	
	public String getClubManager() {
		return myClubManager;
	}
	
	public String getDescription() {
		return myDescription;
	}
	
	public String getEmail() {
		return myEmail;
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
	
	public String getOpeningHours() {
		return myOpeningHours;
	}
	
	public String getPhone() {
		return myPhone;
	}
	
	public String getTimeZone() {
		return myTimeZone;
	}
	
	public String getUrl() {
		return myUrl;
	}

    @Override
    public int hashCode() {
        return myId.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Club club = (Club) o;

        return myId.equals(club.myId);
    }

    /**
     * Uses String.compareTo, so the order is case-sensitive by character code: "Zeta" sorts before
     * "alpha" because 'Z' is 90 and 'a' is 97.
     */
    public static class NameComparator implements Comparator<Club> {

        @Override
        public int compare(Club club1, Club club2) {
            return club1.getName().compareTo(club2.getName());
        }
    }
}
