/*
 * Extends the dataset layer with a visible scale range, where 0 at either end means no limit.
 * Copying, equality and hashing each call the UGCLayer version first and then add minScale and
 * maxScale.
 */
package com.torrerio.services.components.commontypes;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * 带可见比例尺范围的 UGC 图层。
 */
public class UGCMapLayer extends UGCLayer {

    private static final long serialVersionUID = 1L;

    /** 最小可见比例尺，0 表示不限 */
    public double minScale;

    /** 最大可见比例尺，0 表示不限 */
    public double maxScale;

    public UGCMapLayer() {
        super();
    }

    public UGCMapLayer(UGCMapLayer layer) {
        super(layer);
        this.minScale = layer.minScale;
        this.maxScale = layer.maxScale;
    }

    @Override
    public Layer copy() {
        // Overriding copy keeps the runtime type. Without it, the inherited copy would build a
        // UGCLayer and drop the scale range.
        return new UGCMapLayer(this);
    }

    @Override
    protected boolean doEquals(Layer layer) {
        // super.doEquals already requires a UGCLayer with equal datasetInfo. The extra instanceof
        // makes a plain UGCLayer unequal to a map layer, and the scales are compared by bit
        // pattern.
        return super.doEquals(layer) && layer instanceof UGCMapLayer
                && new EqualsBuilder().append(minScale, ((UGCMapLayer) layer).minScale)
                        .append(maxScale, ((UGCMapLayer) layer).maxScale).isEquals();
    }

    @Override
    protected int doHashCode() {
        // Folds in the parent hash first, so layers with equal dataset info and equal scales hash
        // alike; the seeds 79 and 81 stay odd.
        return new HashCodeBuilder(79, 81).append(super.doHashCode()).append(minScale).append(maxScale).toHashCode();
    }
}
