package com.torrerio.services.util;

/**
 * <p>
 * 产品类型 
 * </p>
 * 
 */
public enum ProductTypeUtil$ProductType {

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
