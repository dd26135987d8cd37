/*
 * A serializable style type with no fields of its own.
 */
package com.torrerio.android.serverType;

import java.io.Serializable;

/**
 * 服务端的风格对象。
 */
public class ServerStyle implements Serializable {

	private static final long serialVersionUID = 1L;
}
