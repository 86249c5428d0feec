package com.alvolix.businessman.view.jdaddressselector.model;

import java.util.List;

/**
 * A province (or municipality) with its cities, as read from assets/jd_address.json.
 */
public class Province {
    public String id;
    public String name;
    public List<City> cities;
}
