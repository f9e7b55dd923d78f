/*
 * Wraps a list of ProvinceCityDistEntity items, which is read and replaced only through its getter
 * and setter.
 */
package com.caltezo.http.bean;

import java.util.List;

public class ConfigAddressEntity {

    /**
     * list : [{"id":1,"name":"广东省","sub":[{"id":1,"name":"广州市","sub":[{"id":1,"name":"越秀区"},{"id":2,"name":"荔湾区"},{"id":3,"name":"海珠区"},{"id":4,"name":"天河区"},{"id":5,"name":"白云区"},{"id":6,"name":"黄埔区"},{"id":7,"name":"番禺区"},{"id":8,"name":"花都区"},{"id":9,"name":"从化区"},{"id":10,"name":"增城区"},{"id":11,"name":"南沙区"}]},{"id":2,"name":"深圳市","sub":[{"id":1,"name":"罗湖区"},{"id":2,"name":"福田区"},{"id":3,"name":"宝安区"},{"id":4,"name":"南山区"},{"id":5,"name":"龙岗区"},{"id":6,"name":"盐田区"},{"id":7,"name":"龙华新区"},{"id":8,"name":"坪山新区"}]},{"id":18,"name":"惠州市","sub":[{"id":1,"name":"惠城区"},{"id":2,"name":"惠阳区"},{"id":3,"name":"博罗县"},{"id":4,"name":"惠东县"},{"id":5,"name":"龙门县"}]}]},{"id":2,"name":"湖南省","sub":[{"id":1,"name":"郴州"},{"id":2,"name":"嘉禾"}]}]
     */

    private List<ProvinceCityDistEntity> list;

    /**
     * Returns the stored list as it is; the value stays null until setList has been called.
     */
    public List<ProvinceCityDistEntity> getList() {
        return list;
    }

    /**
     * Keeps the given list by reference, so later changes the caller makes to that list show
     * through getList.
     */
    public void setList(List<ProvinceCityDistEntity> list) {
        this.list = list;
    }

}
