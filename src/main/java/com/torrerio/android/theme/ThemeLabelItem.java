/*
 * One label-theme item: start and end default to 0.0, visible to true, and caption and style stay
 * null until set.
 */
package com.torrerio.android.theme;

import com.torrerio.android.serverType.ServerTextStyle;

import java.io.Serializable;

/**
 * <p>
 * ClassName: ThemeLabelItem
 * </p>
 * <p>
 * Description: 标签专题图子项对象，该对象包含了标签专题图子项的相关设置
 * </p>
 */
public class ThemeLabelItem implements Serializable {

	private static final long serialVersionUID = -8052917331540748506L;

	public double end;

	public double start;

	public String caption;

	public Boolean visible = true;

    public ServerTextStyle style;
}
