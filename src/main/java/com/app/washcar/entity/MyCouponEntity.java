/*
 * Holds a list of the user's coupons, where each entry can be passed between Android components as
 * a Parcelable. An entry is written field by field in writeToParcel and rebuilt by CREATOR through
 * the Parcel constructor, which must read the values back in exactly the same order and with the
 * same types. Only the getters expose the data once built.
 */
package com.app.washcar.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MyCouponEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Implements Parcelable so an entry can be put into an Intent or Bundle and rebuilt on the
     * other side.
     */
    public static class ListBean implements Parcelable {

        private String desc;
        private String use_start_time;
        private String use_end_time;
        private String title;
        private int coupon_type;
        private String discount;
        private String rate;
        private int is_useable;
        private String shop_name;
        private String rule;
        private int coupon_id;
        private int user_coupon_id;

        /**
         * Kept alongside the Parcel constructor because declaring any constructor removes Java's
         * implicit no-arg one; without it, code that creates an empty entry would no longer
         * compile.
         */
        public ListBean() {
        }

        public String getDesc() {
            return desc;
        }

        public String getUse_start_time() {
            return use_start_time;
        }

        public String getUse_end_time() {
            return use_end_time;
        }

        public String getTitle() {
            return title;
        }

        public int getCoupon_type() {
            return coupon_type;
        }

        public String getDiscount() {
            return discount;
        }

        public String getRate() {
            return rate;
        }

        public int getIs_useable() {
            return is_useable;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getRule() {
            return rule;
        }

        public int getCoupon_id() {
            return coupon_id;
        }

        public int getUser_coupon_id() {
            return user_coupon_id;
        }

        /**
         * Reads values in the same order writeToParcel wrote them: eight strings and four ints,
         * interleaved. Parcel has no field names, so reading rate before discount would swap those
         * two values, and reading an int where a string was written would shift and corrupt every
         * later field.
         */
        protected ListBean(Parcel in) {
            desc = in.readString();
            use_start_time = in.readString();
            use_end_time = in.readString();
            title = in.readString();
            coupon_type = in.readInt();
            discount = in.readString();
            rate = in.readString();
            is_useable = in.readInt();
            shop_name = in.readString();
            rule = in.readString();
            coupon_id = in.readInt();
            user_coupon_id = in.readInt();
        }

        /**
         * Order here is the wire format: a new field must be written and read at the same position
         * in both methods, or all later fields come back wrong.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(desc);
            dest.writeString(use_start_time);
            dest.writeString(use_end_time);
            dest.writeString(title);
            dest.writeInt(coupon_type);
            dest.writeString(discount);
            dest.writeString(rate);
            dest.writeInt(is_useable);
            dest.writeString(shop_name);
            dest.writeString(rule);
            dest.writeInt(coupon_id);
            dest.writeInt(user_coupon_id);
        }

        /**
         * Returns 0 because no file descriptors are written into the parcel.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android looks up this static CREATOR field by name to unparcel entries; createFromParcel
         * hands off to the protected constructor and newArray makes a typed array of the given
         * size filled with nulls.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };
    }
}
