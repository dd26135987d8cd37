/*
 * Stores an RGB color as three public ints with value equality, so two colors with the same
 * components are equal and hash alike; the copy constructor rejects null.
 */
package com.torrerio.services.components.commontypes;

import com.torrerio.services.components.commontypes.util.ResourceManager;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * 颜色，由红、绿、蓝三个分量（0-255）组成。
 */
public class Color implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final ResourceManager resource = ResourceManager.getCommontypesResource();

    public int red;

    public int green;

    public int blue;

    public Color() {
    }

    public Color(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    /**
     * 拷贝构造函数。
     *
     * @param color 被拷贝的颜色，为 null 时抛出 IllegalArgumentException。
     */
    public Color(Color color) {
        // The error text is looked up from the commontypes resources under
        // constructor.argument.null, filled with this class name.
        if (color == null) {
            throw new IllegalArgumentException(resource.getMessage("constructor.argument.null", Color.class.getName()));
        }
        this.red = color.red;
        this.green = color.green;
        this.blue = color.blue;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Color)) {
            return false;
        }
        Color other = (Color) obj;
        return new EqualsBuilder().append(red, other.red).append(green, other.green).append(blue, other.blue).isEquals();
    }

    @Override
    public int hashCode() {
        // HashCodeBuilder requires odd seeds such as 19 and 21; for given red, green and blue
        // values the result is always the same.
        return new HashCodeBuilder(19, 21).append(red).append(green).append(blue).toHashCode();
    }
}
