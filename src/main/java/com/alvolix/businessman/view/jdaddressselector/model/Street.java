package com.alvolix.businessman.view.jdaddressselector.model;

/**
 * A street (fourth level). The bundled area data stops at counties, so the selector reports none.
 */
public class Street {
    public String id;
    public String name;
}
