/*
 * Static helpers for SQLite over JDBC: load and register the driver, open connections, run queries
 * and updates, check whether tables and columns exist, and close resources without throwing. Every
 * getConnection path calls loadSQLite first. The loaded flag, set under a lock and cleared by
 * deregisterDriver, limits registration to once per load. Most failures are logged through
 * localized messages and reported as null, zero or false rather than thrown. executeQuery returns
 * a proxied ResultSet whose close also closes its statement and commits, while the connection
 * stays open for the caller to close.
 */
package com.torrerio.services.util;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;

import org.apache.commons.io.FileUtils;
import org.slf4j.cal10n.LocLogger;
import org.sqlite.JDBC;
import org.sqlite.SQLiteConfig;

/**
 * SQLite 数据库工具
 */
public final class SQLiteUtil {
    /** sqlite 的数据库链接前缀 */
    public static final String PREFIX = "jdbc:sqlite:";
    /**
     * Message keys looked up in the SqlLiteResource bundle, not the text that is logged.
     */
    private static final String CLOSE_CONN_FAILED = "CLOSE_CONN_FAILED";
    private static final String GET_METADATA_FAILED = "GET_METADATA_FAILED";
    private static final String LOAD_SQLITE_FAILED = "LOAD_SQLITE_FAILED";
    private static final String GET_CONNECTION_FAILED = "GET_CONNECTION_FAILED";
    private static final String EXECUTE_QUERY_FAILED = "EXECUTE_QUERY_FAILED";
    private static final String EXECUTE_UPDATE_FAILED = "EXECUTE_UPDATE_FAILED";
    private static final String driverClassName = "org.sqlite.JDBC";

    private static ResourceManager resourceManager = new ResourceManager("com.torrerio.services.util.SqlLiteResource");
    /**
     * Volatile so loadSQLite can read it without the lock on the fast path; ensureLoaded writes it
     * under the lock, and deregisterDriver resets it.
     */
    private static volatile boolean loaded = false;
    private static Object lock = new Object();
    private static LocLogger logger = LogUtil.getLocLogger(SQLiteUtil.class, resourceManager);

    private SQLiteUtil() {
    }

    /**
     * Only success is remembered: a failed load leaves loaded false, so the next call tries again.
     */
    private static boolean ensureLoaded() {
        synchronized (lock) {
            if (!loaded) {
                loaded = loadDriver();
            }
            return loaded;
        }
    }

    private static boolean loadDriver() {
        boolean result = false;

        try {
            String osName = System.getProperty("os.name").toLowerCase();
            String osVersion = System.getProperty("os.version").toLowerCase();
            // On the single Linux kernel version matched here, pure-Java mode is switched on; the
            // property is set before Class.forName loads the driver class.
            if (osName.contains("linux") && osVersion.contains("2.6.16.60-0.21-smp")) {
                System.setProperty("sqlite.purejava", "true");
            }
            // After the class is loaded, a new JDBC instance is registered explicitly only if no
            // registered driver has this class name.
            Class.forName(driverClassName);
            Driver sqliteDriver = findSqliteDriver();
            if (sqliteDriver == null) {
                try {
                    DriverManager.registerDriver(new JDBC());
                } catch (SQLException e) {
                    logger.error(Tool.getExceptionMsg(resourceManager.getMessage(LOAD_SQLITE_FAILED), e));
                    return result;
                }
            }
            result = true;
        } catch (ClassNotFoundException e) {
            logger.error(Tool.getExceptionMsg(resourceManager.getMessage(LOAD_SQLITE_FAILED), e));
        }

        return result;
    }

    /**
     * Scans DriverManager's drivers for one whose class name matches exactly, and returns null
     * when none does.
     */
    private static Driver findSqliteDriver() {
        Driver result = null;
        Enumeration<Driver> enumer = DriverManager.getDrivers();
        while (enumer.hasMoreElements()) {
            Driver driver = enumer.nextElement();

            if (driver.getClass().getName().equals(driverClassName)) {
                return driver;
            }
        }
        return result;
    }

    /**
     * 安静地关闭数据库链接
     * 
     * @param connection
     *            数据库链接
     */
    public static void close(Connection connection) {
        try {
            // Null or already-closed connections are skipped; close failures are logged and never
            // thrown.
            if (connection != null && !connection.isClosed()) {
                connection.close();
            }
        } catch (SQLException e) {
            logger.error(Tool.getExceptionMsg(resourceManager.getMessage(CLOSE_CONN_FAILED), e));
        }
    }

    /**
     * 关闭SQL语句对象
     * 
     * @param stat
     *            SQL语句
     */
    public static void close(PreparedStatement stat) {
        if (stat != null) {
            try {
                stat.close();
            } catch (SQLException e) {
                logger.error(Tool.getExceptionMsg("Failed to close PreparedStatement!", e));
            }
        }
    }

    /**
     * 关闭SQL查询结果对象
     * 
     * @param result
     *            SQL查询结果
     */
    public static void close(ResultSet result) {
        if (result != null) {
            try {
                result.close();
            } catch (SQLException e) {
                logger.error(Tool.getExceptionMsg("Failed to close Resultset!", e));
            }
        }
    }

    /**
     * 关闭数据库链接以及相关资源
     * 
     * @param result
     *            结果集
     * @param statement
     *            结果语句
     * @param connection
     *            更新数据库的链接
     */
    public static void close(ResultSet result, Statement statement, Connection connection) {
        // Nested finally blocks make each close run even if an earlier one throws, in the order
        // result set, statement, connection.
        try {
            close(result);
        } finally {
            try {
                close(statement);
            } finally {
                close(connection);
            }
        }

    }

    /**
     * 关闭SQL语句
     * 
     * @param res
     *            SQL语句
     */
    public static void close(Statement res) {
        if (res != null) {
            try {
                res.close();
            } catch (SQLException e) {
                logger.error(Tool.getExceptionMsg("Failed to close Statement!", e));
            }
        }
    }

    /**
     * 提交数据库更新
     * 
     * @param connection
     *            数据库链接
     */
    public static void commitQuietly(Connection connection) {
        try {
            // Commits only when auto-commit is off, since JDBC rejects commit in auto-commit mode;
            // failures are logged at debug level only.
            if (connection != null && !connection.getAutoCommit()) {
                connection.commit();
            }
        } catch (SQLException e) {
            logger.debug(e.getMessage(), e);
        }
    }

    /**
     * 路径是否是相对路径，转成对应的绝对路径
     * 
     * @param srcUrl
     *            需要解析的相对路径
     * @return 对应的绝对路径
     */
    public static String convertRelativePath(String srcUrl) {
        String dsProductStorageUrl = srcUrl;
        // Only a URL containing the jdbc:sqlite: prefix is rewritten; anything else is returned
        // unchanged. For example, the path "data/a.db" in "jdbc:sqlite:data/a.db" is resolved
        // through Tool.getApplicationPath, its parent directory is created if absent, and the
        // result is "jdbc:sqlite:/" followed by the resolved path.
        int productPathIndex = dsProductStorageUrl.indexOf(PREFIX);
        if (productPathIndex != -1) {
            productPathIndex += PREFIX.length();
            String productUrl = dsProductStorageUrl.substring(productPathIndex);
            productUrl = Tool.getApplicationPath(productUrl);
            // 如果sqlite所在目录不存在，则创建
            File productFile = new File(productUrl);
            File parent = productFile.getParentFile();
            if (!parent.exists()) {
                try {
                    FileUtils.forceMkdir(parent);
                } catch (IOException e) {
                    // A directory that cannot be created surfaces as an unchecked exception, with
                    // the IOException as its cause.
                    throw new IllegalStateException(e);
                }
            }
            dsProductStorageUrl = PREFIX + "/" + productUrl;
        }
        return dsProductStorageUrl;
    }

    /**
     * 注销驱动
     */
    public static void deregisterDriver() {
        // Unregisters the matching driver and clears loaded, so the next loadSQLite registers the
        // driver again.
        Driver sqliteDriver = findSqliteDriver();
        if (sqliteDriver != null) {
            try {
                DriverManager.deregisterDriver(sqliteDriver);
            } catch (SQLException e) {
                logger.error("Exception caught while deregistering the JDBC drivers");
            }
        }
        loaded = false;
    }

    /**
     * 执行查询语句
     * 
     * @param connection
     *            数据库链接
     * @param sql
     *            查询语句
     * @return 查询结果
     */
    public static ResultSet executeQuery(Connection connection, String sql) {
        ResultSet result = null;

        Statement stat = null;
        if (connection != null) {
            try {
                if (!connection.isClosed()) {
                    // Opens a forward-only, read-only cursor.
                    stat = connection.createStatement(ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                    result = stat.executeQuery(sql);
                }
            } catch (SQLException e) {
                logger.error(Tool.getExceptionMsg(resourceManager.getMessage(EXECUTE_QUERY_FAILED) + sql, e));
            }
        }

        // On failure the statement is closed here and null is returned. On success the statement
        // must stay open as long as the result set does, so it is handed to the proxy instead.
        if (result == null) {
            close(stat);
        } else {
            SQLiteResultSetHandler handler = new SQLiteResultSetHandler(result, stat, connection);
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // The proxy implements only ResultSet and is defined through the thread's context
            // class loader.
            result = (ResultSet) Proxy.newProxyInstance(cl, new Class[] { ResultSet.class }, handler);
        }
        return result;
    }

    /**
     * 执行数据库的更新语句
     * 
     * @param connection
     *            数据库链接
     * @param sql
     *            更新语句
     * @return 更新的行数
     */
    public static int executeUpdate(Connection connection, String sql) {
        int result = 0;
        Statement stat = null;
        if (connection != null) {
            try {
                if (!connection.isClosed()) {
                    stat = connection.createStatement();
                    int count = stat.executeUpdate(sql);
                    // The count is returned only after the commit succeeds; any SQLException gives
                    // 0, and the statement is closed in finally either way.
                    connection.commit();
                    result = count;
                }
            } catch (SQLException e) {
                logger.error(resourceManager.getMessage(EXECUTE_UPDATE_FAILED) + sql);
            } finally {
                close(stat);
            }
        }

        return result;
    }

    /**
     * 执行数据库的更新语句,insert或update
     * 
     * @param connection
     *            数据库链接
     * @param sql
     *            更新语句
     * @param params
     *            更新参数
     * @return 更新成功或失败
     */
    public static boolean executeUpdateString(Connection connection, String sql, String[] params) {
        boolean result = true;
        PreparedStatement stat = null;
        // With null or empty params nothing runs and true is returned. Otherwise each param is
        // bound as a string to positions 1..n in order, e.g. {"a","b"} fills the first two
        // placeholders.
        if (params != null && params.length > 0) {
            try {
                stat = connection.prepareStatement(sql);
                if (stat != null) {
                    for (int i = 0; i < params.length; i++) {
                        stat.setString(i + 1, params[i]);
                    }
                    stat.executeUpdate();
                }
                connection.commit();
            } catch (SQLException e) {
                logger.error(Tool.getExceptionMsg(resourceManager.getMessage(EXECUTE_UPDATE_FAILED) + sql, e));
                return false;
            } finally {
                close(stat);
            }
        }
        return result;
    }

    /**
     * 获取数据库链接
     * 
     * @param productUrl
     *            数据库地址
     * @return 数据库链接
     */
    public static Connection getConnection(String productUrl) {
        // Opens a read-write connection with auto-commit off, so callers must commit, e.g. with
        // commitQuietly or the update helpers.
        return getConnection(productUrl, false, false);
    }

    /**
     * 获取数据库链接
     * 
     * @param productUrl
     *            数据库地址
     * @param readOnly
     *            是否以只读方式打开数据库
     * @return 数据库链接
     */
    public static Connection getConnection(String productUrl, boolean readOnly) {
        // The trailing true is the auto-commit setting, not a second read-only flag.
        return getConnection(productUrl, readOnly, true);
    }

    /**
     * 获取SQLite数据库链接
     * 
     * @param productUrl
     *            SQLite文件存储路径
     * @param autoCommit
     *            是否自动提交
     * @param sqliteConfig
     *            数据库的配置信息
     * @return SQLite数据库链接，创建失败则返回null。
     */
    public static Connection getConnection(String productUrl, boolean autoCommit, SQLiteConfig sqliteConfig) {
        loadSQLite();

        // A null or empty path falls back to "../sqlite". The URL is always the prefix plus "/"
        // plus the trimmed path, e.g. "db/a.db" becomes "jdbc:sqlite:/db/a.db".
        if (productUrl == null || productUrl.isEmpty()) {
            productUrl = "../sqlite";
        }
        Connection conn = null;
        try {
            conn = DriverManager.getConnection(PREFIX + "/" + productUrl.trim(), sqliteConfig.toProperties());
            conn.setAutoCommit(autoCommit);
        } catch (SQLException e) {
            // On SQLException the error is logged and conn is returned as it stands: null if
            // opening failed, or the open connection if only setAutoCommit failed.
            logger.error(Tool.getExceptionMsg(resourceManager.getMessage(GET_CONNECTION_FAILED), e));
        }
        return conn;
    }

    /**
     * 获取数据库链接
     * 
     * @param productUrl
     *            数据库地址
     * @param readOnly
     *            是否以只读方式打开数据库
     * @param setAutoCommit
     *            是否自动提交
     * @return 数据库链接
     */
    public static Connection getConnection(String productUrl, boolean readOnly, boolean setAutoCommit) {
        // readOnly reaches the driver as a connection property through SQLiteConfig.
        SQLiteConfig sqliteConfig = new SQLiteConfig();
        sqliteConfig.setReadOnly(readOnly);
        return getConnection(productUrl, setAutoCommit, sqliteConfig);
    }

    /**
     * 判断列是否存在
     * 
     * @param connection
     *            数据库链接
     * @param table
     *            表名
     * @param column
     *            列名
     * @return 是否存在
     */
    public static boolean isColumnExisted(Connection connection, String table, String column) {
        boolean isColumnExisted = false;
        ResultSet tableColumns = null;
        if (connection != null) {
            try {
                if (!connection.isClosed()) {
                    DatabaseMetaData metaData = connection.getMetaData();
                    // 查询
                    tableColumns = metaData.getColumns(null, null, table, column);
                    if (tableColumns.next()) {
                        isColumnExisted = true;
                    }
                }
            } catch (SQLException e) {
                logger.error(resourceManager.getMessage(GET_METADATA_FAILED));
            } finally {
                try {
                    close(tableColumns);
                } finally {
                    // Afterwards the connection is committed if auto-commit is off, ending any
                    // transaction the metadata query opened.
                    commitQuietly(connection);
                }
            }
        }

        return isColumnExisted;
    }

    /**
     * 判断表是否存在
     * 
     * @param connection
     *            数据库链接
     * @param table
     *            表名
     * @return 是否存在
     */
    public static boolean isTableExisted(Connection connection, String table) {
        boolean isTableExisted = false;
        ResultSet tableRes = null;
        if (connection != null) {
            try {
                if (!connection.isClosed()) {
                    DatabaseMetaData metaData = connection.getMetaData();
                    // 查询
                    tableRes = metaData.getTables(null, null, table, null);
                    if (tableRes.next()) {
                        isTableExisted = true;
                    }
                }
            } catch (SQLException e) {
                logger.error(resourceManager.getMessage(GET_METADATA_FAILED));
            } finally {
                try {
                    close(tableRes);
                } finally {
                    commitQuietly(connection);
                }
            }
        }

        return isTableExisted;
    }

    /**
     * 加载SQLite驱动
     * 
     * @return 是否成功
     */
    public static boolean loadSQLite() {
        // Reads the volatile flag first, so the lock is taken only until a load has succeeded.
        return loaded || ensureLoaded();
    }
}
