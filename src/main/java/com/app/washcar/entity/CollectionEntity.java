/*
 * Holds a list of entries, each wrapping a ModelBean that describes one goods item with name,
 * stock, unit, image, prices, short description, tags and goods id. Callers reach item data
 * through getList() and then getModel(), the same two-level wrapping as Collection1Entity but with
 * a different set of fields.
 */
package com.app.washcar.entity;

import java.util.List;

public class CollectionEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private ModelBean model;

        public ModelBean getModel() {
            return model;
        }

        public static class ModelBean {

            private String name;
            private int left_stock;
            /**
             * Tags reuse the nested TagsBean type from BrowseEntity, so any change to that type
             * also changes how tags bind here.
             */
            private List<BrowseEntity.ListBean.BrowsetableBean.TagsBean> tags;
            private String unit;
            private String image;
            /**
             * Prices are kept as strings, so comparing or summing them needs parsing first.
             */
            private String sale_price;
            private String market_price;
            private String shot_desc;
            private int goods_id;

            public String getName() {
                return name;
            }

            public int getLeft_stock() {
                return left_stock;
            }

            public List<BrowseEntity.ListBean.BrowsetableBean.TagsBean> getTags() {
                return tags;
            }

            public String getUnit() {
                return unit;
            }

            public String getImage() {
                return image;
            }

            public String getSale_price() {
                return sale_price;
            }

            public String getMarket_price() {
                return market_price;
            }

            public String getShot_desc() {
                return shot_desc;
            }

            public int getGoods_id() {
                return goods_id;
            }
        }
    }
}
