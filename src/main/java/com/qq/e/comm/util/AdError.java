/*
 * Plain holder pairing a numeric error code with a message; both fields are public and mutable,
 * and the getters return them unchanged.
 */
package com.qq.e.comm.util;

/**
 * 广告错误
 *
 */
public class AdError {
    /**
     * 错误码
     */
    public int errorCode;
    /**
     * 错误信息
     */
    public String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }
    /**
     * Leaves errorCode at 0 and errorMsg null.
     */
    public AdError() {

    }

    /**
     * 获取错误码
     * @return 错误码
     */
    public int getErrorCode() {
        return errorCode;
    }

    /**
     * 获取错误信息
     * @return 错误信息
     */
    public String getErrorMsg() {
        return errorMsg;
    }
}
