/*
 * Gives the reading direction for labels placed along lines; only one value exists.
 */
package com.torrerio.android.theme;

/**
 * 标签沿线标注的方向。
 */
public enum AlongLineDirection {
	LEFT_BOTTOM_TO_RIGHT_TOP
}
