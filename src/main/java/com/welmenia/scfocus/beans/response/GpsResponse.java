/*
 * Gson-mapped reverse geocoding reply that exposes only the city and district of the address
 * component.
 */
package com.welmenia.scfocus.beans.response;

import java.io.Serializable;

/**
 * Reverse geocoding result: the address parts of a position.
 */
public class GpsResponse implements Serializable {

    /**
     * The field name keeps the snake case key address_component, so it maps without an annotation.
     */
    private AddressComponent address_component;

    public static class AddressComponent implements Serializable {
        private String city;
        private String district;

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }
    }

    public AddressComponent getAddress_component() {
        return address_component;
    }
}
