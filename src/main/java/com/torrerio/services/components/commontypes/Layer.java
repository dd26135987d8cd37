/*
 * Abstract base for map layers. It holds a name, caption, description, visibility, queryability,
 * bounds, a layer type and a nested collection of sub-layers. The copy constructor copies the
 * bounds and rebuilds the sub-layer collection; that collection's copy constructor calls copy() on
 * each child, so copying walks the whole layer tree. equals and hashCode first cover the shared
 * fields, then fold in the doEquals and doHashCode hooks, which subclasses override to add their
 * own fields.
 */
package com.torrerio.services.components.commontypes;

import com.torrerio.services.components.commontypes.util.ResourceManager;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 图层信息的基类。 该类是一个抽象图层，它定义了图层公用的基本信息。
 * 
 * <br/>
 */
public abstract class Layer implements Serializable {

    private static final long serialVersionUID = 163781917632912379L;
    /**
     * Static message source for the null-argument text thrown by the copy constructor.
     */
    private static final ResourceManager resource = ResourceManager
            .getCommontypesResource();
    /**
     * 子图层信息集合
     */
    public LayerCollection subLayers;
    /**
     * 图层是否可见
     */
    public boolean visible = true;
    /**
     * 图层是否可查询
     */
    public boolean queryable;
    /**
     * 图层名称
     */
    public String name;
    /**
     * 图层标题
     */
    public String caption;
    /**
     * 图层描述信息
     */
    public String description;
    /**
     * 图层的显示范围，对应于数据集的范围
     */
    public Rectangle2D bounds;
    /**
     * 图层类型
     */
    public LayerType type;

    /**
     * 默认构造函数
     * 
     */
    public Layer() {
        // Every new layer starts with an empty, non-null sub-layer collection. It is visible by
        // the field initializer and not queryable.
        subLayers = new LayerCollection();
    }

    /**
     * 拷贝构造函数，用给定的对象构造新的 Layer 对象，使新对象拥有原对象相同的属性。 若给定对象为 null，抛出
     * IllegalArgumentException 异常
     * 
     * @param layer
     *            另一个 Layer 对象，新对象的属性通过复制参数对象来设置。
     * @throws IllegalArgumentException
     *             给定的Layer是null
     */
    public Layer(Layer layer) {

        // A null source fails before any field is touched.
        if (layer == null) {
            throw new IllegalArgumentException(resource.getMessage(
                    "constructor.argument.null", Layer.class.getName()));
        }
        // The bounds are rebuilt through Rectangle2D's copy constructor, so the copy and the
        // source do not share a rectangle.
        if (layer.bounds == null) {
            this.bounds = null;
        } else {
            this.bounds = new Rectangle2D(layer.bounds);
        }
        this.caption = layer.caption;
        this.description = layer.description;
        this.type = layer.type;
        this.name = layer.name;
        this.queryable = layer.queryable;
        // A null sub-layer collection in the source stays null. Otherwise each child is duplicated
        // through its own copy(), which recurses into deeper levels.
        if (layer.subLayers == null) {
            this.subLayers = null;
        } else {
            this.subLayers = new LayerCollection(layer.subLayers);
        }
        this.visible = layer.visible;
    }

    /**
     * 返回当前图层的一个深度副本。
     * 
     * @return 当前图层的克隆
     */
    public abstract Layer copy();

    /**
     * 具体 Layer 类的自定义比较方法
     * 
     * @param layer
     *            另一个 Layer 对象
     * @return 当前属性值和 layer 中对应的属性值都相等则为 true，否则为 false
     */
    protected boolean doEquals(Layer layer) {
        // The default adds no condition. It is reached only after every common field has matched.
        return true;
    }

    /**
     * 具体 Layer 类的自定义哈希码生成方法
     */
    protected int doHashCode() {
        // The default contributes 0. A subclass that compares extra fields in doEquals needs to
        // hash those same fields here, or equal layers could hash differently.
        return 0;
    }

    /**
     * Layer 的类型比较方法。
     * <p>
     * 比较两个图层对象是否相等。
     * </p>
     * 
     * @param obj
     *            待比较的图层对象
     * @return 是否相同，obj 为 null 时返回 false
     */
    @Override
    public boolean equals(Object obj) {
        boolean b = false;
        if (obj != null) {
            if (obj == this) {
                b = true;
            } else if (obj instanceof Layer) {
                Layer layer = (Layer) obj;
                // Comparing subLayers delegates to LayerCollection.equals, which compares the
                // child lists and so recurses through every nested layer.
                EqualsBuilder builder = new EqualsBuilder()
                        .append(this.name, layer.name)
                        .append(this.caption, layer.caption)
                        .append(this.description, layer.description)
                        .append(this.visible, layer.visible)
                        .append(this.queryable, layer.queryable)
                        .append(this.subLayers, layer.subLayers)
                        .append(this.bounds, layer.bounds)
                        .append(this.type, layer.type);
                if(builder.isEquals()){
                    // The subclass hook runs only when the common fields already match;
                    // appendSuper folds its boolean into the result.
                    b = builder.appendSuper(this.doEquals(layer)).isEquals();
                }
            }
        }
        return b;
    }

    @Override
    public int hashCode() {
        // HashCodeBuilder requires odd seeds, and 47 and 49 are both odd. The type is added
        // separately below so that a null type can be skipped.
        HashCodeBuilder builder = new HashCodeBuilder(47, 49).append(this.name)
                .append(this.caption).append(this.description)
                .append(this.visible).append(this.queryable)
                .append(this.subLayers).append(this.bounds);
        if (this.type != null) {
            // Hashes the type's name string and skips a null type.
            builder.append(this.type.name());
        }
        // The subclass hash is folded in last, after all the common fields.
        builder.appendSuper(this.doHashCode());
        return builder.toHashCode();
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this,
                ToStringStyle.SHORT_PREFIX_STYLE);
    }
}
