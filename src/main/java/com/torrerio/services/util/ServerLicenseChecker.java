package com.torrerio.services.util;

/**
 * 服务全局License信息工具实现类
 * 
 */
public class ServerLicenseChecker {
    // license server的地址
    private static String licenseServer = null;
    // offline license文件是否存在
    private static boolean offLicenseExist = false;
    // 硬件狗是否存在
    private static boolean hardWareKeyExist = false;

    /**
     * 获取License服务器的地址
     * 
     * @return License 服务器的地址
     */
    public static String getLicenseServer() {
        // Null until setLicenseServer is called. The value is process-wide and shared by all
        // callers.
        return licenseServer;
    }

    /**
     * 获取是否是iExpress版本
     * 
     * @return 是否是iExpress版本
     */
    public static boolean isExpress() {
        // Decided only by the product type, not by any of the license flags held here.
        return ProductTypeUtil.getProductType().equals(ProductTypeUtil.ProductType.iExpress);
    }

    /**
     * 获取硬件狗是否存在
     * 
     * @return 硬件狗是否存在
     */
    public static boolean isHardWareKeyExist() {
        // False until setHardWareKeyExist is called. No detection happens here.
        return hardWareKeyExist;
    }

    /**
     * 获取offline license文件是否存在
     * 
     * @return offline license文件是否存在
     */
    public static boolean isOffLicenseExist() {
        // False until setOffLicenseExist is called. No file is checked here.
        return offLicenseExist;
    }

    /**
     * 设置硬件狗是否存在
     * 
     * @param hardWareKeyExist
     *            硬件狗是否存在
     */
    public static void setHardWareKeyExist(boolean hardWareKeyExist) {
        ServerLicenseChecker.hardWareKeyExist = hardWareKeyExist;
    }

    /**
     * 设置license server的地址
     * 
     * @param licenseServer
     *            license server的地址
     */
    public static void setLicenseServer(String licenseServer) {
        ServerLicenseChecker.licenseServer = licenseServer;
    }

    /**
     * 设置offline license文件是否存在
     * 
     * @param offLicenseExist
     *            offline license文件是否存在
     */
    public static void setOffLicenseExist(boolean offLicenseExist) {
        ServerLicenseChecker.offLicenseExist = offLicenseExist;
    }
}
