package com.torrerio.android.commons;

/**
 * 服务访问凭证，例如令牌。设置 {@link #CREDENTIAL} 后，各服务的每次请求都会附加查询参数 name=value。
 */
public class Credential {
    /**
     * 全局凭证，为 null 时请求不附加凭证。
     */
    public static Credential CREDENTIAL;

    public String name;

    public String value;
}
