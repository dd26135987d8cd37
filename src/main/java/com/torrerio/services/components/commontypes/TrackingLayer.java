/*
 * Keeps the list of highlight targets drawn over a map. A new layer starts with an empty list, and
 * the copy constructor builds a deep copy in which each target is a new HighlightTarget. Equality
 * and hash follow the list, so two layers are equal when their targets are equal and in the same
 * order.
 */
package com.torrerio.services.components.commontypes;

import com.torrerio.services.components.commontypes.util.ResourceManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * 跟踪图层：绘制在地图之上的高亮对象。
 */
public class TrackingLayer implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final ResourceManager resource = ResourceManager.getCommontypesResource();

    /** 高亮显示的对象 */
    public List<HighlightTarget> highlightTargets;

    public TrackingLayer() {
        // The list starts empty rather than null, so add works on a new layer without a null
        // check.
        this.highlightTargets = new ArrayList<HighlightTarget>();
    }

    /**
     * 拷贝构造函数，每个高亮对象都被复制。
     *
     * @param source 被拷贝的图层，为 null 时抛出 IllegalArgumentException。
     */
    public TrackingLayer(TrackingLayer source) {
        if (source == null) {
            throw new IllegalArgumentException(resource.getMessage("constructor.argument.null", TrackingLayer.class.getName()));
        }
        // This constructor does not chain to the no-argument one. A source with a null list
        // therefore yields a copy whose list is also null, not empty.
        if (source.highlightTargets != null) {
            // Sized to the source, so the copies fit without the list regrowing.
            this.highlightTargets = new ArrayList<HighlightTarget>(source.highlightTargets.size());
            for (HighlightTarget target : source.highlightTargets) {
                // Null entries stay null at the same position, so [a, null, b] copies to [copy of
                // a, null, copy of b] and stays equal to the source.
                this.highlightTargets.add(target == null ? null : new HighlightTarget(target));
            }
        }
    }

    @Override
    public boolean equals(Object obj) {
        // && binds tighter than ||, so the cast runs only after obj is known to be a
        // TrackingLayer. Lists compare element by element in order, and a null list equals only
        // another null list.
        return obj == this || obj instanceof TrackingLayer
                && new EqualsBuilder().append(highlightTargets, ((TrackingLayer) obj).highlightTargets).isEquals();
    }

    @Override
    public int hashCode() {
        // The seeds 43 and 45 must stay odd for HashCodeBuilder.
        return new HashCodeBuilder(43, 45).append(highlightTargets).toHashCode();
    }
}
