/*
 * Groups creator accounts under one city name; both values have only getters, so they are filled
 * by reflection-based mapping.
 */
package com.welmenia.scfocus.beans.model;

import java.io.Serializable;
import java.util.List;

/**
 * A city with its creator accounts.
 */
public class CityLevelModel implements Serializable {

    private String cityName;
    private List<CreatorModel> creatorList;

    public String getCityName() {
        return cityName;
    }

    public List<CreatorModel> getCreatorList() {
        return creatorList;
    }
}
