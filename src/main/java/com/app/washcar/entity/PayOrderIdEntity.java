/*
 * Holds a single order id, kept as a string; it is null when unset.
 */
package com.app.washcar.entity;

public class PayOrderIdEntity {

    private String order_id;

    public String getOrder_id() {
        return order_id;
    }
}
