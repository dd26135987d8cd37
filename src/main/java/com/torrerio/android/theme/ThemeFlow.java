package com.torrerio.android.theme;

import com.torrerio.android.serverType.ServerStyle;

import java.io.Serializable;

/**
 * <p>
 * ClassName: ThemeFlow
 * </p>
 * <p>
 * Description: 流动设置对象，该对象包含了与流动专题图相关的属性设置。
 * </p>
 */
public class ThemeFlow implements Serializable {

	/**
	 * Flow effect and leader lines are both off by default, and leaderLineStyle stays null until
	 * set.
	 */
	private static final long serialVersionUID = -78452136813936261L;

	/**
	 * 设置是否使用流效果。
	 */
	public Boolean flowEnabled = false;

	/**
	 * 设置是否显示地物到标签的引导线。
	 */
	public Boolean leaderLineDisplayed = false;

	/**
	 * 引导线风格。影响引导线的宽度和颜色，线型使用实线。
	 */
	public ServerStyle leaderLineStyle;
}
