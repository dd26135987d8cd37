/*
 * Turns a DataSourceConnectionPoolInfo into connection pool Properties, and adjusts them for file
 * databases and for per-database MyBatis mapper paths.
 * convertDataSourceConnectionPoolInfoToProperties first validates the info in place through
 * checkPoolInfo, filling defaults or throwing, then copies the nine fields into Properties keyed
 * by the constants here. revisePoolWithFileDB is meant to run on those Properties afterwards,
 * since it overwrites the pool sizes and the URL for SQLite.
 * getmybatisMapperLocationsByDatabaseType relies on splitMapperLocation to cut a mapper path into
 * directory and file name before inserting a database folder between them.
 */
package com.torrerio.iportal.database.util;

import com.torrerio.services.components.commontypes.DataSourceConnectionPoolInfo;
import com.torrerio.services.util.LogUtil;
import com.torrerio.services.util.ResourceManager;
import com.torrerio.services.util.Tool;

import java.io.File;
import java.io.IOException;
import java.util.Properties;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.cal10n.LocLogger;

public class DatabaseContextUtils {
    public static final String DEFAULT_MAX_IDLE_TIME = "0";
    public static final String DEFAULT_MAX_POOL_SIZE = "30";
    public static final String DEFAULT_MAX_WAIT = "3000";
    public static final String DEFAULT_MIN_POOL_SIZE = "5";
    public static final String DRIVER_CLASS = "driverClass";
    public static final String INITIAL_POOL_SIZE = "initialPoolSize";
    public static final String JDBC_URL = "jdbcUrl";
    public static final String MAX_IDLE_TIME = "maxIdleTime";
    public static final String MAX_POOL_SIZE = "maxPoolSize";
    public static final String MAX_WAIT = "maxWait";
    public static final String MIN_POOL_SIZE = "minPoolSize";
    public static final String PASSWORD = "password";
    public static final String SQLITE_JDBC_PREFIX = "jdbc:sqlite:";
    public static final String USER_NAME = "username";
    /**
     * Shared by every instance; it supplies the localized messages behind the static logger below.
     */
    private static ResourceManager resourceManager = new ResourceManager(
	    "com.torrerio.iportal.database.DatabaseContextResource");
    private static LocLogger logger = LogUtil.getLocLogger(
	    DatabaseContextUtils.class, resourceManager);

    //校验DataSourceConnectionPoolInfo信息完整性
    private void checkPoolInfo(DataSourceConnectionPoolInfo poolInfo) {
	// Mutates the caller's object: blank credentials become empty strings, a blank driver or URL
	// aborts, and blank numeric fields get the defaults above.
	if (StringUtils.isEmpty(poolInfo.username)) {
	    logger.warn("DataSourceConnectionPoolInfo.username is null!");
	    poolInfo.username = "";
	}

	if (StringUtils.isEmpty(poolInfo.password)) {
	    logger.warn("DataSourceConnectionPoolInfo.password is null!");
	    poolInfo.password = "";
	}

	if (StringUtils.isEmpty(poolInfo.driverClass)) {
	    logger.warn("DataSourceConnectionPoolInfo.driverClass is null!");
	    throw new IllegalArgumentException(
		    "DataSourceConnectionPoolInfo.driverClass must not be null!");
	}

	if (StringUtils.isEmpty(poolInfo.jdbcUrl)) {
	    logger.warn("DataSourceConnectionPoolInfo.jdbcUrl is null!");
	    throw new IllegalArgumentException(
		    "DataSourceConnectionPoolInfo.jdbcUrl must not be null!");
	}

	if (StringUtils.isEmpty(poolInfo.maxPoolSize)) {
	    logger.warn("DataSourceConnectionPoolInfo.maxPoolSize is null! set default "
		    + DEFAULT_MAX_POOL_SIZE);
	    poolInfo.maxPoolSize = DEFAULT_MAX_POOL_SIZE;
	}

	if (StringUtils.isEmpty(poolInfo.minPoolSize)) {
	    logger.warn("DataSourceConnectionPoolInfo.minPoolSize is null! set default "
		    + DEFAULT_MIN_POOL_SIZE);
	    poolInfo.minPoolSize = DEFAULT_MIN_POOL_SIZE;
	}

	// Min and max must already be filled in above, or Integer.valueOf would throw on an empty
	// string; a non-numeric value still throws NumberFormatException. Example: initial 50, min 5,
	// max 30 gives 50 > 30, so initial becomes 5.
	if (StringUtils.isEmpty(poolInfo.initialPoolSize)
		|| Integer.valueOf(poolInfo.initialPoolSize) < Integer
			.valueOf(poolInfo.minPoolSize)
		|| Integer.valueOf(poolInfo.initialPoolSize) > Integer
			.valueOf(poolInfo.maxPoolSize)) {
	    logger.warn("DataSourceConnectionPoolInfo.initialPoolSize is illegal! set default "
		    + poolInfo.minPoolSize);
	    poolInfo.initialPoolSize = poolInfo.minPoolSize;
	}

	if (StringUtils.isEmpty(poolInfo.maxIdleTime)) {
	    logger.warn("DataSourceConnectionPoolInfo.maxIdleTime is null! set default "
		    + DEFAULT_MAX_IDLE_TIME);
	    poolInfo.maxIdleTime = DEFAULT_MAX_IDLE_TIME;
	}

	if (StringUtils.isEmpty(poolInfo.maxWait)) {
	    logger.warn("DataSourceConnectionPoolInfo.maxWait is null! set default "
		    + DEFAULT_MAX_WAIT);
	    poolInfo.maxWait = DEFAULT_MAX_WAIT;
	}
	
    }

    //将相对路径转换成提供SQLite所需要的路径格式
    public String convertRelativePath(String jdbcUrl) {
	// The prefix is matched anywhere in the URL; a URL without it is returned unchanged.
	int index = jdbcUrl.indexOf(SQLITE_JDBC_PREFIX);
	if (index != -1) {
	    String subUrl = jdbcUrl
		    .substring(index + SQLITE_JDBC_PREFIX.length());
	    // Everything after the prefix is resolved by Tool.getApplicationPath, and its parent
	    // directory is created so the database file can be opened there.
	    String applicationPath = Tool.getApplicationPath(subUrl);
	    File parent = new File(applicationPath).getParentFile();
	    if (!parent.exists()) {
		try {
		    FileUtils.forceMkdir(parent);
		} catch (IOException e) {
		    throw new IllegalStateException(e);
		}
	    }
	    // The rebuilt URL is the prefix, a slash, then the resolved path.
	    jdbcUrl = SQLITE_JDBC_PREFIX + "/" + applicationPath;
	}
	return jdbcUrl;
    }

    //根据数据库类型获取Mybatis的mybatisMapperLocations配置，数据库类型目录插入在文件名之前
    public String getmybatisMapperLocationsByDatabaseType(
	    String mybatisMapperLocations, DataSourceConnectionPoolInfo.DataBaseType dbType) {
	if (StringUtils.isEmpty(mybatisMapperLocations) || dbType == null) {
	    throw new IllegalArgumentException();
	}

	// Example: "classpath:mapper/UserMapper.xml" with MYSQL splits into "classpath:mapper" and
	// "UserMapper.xml", and yields "classpath:mapper/mysql/UserMapper.xml".
	String[] strArray = splitMapperLocation(mybatisMapperLocations);

	StringBuffer resBuffer = new StringBuffer(strArray[0]);
	resBuffer.append("/");
	switch (dbType) {
	case MYSQL:
	    resBuffer.append("mysql");
	    break;
	case SQLSERVER:
	    resBuffer.append("sqlserver");
	    break;
	case POSTGRESQL:
	    resBuffer.append("postgresql");
	    break;
	case SQLITE:
	    resBuffer.append("sqlite");
	    break;
	case ORACLE:
	    resBuffer.append("oracle");
	    break;
	case DB2:
	    resBuffer.append("db2");
	    break;
	// A type without a case adds no folder, so the result holds a double slash between the
	// directory and the file name.
	default:
	    break;
	}

	return resBuffer.append("/").append(strArray[1]).toString();
    }
    
    //根据DataSourceConnectionPoolInfo 获取一组Properties
    public Properties convertDataSourceConnectionPoolInfoToProperties(
	    DataSourceConnectionPoolInfo dscpInfo) {
	if (dscpInfo == null) {
	    throw new IllegalArgumentException();
	}
	// Fills defaults into dscpInfo itself, so after this every value put below is non-null and
	// Properties.put does not throw.
	this.checkPoolInfo(dscpInfo);
	Properties properties = new Properties();
	properties.put(USER_NAME, dscpInfo.username);
	properties.put(PASSWORD, dscpInfo.password);
	properties.put(DRIVER_CLASS, dscpInfo.driverClass);
	properties.put(JDBC_URL, dscpInfo.jdbcUrl);
	properties.put(MAX_POOL_SIZE, dscpInfo.maxPoolSize);
	properties.put(INITIAL_POOL_SIZE, dscpInfo.initialPoolSize);
	properties.put(MIN_POOL_SIZE, dscpInfo.minPoolSize);
	properties.put(MAX_IDLE_TIME, dscpInfo.maxIdleTime);
	properties.put(MAX_WAIT, dscpInfo.maxWait);
	return properties;
    }

    //针对不同类型的文件数据库，校准连接池参数
    public void revisePoolWithFileDB(Properties properties,
	    DataSourceConnectionPoolInfo dscpInfo) {
	if (properties == null || dscpInfo == null || dscpInfo.dbType == null) {
	    throw new IllegalArgumentException();
	}

	// Only SQLite is revised: at most one connection, a minimum of zero, and an absolute URL;
	// dscpInfo.jdbcUrl keeps its old value, and only the Properties get the new one.
	switch (dscpInfo.dbType) {
	case SQLITE:
	    dscpInfo.maxPoolSize = "1";
	    properties.put(MAX_POOL_SIZE, "1");

	    dscpInfo.minPoolSize = "0";
	    properties.put(MIN_POOL_SIZE, "0");
	    // Call this after convertDataSourceConnectionPoolInfoToProperties; running that conversion
	    // later would put the unconverted jdbcUrl back.
	    String newUrl = convertRelativePath(dscpInfo.jdbcUrl);
	    properties.put(JDBC_URL, newUrl);
	    break;
	default:
	    break;
	}

    }

    //将mapper路径拆分为目录和文件名两部分
    private String[] splitMapperLocation(String mybatisMapperLocations) {
	if (StringUtils.isEmpty(mybatisMapperLocations)) {
	    throw new IllegalArgumentException(
		    "mybatisMapperLocations must not be null!");
	}

	// Only .xml paths pass. The checks below reject a path with no slash, where the file name part
	// is empty, and a path whose only slash comes first, where the directory part is empty.
	if (!StringUtils.endsWith(mybatisMapperLocations, ".xml")) {
	    throw new IllegalArgumentException(mybatisMapperLocations
		    + " must be a xml file!");
	}

	String[] resArray = new String[2];

	resArray[0] = StringUtils.substringBeforeLast(mybatisMapperLocations,
		"/");
	if (StringUtils.isEmpty(resArray[0])) {
	    throw new IllegalArgumentException(mybatisMapperLocations
		    + " is illegal!");

	}

	resArray[1] = StringUtils.substringAfterLast(mybatisMapperLocations,
		"/");
	if (StringUtils.isEmpty(resArray[1])) {
	    throw new IllegalArgumentException(mybatisMapperLocations
		    + " is illegal!");

	}

	return resArray;
    }
}
