/*
 * Declares no fields; instances carry only their type and are serializable.
 */
package com.torrerio.android.theme;

import java.io.Serializable;

/**
 * 统计专题图文本的显示格式。
 */
public class ThemeGraphTextFormat implements Serializable {

	private static final long serialVersionUID = 1L;
}
