/*
 * Holds what is needed to open pooled database connections: database kind, credentials, driver
 * class, JDBC URL, pool sizes and wait limits.
 */
package com.torrerio.services.components.commontypes;

import java.io.Serializable;

/**
 * 数据库连接池的配置。数值项以字符串保存，与配置文件中的写法一致。
 */
public class DataSourceConnectionPoolInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 数据库类型。
     */
    public enum DataBaseType {
        MYSQL, SQLSERVER, POSTGRESQL, SQLITE, ORACLE, DB2
    }

    /** 数据库类型 */
    public DataBaseType dbType;

    public String username;

    public String password;

    /** JDBC 驱动类名 */
    public String driverClass;

    /**
     * The connection string given to the driver class named above.
     */
    public String jdbcUrl;

    public String maxPoolSize;

    public String minPoolSize;

    public String initialPoolSize;

    /** 连接的最长空闲时间 */
    public String maxIdleTime;

    /** 获取连接的最长等待时间 */
    public String maxWait;
}
