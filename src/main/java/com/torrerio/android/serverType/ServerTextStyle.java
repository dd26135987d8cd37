/*
 * A serializable text style type with no fields of its own.
 */
package com.torrerio.android.serverType;

import java.io.Serializable;

/**
 * 服务端的文本风格对象。
 */
public class ServerTextStyle implements Serializable {

	private static final long serialVersionUID = 1L;
}
