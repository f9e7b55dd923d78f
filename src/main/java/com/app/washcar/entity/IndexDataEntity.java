/*
 * Holds three independent sections. groupon_info is a flat list of goods summaries. feature_list
 * is a set of named groups, each with an image and its own goods list. seckill_info pairs a config
 * list with a list of entries, each nesting a further goods list. Nothing here has a setter, and
 * any level reads null when its data is absent, so callers walking the nesting need a null check
 * at each step.
 */
package com.app.washcar.entity;

import java.util.List;

public class IndexDataEntity {

    /**
     * This GrouponInfoBean is a different class from GoodsInfoEntity.GrouponInfoBean despite the
     * shared name, so imports must name the right outer class.
     */
    private GrouponInfoBean groupon_info;
    private List<FeatureListBean> feature_list;
    private SeckillInfoBean seckill_info;

    public GrouponInfoBean getGroupon_info() {
        return groupon_info;
    }

    public List<FeatureListBean> getFeature_list() {
        return feature_list;
    }

    public SeckillInfoBean getSeckill_info() {
        return seckill_info;
    }

    public static class FeatureListBean {

        private String image;
        private List<GoodsBean> goods;
        private String name;
        /**
         * feature_id is an int that reads 0 when absent.
         */
        private int feature_id;

        public String getImage() {
            return image;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public String getName() {
            return name;
        }

        public int getFeature_id() {
            return feature_id;
        }

        public static class GoodsBean {

            private String image;
            private String name;
            private String shot_desc;
            private String sale_price;
            private String market_price;
            private String shop_name;
            /**
             * Tags reuse GoodEntity.ListBean.TagsBean, so that type's field name also governs tag
             * binding here.
             */
            private List<GoodEntity.ListBean.TagsBean> tags;
            /**
             * cash_back and both prices are strings, so numeric use needs parsing.
             */
            private String cash_back;
            private int goods_id;

            public String getImage() {
                return image;
            }

            public String getName() {
                return name;
            }

            public String getShot_desc() {
                return shot_desc;
            }

            public String getSale_price() {
                return sale_price;
            }

            public String getMarket_price() {
                return market_price;
            }

            public String getShop_name() {
                return shop_name;
            }

            public List<GoodEntity.ListBean.TagsBean> getTags() {
                return tags;
            }

            public String getCash_back() {
                return cash_back;
            }

            public int getGoods_id() {
                return goods_id;
            }
        }
    }

    public static class GrouponInfoBean {

        private List<ListBeanX> list;

        public List<ListBeanX> getList() {
            return list;
        }

        public static class ListBeanX {

            private String image;
            private String name;
            private String sale_price;
            private String market_price;
            /**
             * goods_id is the only numeric field in these entries; image, name and both prices are
             * strings.
             */
            private int goods_id;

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

            public int getGoods_id() {
                return goods_id;
            }
        }
    }

    public static class SeckillInfoBean {

        /**
         * config and seckill_list are separate lists, and nothing here links a ConfigBean to a
         * SeckillListBean by index or id, so any matching is up to the caller.
         */
        private List<ConfigBean> config;
        private List<SeckillListBean> seckill_list;

        public List<ConfigBean> getConfig() {
            return config;
        }

        public List<SeckillListBean> getSeckill_list() {
            return seckill_list;
        }

        public static class ConfigBean {

            /**
             * remain_time and status are int codes with no unit or meaning defined here; config is
             * a string.
             */
            private int remain_time;
            private int status;
            private String config;

            public int getRemain_time() {
                return remain_time;
            }

            public int getStatus() {
                return status;
            }

            public String getConfig() {
                return config;
            }
        }

        public static class SeckillListBean {

            /**
             * time_id is an int that reads 0 when absent.
             */
            private int time_id;
            /**
             * Reaching a goods image takes
             * getSeckill_list().get(i).getSeckill().getList().get(j).getImage(), a chain in which
             * any object may be null and any list null or empty.
             */
            private SeckillBean seckill;

            public int getTime_id() {
                return time_id;
            }

            public SeckillBean getSeckill() {
                return seckill;
            }

            public static class SeckillBean {

                private List<ListBean> list;

                public List<ListBean> getList() {
                    return list;
                }

                public static class ListBean {

                    private String image;
                    private String sale_price;
                    private String market_price;
                    /**
                     * Unlike the feature and groupon goods, these entries carry no name, only an
                     * image, two prices and goods_id.
                     */
                    private int goods_id;

                    public String getImage() {
                        return image;
                    }

                    public String getSale_price() {
                        return sale_price;
                    }

                    public String getMarket_price() {
                        return market_price;
                    }

                    public int getGoods_id() {
                        return goods_id;
                    }
                }
            }
        }
    }
}
