package com.torrerio.services.components.commontypes;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * UGC 图层：由数据集生成的图层。
 */
public class UGCLayer extends Layer {

    private static final long serialVersionUID = 1L;

    /** 图层对应的数据集 */
    public DatasetInfo datasetInfo;

    public UGCLayer() {
        super();
        this.type = LayerType.UGC;
    }

    /**
     * 拷贝构造函数，数据集信息被复制为新对象。
     *
     * @param layer 被拷贝的图层，为 null 时抛出 IllegalArgumentException。
     */
    public UGCLayer(UGCLayer layer) {
        super(layer);
        this.datasetInfo = layer.datasetInfo == null ? null : new DatasetInfo(layer.datasetInfo);
    }

    @Override
    public Layer copy() {
        return new UGCLayer(this);
    }

    /**
     * A plain Layer never equals a UGC layer; the subclass fields of UGC layers are not compared
     * here.
     */
    @Override
    protected boolean doEquals(Layer layer) {
        return layer instanceof UGCLayer
                && new EqualsBuilder().append(datasetInfo, ((UGCLayer) layer).datasetInfo).isEquals();
    }

    @Override
    protected int doHashCode() {
        return new HashCodeBuilder(75, 77).append(datasetInfo).toHashCode();
    }
}
