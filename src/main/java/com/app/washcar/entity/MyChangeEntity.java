/*
 * Holds a point value and a list of exchange entries, each linking a point amount and exchange id
 * to one coupon. The nested coupon carries type, discount, rate, name, description and a send
 * window as strings.
 */
package com.app.washcar.entity;

import java.util.List;

public class MyChangeEntity {

    /**
     * Point totals are strings here, so they must be parsed before any sum or comparison.
     */
    private String point;
    private List<ListBean> list;

    public String getPoint() {
        return point;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        /**
         * A single coupon per entry; null when missing, so callers reading its fields must check
         * it first.
         */
        private CouponBean coupon;
        private String point;
        private int exchange_id;

        public CouponBean getCoupon() {
            return coupon;
        }

        public String getPoint() {
            return point;
        }

        public int getExchange_id() {
            return exchange_id;
        }

        /**
         * Has the same field set as ShopInfoEntity.CouponBean but is a separate type and not
         * Serializable, so the two can't be swapped for each other.
         */
        public static class CouponBean {

            private String desc;
            private int coupon_id;
            private int coupon_type;
            private String send_end_time;
            private String send_start_time;
            /**
             * discount and rate are both strings; which one applies for a given coupon_type isn't
             * decided in this class.
             */
            private String discount;
            private String rate;
            private String name;

            public String getDesc() {
                return desc;
            }

            public int getCoupon_id() {
                return coupon_id;
            }

            public int getCoupon_type() {
                return coupon_type;
            }

            public String getSend_end_time() {
                return send_end_time;
            }

            public String getSend_start_time() {
                return send_start_time;
            }

            public String getDiscount() {
                return discount;
            }

            public String getRate() {
                return rate;
            }

            public String getName() {
                return name;
            }
        }
    }
}
