/*
 * Clips a geometry to an axis-aligned rectangle that is fixed when the clipper is built. clip
 * picks the method from the geometry type. Text and point geometries keep only the points the
 * rectangle contains, each as its own part. Line, rectangle and region geometries go through
 * clipGeometryParts, which walks the parts array and sends each part either to clipLineParts
 * (Cohen–Sutherland style, via clipSegment) or to clipRingParts (a Liang–Barsky style parametric
 * polygon clip). The surviving pieces are then flattened into a new Geometry with fresh part
 * lengths, and ring edges that lie on the rectangle border are reported as cutEdges; any other
 * type comes back as a copy.
 */
package com.torrerio.services.util;

import com.torrerio.services.components.commontypes.Geometry;
import com.torrerio.services.components.commontypes.GeometryText;
import com.torrerio.services.components.commontypes.GeometryType;
import com.torrerio.services.components.commontypes.Point2D;
import com.torrerio.services.components.commontypes.Rectangle2D;
import com.torrerio.services.components.commontypes.TextStyle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;

public class GeometryClipper {
    /**
     * Outcode bits: left 1, right 2, bottom 4, top 8. If two codes AND to a nonzero value, both
     * points lie beyond the same edge.
     */
    private static final int RIGHT_CODE = 0x2;
    private static final int TOP_CODE = 0x8;
    private static final int BOTTOM_CODE = 0x4;
    private static final int LEFT_CODE = 0x1;

    //阈值 1.0E-20
    private static final double EPSILON = 1.0E-20;
    /**
     * Edge values taken from bounds for the numeric tests; bounds itself is used only for the
     * contains test in clipPoints.
     */
    private double left;
    private double bottom;
    private double right;
    private double top;
    private Rectangle2D bounds;

    public GeometryClipper(Rectangle2D bounds) {
        this.left = bounds.getLeft();
        this.bottom = bounds.getBottom();
        this.right = bounds.getRight();
        this.top = bounds.getTop();
        this.bounds = bounds;
    }

    /**
     * Comparisons are strict, so a point lying on an edge gets code 0. Example: with edges 0..10
     * on both axes, the point (12, -1) gives RIGHT|BOTTOM = 0x6.
     */
    private int computeOutCode(double x, double y, double leftEdge, double bottomEdge, double rightEdge, double topEdge) {
        int code = 0;
        if (y > topEdge) {
            code |= TOP_CODE;
        } else if (y < bottomEdge) {
            code |= BOTTOM_CODE;
        }
        if (x > rightEdge) {
            code |= RIGHT_CODE;
        } else if (x < leftEdge) {
            code |= LEFT_CODE;
        }
        return code;
    }

    /**
     * Keeps only the points inside bounds, each as its own one-point part. A null points array
     * returns a copy of the whole geometry. Text geometries keep the texts and rotations of the
     * points kept, and a copy of the style.
     */
    private ClipResult clipPoints(Geometry geo) {
        ClipResult result;
        if (geo.points == null) {
            result = new ClipResult(new Geometry(geo));
        } else {
            List<Point2D> points = new ArrayList<Point2D>();
            // Indices of the kept points, used below to pick the texts and rotations at the same
            // positions.
            List<Integer> kept = new ArrayList<Integer>();
            for (int i = 0; i < geo.points.length; i++) {
                if (bounds.contains(geo.points[i])) {
                    points.add(geo.points[i]);
                    kept.add(i);
                }
            }

            Geometry geometry;
            if (geo instanceof GeometryText) {
                GeometryText geometryText = new GeometryText();
                GeometryText originGeo = (GeometryText) geo;
                if (ArrayUtils.isNotEmpty(originGeo.texts)) {
                    geometryText.texts = new String[0];
                    for (int i : kept) {
                        // Indices past the end of the texts array are skipped, so the result can
                        // hold fewer texts than points.
                        if (i < originGeo.texts.length) {
                            geometryText.texts = ArrayUtils.add(geometryText.texts, originGeo.texts[i]);
                        }
                    }
                }

                if (ArrayUtils.isNotEmpty(originGeo.rotations)) {
                    geometryText.rotations = new double[0];
                    for (int i : kept) {
                        if (i < originGeo.rotations.length) {
                            geometryText.rotations = ArrayUtils.add(geometryText.rotations, originGeo.rotations[i]);
                        }
                    }
                }

                geometryText.textStyle = new TextStyle(originGeo.textStyle);
                geometry = geometryText;
            } else {
                geometry = new Geometry();
            }
            geometry.points = points.toArray(new Point2D[points.size()]);
            // Every kept point becomes its own part of length 1; for example, three kept points
            // give parts {1,1,1}.
            geometry.parts = new int[geometry.points.length];
            Arrays.fill(geometry.parts, 1);
            geometry.type = geo.type;
            geometry.id = geo.id;
            result = new ClipResult(geometry);
        }
        return result;
    }

    /**
     * Splits the polyline from ptStart to ptEnd (inclusive) into the runs that lie inside the
     * rectangle. clipResult builds up the current run; when the line leaves the rectangle, the run
     * is moved into results and a new one starts. A segment whose two ends are both outside but
     * which crosses the rectangle becomes its own two-point part. The last run is kept only if it
     * has at least two points.
     */
    private List<List<Point2D>> clipLineParts(Geometry geo, int ptStart, int ptEnd) {
        List<List<Point2D>> results = new LinkedList<List<Point2D>>();

        List<Point2D> clipResult = new LinkedList<Point2D>();
        double preX = geo.points[ptStart].x;
        double preY = geo.points[ptStart].y;
        boolean isPreInside = isInside(preX, preY);
        if (isPreInside) {
            clipResult.add(new Point2D(preX, preY));
        }

        double[] tmpSegment = new double[4];
        // The index < length guard stops the loop at the end of the array even when the part
        // claims more points than exist.
        for (int index = ptStart + 1; index <= ptEnd && index < geo.points.length; index++) {
            double curX = geo.points[index].x;
            double curY = geo.points[index].y;
            boolean isCurInside = isInside(curX, curY);
            if (isCurInside == isPreInside) {
                if (isCurInside) {
                    clipResult.add(new Point2D(curX, curY));
                } else if (!isSegmentOutside(preX, preY, curX, curY)) {
                    // 线段不完全在矩形框外部
                    tmpSegment[0] = preX;
                    tmpSegment[1] = preY;
                    tmpSegment[2] = curX;
                    tmpSegment[3] = curY;
                    //线段没有完全在矩形框外部，对两侧端点均不在矩形框内的线段做线裁剪（完全在内部的在前面机判断过）
                    double[] segmentResult = clipSegment(tmpSegment);
                    // clipSegment returns an empty array for a segment that misses the rectangle,
                    // and null when the clipped piece shrinks to a single point; both cases are
                    // skipped.
                    if (segmentResult != null && segmentResult.length > 0) {
                        List<Point2D> segPts = new LinkedList<Point2D>();
                        segPts.add(new Point2D(segmentResult[0], segmentResult[1]));
                        segPts.add(new Point2D(segmentResult[2], segmentResult[3]));
                        results.add(segPts);
                    }
                }
            } else {
                // One end is inside and the other is not. Since the inside end has outcode 0,
                // clipSegment only moves the outside end onto the border.
                tmpSegment[0] = preX;
                tmpSegment[1] = preY;
                tmpSegment[2] = curX;
                tmpSegment[3] = curY;
                //线段在矩形内外侧都有点，直接求交点
                double[] segmentResult = clipSegment(tmpSegment);
                if (segmentResult != null) {
                    // 取矩形内部的端点
                    if (isPreInside) {
                        // The previous point is inside and already in the run, so only the exit
                        // point, stored in the second pair, is added.
                        clipResult.add(new Point2D(segmentResult[2], segmentResult[3]));
                    } else {
                        // Entering from outside: the entry point and the current point start the
                        // new run, and later iterations append the points that follow.
                        clipResult.add(new Point2D(segmentResult[0], segmentResult[1]));
                        clipResult.add(new Point2D(segmentResult[2], segmentResult[3]));
                    }

                    if (isPreInside) {
                        // 当前线段从矩形内部到外部，新建返回线段
                        results.add(clipResult);
                        clipResult = new LinkedList<Point2D>();
                    }
                }
            }

            preX = curX;
            preY = curY;
            isPreInside = isCurInside;
        }
        if (1 < clipResult.size()) {
            results.add(clipResult);
        }
        return results;
    }

    /**
     * For each edge i→i+1 it works out the parameters where the edge leaves the x and y slabs (t1,
     * t2) and where it enters them (tTmp1, tTmp2). It then adds the entry and exit points, plus
     * the rectangle corners the edge turns around. Example with edges 0..10: the edge (-5,5)→(5,5)
     * gives t1=1.5, t2=MAX and tTmp=0.5, so it adds the entry (0,5) and then the end vertex (5,5).
     * The ring is closed at the end, and border edges are written to outCutEdges.
     */
    private List<Point2D> clipRingParts(Geometry geo, int ptStart, int ptEnd, List<Integer> outCutEdges) {
        List<Point2D> result = new ArrayList<Point2D>(ptEnd - ptStart + 1);
        IntHolder preCode = new IntHolder(0);
        IntHolder firstCode = new IntHolder(0);
        // i stops before ptEnd, so every edge i→i+1 stays within the part; ptEnd is the part's
        // closing vertex.
        for (int i = ptStart; i < ptEnd && i < geo.points.length - 1; i++) {
            double x1, x2, y1, y2, edge_left, edge_right, edge_bottom, edge_top, dx, dy, t1, t2, tMax, tMin;
            int code_left, code_right, code_bottom, code_top;

            x1 = geo.points[i].x;
            x2 = geo.points[i + 1].x;
            y1 = geo.points[i].y;
            y2 = geo.points[i + 1].y;

            /* Find out how to project */
            dx = x2 - x1;
            dy = y2 - y1;

            // The edges are oriented along the direction of travel, so edge_left and edge_bottom
            // are the entry sides and edge_right and edge_top the exit sides. A vertical edge to
            // the right of the box counts as moving right, so its exit side, and any corner placed
            // on it, is the right side it lies beyond.
            if (dx > 0.0 || (dx == 0.0 && x1 > this.right)) {
                edge_left = this.left;
                edge_right = this.right;
                code_left = LEFT_CODE;
                code_right = RIGHT_CODE;
            } else {
                edge_left = this.right;
                edge_right = this.left;
                code_left = RIGHT_CODE;
                code_right = LEFT_CODE;
            }

            if (dy > 0.0 || (dy == 0.0 && y1 > this.top)) {
                edge_bottom = this.bottom;
                edge_top = this.top;
                code_bottom = BOTTOM_CODE;
                code_top = TOP_CODE;
            } else {
                edge_bottom = this.top;
                edge_top = this.bottom;
                code_bottom = TOP_CODE;
                code_top = BOTTOM_CODE;
            }

            // With dx == 0 the edge never leaves the x slab if it starts inside it (MAX), and it
            // has already left if it starts outside (-MAX).
            if (dx != 0.0) {
                t1 = (edge_right - x1) / dx;
            } else if (x1 <= this.right && this.left <= x1) {
                t1 = Double.MAX_VALUE;
            } else {
                t1 = -Double.MAX_VALUE;
            }
            if (dy != 0.0) {
                t2 = (edge_top - y1) / dy;
            } else if (y1 <= this.top && this.bottom <= y1) {
                t2 = Double.MAX_VALUE;
            } else {
                t2 = -Double.MAX_VALUE;
            }

            //tMax = max(t1, t2), tMin = min(t1, t2)
            if (t1 < t2) {
                tMax = t2;
                tMin = t1;
            } else {
                tMax = t1;
                tMin = t2;
            }

            // If both exit crossings fall at or before the start vertex, the edge adds no point.
            // -Double.MAX_VALUE below plays the same role on the entry side for axis-parallel
            // edges.
            if (tMax > 0.0) {
                double tTmp1 = 0, tTmp2 = 0, tTmp = 0;
                if (dx != 0.0)
                    tTmp1 = (edge_left - x1) / dx;
                else
                    tTmp1 = -Double.MAX_VALUE;

                if (dy != 0.0)
                    tTmp2 = (edge_bottom - y1) / dy;
                else
                    tTmp2 = -Double.MAX_VALUE;

                // tTmp is the later entry, the parameter from which the edge is inside both slabs.
                if (tTmp1 < tTmp2)
                    tTmp = tTmp2;
                else
                    tTmp = tTmp1;

                // When the first exit comes before the last entry, the edge never crosses the
                // interior and can only add the corner it passes round. Which slab is entered
                // later decides which corner that is.
                if (tMin < tTmp) {
                    // 以第二段线段为主段
                    if ((0.0 < tMin) && (tMin <= 1.0)) {
                        if (tTmp1 < tTmp2) {
                            addClipPoint(result, outCutEdges, edge_right, edge_bottom, code_right | code_bottom,
                                    firstCode, preCode);
                        } else {
                            addClipPoint(result, outCutEdges, edge_left, edge_top, code_left | code_top,
                                    firstCode, preCode);
                        }
                    }
                } else {
                    // Otherwise the edge is inside on [tTmp, tMin], and a point is produced only
                    // when that span starts within the edge and the exit lies beyond its start.
                    if (0.0 < tMin && tTmp <= 1.0) {
                        // 第一段着色
                        if (0.0 <= tTmp) {
                            if (tTmp1 > tTmp2) {
                                double entryY = y1 + tTmp1 * dy;
                                addClipPoint(result, outCutEdges, edge_left, entryY, code_left, firstCode,
                                        preCode);
                            } else {
                                double entryX = x1 + tTmp2 * dx;
                                addClipPoint(result, outCutEdges, entryX, edge_bottom, code_bottom,
                                        firstCode, preCode);
                            }
                        }

                        // 添加第1段的终点
                        if (tMin <= 1.0) {
                            // The exit lies on whichever axis gave tMin: the right side when t1 is
                            // smaller, the top side otherwise.
                            if (t1 < t2) {
                                double exitY = y1 + t1 * dy;
                                addClipPoint(result, outCutEdges, edge_right, exitY, code_right, firstCode,
                                        preCode);
                            } else {
                                double exitX = x1 + t2 * dx;
                                addClipPoint(result, outCutEdges, exitX, edge_top, code_top, firstCode,
                                        preCode);
                            }
                        } else {
                            // 第二个交点不在第一段上，不被着色
                            addClipPoint(result, outCutEdges, x2, y2, 0, firstCode, preCode);// 两段单独着色的时候必须有这个点
                        }
                    }
                }

                // 两线段都着色
                if ((0.0 < tMax) && (tMax <= 1.0))
                // 第２段着色
                {
                    // The second exit falls within the edge, so the edge passes the exit corner
                    // (edge_right, edge_top) and that corner is added.
                    addClipPoint(result, outCutEdges, edge_right, edge_top, code_right | code_top, firstCode,
                            preCode);
                }
            }

        }

        // The ring is closed with its first point, using firstCode so that the closing edge is
        // also checked for lying on the border.
        if (result.size() > 0 && !result.get(result.size() - 1).equals(result.get(0))) {
            addClipPoint(result, outCutEdges, result.get(0).x, result.get(0).y, firstCode.value,
                    firstCode, preCode);
        }
        return result;
    }

    /**
     * Appends a point to result and keeps track of border edges. A point that matches the last one
     * within EPSILON is dropped. A point collinear with the last two overwrites the last point, so
     * a straight run keeps only its two ends. When the previous code and the new code share a bit,
     * both points lie on the same rectangle side, and the index pair of that new edge is recorded.
     */
    private void addClipPoint(List<Point2D> result, List<Integer> outCutEdges, double x, double y, int code,
                              IntHolder firstCode, IntHolder preCode) {
        Point2D newPt = new Point2D(x, y);

        if (result.size() > 0) {
            if (isSamePoint(result.get(result.size() - 1), newPt))
                return;
        }

        if (result.size() == 0) {
            // The code of the first point is kept so that the closing point can reuse it.
            firstCode.value = code;
        }

        if (isCollinear(result, newPt)) {
            // 共线, 替换最后一个点
            Point2D preLast = result.get(result.size() - 1);
            preLast.x = newPt.x;
            preLast.y = newPt.y;
            preCode.value = code;
        } else {
            result.add(newPt);
            // Example: the previous code is LEFT (1) and the new code is LEFT|TOP (9); 1 & 9 = 1,
            // so the edge runs along the left side and its two indices are recorded.
            if ((preCode.value & code) > 0) {
                // 新增边
                outCutEdges.add(result.size() - 2);
                outCutEdges.add(result.size() - 1);
            }
            preCode.value = code;
        }
    }

    private boolean isEqualValue(double val1, double val2) {
        return Tool.equal(val1, val2, EPSILON);
    }


    private boolean isSegmentOutside(double preX, double preY, double curX, double curY) {
        return (computeOutCode(preX, preY, this.left, this.bottom, this.right, this.top)
                & computeOutCode(curX, curY, this.left, this.bottom, this.right, this.top)) > 0;
    }

    private boolean isSamePoint(Point2D prePoint, Point2D curPoint) {
        return Tool.equal(prePoint.x, curPoint.x, EPSILON) && Tool.equal(prePoint.y, curPoint.y, EPSILON);
    }

    /**
     * Cross-product test on (last − secondLast) and (cur − secondLast). Example: (0,0), (1,1) then
     * (2,2) gives 1·2 and 2·1, which are equal, so the points are collinear. A point lying
     * backwards on the same line also passes.
     */
    private boolean isCollinear(List<Point2D> points, Point2D curPoint) {
        int iCount = points.size();
        if (iCount < 2) {
            return false;
        }

        double vx1 = points.get(iCount - 1).x - points.get(iCount - 2).x;
        double vy1 = points.get(iCount - 1).y - points.get(iCount - 2).y;

        double vx2 = curPoint.x - points.get(iCount - 2).x;
        double vy2 = curPoint.y - points.get(iCount - 2).y;

        double val1 = vy1 * vx2;
        double val2 = vy2 * vx1;

        return isEqualValue(val1, val2);
    }

    /**
     * Cohen–Sutherland clip of one segment given as {x1,y1,x2,y2}. The input array is overwritten
     * and returned. Each pass moves one outside end onto an edge, testing top, bottom, right and
     * left in that order. Example with edges 0..10: (-5,5)-(5,5) has code1 = LEFT, so x1 becomes 0
     * and y1 stays 5, and the result is (0,5)-(5,5).
     */
    private double[] clipSegment(double[] geometry) {
        // 初始为单线段
        double x1 = geometry[0];
        double y1 = geometry[1];
        double x2 = geometry[2];
        double y2 = geometry[3];
        int code1 = computeOutCode(x1, y1, this.left, this.bottom, this.right, this.top);
        int code2 = computeOutCode(x2, y2, this.left, this.bottom, this.right, this.top);
        int loopCount = 0;
        while ((code1 | code2) != 0) {
            // Both ends are beyond the same edge, so the segment is rejected as an empty array.
            if ((code1 & code2) > 0)
                return new double[]{};

            int codeOut = code1 != 0 ? code1 : code2;
            double x, y;

            if ((codeOut & TOP_CODE) != 0) {
                x = x1 + (x2 - x1) * (this.top - y1) / (y2 - y1);
                y = this.top;
            } else if ((codeOut & BOTTOM_CODE) != 0) {
                x = x1 + (x2 - x1) * (bottom - y1) / (y2 - y1);
                y = bottom;
            } else if ((codeOut & RIGHT_CODE) != 0) {
                x = this.right;
                y = y1 + (y2 - y1) * (this.right - x1) / (x2 - x1);
            } else {
                x = this.left;
                y = y1 + (y2 - y1) * (this.left - x1) / (x2 - x1);
            }
            if (codeOut == code1) {
                x1 = x;
                y1 = y;
                code1 = computeOutCode(x1, y1, this.left, this.bottom, this.right, this.top);
            } else {
                x2 = x;
                y2 = y;
                code2 = computeOutCode(x2, y2, this.left, this.bottom, this.right, this.top);
            }

            // The loop is capped at five passes, and reaching the cap is treated like a rejection.
            if (++loopCount >= 5) {
                return new double[]{};
            }
        }

        // null, not an empty array, marks a segment that clipped down to one point.
        if (Tool.equal(x1, x2, EPSILON) && Tool.equal(y1, y2, EPSILON)) {
            return null;
        }

        geometry[0] = x1;
        geometry[1] = y1;
        geometry[2] = x2;
        geometry[3] = y2;

        return geometry;
    }

    /**
     * Clips each part of originGeo in order and joins the pieces into one geometry. Ring types use
     * clipRingParts and line types use clipLineParts. Cut-edge indices from a ring count from that
     * ring's start, so they are shifted by newPtCount, the number of points already taken from
     * earlier ring results.
     */
    private ClipResult clipGeometryParts(Geometry originGeo) {
        List<List<Point2D>> tmpParts = new LinkedList<List<Point2D>>();
        List<Integer> tmpCutEdges = new ArrayList<Integer>();

        GeometryType[] RINGTYPES = {GeometryType.REGION, GeometryType.RECTANGLE, GeometryType.REGION3D};

        int partStartIndex = 0, partEndIndex = 0;
        int newPtCount = 0;
        for (int partLength : originGeo.parts) {
            partEndIndex = partStartIndex + partLength - 1;

            if (ArrayUtils.contains(RINGTYPES, originGeo.type)) {
                List<Integer> outCutEdges = new ArrayList<Integer>();
                List<Point2D> result = clipRingParts(originGeo, partStartIndex, partEndIndex, outCutEdges);
                // A closed ring that repeats its start point needs at least four points, so
                // shorter results are dropped along with their cut edges.
                if (result.size() > 3) {
                    //这里修正的是裁剪结果部分环边的索引
                    for (int edgeIdx : outCutEdges) {
                        tmpCutEdges.add(edgeIdx + newPtCount);
                    }

                    tmpParts.add(result);
                    newPtCount += result.size();
                }
            } else {
                List<List<Point2D>> lineResults = clipLineParts(originGeo, partStartIndex, partEndIndex);
                tmpParts.addAll(lineResults);
            }

            partStartIndex += partLength;
        }

        //记录每部分长度
        int[] resultParts = new int[tmpParts.size()];
        List<Point2D> newPointList = new LinkedList<Point2D>();

        //记录裁剪结果
        for (int i = 0; i < tmpParts.size(); i++) {
            List<Point2D> part = tmpParts.get(i);
            resultParts[i] = part.size();
            newPointList.addAll(part);
        }

        Geometry resultGeo = new Geometry();
        resultGeo.type = originGeo.type;
        resultGeo.points = newPointList.toArray(new Point2D[newPointList.size()]);
        resultGeo.parts = resultParts;
        resultGeo.id = originGeo.id;

        ClipResult result = new ClipResult(resultGeo);
        // cutEdges stays null when no edge lies on the border.
        if (tmpCutEdges.size() > 0) {
            result.cutEdges = ArrayUtils.toPrimitive(tmpCutEdges.toArray(new Integer[tmpCutEdges.size()]));
        }
        return result;
    }

    /**
     * Strict comparisons: a point on the border counts as outside here, while computeOutCode gives
     * it code 0.
     */
    private boolean isInside(double x, double y) {
        return x > left && x < right && y > bottom && y < top;
    }

    /**
     * Builds a clipper for a single call.
     */
    public static ClipResult clip(Geometry geometry, Rectangle2D rectange) {
        GeometryClipper clipper = new GeometryClipper(rectange);
        return clipper.clip(geometry);
    }

    public ClipResult clip(Geometry geo) {
        ClipResult result;

        // Any type not listed, for example REGION3D, is returned as an unclipped copy.
        switch (geo.type) {
            case TEXT:
            case POINT:
                result = clipPoints(geo);
                break;
            case LINEM:
            case LINE:
            case RECTANGLE:
            case REGION:
                result = clipGeometryParts(geo);
                break;
            default:
                result = new ClipResult(new Geometry(geo));
                break;
        }

        return result;
    }

    /**
     * 几何裁剪结果
     */
    public static class ClipResult {
        public Geometry geometry;
        public int[] cutEdges;

        public ClipResult() {
        }

        public ClipResult(Geometry geometry) {
            this.geometry = geometry;
        }
    }

    /**
     * Lets addClipPoint update firstCode and preCode so the values carry over between calls.
     */
    static class IntHolder {
        public int value = 0;

        public IntHolder(int value) {
            this.value = value;
        }
    }
}
