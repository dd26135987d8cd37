package com.torrerio.services.rest;

import java.io.Serializable;

/**
 * REST 方法调用结果：是否成功、失败时的错误信息、新建资源的 ID。
 * 编码为 JSON 时略去值为 null 的字段。
 */
public class MethodResult implements Serializable {
    private static final long serialVersionUID = 1L;
    public boolean succeed;
    public HttpError error;
    public String newResourceID;

    public HttpError getError() {
        return error;
    }
}
