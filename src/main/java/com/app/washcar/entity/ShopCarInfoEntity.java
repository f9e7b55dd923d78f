/*
 * Holds a cart summary: the total amount as text, an item count, a delivery message and an int
 * delivery status.
 */
package com.app.washcar.entity;

public class ShopCarInfoEntity {

    /**
     * Spelled total_moeny in the field and both accessors, so callers must use that spelling.
     */
    private String total_moeny;
    private int count;
    private String deliver_msg;
    /**
     * An int status with no constants defined here; it stays 0 unless set.
     */
    private int deliver_status;

    public int getDeliver_status() {
        return deliver_status;
    }

    public void setDeliver_status(int deliver_status) {
        this.deliver_status = deliver_status;
    }

    public String getTotal_moeny() {
        return total_moeny;
    }

    public void setTotal_moeny(String total_moeny) {
        this.total_moeny = total_moeny;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getDeliver_msg() {
        return deliver_msg;
    }

    public void setDeliver_msg(String deliver_msg) {
        this.deliver_msg = deliver_msg;
    }
}
