/*
 * Axis settings of a graph theme held in public fields; all three display flags start false, while
 * axesColor and axesTextStyle start null until assigned.
 */
package com.torrerio.android.theme;

import com.torrerio.android.serverType.ServerColor;
import com.torrerio.android.serverType.ServerTextStyle;

import java.io.Serializable;

/**
 * <p>
 * ClassName: ThemeGraphAxes
 * </p>
 * <p>
 * Description: 统计图坐标轴设置对象，该对象包含了坐标轴风格的相关设置
 * </p>
 */
public class ThemeGraphAxes implements Serializable {

	private static final long serialVersionUID = -7889186933342755690L;

    public Boolean axesDisplayed = false;

    public Boolean axesGridDisplayed = false;

	public Boolean axesTextDisplayed = false;

    public ServerColor axesColor;

    public ServerTextStyle axesTextStyle;
}
