/*
 * Holds shipment tracking data: an express name, an express number, a state string and a list of
 * trace steps, each with a time and a station text.
 */
package com.app.washcar.entity;

import java.util.List;

public class WuliuEntity {

    private String express_name;
    private String express_number;
    private String state;
    private List<TracesBean> traces;

    public String getExpress_name() {
        return express_name;
    }

    public String getExpress_number() {
        return express_number;
    }

    public String getState() {
        return state;
    }

    public List<TracesBean> getTraces() {
        return traces;
    }

    public static class TracesBean {

        /**
         * These two fields start with a capital letter, unlike the rest, and their getters keep
         * that spelling.
         */
        private String AcceptTime;
        private String AcceptStation;

        public String getAcceptTime() {
            return AcceptTime;
        }

        public String getAcceptStation() {
            return AcceptStation;
        }
    }
}
