package com.torrerio.services.util;

public final class ProductTypeUtil{
	/**
	 * 产品类型标志属性字段名
	 */
	public static final String TAG_PROPERTY_PRODUCT_TYPE = "supermapserverproducttype";

	/**
	 * 产品类型，取值为iServer （GIS服务器产品）, iExpress（SuperMap iExpress）, iPortal（SuperMap iPortal）
	 */
	private static volatile ProductTypeUtil$ProductType productType;

	/**
	 * These three flags mirror productType and are kept in sync only by setProductType.
	 */
	public static boolean iPortal;

	public static boolean iServer;

	public static boolean iExpress;
	
	public static ProductTypeUtil$ProductType getProductType() {
		return ProductTypeUtil.productType;
	}

	/**
	 * A null productType throws NullPointerException at equals, after the field has already been
	 * assigned.
	 */
	public static void setProductType(ProductTypeUtil$ProductType productType) {
		ProductTypeUtil.productType = productType;
		iPortal = ProductTypeUtil.productType.equals(ProductTypeUtil$ProductType.iPortal);
		iServer = ProductTypeUtil.productType.equals(ProductTypeUtil$ProductType.iServer);
		iExpress = ProductTypeUtil.productType.equals(ProductTypeUtil$ProductType.iExpress);
	}
	static {
		productType = ProductTypeUtil$ProductType.iServer;
		// An environment variable named iExpress equal to "true" in any case wins over iPortal. If
		// it is unset or has any other value, the product falls back to iServer.
		if (Boolean.parseBoolean(System.getenv(ProductTypeUtil$ProductType.iExpress.name()))) {
			setProductType(ProductTypeUtil$ProductType.iExpress);
		} else if (Boolean.parseBoolean(System.getenv(ProductTypeUtil$ProductType.iPortal.name()))) {
			setProductType(ProductTypeUtil$ProductType.iPortal);
		} else {
			setProductType(ProductTypeUtil$ProductType.iServer);
		}

	}
	
}
