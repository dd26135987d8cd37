/*
 * A serializable color type with no fields of its own.
 */
package com.torrerio.android.serverType;

import java.io.Serializable;

/**
 * 服务端的颜色对象。
 */
public class ServerColor implements Serializable {

	private static final long serialVersionUID = 1L;
}
