package com.torrerio.services.components.commontypes;

import com.torrerio.services.components.commontypes.util.ResourceManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 图层集合。<br/>
 * 这个类包含一组图层， 允许图层被增加、删除和移动。
 * 
 * <br/>
 */
public class LayerCollection implements Serializable {

    private static final long serialVersionUID = 379359625771437531L;
    private static final ResourceManager resource = ResourceManager.getCommontypesResource();

    /**
     * 图层集合
     */
    private List<Layer> layers = new ArrayList<Layer>();

    /**
     * 默认构造函数
     * 
     * <br/>
     */
    public LayerCollection() {
    }

    /**
     * 拷贝构造函数，用给定的对象构造新的 LayerCollection 对象，使新对象拥有原对象相同的属性。 若给定对象为
     * null，抛出 IllegalArgumentException 异常
     * 
     * @param collection
     *            另一个 LayerCollection 对象，新对象的属性通过复制参数对象来设置
     * @throws IllegalArgumentException
     *             给定的 LayerCollection 是 null
     */
    public LayerCollection(LayerCollection collection) {
        if (collection == null) {
            throw new IllegalArgumentException(resource.getMessage("constructor.argument.null", LayerCollection.class.getName()));
        }
        // Each layer is duplicated through its own copy(), so the new collection shares no Layer
        // objects with the source. A null entry in the source list fails here.
        for (int i = 0; i < collection.layers.size(); i++) {
            Layer l = collection.layers.get(i);
            this.layers.add(l.copy());
        }
    }

    /**
     * 判断 index 是否在图层集合中
     * 
     */
    private void rangeCheck(int index, int min, int max) {
        // Both bounds are inclusive. Callers pass max = size() to allow inserting at the end, or
        // size() - 1 for existing positions. With an empty list that max is -1, so every index
        // fails.
        if (index < min || index > max) {
            throw new IndexOutOfBoundsException(resource.getMessage("LayerCollection.rangeCheck.index.outbounds", Integer.toString(index), Integer.toString(min), Integer.toString(max)));
        }
    }

    /**
     * 将指定的 Layer 插入到集合中指定的位置。
     * 
     * @param index
     *            要插入的位置
     * @param layer
     *            要插入的 Layer
     * @return 当前集合是否发生变化
     * <br/>
     */
    public boolean add(int index, Layer layer) {
        boolean b = false;
        if (layer != null) {
            // index may equal size() to append. The range is checked before the name test, so a
            // bad index throws even for a layer that would be rejected as a duplicate.
            rangeCheck(index, 0, this.layers.size());
            // A layer whose name is already present is not inserted, and false is returned.
            // get(String) finds nothing for a null or empty name, so such layers never count as
            // duplicates.
            if (this.get(layer.name) == null) {
                layers.add(index, layer);
                b = true;
            }
        }
        return b;
    }

    /**
     * 将指定的 Layer 添加到集合中。
     * 
     * @param layer
     *            要添加的图层
     * @return 当前集合是否发生变化。即图层是否添加成功
     * <br/>
     * 
     */
    public boolean add(Layer layer) {
        boolean b = false;
        if (layer != null) {
            // Unlike the other add methods, this one does not look for an existing name, so the
            // same name can appear twice. Only null is refused.
            b = layers.add(layer);
        }
        return b;
    }

    /**
     * 将指定的 Layer 添加到集合中指定的位置。
     * 
     * @param isTop
     *            是否添加到集合顶部，true 表示将 Layer 添加到集合顶部；false 表示将 Layer 添加到集合底部。
     * @param layer
     *            要添加的 Layer
     * @return 当前集合是否发生变化。即 Layer 是否添加成功
     * <br/>
     */
    public boolean add(boolean isTop, Layer layer) {
        boolean b = false;
        if (layer != null) {
            // Top means index 0. Bottom means after the last layer.
            int i = (isTop) ? 0 : this.layers.size();
            if (this.get(layer.name) == null) {
                layers.add(i, layer);
                b = true;
            }
        }
        return b;
    }

    /**
     * 移除集合中的全部图层对象。该方法调用之后，集合为空。
     * 
     * <br/>
     */
    public void clear() {
        layers.clear();
    }

    /**
     * 比较两个 LayerCollection 内容是否一致
     * 
     * @param obj
     *            另一个 LayerCollection 对象
     * @return 两个 LayerCollection 相同返回 true，否则返回 false
     * <br/>
     */
    public boolean equals(Object obj) {        
        boolean b = false;
        if (obj != null) {
            if (obj == this) {
                b = true;
            } else if (obj instanceof LayerCollection) {
                LayerCollection collection = (LayerCollection) obj;
                // Lists compare element by element in order, so the same layers in a different
                // order are not equal.
                b = new EqualsBuilder().append(this.layers, collection.layers)
                        .isEquals();
            }
        }
        return b;
    }

    /**
     * 返回集合中指定位置的 Layer。
     * 
     * @param index
     *            图层在集合中的位置
     * @return 指定位置存在图层时，返回相应的图层对象，否则返回 null
     * @throws IndexOutOfBoundsException
     *             给定的 index 不在集合范围
     * <br/>
     */
    public Layer get(int index) {
        // A bad index throws IndexOutOfBoundsException instead of returning null. null comes back
        // only if the list itself holds a null entry.
        rangeCheck(index, 0, this.layers.size() - 1);
        return this.layers.get(index);
    }

    /**
     * 根据给定 Layer 的名称查找集合中对应的图层。
     * 
     * @param name
     *            要查找的图层名称。使用此名称做精确查找
     * @return 图层存在，则返回相应的图层对象，否则返回 null
     * <br/>
     */
    public Layer get(String name) {
        Layer layer;
        // The match is exact and case-sensitive, and the first layer with the name wins. Null
        // entries are skipped, and a null or empty name returns null.
        if (name != null && name.length() > 0 && this.layers.size() > 0) {
            for (int i = 0; i < this.layers.size(); i++) {
                layer = this.layers.get(i);
                if (layer != null) {
                    if (name.equals(layer.name)) {
                        return layer;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 返回图层集合
     * 
     * @return 图层集合
     * <br/>
     */
    public List<Layer> getLayers() {
        // This returns the live internal list. Changes made through it bypass the duplicate-name
        // checks of add.
        return layers;
    }

    /**
     * 获取当前图层集合的哈希码
     * 
     * @return 当前对象的哈希码
     */
    @Override
    public int hashCode() {
        HashCodeBuilder builder= new HashCodeBuilder(51, 53);
        if (layers != null) {
            for (int i = 0; i < layers.size(); i++) {
                if (layers.get(i) != null) {
                    builder.append(layers.get(i));
                }
            }
        }
        // The list is hashed as a whole, which depends on order, matching equals.
        return new HashCodeBuilder(51, 53).append(this.layers).toHashCode();
    }

    /**
     * 返回指定图层在集合中的位置。
     * 
     * @param name
     *            要查询位置的图层名称
     * @return 要查询图层的位置。如果未找到返回-1
     * <br/>
     */
    public int indexOf(String name) {
        // -1 is returned for a null or empty name as well as for no match.
        if (name != null && name.length() > 0) {
            Layer layer;
            for (int i = 0; i < this.layers.size(); i++) {
                layer = this.layers.get(i);
                if (layer != null) {
                    if (name.equals(layer.name)) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * 在集合内，把图层从指定位置移动到另一个指定位置。 <br/>
     * 不会改变集合中图层的个数，若 oldIndex、 newIndex 超出范围，抛出
     * IndexOutOfBoundsException 异常
     * 
     * @param oldIndex
     *            要移动图层的位置
     * @param newIndex
     *            移动后，图层存放的位置
     * @return 图层是否发生移动
     * <br/>
     */
    public boolean move(int oldIndex, int newIndex) {
        Object obj = Boolean.FALSE;
        // An empty collection returns false without checking either index.
        if (layers.size() > 0) {
            rangeCheck(oldIndex, 0, layers.size() - 1);
            rangeCheck(newIndex, 0, layers.size() - 1);
            if (oldIndex != newIndex) {
                // newIndex counts positions after the layer has been removed. With [a, b, c],
                // move(0, 2) gives [b, c, a] and move(2, 0) gives [c, a, b].
                obj = layers.remove(oldIndex);
                layers.add(newIndex, (Layer) obj);
                obj = Boolean.TRUE;
            }
        }
        return (Boolean) obj;
    }

    /**
     * 移除集合中指定索引位置的图层。
     * 
     * @param index
     *            要删除图层的索引。
     * @return 如果索引处的 Layer 被删除返回该 Layer，否则返回 null。
     * <br/>
     */
    public Layer remove(int index) {
        // An index outside 0..size()-1 throws IndexOutOfBoundsException.
        rangeCheck(index, 0, layers.size() - 1);
        Object layer = layers.remove(index);
        return (layer instanceof Layer) ? (Layer) layer : null;
    }

    /**
     * 移除集合中指定名称的图层。
     * 
     * @param layerName
     *            要删除图层的名称。
     * @return 如果图层删除成功返回 true，否则返回 false。
     * <br/>
     */
    public boolean remove(String layerName) {
        Layer obj;
        // Only the first layer with the name is removed. A null name returns false.
        if (layerName != null) {
            int length = this.layers.size();
            if (length > 0) {
                for (int i = 0; i < length; i++) {
                    obj = this.layers.get(i);
                    if (obj != null) {
                        if (layerName.equals(obj.name)) {
                            return this.layers.remove(obj);
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * 将指定索引处的图层替换为指定的图层。
     * <p>
     * 图层集合中的图层不能为 null，否则抛出 IllegalArgumentException 异常,索引值超出范围时，抛出
     * IndexOutOfBoundsException 异常。
     * </p>
     * 
     * @param index
     *            指定的索引位置
     * @param layer
     *            要替换的图层,不能为 null
     * @return 被替换的图层对象
     * @throws IllegalArgumentException
     *             图层为 null
     * @throws IndexOutOfBoundsException
     *             index 超出图层范围
     * <br/>
     */
    public Layer set(int index, Layer layer) {
        Layer result;
        // A null layer is rejected before the index is checked, so null with a bad index yields
        // IllegalArgumentException.
        if (layer == null) {
            throw new IllegalArgumentException(resource.getMessage("LayerCollection.set.argument.layer.null"));
        } else {
            rangeCheck(index, 0, layers.size() - 1);
            result = layers.set(index, layer);

        }
        return result;
    }

    /**
     * 设置图层集合。 <br/>
     * 新的内部集合没有进行任何验证，新的集合有可能包含一些无效的图层，比如两个图层名称一样，在多次使用可能会报错
     * 
     * @param layers
     *            要设置的图层集合。
     * <br/>
     */
    public void setLayers(List<Layer> layers) {
        // The list is stored by reference, not copied, so later changes by the caller show up
        // here. Duplicate names are not checked.
        this.layers = layers;
    }

    /**
     * 返回当前集合的大小
     * 
     * @return 集合的大小
     * <br/>
     */
    public int size() {
        return layers.size();
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this,
                ToStringStyle.SIMPLE_STYLE);
    }
}
