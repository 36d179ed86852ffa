/*
 * Generic list response on top of BaseBean; data starts as an empty list, so getData returns
 * non-null until setData passes null.
 */
package com.selberen.library_network.bean;

import java.util.ArrayList;
import java.util.List;

public class BaseListDataBean<T> extends BaseBean {

    /**
     * 数据列表
     */
    private List<T> data = new ArrayList<>();

    public final List<T> getData() {
        return data;
    }

    public final void setData(List<T> data) {
        this.data = data;
    }

}
