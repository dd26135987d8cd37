/*
 * Extends a TSP route with the nodes visited, in order, and a centre, both generic over the node
 * type T. The copy constructor deep-copies node arrays and centres when they are Point2D or
 * Integer, and shares anything else with the source. equals and hashCode defer to TSPPath first
 * and then add nodesVisited and center, so each extends its parent's result.
 */
package com.torrerio.services.components.commontypes;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * 多旅行商到达路径的路线信息。
 * 
 * <br/>
 */
public class MTSPPath<T> extends TSPPath {

    private static final long serialVersionUID = 3290437127590751510L;

    /**
     * 按顺序到达的点的集合。
     */
    public T[] nodesVisited;
    /**
     * 该路线上的中心点。
     */
    public T center;

    /**
     * 无参默认的构造函数
     * <br/>
     */
    public MTSPPath() {
        // 无参默认的构造函数
    }

    /**
     * 拷贝构造函数，用给定的对象构造新的 MTSPPath<T> 对象，使新对象拥有原对象相同的属性。
     * 
     * @param mtspPath
     *            另一个 MTSPPath<T> 对象，新对象的属性通过复制参数对象来设置
     */
    @SuppressWarnings("unchecked")
    public MTSPPath(MTSPPath<T> mtspPath) {
        // TSPPath's copy constructor runs on the source before any field of this class is read.
        super(mtspPath);
        if (mtspPath.nodesVisited != null) {
            // The runtime array type picks the branch. For a Point2D[], a new Point2D[] of the
            // same length is created and cast back to T[], so the copy keeps the same runtime
            // component type.
            if (mtspPath.nodesVisited instanceof Point2D[]) {
                Point2D[] point2Ds = new Point2D[mtspPath.nodesVisited.length];
                T[] t = (T[]) point2Ds;
                this.nodesVisited = t;
                for (int i = 0; i < nodesVisited.length; i++) {
                    // Slots holding null fail the instanceof test and stay null. Every other slot
                    // gets a new Point2D built by its copy constructor.
                    if (mtspPath.nodesVisited[i] instanceof Point2D) {
                        this.nodesVisited[i] = (T) new Point2D(
                                (Point2D) mtspPath.nodesVisited[i]);
                    }
                }
            } else if (mtspPath.nodesVisited instanceof Integer[]) {
                Integer[] integers = new Integer[mtspPath.nodesVisited.length];
                T[] t = (T[]) integers;
                this.nodesVisited = t;
                for (int i = 0; i < nodesVisited.length; i++) {
                    if (mtspPath.nodesVisited[i] instanceof Integer) {
                        // Re-boxes each Integer through valueOf, so a node value of 7 stays 7. A
                        // null slot is left null.
                        this.nodesVisited[i] = (T) Integer
                                .valueOf(((Integer) mtspPath.nodesVisited[i])
                                        .intValue());
                    }
                }
            } else {
                // Any other array type, such as a String[], is shared by reference. Replacing an
                // element through either path is then seen by both.
                this.nodesVisited = mtspPath.nodesVisited;
            }
        }
        // A null center matches neither instanceof test and falls through to the plain assignment,
        // so the copy's center stays null.
        if (mtspPath.center instanceof Point2D) {
            this.center = (T) new Point2D((Point2D) mtspPath.center);
        } else if (mtspPath.center instanceof Integer) {
            this.center = (T) Integer.valueOf(((Integer) mtspPath.center)
                    .intValue());
        } else {
            this.center = mtspPath.center;
        }
    }

    /**
     * 比较两个 MTSPPath 对象的内容是否相同
     * 
     * @param path
     *            另一个 MTSPPath 对象
     * @return 若两个 MTSPPath 的 nodesVisited 和 center 都相同则为 true，否则为 false
     * <br/>
     */
    private boolean equalTo(MTSPPath path) {
        EqualsBuilder builder = new EqualsBuilder();
        // EqualsBuilder compares the node arrays element by element, so separate arrays with the
        // same nodes in the same order are equal.
        builder.append(this.nodesVisited, path.nodesVisited);
        builder.append(this.center, path.center);
        return builder.isEquals();
    }

    @Override
    public boolean equals(Object obj) {
        // The superclass is TSPPath, not Object, so the ternary calls super.equals. The instanceof
        // test then guards the cast in equalTo.
        return (obj == this)
                || ((MTSPPath.class.getSuperclass().equals(Object.class) ? obj != null : super.equals(obj))
                        && obj instanceof MTSPPath && equalTo((MTSPPath) obj));
    }

    @Override
    public int hashCode() {
        // HashCodeBuilder requires odd seeds, and 1161 and 1163 are both odd. The parent's hash is
        // mixed in first, then the node array's contents and the centre.
        HashCodeBuilder builder = new HashCodeBuilder(1161, 1163);
        builder.append(super.hashCode());
        builder.append(this.nodesVisited);
        builder.append(this.center);
        return builder.toHashCode();
    }

}
