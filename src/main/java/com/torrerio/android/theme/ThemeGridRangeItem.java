/*
 * One value segment of a grid range theme as public fields: start and end default to 0.0, visible
 * to true, and color and caption to null.
 */
package com.torrerio.android.theme;

import com.torrerio.android.serverType.ServerColor;

import java.io.Serializable;

/**
 * <p>
 * ClassName: ThemeGridRangeItem
 * </p>
 * <p>
 * Description: 栅格分段专题图子项对象，该对象包含了栅格分段专题图子项的相关属性设置，每个子项表示栅格数据中的一段数据值
 * </p>
 */
public class ThemeGridRangeItem implements Serializable {

	private static final long serialVersionUID = 7801043541224594466L;

	public ServerColor color;

	public double end;

	public double start;

	public String caption;

	public Boolean visible = true;
}
