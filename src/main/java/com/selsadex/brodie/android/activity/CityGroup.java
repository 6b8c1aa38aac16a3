/*
 * Pairs one city with the clubs that CityClubAdapter.setData gives it. clubs starts as an empty
 * list, never null.
 */
package com.selsadex.brodie.android.activity;

import com.selsadex.brodie.model.City;
import com.selsadex.brodie.model.Club;

import java.util.ArrayList;
import java.util.List;

class CityGroup
{
    City city;

    List<Club> clubs;

    public CityGroup()
    {
        clubs = new ArrayList<>();
    }
}
