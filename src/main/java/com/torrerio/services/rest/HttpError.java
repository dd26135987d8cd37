/*
 * Pairs an error code with its message for a failed REST request. The constructor sets both
 * fields, which are public and also exposed through getters.
 */
package com.torrerio.services.rest;

import java.io.Serializable;

/**
 * REST 请求失败时的错误信息：错误码与错误描述。
 */
public class HttpError implements Serializable {
    private static final long serialVersionUID = 1L;
    public int code;
    public String errorMsg;

    public HttpError(int code, String errorMsg) {
        this.code = code;
        this.errorMsg = errorMsg;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
