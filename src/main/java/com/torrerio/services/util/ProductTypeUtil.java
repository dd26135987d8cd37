/*
 * Holds the process's product type, chosen at class load from environment variables and changeable
 * later through setProductType. The static block reads variables named after the enum constants.
 * iExpress wins when its value is "true" in any case, then iPortal; otherwise iServer is used, and
 * an unset variable counts as false.
 */
package com.torrerio.services.util;

public final class ProductTypeUtil{
	/**
	 * 产品类型标志属性字段名
	 */
	public static final String TAG_PROPERTY_PRODUCT_TYPE = "supermapserverproducttype";

	/**
	 * 产品类型，取值为iServer （GIS服务器产品）, iExpress（SuperMap iExpress）, iPortal（SuperMap iPortal）
	 */
	private static volatile ProductType productType;

	public static boolean iPortal;

	public static boolean iServer;

	public static boolean iExpress;
	
	public static ProductType getProductType() {
		return ProductTypeUtil.productType;
	}

	/**
	 * The three flags are recomputed from the new value, so exactly one of them is true; a null
	 * argument throws NullPointerException at equals.
	 */
	public static void setProductType(ProductType productType) {
		ProductTypeUtil.productType = productType;
		iPortal = ProductTypeUtil.productType.equals(ProductType.iPortal);
		iServer = ProductTypeUtil.productType.equals(ProductType.iServer);
		iExpress = ProductTypeUtil.productType.equals(ProductType.iExpress);
	}
	static {
		productType = ProductType.iServer;
		if (Boolean.parseBoolean(System.getenv(ProductType.iExpress.name()))) {
			setProductType(ProductType.iExpress);
		} else if (Boolean.parseBoolean(System.getenv(ProductType.iPortal.name()))) {
			setProductType(ProductType.iPortal);
		} else {
			setProductType(ProductType.iServer);
		}

	}
	
	/**
	 * <p>
	 * 产品类型 
	 * </p>
	 * 
	 */
	public enum ProductType {

		/**
		 * SuperMap iServer产品
		 */
		iServer,

		/**
		 * SuperMap iExpress产品
		 */
		iExpress,

		/**
		 * SuperMap iPortal产品
		 */
		iPortal
	}
}
