/*
 * Describes a timed list of goods: an overall status and remaining-time integer plus a list of
 * goods entries. Each entry carries stock counts, prices, display text, image and tags. Only
 * remind_message_id has a setter, so it is the one value callers can change after the object is
 * filled.
 */
package com.app.washcar.entity;

import java.util.List;

public class LimitedTimeEntity {

    private int status;
    private int remain_time;
    private List<ListBean> list;

    public int getStatus() {
        return status;
    }

    public int getRemain_time() {
        return remain_time;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        /**
         * Tags reuse the nested tag type of GoodEntity rather than declaring their own, so a
         * change to that type changes this list too.
         */
        private List<GoodEntity.ListBean.TagsBean> tags;
        private String shot_desc;
        /**
         * left_stock and count_stock are plain ints with no check that one stays at or below the
         * other.
         */
        private int left_stock;
        private int count_stock;
        private String unit;
        private int goods_id;
        private int remind_message_id;
        /**
         * activity_goods_id is a String while goods_id is an int, so comparing the two needs a
         * conversion.
         */
        private String activity_goods_id;
        private String image;
        private String name;
        /**
         * Prices are kept as strings, so any arithmetic on them needs parsing first, and a null or
         * non-numeric value fails there.
         */
        private String sale_price;
        private String market_price;

        public List<GoodEntity.ListBean.TagsBean> getTags() {
            return tags;
        }

        public String getShot_desc() {
            return shot_desc;
        }

        public int getLeft_stock() {
            return left_stock;
        }

        public int getCount_stock() {
            return count_stock;
        }

        public String getUnit() {
            return unit;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public int getRemind_message_id() {
            return remind_message_id;
        }

        /**
         * The only mutator in this file; it lets the stored id be changed in place on an entry
         * that is already built.
         */
        public void setRemind_message_id(int remind_message_id) {
            this.remind_message_id = remind_message_id;
        }

        public String getActivity_goods_id() {
            return activity_goods_id;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getSale_price() {
            return sale_price;
        }

        public String getMarket_price() {
            return market_price;
        }
    }
}
