/*
 * Floating-point axis-aligned rectangle held as public left-bottom and right-top Point2D corners,
 * with y growing upward. Width, height and the strict isIntersected subtract through sub, which
 * goes via decimal strings so that 0.3 - 0.1 comes out as 0.2. The static intersection tests and
 * union only read their inputs, while offset, moveToCenter, zoom and the setters change this
 * instance and return it for chaining. Single-edge getters throw IllegalStateException on a
 * missing corner, whereas width and height return 0.
 */
package com.torrerio.services.components.commontypes;

import com.torrerio.services.components.commontypes.util.ResourceManager;

import java.io.Serializable;
import java.math.BigDecimal;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * 二维浮点坐标系中的轴向平行矩形，记录了其最小，最大x,y坐标值。
 * 
 */
public class Rectangle2D implements Serializable {

    private static final long       serialVersionUID = 1L;

    private static final ResourceManager resource         = ResourceManager
                                                          .getCommontypesResource();

    /**
     * 左下角点。
     */
    public Point2D              leftBottom;

    /**
     * 右上角点。
     */
    public Point2D              rightTop;

    /**
     * 默认构造函数。
     */
    public Rectangle2D() {
        // Both corners exist after this constructor, so getters only throw after a public field is
        // nulled.
        leftBottom = new Point2D();
        rightTop = new Point2D();
    }

    /**
     * 构造函数
     * 
     * @param left
     *            矩形左边界。
     * @param bottom
     *            矩形下边界。
     * @param right
     *            矩形右边界。
     * @param top
     *            矩形上边界。
     */
    public Rectangle2D(double left, double bottom, double right, double top) {
        // No ordering check: left 5 and right 1 give width -4, and isValid then returns false.
        leftBottom = new Point2D(left, bottom);
        rightTop = new Point2D(right, top);
    }

    /**
     * 构造函数
     * 
     * @param leftBottomPoint
     *            左下角点。
     * @param rightTopPoint
     *            右上角点。
     */
    public Rectangle2D(Point2D leftBottomPoint, Point2D rightTopPoint) {
        if (leftBottomPoint == null || rightTopPoint == null) {
            throw new IllegalArgumentException(
                    resource.getMessage(
                                        "constructor.argument.null", Rectangle2D.class.getName())); //$NON-NLS-1$
        }
        // Fresh Point2D objects are built, so this rectangle never holds the caller's references.
        leftBottom = new Point2D(leftBottomPoint);
        rightTop = new Point2D(rightTopPoint);
    }

    /**
     * 拷贝构造函数
     * 
     * @param rect
     *            被拷贝的Rectangle2D。
     */
    public Rectangle2D(Rectangle2D rect) {
        if (rect == null) {
            throw new IllegalArgumentException(
                    resource.getMessage(
                                        "constructor.argument.null", Rectangle2D.class.getName())); //$NON-NLS-1$
        }
        else if (rect.leftBottom == null || rect.rightTop == null) {
            // A source with a nulled corner is rejected here rather than failing later with
            // NullPointerException.
            throw new IllegalArgumentException(resource
                    .getMessage("Rectangle2D.constructor.rect2D.illegal")); //$NON-NLS-1$
        }
        leftBottom = new Point2D(rect.leftBottom);
        rightTop = new Point2D(rect.rightTop);
    }

    /**
     * 比较两个矩形是否相交，返回布尔值。
     * 
     * @param one
     *            比较的一个矩形框。
     * @param other
     *            比较的另一个矩形框。
     * @return 返回比较结果。
     */
    public static boolean isIntersected(Rectangle2D one, Rectangle2D other) {
        // Either argument being null is rejected before any corner is read.
        if (one == null || other == null) {
            throw new IllegalArgumentException(
                    resource.getMessage("Rectangle2D.isIntersected.argument.null")); //$NON-NLS-1$
        }
        // tol works out to 1e-10. Overlaps must be strictly larger than that, so rectangles that
        // only share an edge do not count. For example, x ranges [0,1] and [1,2] give dx2 = 0, so
        // the result is false.
        double tol = new BigDecimal(Double.toString(1)).divide(
                                                               new BigDecimal(Double
                                                                       .toString((1.0e10))),
                                                               16, BigDecimal.ROUND_HALF_UP)
                .doubleValue();// 避免最小精度也会导致浮点计算时候的出错.
        // Each difference measures overlap from one side: dx1 = other.right - one.left and dx2 =
        // one.right - other.left must both exceed tol for the x ranges to overlap. Example: one
        // [0,2]x[0,2] and other [1,3]x[1,3] give dx1 3, dx2 1, dy1 1, dy2 3, so the result is
        // true.
        double dx1 = sub(other.rightTop.x, one.leftBottom.x);
        double dx2 = sub(one.rightTop.x, other.leftBottom.x);
        double dy1 = sub(one.rightTop.y, other.leftBottom.y);
        double dy2 = sub(other.rightTop.y, one.leftBottom.y);
        return dx1 > tol && dx2 > tol && dy1 > tol && dy2 > tol;
    }

    /**
     * 按照指定的有效位数判断两个矩形是否相交或边界相连
     * <p>
     * 注意:相交或边界相连的判断是按照有效位来来确定
     * </p>
     * 
     * @param one
     *            第一个矩形
     * @param other
     *            第二个矩形
     * @param effValueNum
     *            有效位
     * @return 返回参数中指定的两个矩形边界是否相交或边界相连
     * @throws IllegalArgumentException
     *             如果第一个矩形或者第二个矩形为空则会抛出异常
     */
    public static boolean isIntersected(Rectangle2D one, Rectangle2D other, int effValueNum) {
        if (one == null) {
            throw new IllegalArgumentException(
                    resource.getMessage("Rectangle2D.isIntersectedByPrecision.argument.oneRect2D.null"));
        }
        if (other == null) {
            throw new IllegalArgumentException(
                    resource.getMessage("Rectangle2D.isIntersectedByPrecision.argument.oneRect2D.null"));
        }

        // 首先判断一下是否是相交的。
        if (one.leftBottom.x <= other.rightTop.x && one.leftBottom.y <= other.rightTop.y
                && one.rightTop.x >= other.leftBottom.x && one.rightTop.y >= other.leftBottom.y) {
            // These comparisons are inclusive, so rectangles sharing only an edge or a corner
            // already count as intersecting, unlike the two-argument overload.
            return true;
        }

        // effValueNum 2 gives 0.01; a negative effValueNum gives a threshold above 1, e.g. -1
        // gives 10.
        double precisionThreshold = Math.pow(10, -effValueNum);

        // 如果两个轴向上的间隙都小于预定的误差,那么我们认为他们相交
        if (one.leftBottom.x - other.rightTop.x < precisionThreshold
                && one.leftBottom.y - other.rightTop.y < precisionThreshold
                && other.leftBottom.x - one.rightTop.x < precisionThreshold
                && other.leftBottom.y - one.rightTop.y < precisionThreshold) {
            // Reached only when the rectangles are apart on some axis. Each difference is a gap,
            // positive where separated and negative where overlapping, so negative ones pass
            // trivially. With threshold 0.01, one.left 1.005 and other.right 1.0 give gap 0.005
            // and true; a gap of 0.02 gives false.
            return true;
        } else {
            return false;
        }
    }

    /**
     * Each operand becomes the decimal that Double.toString prints before an exact subtraction, so
     * 0.3 minus 0.1 yields 0.2 instead of 0.19999999999999998. NaN or infinite inputs make the
     * BigDecimal constructor throw NumberFormatException.
     */
    private static double sub(double d1, double d2) {
        return new BigDecimal(Double.toString(d1)).subtract(new BigDecimal(Double.toString(d2)))
                .doubleValue();
    }

    /**
     * 计算两矩形或两个以上矩形的并集的最小外接矩形。
     * 
     * @param rects
     *            矩形数组。
     * @return 并集的最小外接矩形。
     */
    public static Rectangle2D union(Rectangle2D[] rects) {
        // The result stays null for a null or empty array and also when every element is null.
        Rectangle2D union = null;
        if (rects != null && rects.length != 0) {
            if (rects.length == 1) {
                if (rects[0] != null) {
                    // A single element is copied, so the caller never gets back one of its own
                    // array entries.
                    union = new Rectangle2D(rects[0]);
                }
            }
            else {
                Rectangle2D rect = null;
                union = null;
                for (int i = 0; i < rects.length; i++) {
                    rect = rects[i];
                    if (rect != null) {
                        if (union == null) {
                            // The first non-null rectangle is copied, so the loop only widens a
                            // private copy and leaves the inputs unchanged; on that pass the
                            // comparisons below compare the copy with itself and change nothing.
                            union = new Rectangle2D(rect);
                        }
                        // Each edge is widened independently: [0,0]-[1,1] and [2,-1]-[3,0.5] give
                        // [0,-1]-[3,1].
                        if (union.leftBottom.x > rect.leftBottom.x) {
                            union.leftBottom.x = rect.leftBottom.x;
                        }
                        if (union.leftBottom.y > rect.leftBottom.y) {
                            union.leftBottom.y = rect.leftBottom.y;
                        }
                        if (union.rightTop.x < rect.rightTop.x) {
                            union.rightTop.x = rect.rightTop.x;
                        }
                        if (union.rightTop.y < rect.rightTop.y) {
                            union.rightTop.y = rect.rightTop.y;
                        }
                    }
                }
            }
        }
        return union;
    }

    /**
     * 获取矩框形中心点的坐标。
     * 
     * @return 中心的坐标。
     */
    public Point2D center() {
        // Plain double midpoint with no null check, so a missing corner raises
        // NullPointerException.
        return new Point2D((leftBottom.x + rightTop.x) / 2, (leftBottom.y + rightTop.y) / 2);
    }

    /**
     * 判断当前矩形是否包含了参数表示的点。
     * 
     * @param x
     *            点的x坐标值。
     * @param y
     *            点的y坐标值。
     * 
     * @return 如果当前矩形包含了参数点则返回true，否则返回false。
     */
    public boolean contains(double x, double y) {
        // Boundaries are inclusive: a point on an edge or a corner counts as contained.
        return leftBottom.x <= x && leftBottom.y <= y && rightTop.x >= x && rightTop.y >= y;
    }

    /**
     * 判断当前矩形是否包含了参数表示的点。
     * 
     * @param point
     *            要判断的点。
     * 
     * @return 如果当前矩形包含了参数点则返回true，否则返回false。
     */
    public boolean contains(Point2D point) {
        if (point == null) {
            throw new IllegalArgumentException(
                    resource.getMessage("Rectangle2D.contains.argument.point2D.null"));
        }
        return contains(point.x, point.y);
    }

    /**
     * 判断输入的矩形是否包含在这个矩形范围内。
     * 
     * @param rect2D
     *            被判断的矩形。
     * @return 判断的结果，包含返回true，不包含返回false。
     */
    public boolean contains(Rectangle2D rect2D) {
        if (rect2D == null) {
            throw new IllegalArgumentException(
                    resource.getMessage("Rectangle2D.containsByRect.argument.rect2D.null"));
        }
        // Also inclusive, so a rectangle contains an equal copy of itself.
        return leftBottom.x <= rect2D.leftBottom.x && leftBottom.y <= rect2D.leftBottom.y
                && rightTop.x >= rect2D.rightTop.x && rightTop.y >= rect2D.rightTop.y;
    }

    /**
     * 判断两个矩形是否相等。
     * 
     * @param obj
     *            比较对象。
     * 
     * @return 若相等，则返回true，否则返回false。
     */
    @Override
    public boolean equals(Object obj) {
        boolean isEq = false;
        if (obj != null) {
            if (obj == this) {
                isEq = true;
            }
            else if (obj instanceof Rectangle2D) {
                Rectangle2D rhs = (Rectangle2D) obj;
                // EqualsBuilder delegates to Point2D.equals for each corner and treats two null
                // corners as equal.
                isEq = new EqualsBuilder().append(leftBottom, rhs.leftBottom)
                        .append(rightTop, rhs.rightTop).isEquals();
            }
        }
        return isEq;
    }

    /**
     * 获得下边界坐标值。
     * 
     * @return 下边界坐标值。
     */
    public double getBottom() {
        // Throws only when the corner was nulled through the public field, since every constructor
        // sets both corners.
        if (leftBottom == null) {
            throw new IllegalStateException(
                    resource.getMessage("Rectangle2D.getLeft.leftBottom.noinitialized")); //$NON-NLS-1$
        }
        return leftBottom.y;
    }

    /**
     * 获得中心坐标位置。
     * 
     * @return 中心坐标位置。
     * @see Rectangle2D#center()
     * @deprecated 由center()替换
     */
    @Deprecated
    public Point2D getCenter() {
        return center();
    }

    /**
     * 获得高。
     * 
     * @return 高。
     * @see Rectangle2D#height()
     * @deprecated 由height()替换
     */
    @Deprecated
    public double getHeight() {
        return height();
    }

    /**
     * 获得左边界坐标值。
     * 
     * @return 左边界坐标值。
     */
    public double getLeft() {
        if (leftBottom == null) {
            throw new IllegalStateException(
                    resource.getMessage("Rectangle2D.getLeft.leftBottom.noinitialized")); //$NON-NLS-1$
        }
        return leftBottom.x;
    }

    /**
     * 获得右边界坐标值。
     * 
     * @return 右边界坐标值。
     */
    public double getRight() {
        if (rightTop == null) {
            throw new IllegalStateException(
                    resource.getMessage("Rectangle2D.getRight.rightTop.noinitialized")); //$NON-NLS-1$
        }
        return rightTop.x;
    }

    /**
     * 获得上边界坐标值。
     * 
     * @return 上边界坐标值。
     */
    public double getTop() {
        if (rightTop == null) {
            throw new IllegalStateException(
                    resource.getMessage("Rectangle2D.getRight.rightTop.noinitialized")); //$NON-NLS-1$
        }
        return rightTop.y;
    }

    /**
     * 获得宽。
     * 
     * @return 宽。
     * @see Rectangle2D#width()
     * @deprecated 由width()替换
     */
    @Deprecated
    public double getWidth() {
        return width();
    }

    @Override
    public int hashCode() {
        // Odd seeds as HashCodeBuilder requires, over the same two corners that equals compares.
        return new HashCodeBuilder(99, 101).append(leftBottom).append(rightTop).toHashCode();
    }

    /**
     * 获得高。
     * 
     * @return 高。
     */
    public double height() {
        // Uses sub, so top 0.3 and bottom 0.1 give exactly 0.2; returns 0 instead of throwing when
        // a corner is missing.
        return (rightTop == null || leftBottom == null) ? 0 : sub(rightTop.y, leftBottom.y);
    }

    /**
     * 检查数据有效性。
     * 
     * @return 如果宽高都为正数则返回true。
     */
    public boolean isValid() {
        // A missing corner gives width or height 0 and so makes the rectangle invalid.
        return !(width() <= 0.0 || height() <= 0.0);
    }

    /**
     * 将矩形中心移动到指定坐标位置，不改变矩形的尺寸(宽和高)。
     * 
     * @param x
     *            中心坐标X。
     * @param y
     *            中心坐标Y。
     * @return 返回自身的引用。
     */
    public Rectangle2D moveToCenter(double x, double y) {
        // The shift is the target minus the current center: [0,0]-[4,2] has center (2,1), so
        // moveToCenter(10,10) passes (8,9) to offset.
        Point2D center = center();
        offset(x - center.x, y - center.y);
        return this;
    }

    /**
     * 将矩形中心移动到指定坐标位置，不改变矩形的尺寸(宽和高)。
     * 
     * @param pnt
     *            目标中心点坐标。
     * @return 返回自身的引用。
     */
    public Rectangle2D moveToCenter(Point2D pnt) {
        Point2D center = center();
        // A null pnt raises NullPointerException here.
        offset(pnt.x - center.x, pnt.y - center.y);
        return this;
    }

    /**
     * 平移矩形。
     * 
     * @param offsetX
     *            X坐标的偏移量。
     * @param offsetY
     *            Y坐标的偏移量。
     * @return 返回自身的引用。
     */
    public Rectangle2D offset(double offsetX, double offsetY) {
        // Both corners receive the same deltas; there is no null check on either corner.
        leftBottom.offset(offsetX, offsetY);
        rightTop.offset(offsetX, offsetY);
        return this;
    }

    /**
     * 设置下边界坐标值
     * 
     * @param bottom
     *            下边界坐标值
     */
    public Rectangle2D setBottom(double bottom) {
        // A missing corner is created on demand, so the setters never fail on a nulled field.
        if (leftBottom == null) {
            leftBottom = new Point2D();
        }
        leftBottom.y = bottom;
        return this;
    }

    /**
     * 设置左边界坐标值
     * 
     * @param left
     *            左边界坐标值
     */
    public Rectangle2D setLeft(double left) {
        if (leftBottom == null) {
            leftBottom = new Point2D();
        }
        leftBottom.x = left;
        return this;
    }

    /**
     * 设置右边界坐标值
     * 
     * @param right
     *            右边界坐标值
     */
    public Rectangle2D setRight(double right) {
        if (rightTop == null) {
            rightTop = new Point2D();
        }
        rightTop.x = right;
        return this;
    }

    /**
     * 设置上边界坐标值
     * 
     * @param top
     *            上边界坐标值
     */
    public Rectangle2D setTop(double top) {
        if (rightTop == null) {
            rightTop = new Point2D();
        }
        rightTop.y = top;
        return this;
    }

    @Override
    public String toString() {
        return "[" + leftBottom + ", " + rightTop + "]";
    }

    /**
     * 返回矩形的宽。
     * 
     * @return 矩形的宽。
     */
    public double width() {
        // Uses sub for a decimal-accurate difference; returns 0 when a corner is missing.
        return (rightTop == null || leftBottom == null) ? 0 : sub(rightTop.x, leftBottom.x);
    }

    /**
     * 扩大矩形的长宽 factor 的倍数，该矩形中心不变。</br>
     * 当 factor 不大于 0 时矩形不变。
     * 
     * @param factor
     *            缩放比率
     * @return 自身
     */
    public Rectangle2D zoom(double factor) {
        // Zero or negative factors leave the rectangle as it is without raising an exception.
        if (factor <= 0) {
            return this;
        }
        // These are growth amounts, not new sizes: factor 2 on width 4 gives 4, factor 0.5 gives
        // -2, so factors below 1 shrink.
        double width = width() * (factor - 1);
        double height = height() * (factor - 1);
        // rightTop moves by the full growth, then the whole rectangle moves back by half of it, so
        // each side shifts outward by half the growth. For width 4 and factor 2, each side moves
        // out by 2.
        rightTop.offset(width, height);
        offset(-width / 2, -height / 2);
        return this;
    }
}
