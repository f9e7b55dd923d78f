/*
 * Describes a shop: its identity, contact data, description, one coupon, a list of banners and
 * share text, image and link. The shop and both nested types implement Serializable, so the whole
 * object can be passed as an Intent extra.
 */
package com.app.washcar.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Every field type is a String, int, List or one of the serializable nested classes; a new field
 * of another type would have to be serializable too.
 */
public class ShopInfoEntity implements Serializable {

    /**
     * favorite_id is an int that stays 0 when the shop has no favorite record, going by the field
     * alone.
     */
    private int favorite_id;
    private String name;
    private String image;
    private String kefu_phone;
    private String address;
    private String email;
    private String description;
    /**
     * A single coupon, null when the shop offers none, so callers must check it before reading.
     */
    private CouponBean coupon;
    /**
     * Banner list; may be null or empty.
     */
    private List<AdBean> ad;
    /**
     * Share data sits as flat fields here, not in a nested share type as in the order and result
     * classes.
     */
    private String share_pic;
    private String share_desc;
    private String share_title;
    private String share_url;

    public int getFavorite_id() {
        return favorite_id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getKefu_phone() {
        return kefu_phone;
    }

    public String getAddress() {
        return address;
    }

    public String getEmail() {
        return email;
    }

    public String getDescription() {
        return description;
    }

    public CouponBean getCoupon() {
        return coupon;
    }

    public List<AdBean> getAd() {
        return ad;
    }

    public String getShare_pic() {
        return share_pic;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_url() {
        return share_url;
    }

    /**
     * One banner with image, link type, link URL and name; link_type is a string whose values are
     * read elsewhere.
     */
    public static class AdBean implements Serializable {

        private String banner;
        private String link_type;
        private String link_url;
        private String name;

        public String getBanner() {
            return banner;
        }

        public String getLink_type() {
            return link_type;
        }

        public String getLink_url() {
            return link_url;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Same field set as MyChangeEntity's coupon type but Serializable, so only this one can be
     * passed inside an Intent as part of the shop.
     */
    public static class CouponBean implements Serializable {

        private String desc;
        private int coupon_id;
        private int coupon_type;
        private String send_end_time;
        private String send_start_time;
        /**
         * discount and rate are strings; which one applies depends on coupon_type, which this
         * class does not check.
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
