/*
 * Holds the current user and cluster master user for each thread in an InheritableThreadLocal, so
 * a thread started from a thread that has a context begins with the same instance. The setters
 * return this for chaining. closeCurrent clears the value, which a pooled thread needs when its
 * work ends, or the next task sees the old context.
 */
package com.torrerio.services.util;

/**
 * 用户当前的认证和授权信息
 */
public class SecurityContext {
    // 线程安全类
    private static final InheritableThreadLocal<SecurityContext> currentContext = new InheritableThreadLocal<SecurityContext>();

    // 下面是具体的属性
    private String user;
    private String clusterMasterUser;

    /**
     * 关闭当前的上下文，对应于ThreadLocal的remove方法
     */
    public static void closeCurrent() {
        currentContext.remove();
    }

    /**
     * 当前的认证授权信息，用ThreadLocal线程安全封装
     * @return 当前的认证授权信息
     */
    public static SecurityContext current() {
        // Returns null when neither this thread nor the thread that created it has set a context.
        return currentContext.get();
    }

    /**
     * 设置当前的认证授权信息，用ThreadLocal线程安全封装
     * @param value 当前的认证授权信息
     */
    public static void current(SecurityContext value) {
        currentContext.set(value);
    }

    public String getClusterMasterUser() {
        return clusterMasterUser;
    }

    public String getUser() {
        return user;
    }

    /**
     * 设置集群主控的用户信息
     * @param clusterMasterUser 集群主控的用户信息
     * @return 当前安全认证信息
     */
    public SecurityContext setClusterMasterUser(String clusterMasterUser) {
        this.clusterMasterUser = clusterMasterUser;
        return this;
    }

    /**
     * 设置用户信息
     * @param user 用户信息
     * @return 当前的认证授权信息
     */
    public SecurityContext setUser(String user) {
        this.user = user;
        return this;
    }

    @Override
    public String toString() {
        // Null fields print as "null", e.g. "user:admin,clusterUser:null".
        return String.format("user:%s,clusterUser:%s", user, clusterMasterUser);
    }
}
