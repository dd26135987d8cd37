/*
 * Describes one join from a dataset to a foreign attribute table: the join kind, the foreign
 * table's name and an SQL92 filter string. The no-argument and two-argument constructors default
 * the join kind to an inner join. The three-argument constructor stores whatever kind it is given,
 * null included, and the copy constructor takes the source's kind. equals and hashCode both use
 * all three fields.
 */
package com.torrerio.services.components.commontypes;

import com.torrerio.services.components.commontypes.util.ResourceManager;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * 属性表连接信息的定义类。
 * 该对象描述了连接关系（如外连接、内链接）、外部属性表（连接的属性表）和连接所依赖的字段。
 * 
 *
 */
public class JoinItem implements Serializable {

    /**
     * UID
     */
    private static final long serialVersionUID = 5809498802895262117L;
    
    /**
     * Supplies the localized null-argument message thrown by the copy constructor.
     */
    private static final ResourceManager resource = ResourceManager.getCommontypesResource();
    /**
     * 该属性表连接的连接类型。
     * <p>
     * 连接关系的类型参见 {@link JoinType}<br/>
     * </p>
     */
    public JoinType joinType;
    /**
     * 要连接的属性表名称。
     * 把在 join 中定义的名称为 ForeignTableName 的属性表和其它数据依赖表（如：dataSource.dataset）连接起来。
     */
    public String foreignTableName;
    /**
     * 连接的过滤器。
     * 此过滤器遵循 SQL92 语法规定。
     */
    public String joinFilter;

    /**
     * 构造函数
     */
    public JoinItem() {
        // A bare JoinItem is an inner join with a null table name and a null filter until the
        // caller sets them.
        this.joinType = JoinType.INNERJOIN;
    }

    /**
     * 拷贝构造函数，用给定的对象构造新的 JoinItem 对象，使新对象拥有原对象相同的属性。 若给定对象为 null，抛出
     * IllegalArgumentException 异常
     * 
     * @param joinItem
     *            另一个 JoinItem 对象，新对象的属性通过复制参数对象来设置
     * @throws IllegalArgumentException
     *             给定的 JoinItem 是 null
     */
    public JoinItem(JoinItem joinItem) {
        // A null source is rejected before any field is read.
        if (joinItem == null) {
            throw new IllegalArgumentException(resource.getMessage(
                    "constructor.argument.null", JoinItem.class.getName()));
        }
        // All three fields are copied by reference. This is a shallow copy, and the Strings it
        // shares are immutable.
        this.foreignTableName = joinItem.foreignTableName;
        this.joinFilter = joinItem.joinFilter;
        this.joinType = joinItem.joinType;
    }

    /**
     * 构造函数
     * 
     * @param foreignTableName
     *            外连接关系中外部属性表的名称。
     * @param joinFilter
     *            连接的过滤器
     */
    public JoinItem(String foreignTableName, String joinFilter) {
        this.foreignTableName = foreignTableName;
        this.joinFilter = joinFilter;
        this.joinType = JoinType.INNERJOIN;
    }

    /**
     * 构造函数
     * 
     * @param foreignTableName
     *            连接关系中外部属性表的名称。
     * @param joinFilter
     *            连接的过滤器
     * @param joinType
     *            连接关系
     */
    public JoinItem(String foreignTableName, String joinFilter,
            JoinType joinType) {
        this.foreignTableName = foreignTableName;
        this.joinFilter = joinFilter;
        // No default applies on this path, so passing a null joinType leaves the item without a
        // join kind.
        this.joinType = joinType;
    }

    @Override
    public boolean equals(Object obj) {
        // Starts from false, so a null argument, or one that is not a JoinItem, falls through and
        // returns false.
        boolean b = false;
        if (obj != null) {
            if (obj == this) {
                b = true;
            } else if (obj instanceof JoinItem) {
                JoinItem joinItem = (JoinItem) obj;
                b = new EqualsBuilder()
                        .append(this.foreignTableName,
                                joinItem.foreignTableName)
                        .append(this.joinFilter, joinItem.joinFilter)
                        .append(this.joinType, joinItem.joinType).isEquals();
            }
        }
        return b;
    }

    @Override
    public int hashCode() {
        // HashCodeBuilder requires odd seeds, and 31 and 33 are both odd.
        HashCodeBuilder builder= new HashCodeBuilder(31, 33).append(this.foreignTableName)
                .append(this.joinFilter);
        if(this.joinType!=null){
            // The join kind enters through its name string, and only when it is non-null, so a
            // missing kind contributes nothing instead of throwing.
            builder.append(this.joinType.name());
        }
        return builder.toHashCode();
    }
}
