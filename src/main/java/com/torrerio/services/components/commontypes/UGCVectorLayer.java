/*
 * Adds a drawing style to the scale-ranged dataset layer. The copy constructor gives the copy its
 * own Style, and equality and hash chain to the parent before comparing the style.
 */
package com.torrerio.services.components.commontypes;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * 矢量数据集的 UGC 图层，带显示风格。
 */
public class UGCVectorLayer extends UGCMapLayer {

    private static final long serialVersionUID = 1L;

    /** 图层的显示风格 */
    public Style style;

    public UGCVectorLayer() {
        super();
    }

    public UGCVectorLayer(UGCVectorLayer layer) {
        super(layer);
        // Style's copy constructor also gives the copy its own Color, so editing the copy's style
        // leaves the source untouched.
        this.style = layer.style == null ? null : new Style(layer.style);
    }

    @Override
    public Layer copy() {
        // Builds this type, so copying through a Layer reference keeps the style and the scale
        // range.
        return new UGCVectorLayer(this);
    }

    @Override
    protected boolean doEquals(Layer layer) {
        return super.doEquals(layer) && layer instanceof UGCVectorLayer
                && new EqualsBuilder().append(style, ((UGCVectorLayer) layer).style).isEquals();
    }

    @Override
    protected int doHashCode() {
        return new HashCodeBuilder(83, 85).append(super.doHashCode()).append(style).toHashCode();
    }
}
