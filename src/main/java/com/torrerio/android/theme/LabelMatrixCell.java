/*
 * Declares no fields; instances carry only their type and are serializable.
 */
package com.torrerio.android.theme;

import java.io.Serializable;

/**
 * 矩阵标签中单元格的基类。
 */
public class LabelMatrixCell implements Serializable {

	private static final long serialVersionUID = 1L;
}
