/*
 * Image label-matrix cell; width and height default to 10, sizeFixed to false, rotation to 0.0.
 */
package com.torrerio.android.theme;

public class LabelImageCell extends LabelMatrixCell {

	private static final long serialVersionUID = -2628878671125853606L;

	public double height = 10;

	public Boolean sizeFixed = false;

	public double width = 10;

	public String pathField;

    public double rotation;
}
