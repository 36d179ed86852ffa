/*
 * Adds a String data payload to the BaseBean status fields.
 */
package com.selberen.library_network.bean;

public class BaseStringDataBean extends BaseBean {

    private String data;

    public final String getData() {
        return data;
    }

    public final void setData(String data) {
        this.data = data;
    }

}
