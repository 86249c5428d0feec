package com.alvolix.businessman.view.jdaddressselector.model;

import java.util.List;

/**
 * A city of a {@link Province} with its counties.
 */
public class City {
    public String id;
    public String name;
    public List<County> counties;
}
