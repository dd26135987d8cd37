/*
 * Text settings for a graph theme; graphTextDisplayed starts false, while the format and style
 * fields start null until set.
 */
package com.torrerio.android.theme;

import com.torrerio.android.serverType.ServerTextStyle;

import java.io.Serializable;

/**
 * <p>
 * ClassName: ThemeGraphText
 * </p>
 * <p>
 * Description: 统计图文本的属性对象，该对象包含了统计专题图文本风格的相关属性
 * </p>
 */
public class ThemeGraphText implements Serializable {

	private static final long serialVersionUID = 2000226430184513886L;

	public Boolean graphTextDisplayed = false;

	public ThemeGraphTextFormat graphTextFormat;

	public ServerTextStyle graphTextStyle;
}
