/*
 * One distinct grid value of a unique-value grid theme: unique defaults to 0.0, visible to true,
 * and color and caption to null.
 */
package com.torrerio.android.theme;

import com.torrerio.android.serverType.ServerColor;

import java.io.Serializable;

/**
 * <p>
 * ClassName: ThemeGridUniqueItem
 * </p>
 * <p>
 * Description: 栅格单值专题图子项对象，该对象包含了栅格单值专题图子项的相关属性，每个子项表示栅格单值专题图中的一个唯一值
 * </p>
 */
public class ThemeGridUniqueItem implements Serializable {

	private static final long serialVersionUID = -607372529801810695L;

	public ServerColor color;

	public double unique;

	public String caption;

	public Boolean visible = true;
}
