/*
 * Models one goods item in full: base data such as name, prices, stock and shop, plus nested
 * groups for SKUs and spec options, group-buy info, coupons, tags, traits, one evaluation,
 * activity info and a list of description blocks. Gson @SerializedName maps two nested fields to
 * keys that differ from their Java names. favorite_id, remind_message_id, the spec pos and each
 * spec item's change flag are the only values with setters.
 */
package com.app.washcar.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GoodsInfoEntity {

    /**
     * The top-level SKU list; GrouponInfoBean holds a second list of the same SkusBean type, bound
     * from a key also named skus inside groupon_info.
     */
    private List<SkusBean> skus;
    private GrouponInfoBean groupon_info;
    /**
     * Prices, cash_back, the delivery values and count_sales at this level are strings, so numeric
     * work needs parsing; left_stock and the is_ fields are ints that read 0 when absent.
     */
    private String sale_price;
    private String name;
    private int left_stock;
    private List<ImagesBean> images;
    private List<SpecInfoBean> spec_info;
    /**
     * is_spec, is_groupon and is_timing are int codes rather than booleans, and this class gives
     * them no meaning beyond the number.
     */
    private int is_spec;
    private int id;
    private int is_groupon;
    /**
     * favorite_id has a setter, so a caller can update it in place, and every holder of the same
     * instance sees the new value.
     */
    private int favorite_id;
    private int shop_id;
    /**
     * Like favorite_id, this can be changed after creation.
     */
    private int remind_message_id;
    /**
     * Coupons share GoodDetailEntity.CouponBean with ConfirmOrderInfoEntity.
     */
    private List<GoodDetailEntity.CouponBean> coupon;
    private ShopBean shop;
    private int is_timing;
    private String share_title;
    private String share_desc;
    private String share_pic;
    private String share_url;
    private String shot_desc;
    private String market_price;
    private String cash_back;
    private String delivery_type;
    private String delivery_place;
    /**
     * count_sales is a string here but an int inside GrouponInfoBean, so the two cannot be
     * compared without conversion.
     */
    private String count_sales;
    private List<TagsBean> tags;
    private List<TraitInfoBean> trait_info;
    private String evaluate_count;
    /**
     * A single evaluation object, separate from evaluate_count, which is a string.
     */
    private EvaluateBean evaluate;
    private ActivityInfoBean activity_info;
    /**
     * Uses this file's own AppDescBean, not the one in GoodDetailEntity.
     */
    private List<AppDescBean> app_desc;

    public List<SkusBean> getSkus() {
        return skus;
    }

    public GrouponInfoBean getGroupon_info() {
        return groupon_info;
    }

    public String getSale_price() {
        return sale_price;
    }

    public String getName() {
        return name;
    }

    public int getLeft_stock() {
        return left_stock;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    public List<SpecInfoBean> getSpec_info() {
        return spec_info;
    }

    public int getIs_spec() {
        return is_spec;
    }

    public int getId() {
        return id;
    }

    public int getIs_groupon() {
        return is_groupon;
    }

    public int getFavorite_id() {
        return favorite_id;
    }

    public void setFavorite_id(int favorite_id) {
        this.favorite_id = favorite_id;
    }

    public int getShop_id() {
        return shop_id;
    }

    public int getRemind_message_id() {
        return remind_message_id;
    }

    public void setRemind_message_id(int remind_message_id) {
        this.remind_message_id = remind_message_id;
    }

    public List<GoodDetailEntity.CouponBean> getCoupon() {
        return coupon;
    }

    public ShopBean getShop() {
        return shop;
    }

    public int getIs_timing() {
        return is_timing;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public String getShare_pic() {
        return share_pic;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getShot_desc() {
        return shot_desc;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getCash_back() {
        return cash_back;
    }

    public String getDelivery_type() {
        return delivery_type;
    }

    public String getDelivery_place() {
        return delivery_place;
    }

    public String getCount_sales() {
        return count_sales;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    public List<TraitInfoBean> getTrait_info() {
        return trait_info;
    }

    public String getEvaluate_count() {
        return evaluate_count;
    }

    public EvaluateBean getEvaluate() {
        return evaluate;
    }

    public ActivityInfoBean getActivity_info() {
        return activity_info;
    }

    public List<AppDescBean> getApp_desc() {
        return app_desc;
    }

    public static class ActivityInfoBean {

        /**
         * show_time is an int code with no unit defined here; price and left_rate are strings.
         */
        private int show_time;
        private String price;
        private String left_rate;

        public int getShow_time() {
            return show_time;
        }

        public String getPrice() {
            return price;
        }

        public String getLeft_rate() {
            return left_rate;
        }
    }

    public static class AppDescBean {

        private String text;
        private ImageBean image;

        public String getText() {
            return text;
        }

        public ImageBean getImage() {
            return image;
        }

        /**
         * A different type from GoodDetailEntity.AppDescBean.ImageBean, which also carries height
         * and width strings.
         */
        public static class ImageBean {

            private String url;

            public String getUrl() {
                return url;
            }
        }
    }

    public static class EvaluateBean {

        /**
         * This UserBean is also the user type of each GrouponListBean, so a change to its fields
         * affects both places.
         */
        private UserBean user;
        private String create_time;
        private String content;

        public UserBean getUser() {
            return user;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getContent() {
            return content;
        }

        public static class UserBean {

            private String avatar;
            private String username;

            public String getAvatar() {
                return avatar;
            }

            public String getUsername() {
                return username;
            }
        }
    }

    public static class GrouponInfoBean {

        /**
         * Binds the JSON key skus to this field; without the annotation the value would be looked
         * up under skusX instead.
         */
        @SerializedName("skus")
        private List<SkusBean> skusX;
        private List<GrouponListBean> groupon_list;
        /**
         * groupon_count, left_stock and count_sales are ints that read 0 when absent; price is a
         * string.
         */
        private int groupon_count;
        private String price;
        private int left_stock;
        private int count_sales;

        public List<SkusBean> getSkusX() {
            return skusX;
        }

        public List<GrouponListBean> getGroupon_list() {
            return groupon_list;
        }

        public int getGroupon_count() {
            return groupon_count;
        }

        public String getPrice() {
            return price;
        }

        public int getLeft_stock() {
            return left_stock;
        }

        public int getCount_sales() {
            return count_sales;
        }

        public static class GrouponListBean {

            /**
             * Reuses EvaluateBean.UserBean for the user attached to this group entry.
             */
            private EvaluateBean.UserBean user;
            /**
             * left_count and left_time are plain ints; this class defines no unit for left_time.
             */
            private int left_count;
            private int left_time;
            private int is_able_join_groupon;
            /**
             * Maps the JSON key id onto idX, so renaming the Java field keeps the binding as long
             * as the annotation stays; the getter is getIdX, not getId.
             */
            @SerializedName("id")
            private int idX;
            private List<ParticipateUserBean> participate_user;

            public EvaluateBean.UserBean getUser() {
                return user;
            }

            public int getLeft_count() {
                return left_count;
            }

            public int getLeft_time() {
                return left_time;
            }

            public int getIs_able_join_groupon() {
                return is_able_join_groupon;
            }

            public int getIdX() {
                return idX;
            }

            public List<ParticipateUserBean> getParticipate_user() {
                return participate_user;
            }

            public static class ParticipateUserBean {

                /**
                 * is_master is an int code that reads 0 when absent.
                 */
                private int is_master;
                private String avatar;

                public int getIs_master() {
                    return is_master;
                }

                public String getAvatar() {
                    return avatar;
                }
            }
        }
    }

    public static class ImagesBean {

        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class ShopBean {

        /**
         * uid and id are distinct ints on the shop, and both read 0 when absent.
         */
        private int uid;
        private String name;
        private int id;

        public int getUid() {
            return uid;
        }

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }
    }

    public static class SkusBean {

        /**
         * sku_spec_ids is a single string rather than a list, and this class neither parses nor
         * checks its format.
         */
        private String sku_spec_ids;
        private int left_stock;
        /**
         * Each SKU carries both a sale_price and a price string, plus its own left_stock, separate
         * from the item-level stock.
         */
        private String sale_price;
        private String sku_spec_name;
        private String price;
        private int id;

        public String getSku_spec_ids() {
            return sku_spec_ids;
        }

        public int getLeft_stock() {
            return left_stock;
        }

        public String getSale_price() {
            return sale_price;
        }

        public String getSku_spec_name() {
            return sku_spec_name;
        }

        public String getPrice() {
            return price;
        }

        public int getId() {
            return id;
        }
    }

    public static class SpecInfoBean {

        private String name;
        private List<GoodsSpecItemsBean> goods_spec_items;
        /**
         * pos has a setter and is not tied to goods_spec_items here, so nothing in this class
         * keeps it within that list's bounds.
         */
        private int pos;

        public String getName() {
            return name;
        }

        public List<GoodsSpecItemsBean> getGoods_spec_items() {
            return goods_spec_items;
        }

        public int getPos() {
            return pos;
        }

        public void setPos(int pos) {
            this.pos = pos;
        }

        public static class GoodsSpecItemsBean {

            private int id;
            private String name;
            /**
             * change starts false and has a setter; nothing here clears the flag on sibling items,
             * so a caller that wants one selected item per spec has to reset the others itself.
             */
            private boolean change;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public boolean isChange() {
                return change;
            }

            public void setChange(boolean change) {
                this.change = change;
            }
        }
    }

    /**
     * A separate type from GoodEntity.ListBean.TagsBean, although both hold only a name; the two
     * are not interchangeable.
     */
    public static class TagsBean {

        private String name;

        public String getName() {
            return name;
        }
    }

    public static class TraitInfoBean {

        private String image;
        private String name;

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }
    }
}
