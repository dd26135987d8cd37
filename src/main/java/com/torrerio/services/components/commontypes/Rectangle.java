/*
 * Integer axis-aligned rectangle held as two mutable public corner points, with height computed as
 * bottom minus top, so isValid needs right > left and bottom > top. Constructors build fresh Point
 * objects. The corner fields are public and may be nulled: single-edge getters then throw
 * IllegalStateException, getWidth and getHeight return 0, and setters create the missing corner on
 * demand. setWidth and setHeight move the top-left corner to the origin, and zoom relies on that
 * by saving the height before calling setWidth. equals and hashCode both use exactly the two
 * corners.
 */
package com.torrerio.services.components.commontypes;

import com.torrerio.services.components.commontypes.util.ResourceManager;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang3.Validate;

/**
 * 描述一个矩形，轴向平行的的矩形，由左上角和右下角两个点确定。
 */
public class Rectangle implements Serializable {

    private static final long       serialVersionUID = 1L;
    /**
     * Shared message source; the constructor and getter exceptions take their text from keys
     * looked up here.
     */
    private static final ResourceManager resource         = ResourceManager
                                                             .getCommontypesResource();
    /**
     * 左上角点位置。
     */
    public Point                leftTop;

    /**
     * 右下角点位置。
     */
    public Point                rightBottom;

    /**
     * 默认构造函数。
     */
    public Rectangle() {
        // Both corners exist after this constructor, so the getters only throw once a caller nulls
        // a public field.
        leftTop = new Point();
        rightBottom = new Point();
    }

    /**
     * Rectangle构造函数
     * 
     * @param left
     *            左边界X坐标值。
     * @param top
     *            上边界Y坐标值。
     * @param right
     *            右边界X坐标值。
     * @param bottom
     *            下边界Y坐标值。
     */
    public Rectangle(int left, int top, int right, int bottom) {
        // Corners are stored as given, with no ordering check; left 5 and right 1 give width -4,
        // which isValid reports as false.
        leftTop = new Point(left, top);
        rightBottom = new Point(right, bottom);
    }

    /**
     * Rectangle构造函数
     * 
     * @param leftTopPnt
     *            矩形左上角点。
     * @param rightBottomPnt
     *            右下角点。
     */
    public Rectangle(Point leftTopPnt, Point rightBottomPnt) {
        // Either point being null is rejected before anything is stored.
        if (leftTopPnt == null || rightBottomPnt == null) {
            throw new IllegalArgumentException(
                    resource.getMessage("constructor.argument.null",
                            Rectangle.class.getName()));
        }
        // New Point objects are built from the arguments, so this rectangle never holds the
        // caller's Point references.
        leftTop = new Point(leftTopPnt);
        rightBottom = new Point(rightBottomPnt);
    }

    /**
     * Rectangle拷贝构造函数
     * 
     * @param rect
     *            要拷贝的矩形。
     */
    public Rectangle(Rectangle rect) {
        if (rect == null) {
            throw new IllegalArgumentException(
                    resource.getMessage("constructor.argument.null",
                            Rectangle.class.getName()));
        }
        else if (rect.leftTop == null || rect.rightBottom == null) {
            // A source whose corners were nulled through the public fields is rejected here
            // instead of failing later with NullPointerException.
            throw new IllegalArgumentException(
                    resource.getMessage("Rectangle.constructor.rect.illegal"));
        }
        leftTop = new Point(rect.leftTop);
        rightBottom = new Point(rect.rightBottom);
    }

    /**
     * 判断是否相等。
     * 
     * @param obj
     *            比较对象。
     * @return 若相等，则返回true；否则返回false
     */
    @Override
    public boolean equals(Object obj) {
        boolean isEq = false;
        if (obj != null) {
            if (obj == this) {
                isEq = true;
            }
            else if (obj instanceof Rectangle) {
                Rectangle rhs = (Rectangle) obj;
                // EqualsBuilder delegates to Point.equals for each corner and treats two null
                // corners as equal.
                isEq = new EqualsBuilder().append(leftTop, rhs.leftTop)
                        .append(rightBottom, rhs.rightBottom).isEquals();
            }
        }
        return isEq;
    }

    /**
     * 获取矩形的下边界纵坐标值。
     * 
     * @return 下边界纵坐标值。
     */
    public int getBottom() {
        // A missing corner is reported as IllegalStateException rather than a silent default.
        if (rightBottom == null) {
            throw new IllegalStateException(
                    resource.getMessage("Rectangle.getRight.rightBottom.noinitialized"));
        }
        return rightBottom.y;
    }

    /**
     * 获取矩形的中心点。
     * 
     * @return 矩形的中心点。
     */
    public Point getCenter() {
        // Integer division truncates toward zero: corners (0,0) and (5,3) give center (2,1), and x
        // values -5 and 0 give -2, not -3.
        return new Point((leftTop.x + rightBottom.x) / 2, (leftTop.y + rightBottom.y) / 2);
    }

    /**
     * 获取矩形的高度。
     * 
     * @return 矩形的高度
     */
    public int getHeight() {
        // Returns 0 instead of throwing when a corner is missing, and may be negative: top 10 and
        // bottom 4 give -6.
        return (rightBottom == null || leftTop == null) ? 0 : rightBottom.y - leftTop.y;
    }

    /**
     * 获取矩形的左边界横坐标值。
     * 
     * @return 矩形的左边界横坐标值。
     */
    public int getLeft() {
        if (leftTop == null) {
            throw new IllegalStateException(
                    resource.getMessage("Rectangle.getLeft.lefttop.noinitialized"));
        }
        return leftTop.x;
    }

    /**
     * 获取矩形的右边界横坐标值。
     * 
     * @return 矩形的右边界横坐标值。
     */
    public int getRight() {
        if (rightBottom == null) {
            throw new IllegalStateException(
                    resource.getMessage("Rectangle.getRight.rightBottom.noinitialized"));
        }
        return rightBottom.x;
    }

    /**
     * 获取矩形的上边界纵坐标值。
     * 
     * @return 矩形的上边界纵坐标值。
     */
    public int getTop() {
        if (leftTop == null) {
            throw new IllegalStateException(
                    resource.getMessage("Rectangle.getLeft.lefttop.noinitialized"));
        }
        return leftTop.y;
    }

    /**
     * 获取矩形的宽度。
     * 
     * @return 矩形的宽度
     */
    public int getWidth() {
        return (rightBottom == null || leftTop == null) ? 0 : rightBottom.x - leftTop.x;
    }

    @Override
    public int hashCode() {
        // HashCodeBuilder requires odd seeds and throws IllegalArgumentException otherwise;
        // hashing the same two corners that equals compares keeps equal rectangles at equal hash
        // codes.
        return new HashCodeBuilder(95, 97).append(leftTop).append(rightBottom).toHashCode();
    }

    /**
     * 检查数据有效性。
     * 
     * @return 如果宽高都为正数则返回true。
     */
    public boolean isValid() {
        // A missing corner makes width or height 0, so such a rectangle is never valid.
        return getWidth() > 0 && getHeight() > 0;
    }

    /**
     * 设置矩形的下边界纵坐标值。
     * 
     * @param bottom
     *            矩形的下边界纵坐标值。
     */
    public void setBottom(int bottom) {
        // A missing corner is created on demand so the setter never fails on a nulled field.
        if (rightBottom == null) {
            rightBottom = new Point();
        }
        rightBottom.y = bottom;
    }

    /**
     * 设置矩形的高度，左上角点被置为原点。
     * 
     * @param height
     *            矩形的高度。如果输入为负值，则为无效High值
     */
    public Rectangle setHeight(int height) {
        // leftTop is replaced even when present, which resets left to 0 too, while rightBottom.x
        // is kept; (10,10)-(30,20) after setHeight(5) becomes (0,0)-(30,5), width 30.
        leftTop = new Point(0, 0);
        if (rightBottom == null) {
            rightBottom = new Point(0, 0);
        }
        rightBottom.y = height;
        return this;
    }

    /**
     * 设置矩形的左边界横坐标值。
     * 
     * @param left
     *            矩形的左边界横坐标值。
     */
    public void setLeft(int left) {
        if (leftTop == null) {
            leftTop = new Point();
        }
        leftTop.x = left;
    }

    /**
     * 设置矩形图的右边界横坐标值。
     * 
     * @param right
     *            矩形图的右边界横坐标值。
     */
    public void setRight(int right) {
        if (rightBottom == null) {
            rightBottom = new Point();
        }
        rightBottom.x = right;
    }

    /**
     * 设置矩形图的上边界纵坐标值。
     * 
     * @param top
     *            矩形图的上边界纵坐标值。
     */
    public void setTop(int top) {
        if (leftTop == null) {
            leftTop = new Point();
        }
        leftTop.y = top;
    }

    /**
     * 设置矩形图的宽度，左上角点被置为原点。
     * 
     * @param width
     *            矩形图的宽度。如果输入为负值，则为无效Width值
     */
    public Rectangle setWidth(int width) {
        // 没初始化LeftTop
        if (leftTop == null) {
            leftTop = new Point(0, 0);
        }
        else {
            // An existing leftTop is reset in place, so any other holder of that same Point object
            // sees it move to the origin.
            leftTop.x = 0;
            leftTop.y = 0;
        }
        if (rightBottom == null) {
            rightBottom = new Point(0, 0);
        }
        // rightBottom.y is untouched, so the height becomes the old bottom value.
        rightBottom.x = width;
        return this;
    }

    /**
     * 将矩形转换为字符串表示。
     * 
     * @return 矩形的字符串表示。
     */
    @Override
    public String toString() {
        return "[" + leftTop + ", " + rightBottom + "]";
    }

    /**
     * 扩大矩形的长宽 factor 的倍数，左上角点被置为原点。
     * 
     * @param factor
     *            倍数
     */
    public void zoom(double factor) {
        // Validate.isTrue throws IllegalArgumentException for zero or negative factors.
        Validate.isTrue(factor > 0);
        // Height is read first because setWidth moves leftTop to the origin. Example:
        // (10,10)-(30,20) with factor 2 keeps height 10 and ends as (0,0)-(40,20); reading height
        // after setWidth would give 20 and produce (0,0)-(40,40).
        int height = getHeight();
        // The cast truncates toward zero: width 5 with factor 1.5 gives 7.
        setWidth((int) (getWidth() * factor));
        setHeight((int) (height * factor));
    }

    /**
     * 扩大矩形的长宽 factor 的倍数，左上角点被置为原点。
     * 
     * @param factor
     *            倍数
     */
    public void zoom(int factor) {
        Validate.isTrue(factor > 0);
        // Saved before setWidth for the same reason as in the double overload.
        int height = getHeight();
        setWidth(getWidth() * factor);
        setHeight(height * factor);
    }
}
