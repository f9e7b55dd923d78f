/*
 * A list of goods entries, each with name, sale price, cash back, shop name, image and goods id.
 */
package com.app.washcar.entity;

import java.util.List;

public class AssembleEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String name;
        /**
         * Prices and cash back are strings as received; only goods_id is an int, 0 when absent.
         */
        private String sale_price;
        private String cash_back;
        private String shop_name;
        private String image;
        private int goods_id;

        public String getName() {
            return name;
        }

        public String getSale_price() {
            return sale_price;
        }

        public String getCash_back() {
            return cash_back;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getImage() {
            return image;
        }

        public int getGoods_id() {
            return goods_id;
        }
    }
}
