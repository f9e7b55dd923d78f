/*
 * Holds groups of selectable labels: each ListBeanX is a named group with its own list of ListBean
 * labels, and each label carries an id, a name and two selection flags. The top-level list, the
 * group name and both flags have setters, so a caller can replace groups and track selection on
 * the same objects.
 */
package com.app.washcar.entity;

import java.util.List;

public class GoodLabelFilterEntity {

    private List<ListBeanX> list;

    public List<ListBeanX> getList() {
        return list;
    }

    public void setList(List<ListBeanX> list) {
        this.list = list;
    }

    public static class ListBeanX {

        private String name;
        private List<ListBean> list;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String name;
            /**
             * sel and lastSel start false and are independent; setting one does not change the
             * other.
             */
            private boolean sel;
            private boolean lastSel;
            private String id;

            public String getName() {
                return name;
            }

            public boolean isSel() {
                return sel;
            }

            public void setSel(boolean sel) {
                this.sel = sel;
            }

            public boolean isLastSel() {
                return lastSel;
            }

            public void setLastSel(boolean lastSel) {
                this.lastSel = lastSel;
            }

            public String getId() {
                return id;
            }
        }
    }
}
