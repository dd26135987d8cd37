/*
 * Along-line label settings as public fields; alongLine starts true with direction
 * LEFT_BOTTOM_TO_RIGHT_TOP, while angleFixed, isLabelRepeated, repeatIntervalFixed and
 * repeatedLabelAvoided start false and labelRepeatInterval 0.0.
 */
package com.torrerio.android.theme;

import java.io.Serializable;

/**
 * <p>
 * ClassName: ThemeLabelAlongLine
 * </p>
 * <p>
 * Description: 标签专题图的沿线风格对象，该对象包含了标签专题图沿线风格的相关设置
 * </p>
 */
public class ThemeLabelAlongLine implements Serializable {

	private static final long serialVersionUID = 2375835568261204980L;

    public Boolean alongLine = true;

	public AlongLineDirection alongLineDirection = AlongLineDirection.LEFT_BOTTOM_TO_RIGHT_TOP;

    public Boolean angleFixed = false;

    public Boolean isLabelRepeated = false;

    public Boolean repeatIntervalFixed = false;

    public double labelRepeatInterval;

    public Boolean repeatedLabelAvoided = false;
}
