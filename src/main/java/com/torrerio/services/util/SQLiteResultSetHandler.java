/*
 * Forwards every ResultSet call on a dynamic proxy to the wrapped result set. When close is
 * called, it also closes the statement that produced the result set and commits the connection if
 * auto-commit is off. SQLiteUtil.executeQuery builds this proxy, so callers release both the
 * result set and its statement by closing the result set alone.
 */
package com.torrerio.services.util;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

/**
 * SqlLite专用结果集处理器，结果集关闭时关闭statement并提交connection
 */
final class SQLiteResultSetHandler implements InvocationHandler {
    final ResultSet resultSet;
    final Statement statement;
    final Connection connection;

    SQLiteResultSetHandler(ResultSet res, Statement statement, Connection connection) {
        resultSet = res;
        this.statement = statement;
        this.connection = connection;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        try {
            return method.invoke(resultSet, args);
        } catch (InvocationTargetException e) {
            // Rethrows the result set's own exception instead of the reflection wrapper, so
            // callers see the SQLException they would get from a direct call.
            throw e.getCause();
        } finally {
            // Runs in finally, so the statement is closed and the connection committed even when
            // close itself throws.
            if ("close".equals(method.getName())) {
                SQLiteUtil.close(statement);
                SQLiteUtil.commitQuietly(connection);
            }
        }
    }
}
