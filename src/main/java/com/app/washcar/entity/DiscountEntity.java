/*
 * Holds a list of discounted goods entries, each with two stock counts, a left_rate string,
 * prices, image, short description, name and goods id.
 */
package com.app.washcar.entity;

import java.util.List;

public class DiscountEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int count_stock;
        private int left_stock;
        /**
         * left_rate is a separate string; nothing here derives it from count_stock or left_stock.
         */
        private String left_rate;
        /**
         * Prices are strings, so parse them before comparing market_price with sale_price.
         */
        private String market_price;
        private String image;
        private String shot_desc;
        private String name;
        private String sale_price;
        private int goods_id;

        public int getCount_stock() {
            return count_stock;
        }

        public int getLeft_stock() {
            return left_stock;
        }

        public String getLeft_rate() {
            return left_rate;
        }

        public String getMarket_price() {
            return market_price;
        }

        public String getImage() {
            return image;
        }

        public String getShot_desc() {
            return shot_desc;
        }

        public String getName() {
            return name;
        }

        public String getSale_price() {
            return sale_price;
        }

        public int getGoods_id() {
            return goods_id;
        }
    }
}
