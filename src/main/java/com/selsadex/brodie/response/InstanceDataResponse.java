/*
 * Collects the instances, clubs and cities that arrive together in one JSON response under the
 * keys shown. Gson leaves a list null when its key is absent, so readers must check before
 * iterating.
 */
package com.selsadex.brodie.response;

import com.google.gson.annotations.SerializedName;
import com.selsadex.brodie.model.City;
import com.selsadex.brodie.model.Club;
import com.selsadex.brodie.model.Instance;

import java.util.List;

public class InstanceDataResponse {
	
	@SerializedName("instances")
	private List<Instance> instances;
	
	@SerializedName("clubs")
	private List<Club> clubs;
	
	@SerializedName("cities")
	private List<City> cities;
	
	public List<Instance> getInstances() {
		return instances;
	}
	
	public List<Club> getClubs() {
		return clubs;
	}
	
	public List<City> getCities() {
		return cities;
	}
}
