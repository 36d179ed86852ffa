/*
 * Holds the status code and message that subclasses extend with a typed data field.
 */
package com.selberen.library_network.bean;

/**
 * The envelope of every server reply: code 0 or 200 is success, msg the server's message.
 */
public class BaseBean {

    private int code;

    private String msg;

    public final int getCode() {
        return code;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final String getMsg() {
        return msg;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

}
