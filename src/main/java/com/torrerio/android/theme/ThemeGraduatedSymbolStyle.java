package com.torrerio.android.theme;

import com.torrerio.android.serverType.ServerStyle;

import java.io.Serializable;

/**
 * <p>
 * ClassName: ThemeGraduatedSymbolStyle
 * </p>
 * <p>
 * Description: 等级符号专题图符号设置对象的基类，该对象包含了等级符号专题图符号风格的属性
 * </p>
 */
public class ThemeGraduatedSymbolStyle implements Serializable {

	/**
	 * negativeDisplayed defaults to false, but zeroDisplayed has no default and stays null until
	 * set.
	 */
	private static final long serialVersionUID = 1107410476425218655L;

	/**
	 * 负值符号设置是否显示。
	 */
	public Boolean negativeDisplayed = false;

	/**
	 * 负值符号的风格。
	 */
	public ServerStyle negativeStyle;

	/**
	 * 正值符号的风格。
	 */
	public ServerStyle positiveStyle;

	/**
	 * 零值符号设置是否显示。
	 */
	public Boolean zeroDisplayed;

	/**
	 * 零值符号的风格。
	 */
	public ServerStyle zeroStyle;

}
