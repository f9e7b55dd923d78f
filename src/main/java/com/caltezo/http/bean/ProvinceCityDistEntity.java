/*
 * Three-level region tree for a picker. Each province holds its cities and each city its
 * districts, with ids and names kept as strings and filled by field name. Only the province
 * implements IPickerViewData, returning its name as the picker label.
 */
package com.caltezo.http.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * 省市区
 */
public class ProvinceCityDistEntity implements IPickerViewData {
    private String provinceid;
    private String province;
    private List<CitiesBean> cities;

    public String getProvinceid() {
        return provinceid;
    }

    public String getProvince() {
        return province;
    }

    public List<CitiesBean> getCities() {
        // Gson leaves this null when the JSON has no "cities" key, so callers should check before
        // iterating.
        return cities;
    }

    @Override
    public String getPickerViewText() {
        return province;
    }

    public static class CitiesBean {
        private String cityid;
        private String city;
        private List<DistrictBean> district;

        public String getCityid() {
            return cityid;
        }

        public String getCity() {
            return city;
        }

        public List<DistrictBean> getDistrict() {
            return district;
        }
    }

    public static class DistrictBean {
        private String areaid;
        private String area;

        public String getAreaid() {
            return areaid;
        }

        public String getArea() {
            return area;
        }
    }
}
