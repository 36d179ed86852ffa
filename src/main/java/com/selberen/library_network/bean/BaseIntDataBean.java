/*
 * Adds an int data payload to the BaseBean status fields.
 */
package com.selberen.library_network.bean;

public class BaseIntDataBean extends BaseBean {

    private int data;

    public final int getData() {
        return data;
    }

    public final void setData(int data) {
        this.data = data;
    }

}
