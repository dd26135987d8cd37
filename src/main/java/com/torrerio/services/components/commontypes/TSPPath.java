package com.torrerio.services.components.commontypes;

import com.torrerio.services.components.commontypes.util.ResourceManager;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * 旅行商分析得到的一条路径。
 */
public class TSPPath implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final ResourceManager resource = ResourceManager.getCommontypesResource();

    /** 路径经过的路由 */
    public Route route;

    /** 路径的总花费 */
    public double weight;

    public TSPPath() {
    }

    /**
     * 拷贝构造函数，路由被复制为新对象。
     *
     * @param path 被拷贝的路径，为 null 时抛出 IllegalArgumentException。
     */
    public TSPPath(TSPPath path) {
        if (path == null) {
            throw new IllegalArgumentException(resource.getMessage("constructor.argument.null", TSPPath.class.getName()));
        }
        this.route = path.route == null ? null : new Route(path.route);
        this.weight = path.weight;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TSPPath)) {
            return false;
        }
        TSPPath other = (TSPPath) obj;
        return new EqualsBuilder().append(route, other.route).append(weight, other.weight).isEquals();
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder(67, 69).append(route).append(weight).toHashCode();
    }
}
