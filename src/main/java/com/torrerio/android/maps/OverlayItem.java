package com.torrerio.android.maps;

import android.graphics.drawable.Drawable;

/**
 * 用于{@link ItemizedOverlay}的单个对象(item)的定义。
 */
public class OverlayItem {
	private int alignment;
	private int flags;

	protected Drawable mMarker;
	protected Point2D mPoint;
	protected String mTitle;
	protected String mSnippet;

	/**
	 * 构造函数。
	 * @param point 该对象的位置
	 * @param title 该对象的标题
	 * @param snippet 该对象的详细信息
	 */
	public OverlayItem(Point2D point, String title, String snippet) {
		this.mPoint = point;
		this.mTitle = title;
		this.mSnippet = snippet;
	}

	/**
	 * 按状态标识设置图片的状态：0x2 按下，0x1 选中，0x4 获得焦点。
	 * @param drawable 图片
	 * @param hotSpotIndices 状态标识
	 */
	public static void setState(Drawable drawable, int hotSpotIndices) {
		int stateCount = 0;
		// Unused slots stay 0, and states are always listed as pressed, selected, focused; for
		// example, 0x3 gives {state_pressed, state_selected, 0}.
		int[] stateSet = new int[3];
		if ((hotSpotIndices & 0x2) > 0) {
			stateSet[stateCount++] = android.R.attr.state_pressed;
		}
		if ((hotSpotIndices & 0x1) > 0) {
			stateSet[stateCount++] = android.R.attr.state_selected;
		}
		if ((hotSpotIndices & 0x4) > 0) {
			stateSet[stateCount++] = android.R.attr.state_focused;
		}
		drawable.setState(stateSet);
	}

	int getFlags() {
		return flags;
	}

	void setFlags(int flags) {
		this.flags = flags;
	}

	/**
	 * 获取对齐标识。
	 * @return 对齐标识
	 */
	public int getAlignment() {
		return alignment;
	}

	/**
	 * 获取标注图片。
	 * @param index 状态标识
	 * @return 标注图片
	 */
	public Drawable getMarker(int index) {
		// This changes the state of the stored drawable itself, so each call overrides the
		// previous state.
		if (mMarker != null)
			setState(mMarker, index);
		return mMarker;
	}

	/**
	 * 获取对象的位置。
	 * @return 对象的位置
	 */
	public Point2D getPoint() {
		return mPoint;
	}

	/**
	 * 获取对象的详细信息。
	 * @return 对象的详细信息
	 */
	public String getSnippet() {
		return mSnippet;
	}

	/**
	 * 获取对象的标题。
	 * @return 对象的标题
	 */
	public String getTitle() {
		return mTitle;
	}

	/**
	 * 返回"y,x"形式的位置字符串。
	 * @return 位置字符串
	 */
	public String routableAddress() {
		StringBuilder sb = new StringBuilder();
		// Latitude comes first: x=116.3, y=39.9 gives "39.9,116.3".
		sb.append(mPoint.getY()).append(",").append(mPoint.getX());
		return sb.toString();
	}

	/**
	 * 设置对齐方式。
	 * @param alignment 对齐方式
	 */
	public void setAlignment(int alignment) {
		this.alignment = alignment;
	}

	/**
	 * 设置标注图片。
	 * @param marker 标注图片
	 */
	public void setMarker(Drawable marker) {
		// A replacement marker takes over the old marker's bounds; the first marker set keeps its
		// own bounds. Once a marker exists, passing null throws.
		if (mMarker != null)
			marker.setBounds(mMarker.getBounds());
		this.mMarker = marker;
	}

	/**
	 * 设置对象的详细信息。
	 * @param snippet 对象的详细信息
	 */
	public void setSnippet(String snippet) {
		this.mSnippet = snippet;
	}

	/**
	 * 设置对象的标题。
	 * @param title 对象的标题
	 */
	public void setTitle(String title) {
		this.mTitle = title;
	}
}
