/*
 * Holds a list of goods entries, each with image, name, prices, unit, goods id, short description,
 * tags, stock, shop name and cash_back.
 */
package com.app.washcar.entity;

import java.util.List;

public class GoodEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String image;
        private String name;
        /**
         * sale_price, market_price and cash_back are strings, so numeric use needs parsing, and a
         * missing value reads null rather than 0.
         */
        private String sale_price;
        private String unit;
        private int goods_id;
        private String shot_desc;
        private String market_price;
        /**
         * IndexDataEntity reuses this TagsBean for its feature goods, so renaming its field
         * affects both classes.
         */
        private List<TagsBean> tags;
        /**
         * Reads 0 when absent, which cannot be told apart from a real 0 within this class.
         */
        private int left_stock;
        private String shop_name;
        private String cash_back;

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getSale_price() {
            return sale_price;
        }

        public String getUnit() {
            return unit;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public String getShot_desc() {
            return shot_desc;
        }

        public String getMarket_price() {
            return market_price;
        }

        public List<TagsBean> getTags() {
            return tags;
        }

        public int getLeft_stock() {
            return left_stock;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getCash_back() {
            return cash_back;
        }

        public static class TagsBean {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
