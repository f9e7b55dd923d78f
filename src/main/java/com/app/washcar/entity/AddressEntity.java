/*
 * Wraps a list of addresses whose entries can be passed between components as Parcelables, though
 * the wrapper itself is not Parcelable. Within this class each entry's fields are set only by the
 * Parcel constructor, which reads them back in the same order writeToParcel writes them.
 */
package com.app.washcar.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AddressEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Parcelable {

        private String username;
        private String mobile;
        private String province;
        private String city;
        private String area;
        private String address;
        /**
         * An int, so an absent value reads as 0, unlike the string id fields below.
         */
        private int is_default;
        private int address_id;
        private String province_id;
        private String city_id;
        private String area_id;

        /**
         * Leaves every field at its default: null strings and 0 ints.
         */
        public ListBean() {
        }

        public String getUsername() {
            return username;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getAddress() {
            return address;
        }

        public int getIs_default() {
            return is_default;
        }

        public int getAddress_id() {
            return address_id;
        }

        public String getProvince_id() {
            return province_id;
        }

        public String getCity_id() {
            return city_id;
        }

        public String getArea_id() {
            return area_id;
        }

        /**
         * Reads eleven values in the order writeToParcel writes them, six strings, two ints, then
         * three strings; swapping any two would put values in the wrong fields or read an int
         * where a string was written.
         */
        protected ListBean(Parcel in) {
            username = in.readString();
            mobile = in.readString();
            province = in.readString();
            city = in.readString();
            area = in.readString();
            address = in.readString();
            is_default = in.readInt();
            address_id = in.readInt();
            province_id = in.readString();
            city_id = in.readString();
            area_id = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(username);
            dest.writeString(mobile);
            dest.writeString(province);
            dest.writeString(city);
            dest.writeString(area);
            dest.writeString(address);
            dest.writeInt(is_default);
            dest.writeInt(address_id);
            dest.writeString(province_id);
            dest.writeString(city_id);
            dest.writeString(area_id);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Parcelable requires this static CREATOR; it rebuilds entries through the Parcel
         * constructor and sizes arrays for batches.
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
