/*
 * Read-only holder for a type string and an integer id; nothing here assigns them, so unset values
 * stay null and 0.
 */
package com.app.washcar.entity;

public class JpushEntity {

    private String obj_type;
    private int obj_id;

    public String getObj_type() {
        return obj_type;
    }

    public int getObj_id() {
        return obj_id;
    }
}
