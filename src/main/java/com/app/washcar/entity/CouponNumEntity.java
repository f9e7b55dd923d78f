/*
 * Carries eight int counters, three about coupons and five about orders, each named for the state
 * it counts. Every field has a plain getter and setter with no checks, so a counter that is never
 * set stays 0 and reads the same as a real zero.
 */
package com.app.washcar.entity;

public class CouponNumEntity {

    /**
     * Coupon counters; nothing here keeps them consistent with each other or non-negative.
     */
    private int use_coupon_count;
    private int unuse_coupon_count;
    private int over_coupon_count;
    /**
     * Order counters by stage; values are stored as given, with no range check.
     */
    private int unpay_order_count;
    private int delivery_order_count;
    private int send_order_count;
    private int uncomment_order_count;
    private int refund_order_count;

    public int getUse_coupon_count() {
        return use_coupon_count;
    }

    public void setUse_coupon_count(int use_coupon_count) {
        this.use_coupon_count = use_coupon_count;
    }

    public int getUnuse_coupon_count() {
        return unuse_coupon_count;
    }

    public void setUnuse_coupon_count(int unuse_coupon_count) {
        this.unuse_coupon_count = unuse_coupon_count;
    }

    public int getOver_coupon_count() {
        return over_coupon_count;
    }

    public void setOver_coupon_count(int over_coupon_count) {
        this.over_coupon_count = over_coupon_count;
    }

    public int getUnpay_order_count() {
        return unpay_order_count;
    }

    public void setUnpay_order_count(int unpay_order_count) {
        this.unpay_order_count = unpay_order_count;
    }

    public int getDelivery_order_count() {
        return delivery_order_count;
    }

    public void setDelivery_order_count(int delivery_order_count) {
        this.delivery_order_count = delivery_order_count;
    }

    public int getSend_order_count() {
        return send_order_count;
    }

    public void setSend_order_count(int send_order_count) {
        this.send_order_count = send_order_count;
    }

    public int getUncomment_order_count() {
        return uncomment_order_count;
    }

    public void setUncomment_order_count(int uncomment_order_count) {
        this.uncomment_order_count = uncomment_order_count;
    }

    public int getRefund_order_count() {
        return refund_order_count;
    }

    public void setRefund_order_count(int refund_order_count) {
        this.refund_order_count = refund_order_count;
    }
}
