package com.alvolix.businessman.view.jdaddressselector.model;

/**
 * A county / district of a {@link City}.
 */
public class County {
    public String id;
    public String name;
}
