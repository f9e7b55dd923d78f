/*
 * Describes a shopping cart as two lists of per-shop groups, one for usable items and one for
 * unusable ones. Each group has a shop logo and name and a list of goods with check state, cart
 * id, buy count, usable flag, SKU spec, prices, unit, name and image.
 */
package com.app.washcar.entity;

import java.util.List;

public class ShopCarEntity {

    private List<ValidListBean> valid_list;
    /**
     * The unusable list reuses ValidListBean, so both lists share one shape and one adapter type
     * can render either.
     */
    private List<ValidListBean> un_valid_list;

    public List<ValidListBean> getValid_list() {
        return valid_list;
    }

    public List<ValidListBean> getUn_valid_list() {
        return un_valid_list;
    }

    /**
     * One shop's group of cart goods.
     */
    public static class ValidListBean {

        /**
         * Null when absent, so code that counts or totals goods must check it.
         */
        private List<GoodsBean> goods;
        private String shop_logo;
        private String shop_name;

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public String getShop_logo() {
            return shop_logo;
        }

        public String getShop_name() {
            return shop_name;
        }

        public static class GoodsBean {

            /**
             * is_check is an int rather than a boolean, so callers compare it against a number; it
             * is 0 when absent.
             */
            private int is_check;
            /**
             * cart_id identifies the line in the cart; buy_num is its count and defaults to 0 when
             * absent.
             */
            private int cart_id;
            private int buy_num;
            /**
             * A per-item usable flag, kept even for goods inside the usable list.
             */
            private int is_useable;
            private String sku_spec;
            /**
             * Prices are strings, so a cart total needs each sale_price parsed and multiplied by
             * buy_num; for example "12.50" with buy_num 2 gives 25.00.
             */
            private String sale_price;
            private String market_price;
            private String unit;
            private String goods_name;
            private String image;

            public int getIs_check() {
                return is_check;
            }

            public int getCart_id() {
                return cart_id;
            }

            public int getBuy_num() {
                return buy_num;
            }

            public int getIs_useable() {
                return is_useable;
            }

            public String getSku_spec() {
                return sku_spec;
            }

            public String getSale_price() {
                return sale_price;
            }

            public String getMarket_price() {
                return market_price;
            }

            public String getUnit() {
                return unit;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getImage() {
                return image;
            }
        }
    }
}
