package com.alvolix.businessman.view.dropdownmenu;

/**
 * Where a menu tab title sits in its tab; {@link GravityType} maps the names to Gravity values.
 */
public enum SimpleDropMenuGravity {
    center("center"),
    left("left"),
    right("right");

    private final String gravity;

    SimpleDropMenuGravity(String gravity) {
        this.gravity = gravity;
    }

    public String getGravity() {
        return gravity;
    }
}
