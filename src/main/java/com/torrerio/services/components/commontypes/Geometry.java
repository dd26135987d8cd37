/*
 * Holds a shape as one flat points array, with parts giving how many consecutive points each part
 * uses, plus a type, style, projection and id. The static factories build point, line, region and
 * rectangle geometries from caller data and create new Point2D objects for every point. getCenter
 * picks a route by type: lines go to calcLineCenter, and regions go to calcPolygonCenter, which
 * relies on getBounds, intersectLineSect and quickSort with median. isPointInPolygon checks the
 * bounding box first, then the edges, then runs a crossing test on each part. The instance equals
 * and hashCode, and the tolerant static equals, all compare the same set of fields.
 */
package com.torrerio.services.components.commontypes;

import com.torrerio.services.components.commontypes.util.ResourceManager;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * 几何对象类。
 */
public class Geometry implements Serializable {


    /**
     * 默认构造函数。
     */
    public Geometry() {
    }

    /**
     * 拷贝构造函数。
     * 
     * @param source Geometry source的拷贝
     */
    public Geometry(Geometry source) {
        // A null source is rejected with a localized message, so no field is ever read from null.
        if (source == null) {
            throw new IllegalArgumentException(RESOURCE.getMessage("constructor.argument.null", Geometry.class.getName()));
        }

        this.id = source.id;
        // Each point becomes a new Point2D and parts gets a fresh array, so the copy holds no
        // point objects or part array shared with the source; fields that are null in the source
        // stay null here.
        if (source.points != null) {
            this.points = new Point2D[source.points.length];
            for (int i = 0; i < source.points.length; i++) {
                this.points[i] = new Point2D(source.points[i]);
            }
        }

        if (source.parts != null) {
            this.parts = new int[source.parts.length];
            for (int i = 0; i < source.parts.length; i++) {
                this.parts[i] = source.parts[i];
            }
        }
        // type is assigned by reference, while style and prjCoordSys are rebuilt through their own
        // copy constructors.
        if (source.type != null) {
            this.type = source.type;
        }

        if (source.style != null) {
            this.style = new Style(source.style);
        }

        if (source.prjCoordSys != null) {
            this.prjCoordSys = new PrjCoordSys(source.prjCoordSys);
        }

    }

    /**
     * 计算线对象的中点位置。
     * <P>
     * 取点数最多的部分，返回其中间的顶点；若该部分只有两个点，则返回两点的中点。
     *
     * @param points Point2D[]线对象的顶点数组
     * @param parts 整型数组
     * @return 如果points为null，返回null;否则返回中点位置。
     */
    private Point2D calcLineCenter(Point2D[] points, int[] parts) {
        // Returns null when points is null. Otherwise it takes the part with the most points,
        // where a tie goes to the later part because the test uses <=. It sums the sizes of the
        // earlier parts to find that part's first index. Example: parts {3,5,5} select index 2,
        // which starts at 3+5=8.
        Point2D center;
        if (points == null) {
            center = null;
        } else {
            center = new Point2D();

            // 由于对parts[]的修改不影响Geometry对象自身的成员，因此
            // 以下对parts[]的修改不需要再还原
            if (parts == null || parts.length <= 0) {
                // 如果没有部件信息，就把所有点作为一个部分
                parts = new int[] { points.length };
            }

            // 找到最长的部分
            int longestPartIndex = 0;
            long theLongestPart = parts[0];
            for (int i = 0; i < parts.length; i++) {
                if (theLongestPart <= parts[i]) {
                    theLongestPart = parts[i];
                    longestPartIndex = i;
                }
            }

            // 找到最长部分的起始位置
            int startIndex = 0;
            for (int i = 0; i < longestPartIndex; i++) {
                startIndex += parts[i];
            }

            // A two-point part has no middle vertex, and count/2 would land on its second
            // endpoint, so the two endpoints are averaged instead.
            if (parts[longestPartIndex] == 2) {
                // 如果部分中只有两个点，取两点的中点
                center.x = (points[startIndex].x + points[startIndex + 1].x) / 2;
                center.y = (points[startIndex].y + points[startIndex + 1].y) / 2;
            } else {
                // Example: a part of 5 points starting at 8 gives index 8+2=10, the true middle
                // vertex. For 4 points starting at 6 it gives 8, the third vertex.
                int centerIndex = startIndex + (parts[longestPartIndex] / 2);
                center.x = points[centerIndex].x;
                center.y = points[centerIndex].y;
            }
        }
        return center;
    }

    /**
     * 计算面对象的中点位置。
     * <P>
     * 在点数最多的部分的y向中点处作一条水平射线，求出射线与各部分边界的交点，射线经过顶点时做特殊处理。
     * 将交点排序后两两一组，取长度最大的一组的中点作为面的中点。
     *
     * @param points Point2D[]多部件面对象的边界顶点数组
     * @param parts 面对象的部件信息整型数组
     * @param bounds Rectangle2D用来计算比较方便的包围盒
     * @return 中点位置。
     */
    private Point2D calcPolygonCenter(Point2D[] points, int[] parts, Rectangle2D bounds) {
        // A horizontal scan line is placed at the mid-height of the part with the most points. The
        // method gathers the x of every crossing with any part's edges, sorts them, treats each
        // consecutive pair as an inside span, and returns the middle of the widest span. If the
        // crossing count is odd or below two, the Point2D is returned with its coordinates never
        // set here.
        Point2D center = new Point2D();

        // 由于对parts[]的修改不影响Geometry对象自身的成员，因此
        // 以下对parts[]的修改不需要再还原
        if (parts == null || parts.length <= 0) {
            // 如果没有部件信息，就把所有点作为一个部分
            parts = new int[] { this.points.length };
        }

        // 找到最长的部分
        int longestPartIndex = 0;
        // Ties pick the later part, as in calcLineCenter.
        int theLongestPart = parts[0];
        for (int i = 0; i < parts.length; i++) {
            if (theLongestPart <= parts[i]) {
                theLongestPart = parts[i];
                longestPartIndex = i;
            }
        }

        // 找到最长部分的起始位置
        int startIndex = 0;
        for (int i = 0; i < longestPartIndex; i++) {
            startIndex += parts[i];
        }

        // 找到当前部分点的最大y坐标以及最小y坐标
        double yMax = points[startIndex].y, yMin = points[startIndex].y;
        // Only the chosen part sets the y range. Example: y values 0, 4, 10, 4 give yMin 0, yMax
        // 10 and a scan y of 5.
        for (int i = 0; i < parts[longestPartIndex]; i++) {
            if (yMax <= points[startIndex + i].y) {
                yMax = points[startIndex + i].y;
            }

            if (yMin >= points[startIndex + i].y) {
                yMin = points[startIndex + i].y;
            }
        } // end of FOR

        // 找到y向中点的值
        double y = (yMin + yMax) / 2;

        // The ray runs one box width beyond each side of the bounds, so it spans every edge
        // horizontally. Example: bounds x from 10 to 30 give x=-10 and x1=50.
        double x = bounds.leftBottom.x - Math.abs(bounds.rightTop.x - bounds.leftBottom.x);
        double x1 = bounds.rightTop.x + Math.abs(bounds.rightTop.x - bounds.leftBottom.x);

        // 获取射线与面边界交点个数
        int crossCount = 0;
        // 上一个产生交点的线段起点的y值
        double dy = 0;
        // crossX grows by one slot for each recorded crossing. Only its first crossCount entries
        // count, because crossCount can later be lowered without shrinking the array.
        double[] crossX = new double[1];
        // start advances past each part, so start+j indexes into the flat points array. During the
        // body it still marks the current part, which the check after the inner loop depends on.
        for (int i = 0, start = 0; i < parts.length; start = start
                + Math.abs(parts[i]), i++) {
            int segmentCount = 0;
            // Segments pair vertex j-1 with vertex j inside one part. A part of n points yields
            // n-1 segments, and this loop forms no segment from the last vertex back to the first.
            for (int j = 1; j < parts[i]; j++) {// 对每个线段循环
                double x2 = points[start + j - 1].x;
                double y2 = points[start + j - 1].y;
                double x3 = points[start + j].x;
                double y3 = points[start + j].y;

                boolean bIntersect = false;
                // Segments with a height difference within SMALL_VALUE lie parallel to the ray and
                // are never tested.
                if (y3 - y2 > Geometry.SMALL_VALUE || y3 - y2 < -Geometry.SMALL_VALUE) {

                    bIntersect = true;

                    // 射线经过线段端点时，将射线的y值对齐到该端点
                    if (y2 - y > -Geometry.SMALL_VALUE && y2 - y < Geometry.SMALL_VALUE) {
                        y = y2;
                    } else if (y3 - y > -Geometry.SMALL_VALUE && y3 - y < Geometry.SMALL_VALUE) {
                        y = y3;
                    }

                    int index;
                    double dy2;
                    // dy2 is the height of the previous vertex relative to this segment's start.
                    // For the first segment it wraps to the part's second-to-last vertex, and
                    // index tracks that vertex relative to start.
                    if (j == 1) {
                        dy2 = points[parts[i] + start - 2].y - points[start].y;
                        index = parts[i] - 2;
                    } else {
                        dy2 = points[start + j - 2].y - points[start + j - 1].y;
                        index = j - 2;
                    }
                    double dy3 = points[start + j].y - points[start + j - 1].y;
                    // When the ray passes through the segment's start vertex, the loop walks
                    // backwards with wrap-around past vertices at that same height. It ends at a
                    // vertex of different height, which must exist because this segment is not
                    // horizontal. The crossing is kept only when that earlier vertex and the
                    // segment's end lie on the same side of the ray (dy2*dy3 > 0).
                    if (y2 - y > -Geometry.SMALL_VALUE && y2 - y < Geometry.SMALL_VALUE) {
                        // 向前查找y值与当前端点不同的顶点
                        while (dy2 > -Geometry.SMALL_VALUE && dy2 < Geometry.SMALL_VALUE) {
                            index--;
                            if (index < 0) {
                                index = parts[i] - 2;
                            }
                            dy2 = points[start + index].y - points[start + j - 1].y;
                        }

                        bIntersect = dy2 * dy3 > 0;
                    }
                }

                // 对两条直线求交点，判断交点是否在线段的范围之内,是否平行
                Point2D crossPoint = new Point2D();
                // The ray is passed as the first line and the edge as the second, and only the
                // second is bounded inside intersectLineSect. A kept crossing is appended to
                // crossX.
                if (bIntersect && this.intersectLineSect(x, y, x1, y, x2, y2, x3,
                        y3, crossPoint)) {
                    // 保存交点
                    double[] newCrossX = new double[crossCount + 1];
                    System.arraycopy(crossX, 0, newCrossX, 0, crossX.length);
                    newCrossX[crossCount] = crossPoint.x;
                    crossX = newCrossX;
                    segmentCount++;
                    crossCount++;
                    // 处理射线穿过顶点的情况
                    if (segmentCount > 1
                            && crossX[crossCount - 1] == crossX[crossCount - 2]
                            && ((dy - y2) * (y3 - y2) < 0)) {
                        crossCount--;
                        segmentCount--;
                    }
                    dy = y2;
                } // if对两条直线求交点
            } // end of fro j

            // After a part's segments, the latest crossing is compared with crossX[0], the first
            // crossing recorded overall. If they match and the part's last and second vertices lie
            // on opposite sides of its first vertex's height, one crossing is dropped.
            if (crossCount - 1 >= 0 && crossCount - 1 < crossX.length
                    && crossX[crossCount - 1] == crossX[0]) {

                dy = points[start + 1].y;
                double startY = points[start].y;
                if ((points[start + parts[i] - 1].y - startY) * (dy - startY) < 0) {
                    crossCount--;
                }
            }
        }

        // 计算中点
        if (crossCount % 2 == 0 && crossCount >= 2) {
            quickSort(crossX, 0, crossCount - 1);
            // x2 is reused here as the widest span so far. It starts near the most negative
            // double, so the first span always replaces it.
            double x2 = -1.7E308;
            int bestIndex = -1;
            for (int i = 0; i <= crossCount / 2 - 1; i++) {
                double max = crossX[i * 2 + 1] - crossX[i * 2];
                if (max > x2) {
                    x2 = max;
                    bestIndex = i;
                }
            }
            center.x = (crossX[bestIndex * 2 + 1] + crossX[bestIndex * 2]) / 2;
            center.y = y;
        }

        return center;
    }

    /**
     * Compares id, parts, type, style and prjCoordSys exactly through EqualsBuilder, then requires
     * the same point count and compares the coordinates within epsilon. Neither argument nor its
     * points array may be null, since both are dereferenced without checks.
     */
    public static boolean equals(Geometry geo1, Geometry geo2, double epsilon) {

        if (!new EqualsBuilder()
                .append(geo1.id, geo2.id)
                .append(geo1.parts, geo2.parts)

                .append(geo1.type, geo2.type)

                .append(geo1.style, geo2.style)
                .append(geo1.prjCoordSys, geo2.prjCoordSys)
                .isEquals()
                ) {

            return false;
        }

        // 比较points
        if (geo1.points.length != geo2.points.length) {
            return false;
        }

        // 比较points的坐标
        int nLength = geo1.points.length;
        // Example: with epsilon 0.25, the points (1.5,2) and (1.75,2) differ by 0.25 in x and
        // still match.
        for (int i = 0; i < nLength; i++) {
            // The tolerance applies to each axis separately and is inclusive: a difference equal
            // to epsilon still matches.
            if (Math.abs(geo1.points[i].x - geo2.points[i].x) > epsilon || Math.abs(geo1.points[i].y - geo2.points[i].y) > epsilon) {
                return false;
            }
        }

        return true;
    }

    /**
     * 从Point2D得到点Geometry对象。
     *
     * @param center
     * @return 如果<code>center</code>为<code>null</code>
     *         ，则返回<code>null</code> ；否则返回以<code>center</code>为基础的<code>Point类型
     *         的Geometry</code> 对象。
     */
    public static Geometry fromPoint2D(Point2D center) {
        // The result is a single-part point geometry whose only point is a new Point2D built from
        // center.
        if (center == null) {
            return null;
        } else {
            Geometry geometry = new Geometry();
            geometry.type = GeometryType.POINT;
            geometry.parts = new int[] { 1 };
            geometry.points = new Point2D[] { new Point2D(center) };
            return geometry;
        }

    }

    /**
     * 根据输入的点坐标以及对应的几何对象类型生成相应的几何对象。
     * <P>
     * 此方法只适用于由单个部分组成的几何对象。 如果创建点对象而点数不为1，创建线对象而点数少于2，
     * 或创建面对象而点数少于3，则抛出异常。
     * 区域闭合与否该函数不检查,在几何对象创建过程中函数也不闭合点。
     *
     * @param points 用来创建几何对象的点坐标数组。其不能为null。
     * @param type 要创建的几何对象类型。
     * @return 创建给定类型的几何对象。
     */
    public static Geometry fromPoint2Ds(Point2D[] points, GeometryType type) {
        // Checks the whole array before any copying. POINT needs exactly one point, LINE at least
        // two and REGION at least three, while any other type only needs a non-empty array.
        if (points == null || points.length == 0) {
            throw new IllegalArgumentException(RESOURCE.getMessage("Geometry.fromPoint2Ds.points.illegal"));
        }
        if (type == GeometryType.POINT && points.length != 1) {
            throw new IllegalArgumentException(RESOURCE.getMessage("Geometry.fromPoint2Ds.points.illegal"));
        }
        if (type == GeometryType.LINE && points.length < 2) {
            throw new IllegalArgumentException(RESOURCE.getMessage("Geometry.fromPoint2Ds.points.illegal"));
        }
        if (type == GeometryType.REGION && points.length < 3) {
            throw new IllegalArgumentException(RESOURCE.getMessage("Geometry.fromPoint2Ds.points.illegal"));
        }
        Geometry geometry = new Geometry();
        geometry.type = type;
        // All points form one part. A region is neither checked for closure nor closed here.
        geometry.parts = new int[] { points.length };

        // 拷贝点坐标
        geometry.points = new Point2D[points.length];
        for (int i = 0; i < points.length; i++) {
            // A null element fails with its 1-based position. Example: a null in points[2] reports
            // "3".
            if (points[i] == null) {
                throw new IllegalArgumentException(RESOURCE.getMessage("Geometry.fromPoint2Ds.points.elementnull", String.valueOf(i + 1)));
            }
            geometry.points[i] = new Point2D(points[i]);
        }
        return geometry;
    }

    /**
     * 按照几何部件，生成几何结构
     *
     * @param points 几何对象坐标数组
     * @param type 几何对象类型
     * @param parts 几何部件数组
     * @return 返回分部件生成几何结构
     */
    public static Geometry fromPoint2Ds(Point2D[] points, GeometryType type,
            int[] parts) {
        // Every part size must meet the minimum for the type, and the sizes must add up to the
        // number of points. Example: parts {3,4} for a region need exactly 7 points. Null elements
        // are not checked here as they are in the single-part version.
        if (points == null || type == null || parts == null) {
            throw new IllegalArgumentException(RESOURCE.getMessage("Geometry.fromPoint2DsByparts.argument.null"));
        }
        int nTotal = 0;
        for (int i = 0; i < parts.length; i++) {
            if (GeometryType.POINT.equals(type) && parts[i] != 1) {
                throw new IllegalArgumentException(RESOURCE.getMessage("Geometry.fromPoint2DsByparts.parts.illegal"));
            }
            if (GeometryType.LINE.equals(type) && parts[i] < 2) {
                throw new IllegalArgumentException(RESOURCE.getMessage("Geometry.fromPoint2DsByparts.parts.illegal"));
            }
            if (GeometryType.REGION.equals(type) && parts[i] < 3) {
                throw new IllegalArgumentException(RESOURCE.getMessage("Geometry.fromPoint2DsByparts.parts.illegal"));
            }
            nTotal = nTotal + parts[i];
        }
        if (nTotal != points.length) {
            throw new IllegalArgumentException(RESOURCE
                    .getMessage("Geometry.fromPoint2DsByparts.partspointsnomatch"));
        }
        Geometry geometry = new Geometry();
        geometry.points = new Point2D[points.length];
        for (int j = 0; j < geometry.points.length; j++) {
            geometry.points[j] = new Point2D(points[j]);
        }

        geometry.parts = new int[parts.length];
        // parts is copied into a new array, so later edits to the caller's array do not reach the
        // geometry.
        System.arraycopy(parts, 0, geometry.parts, 0, geometry.parts.length);

        geometry.type = type;
        return geometry;
    }

    /**
     * 生成一个矩形的Geometry对象，即面Geometry对象。
     * <P>
     * <BR>
     * geometry.points[0] = new Point2D(bounds.left, bounds.bottom);
     * <BR>
     * geometry.points[1] = new Point2D(bounds.right, bounds.bottom);
     * <BR>
     * geometry.points[2] = new Point2D(bounds.right, bounds.top);
     * <BR>
     * geometry.points[3] = new Point2D(bounds.left, bounds.top);
     * <BR>
     * geometry.points[4] = new Point2D(bounds.left, bounds.bottom);
     *
     * @param bounds Rectangle2D 矩形区域
     * @return 如果bounds中某项参数为<CODE>null</CODE>
     *         ，则返回<code>null</code>。否则正常生成矩形几何对象。
     */
    public static Geometry fromRect2D(Rectangle2D bounds) {
        // Returns null when bounds or either corner is null. Otherwise it builds a five-point
        // region whose last point repeats the first, closing the ring. Example: corners (0,0) and
        // (4,3) give (0,0), (4,0), (4,3), (0,3), (0,0).
        Geometry geometry;
        if (bounds == null || bounds.leftBottom == null
                || bounds.rightTop == null) {
            geometry = null;
        } else {
            geometry = new Geometry();
            geometry.type = GeometryType.REGION;
            geometry.parts = new int[] { 5 };
            geometry.points = new Point2D[5];
            // 依次添加左下、右下、右上、左上、左下
            geometry.points[0] = new Point2D(bounds.leftBottom);
            geometry.points[1] = new Point2D(bounds.rightTop.x, bounds.leftBottom.y);
            geometry.points[2] = new Point2D(bounds.rightTop);
            geometry.points[3] = new Point2D(bounds.leftBottom.x, bounds.rightTop.y);
            geometry.points[4] = new Point2D(bounds.leftBottom);
        }
        return geometry;
    }

    /**
     * 根据Vertex坐标返回两条线段的交点。
     *
     * @param v1x 线段1的顶点1的x坐标。
     * @param v1y 线段1的顶点1的y坐标。
     * @param v2x 线段1的顶点2的x坐标。
     * @param v2y 线段1的顶点2的y坐标。
     * @param v3x 线段2的顶点1的x坐标。
     * @param v3y 线段2的顶点1的y坐标。
     * @param v4x 线段2的顶点2的x坐标。
     * @param v4y 线段2的顶点2的y坐标。
     * @param intersect 相交点。
     * @return 存在交点返回true,否则返回false。
     */
    private boolean intersectLineSect(double v1x, double v1y, double v2x,
            double v2y, double v3x, double v3y, double v4x, double v4y,
            Point2D intersect) {
        // scale starts as the cross product of the two direction vectors, and a value within
        // SMALL_VALUE means the lines are parallel and no point is set. Otherwise it becomes the
        // parameter t along the second segment (v3 to v4) where the lines meet. Only -SMALL_VALUE
        // < t < 1+SMALL_VALUE is accepted, while the first segment is treated as an unbounded
        // line.
        boolean intersected;
        double scale = (v4y - v3y) * (v2x - v1x) - (v4x - v3x) * (v2y - v1y);

        if (Math.abs(scale) <= SMALL_VALUE) {
            intersected = false;
        } else {
            scale = ((v2x - v1x) * (v1y - v3y) - (v2y - v1y) * (v1x - v3x)) / scale;
            if (scale <= -SMALL_VALUE || scale >= (1 + SMALL_VALUE)) {
                intersected = false;
            } else {
                intersected = true;
            }
        }
        if (intersected) {
            // 考虑特殊情况
            if (Math.abs(v1x - v2x) < Geometry.SMALL_VALUE) {
                intersect.x = v1x;
                intersect.y = ((v3y - v4y) * v1x + v3x * v4y - v4x * v3y) / (v3x - v4x);
            } else if (Math.abs(v3x - v4x) < Geometry.SMALL_VALUE) {
                intersect.x = v3x;
                intersect.y = ((v1y - v2y) * v3x + v1x * v2y - v2x * v1y) / (v1x - v2x);
            } else if (Math.abs(v1y - v2y) < Geometry.SMALL_VALUE) {
                intersect.y = v1y;
                intersect.x = ((v3x - v4x) * v1y + v3y * v4x - v4y * v3x) / (v3y - v4y);
            } else if (Math.abs(v3y - v4y) < Geometry.SMALL_VALUE) {
                intersect.y = v3y;
                intersect.x = ((v1x - v2x) * v3y + v1y * v2x - v2y * v1x) / (v1y - v2y);
            } else {
                // The general case writes each line as y = dA*x + dB and solves for the shared
                // point.
                double dA1, dA2;
                double dB1, dB2;
                dA1 = (v1y - v2y) / (v1x - v2x);
                dA2 = (v3y - v4y) / (v3x - v4x);
                dB1 = (v2x * v1y - v2y * v1x) / (v2x - v1x);
                dB2 = (v4x * v3y - v4y * v3x) / (v4x - v3x);
                intersect.x = (dB2 - dB1) / (dA1 - dA2);
                intersect.y = (dB1 * dA2 - dB2 * dA1) / (dA2 - dA1);
            }
        }
        return intersected;
    }

    /**
     * 判断几何对象是否是CAD要素
     * 
     * @return 如果是则返回true，否则false
     */
    public static boolean isGeometryCAD(Geometry geometry) {
        // Uses only instanceof on the listed subclasses, so null yields false.
        return geometry instanceof GeoCircle || geometry instanceof GeoArc
                || geometry instanceof GeoBSpline
                || geometry instanceof GeoRoundRectangle
                || geometry instanceof GeoRectangle
                || geometry instanceof GeoPie
                || geometry instanceof GeoEllipticArc
                || geometry instanceof GeoCurve
                || geometry instanceof GeoEllipse
                || geometry instanceof GeoChord
                || geometry instanceof GeoCardinal;
    }

    /**
     * 判断一个点是否在多边形内部.如果该点在多边形上返回TRUE。
     * <P>
     * 该算法适用于多部件面几何对象。
     *
     * @param src 待判断的点
     * @param polygon 多部件面几何对象
     * @return 结果
     */
    public static boolean isPointInPolygon(Point2D src, Geometry polygon) {

        // Non-region geometries are always outside. getBounds throws for a geometry with no
        // points, and src must not be null.
        if (polygon.type != GeometryType.REGION) {
            return false;
        }

        Rectangle2D rect = polygon.getBounds();
        // The box test is inclusive, so a point on the box edge goes on to the detailed tests.
        if (src.x < rect.leftBottom.x || src.x > rect.rightTop.x
                || src.y < rect.leftBottom.y || src.y > rect.rightTop.y) {
            return false;
        }

        // 是否在多边形的边框上
        int pos = 0;
        boolean bOnline = false;
        // Each part is walked as a closed ring, with the last vertex joined back to the first.
        // Zero-length edges are skipped. A point counts as on an edge when the cross product is
        // exactly zero and the point lies inside that edge's box; no tolerance is applied.
        for (int polyIndex = 0; polyIndex < polygon.parts.length; polyIndex++) {
            for (int i = 0; i < polygon.parts[polyIndex]; i++) {
                Point2D p1 = polygon.points[pos + i];
                Point2D p2 = null;
                if (i == polygon.parts[polyIndex] - 1) {
                    p2 = polygon.points[pos];
                } else {
                    p2 = polygon.points[pos + i + 1];
                }
                if (p1.x == p2.x && p1.y == p2.y) {
                    continue;
                }
                if ((src.x - p1.x) * (p2.y - p1.y) - (src.y - p1.y) * (p2.x - p1.x) == 0
                        && src.x <= Math.max(p1.x, p2.x)
                        && src.x >= Math.min(p1.x, p2.x)
                        && src.y <= Math.max(p1.y, p2.y)
                        && src.y >= Math.min(p1.y, p2.y)) {
                    bOnline = true;
                    break;
                }
            }

            if (bOnline) {
                return true;
            }
            pos = pos + polygon.parts[polyIndex];
        }

        // 判断是否在多边形内部
        pos = 0;
        boolean bInside = false;
        // Each part gets its own even-odd test and the parts are never combined, so the first part
        // with an odd count returns true. An edge counts when one end is strictly below the point
        // and the other is at or above it, so a vertex on the ray counts once. The crossing must
        // also lie left of the point. Example: for the square (0,0),(4,0),(4,4),(0,4) and point
        // (1,2), only the edge at x=0 counts, so the point is inside.
        for (int j = 0; j < polygon.parts.length; j++) {
            int nCount = polygon.parts[j];

            double[] plgX = new double[nCount];
            double[] plgY = new double[nCount];

            double pntX = src.x;
            double pntY = src.y;

            for (int k = 0; k < nCount; k++) {
                plgX[k] = polygon.points[pos + k].x;
                plgY[k] = polygon.points[pos + k].y;
            }
            int index = 0;
            boolean bTemp = false;
            for (int i = 0; i < nCount; i++) {
                index++;
                if (index == nCount) {
                    index = 0;
                }

                boolean condition1 = plgY[i] < pntY && plgY[index] >= pntY;
                boolean condition2 = plgY[index] < pntY && plgY[i] >= pntY;
                if (condition1 || condition2) {
                    if (plgX[i] + (pntY - plgY[i])
                            / (plgY[index] - plgY[i])
                            * (plgX[index] - plgX[i]) < pntX) {
                        bTemp = !bTemp;
                    }
                }
            }
            if (bTemp) {
                bInside = true;
                break;
            }
            pos = pos + nCount;
        }

        return bInside;
    }

    /**
     * len is an inclusive last index. The method sorts the values at offset, mid and len in place
     * and moves the median to len-1 as the pivot. Afterwards array[offset] <= pivot <= array[len],
     * and these act as stops for quickSort's inner scans. Example: {9,1,5} becomes {1,5,9} with
     * pivot 5.
     */
    private double median(double[] array, int offset, int len) {
        int mid = offset + (len - offset) / 2;

        if (array[offset] > array[len]) {
            double temp = array[offset];
            array[offset] = array[len];
            array[len] = temp;
        }

        if (array[offset] > array[mid]) {
            double temp = array[offset];
            array[offset] = array[mid];
            array[mid] = temp;
        }

        if (array[mid] > array[len]) {
            double temp = array[mid];
            array[mid] = array[len];
            array[len] = temp;
        }

        double temp = array[len - 1];
        array[len - 1] = array[mid];
        array[mid] = temp;

        return array[len - 1];

    }

    /**
     * Sorts array[offset..len] ascending, with len inclusive; calcPolygonCenter passes
     * crossCount-1. Zero or one element returns at once and two are compared directly. Otherwise
     * the median-of-three pivot sits at len-1 and the scans run inward. The i scan stops at the
     * pivot at worst and the j scan at array[offset]. The pivot is then swapped to i, and the
     * method recurses on [offset, j] and [i, len].
     */
    private void quickSort(double[] array, int offset, int len) {
        if (len - offset <= 0) {
            return; // 如果元素少于两个，表示已经排序了
        } else if (len - offset == 1) { // 如果有两个元素，交换它们的顺序
            if (array[offset] > array[len]) {
                double temp = array[offset];
                array[offset] = array[len];
                array[len] = temp;
            }
            return;
        }
        double pivot = median(array, offset, len); // 获取划分值
        int partition = len - 1;
        int i = offset, j = len - 1;

        while (i < j) { // 划分数组
            while (array[++i] < pivot) {
            }; // 从数组起点寻找比划分值大的元素

            while (array[--j] > pivot) {
            }; // 从数组尾部寻找比划分值小的元素

            if (i < j) { // 交换二者
                double temp = array[i];
                array[i] = array[j];
                array[j] = temp;
            }
        }

        // 将划分值放在分割位置上
        double temp = array[partition];
        array[partition] = array[i];
        array[i] = temp;

        if (j > offset) { // 递归对左序列排序
            quickSort(array, offset, j);
        }

        if (i < len) { // 递归对右序列排序
            quickSort(array, i, len);
        }

    }

    @Override
    public boolean equals(Object other) {
        if (other == null)
            return false;
        if (other == this) {
            return true;
        }
        if (!(other instanceof Geometry)) {
            return false;
        }
        Geometry o = (Geometry) other;

        return new EqualsBuilder()
                .append(this.id, o.id)
                .append(this.points, o.points)
                .append(this.parts, o.parts)

                .append(this.type, o.type)

                .append(this.style, o.style)

                .append(this.prjCoordSys, o.prjCoordSys)
                .isEquals();

    }

    /**
     * 返回几何对象的空间矩形区域，不能在几何对象中的点上调用此函数。
     *
     * @return Rectangle2D 该几何对象的空间矩形区域。
     */
    public Rectangle2D getBounds() {

        // 如果点数组为空,则抛错
        if (points == null || points.length == 0) {
            // An empty geometry has no bounds, so it throws rather than return an empty rectangle.
            throw new IllegalArgumentException(RESOURCE.getMessage("Geometry.getBounds.nopoints"));
        }

        // A single pass seeds the minimum and maximum from the first point, and a null element
        // throws. Example: (3,1), (-2,5), (4,0) give min x -2, min y 0, max x 4 and max y 5,
        // passed in that order.
        double dXMin = points[0].x;
        double dXMax = points[0].x;
        double dYMin = points[0].y;
        double dYMax = points[0].y;
        int nCount = points.length;

        for (int i = 1; i < nCount; i++) {
            if (points[i].x < dXMin) {
                dXMin = points[i].x;
            }
            if (points[i].y < dYMin) {
                dYMin = points[i].y;
            }
            if (points[i].x > dXMax) {
                dXMax = points[i].x;
            }
            if (points[i].y > dYMax) {
                dYMax = points[i].y;
            }
        }

        return new Rectangle2D(dXMin, dYMin, dXMax, dYMax);
    }

    /**
     * 计算几何对象的中点位置。
     * <P>
     * 对于点对象和文本对象，返回第一个点。
     * <P>
     * 对于复杂线对象，该函数找到其最长的线对象部分，返回该中点。
     * <P>
     * 对于复杂面，采用扫描线算法来计算面的中点。
     *
     * @return 中点位置。
     */
    public Point2D getCenter() {
        // Returns null for a null type, for types other than POINT, TEXT, LINE and REGION, and for
        // a region with empty points or parts. POINT and TEXT read points[0], so they need a
        // non-empty array.
        Point2D center = null;
        if (type != null) {
            if (type.equals(GeometryType.POINT) || type.equals(GeometryType.TEXT)) {
                center = new Point2D();
                center.x = this.points[0].x;
                center.y = this.points[0].y;
            } else if (type.equals(GeometryType.LINE)) {
                // 返回点数最多的部分的中点
                center = calcLineCenter(this.points, this.parts);
            } else if (type.equals(GeometryType.REGION)
                    && this.points != null
                    && this.points.length > 0
                    && this.parts != null
                    && this.parts.length > 0) {
                // 对于面(可能是多部件的),使用扫描算法寻求区域的中点
                center = calcPolygonCenter(this.points, this.parts, this.getBounds());
            }
        }

        return center;
    }

    /**
     * 获取此对象的哈希值。
     *
     * @return 此对象的哈希值。
     */
    @Override
    public int hashCode() {

        // Uses the same fields as equals so equal objects hash alike. type adds its name only when
        // non-null.
        HashCodeBuilder hashCodeBuilder = new HashCodeBuilder(21, 23)
                .append(this.id)
                .append(this.points)
                .append(this.parts)
                .append(this.style)
                .append(this.prjCoordSys);

        if (this.type != null) {
            hashCodeBuilder.append(type.name());
        }

        return hashCodeBuilder.toHashCode();
    }

    /**
     * 空实现，不修改几何对象。
     *
     * @param center
     */
    public void setCenter(Point2D center) {

    }

    /**
     * Points of all parts lie end to end in order.
     */
    public Point2D[] points;// 坐标点数组
    /**
     * In factory output these counts add up to points.length.
     */
    public int[] parts;// 每一部分包含的点数，用于描述多部件
    public GeometryType type;
    public Style style;
    public PrjCoordSys prjCoordSys;

    public int id;

    private static final ResourceManager RESOURCE = ResourceManager.getCommontypesResource();
    /**
     * Tolerance used in the center calculation and in the intersection test.
     */
    private static final double SMALL_VALUE = 1e-10;
    private static final String GEOMETRY_FROMPOINT2DS_POINTS_ILLEGAL = "Geometry.fromPoint2Ds.points.illegal";
    private static final long serialVersionUID = 1L;
}
