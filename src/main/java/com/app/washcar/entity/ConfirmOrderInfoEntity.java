/*
 * Models the data for confirming an order: one address, an overall real_money amount as a string,
 * and a per-shop breakdown in ShopsBean. Each ShopsBean groups its goods lines, delivery options,
 * totals and the coupons offered for that shop. Coupons are typed as GoodDetailEntity.CouponBean,
 * the same type GoodsInfoEntity uses. messAge is the only value with a setter; everything else is
 * read-only.
 */
package com.app.washcar.entity;

import java.util.List;

public class ConfirmOrderInfoEntity {

    private AddressBean address;
    /**
     * The overall amount is a string, so any arithmetic against the per-shop totals has to parse
     * it first.
     */
    private String real_money;
    private List<ShopsBean> shops;

    public AddressBean getAddress() {
        return address;
    }

    public String getReal_money() {
        return real_money;
    }

    public List<ShopsBean> getShops() {
        return shops;
    }

    public static class AddressBean {

        private String username;
        private String mobile;
        private String province;
        private String city;
        private String area;
        private String address;
        /**
         * Numeric address id; reads 0 if the address arrived without one.
         */
        private int id;

        public String getUsername() {
            return username;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getAddress() {
            return address;
        }

        public int getId() {
            return id;
        }
    }

    public static class ShopsBean {

        /**
         * The only field in this file with a setter, so it is the one value a caller can fill in
         * or replace per shop after the object exists.
         */
        private String messAge;
        private int shop_id;
        private List<GoodsBean> goods;
        private List<DeliverBean> deliver;
        private String total_money;
        private String coupon_money;
        /**
         * total_num is a string while conpons_count is an int, so the two counts need different
         * handling when compared.
         */
        private String total_num;
        private String shop_name;
        private int conpons_count;
        /**
         * Shares its coupon type with GoodsInfoEntity, so any change to
         * GoodDetailEntity.CouponBean affects both classes.
         */
        private List<GoodDetailEntity.CouponBean> conpons;

        public String getMessAge() {
            return messAge;
        }

        public void setMessAge(String messAge) {
            this.messAge = messAge;
        }

        public int getShop_id() {
            return shop_id;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public List<DeliverBean> getDeliver() {
            return deliver;
        }

        public String getTotal_money() {
            return total_money;
        }

        public String getCoupon_money() {
            return coupon_money;
        }

        public String getTotal_num() {
            return total_num;
        }

        public String getShop_name() {
            return shop_name;
        }

        public int getConpons_count() {
            return conpons_count;
        }

        public List<GoodDetailEntity.CouponBean> getConpons() {
            return conpons;
        }

        public static class DeliverBean {

            private String deliver_money;
            /**
             * A numeric type code whose meaning is not defined in this class; reads 0 when absent.
             */
            private int deliver_type;

            public String getDeliver_money() {
                return deliver_money;
            }

            public int getDeliver_type() {
                return deliver_type;
            }
        }

        public static class GoodsBean {

            private String image;
            /**
             * The quantity arrives as a string, as does sale_price, so a line total needs both
             * parsed.
             */
            private String buy_num;
            private String sale_price;
            private String unit;
            private String goods_name;

            public String getImage() {
                return image;
            }

            public String getBuy_num() {
                return buy_num;
            }

            public String getSale_price() {
                return sale_price;
            }

            public String getUnit() {
                return unit;
            }

            public String getGoods_name() {
                return goods_name;
            }
        }
    }
}
