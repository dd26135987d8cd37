package com.torrerio.services.components.commontypes;

import com.torrerio.services.components.commontypes.util.ResourceManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * 地图出图参数。
 * <p>
 * The public field names are also the names used on the wire: the JSON converters and the REST map
 * provider read them by reflection.
 */
public class MapParameter implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final ResourceManager resource = ResourceManager.getCommontypesResource();

    /** 地图名称 */
    public String name;
    /** 出图的图片范围（像素） */
    public Rectangle viewer;
    /** 地图的全幅范围 */
    public Rectangle2D bounds;
    /** 当前出图的地理范围 */
    public Rectangle2D viewBounds;
    /** 当前出图的中心点 */
    public Point2D center;
    /** 当前出图的比例尺 */
    public double scale;
    /** 校正方式，决定 viewBounds 与 center、scale 中以哪一方为准 */
    public RectifyType rectifyType;
    /** 是否返回图片 */
    public boolean returnImage;
    /** 是否使用缓存 */
    public boolean cacheEnabled;
    /** 图片的返回方式 */
    public ReturnType returnType;
    /** 图层列表 */
    public List<Layer> layers;
    /** 跟踪图层 */
    public TrackingLayer trackingLayer;
    /** 地图的坐标系 */
    public PrjCoordSys prjCoordSys;
    /** 坐标单位 */
    public Unit coordUnit;
    /** 是否只在固定比例尺上出图 */
    public boolean visibleScalesEnabled;
    /** 固定比例尺 */
    public double[] visibleScales;
    /** 切片版本 */
    public String tileversion;
    /** 自定义参数 */
    public String customParams;
    /** 背景风格 */
    public Style backgroundStyle;
    /** 是否动态投影 */
    public boolean dynamicProjection;
    /** 裁剪区域 */
    public Geometry clipRegion;
    /** 是否按裁剪区域出图 */
    public boolean clipRegionEnabled;
    /** 自定义的全幅范围 */
    public Rectangle2D customEntireBounds;
    /** 是否使用自定义的全幅范围 */
    public boolean customEntireBoundsEnabled;
    /** 颜色模式 */
    public String colorMode;
    /** 地图旋转角度，单位为度 */
    public double angle;
    /** 是否反走样 */
    public boolean antialias;
    /** 点符号角度是否固定 */
    public boolean markerAngleFixed;
    /** 文字的最大可见尺寸，单位为像素 */
    public double maxVisibleTextSize;
    /** 线、面对象的最大可见节点数 */
    public int maxVisibleVertex;
    /** 文字的最小可见尺寸，单位为像素 */
    public double minVisibleTextSize;
    /** 是否允许压盖显示 */
    public boolean overlapDisplayed;
    /** 是否绘制背景 */
    public boolean paintBackground;
    /** 文字角度是否固定 */
    public boolean textAngleFixed;
    /** 文字朝向是否固定 */
    public boolean textOrientationFixed;

    public MapParameter() {
        this.rectifyType = RectifyType.BYVIEWBOUNDS;
        this.returnImage = true;
        this.cacheEnabled = true;
        this.layers = new ArrayList<Layer>();
    }

    /**
     * 深拷贝构造函数：修改副本的任何成员都不会影响原对象。
     *
     * @param source 被拷贝的参数，为 null 时抛出 IllegalArgumentException。
     */
    public MapParameter(MapParameter source) {
        if (source == null) {
            throw new IllegalArgumentException(resource.getMessage("constructor.argument.null", MapParameter.class.getName()));
        }
        this.name = source.name;
        this.viewer = source.viewer == null ? null : new Rectangle(source.viewer);
        this.bounds = source.bounds == null ? null : new Rectangle2D(source.bounds);
        this.viewBounds = source.viewBounds == null ? null : new Rectangle2D(source.viewBounds);
        this.center = source.center == null ? null : new Point2D(source.center);
        this.scale = source.scale;
        this.rectifyType = source.rectifyType;
        this.returnImage = source.returnImage;
        this.cacheEnabled = source.cacheEnabled;
        this.returnType = source.returnType;
        if (source.layers != null) {
            this.layers = new ArrayList<Layer>(source.layers.size());
            for (Layer layer : source.layers) {
                this.layers.add(layer == null ? null : layer.copy());
            }
        }
        this.trackingLayer = source.trackingLayer == null ? null : new TrackingLayer(source.trackingLayer);
        this.prjCoordSys = source.prjCoordSys == null ? null : new PrjCoordSys(source.prjCoordSys);
        this.coordUnit = source.coordUnit;
        this.visibleScalesEnabled = source.visibleScalesEnabled;
        this.visibleScales = source.visibleScales == null ? null : source.visibleScales.clone();
        this.tileversion = source.tileversion;
        this.customParams = source.customParams;
        this.backgroundStyle = source.backgroundStyle == null ? null : new Style(source.backgroundStyle);
        this.dynamicProjection = source.dynamicProjection;
        this.clipRegion = source.clipRegion == null ? null : new Geometry(source.clipRegion);
        this.clipRegionEnabled = source.clipRegionEnabled;
        this.customEntireBounds = source.customEntireBounds == null ? null : new Rectangle2D(source.customEntireBounds);
        this.customEntireBoundsEnabled = source.customEntireBoundsEnabled;
        this.colorMode = source.colorMode;
        this.angle = source.angle;
        this.antialias = source.antialias;
        this.markerAngleFixed = source.markerAngleFixed;
        this.maxVisibleTextSize = source.maxVisibleTextSize;
        this.maxVisibleVertex = source.maxVisibleVertex;
        this.minVisibleTextSize = source.minVisibleTextSize;
        this.overlapDisplayed = source.overlapDisplayed;
        this.paintBackground = source.paintBackground;
        this.textAngleFixed = source.textAngleFixed;
        this.textOrientationFixed = source.textOrientationFixed;
    }

    /**
     * 校正出图参数，使 viewBounds、center、scale 与 viewer 彼此一致。
     * <p>
     * Missing viewer, bounds, coordinate system, unit and view fields are taken from reference (the
     * map's default parameter, may be null). The product of scale and resolution (map units per
     * pixel) is fixed for a map at a given DPI; it is read from reference, or from this parameter's
     * own state when reference gives none. BYVIEWBOUNDS widens viewBounds around its center to the
     * viewer's aspect ratio, so the whole requested area stays visible, and derives center and
     * scale from it. BYCENTERANDMAPSCALE builds viewBounds around center at the given scale. A null
     * type counts as BYVIEWBOUNDS. Without a valid viewer nothing is changed.
     *
     * @param reference 提供缺省值的参数，可以为 null。
     * @param type 校正方式。
     */
    public void rectify(MapParameter reference, RectifyType type) {
        // Taken before any field is filled in, so it reflects the state the caller left.
        double ownScaleResolution = scaleResolution(this);
        if (reference != null) {
            if (this.viewer == null && reference.viewer != null) {
                this.viewer = new Rectangle(reference.viewer);
            }
            if (this.bounds == null && reference.bounds != null) {
                this.bounds = new Rectangle2D(reference.bounds);
            }
            if (this.prjCoordSys == null && reference.prjCoordSys != null) {
                this.prjCoordSys = new PrjCoordSys(reference.prjCoordSys);
            }
            if (this.coordUnit == null) {
                this.coordUnit = reference.coordUnit;
            }
            if ((this.viewBounds == null || !this.viewBounds.isValid()) && reference.viewBounds != null) {
                this.viewBounds = new Rectangle2D(reference.viewBounds);
            }
            if (this.center == null && reference.center != null) {
                this.center = new Point2D(reference.center);
            }
            if (this.scale <= 0) {
                this.scale = reference.scale;
            }
        }
        if (this.viewer == null || !this.viewer.isValid()) {
            return;
        }
        double scaleResolution = reference == null ? 0 : scaleResolution(reference);
        if (scaleResolution <= 0) {
            scaleResolution = ownScaleResolution;
        }
        int pixelWidth = this.viewer.getWidth();
        int pixelHeight = this.viewer.getHeight();
        if (RectifyType.BYCENTERANDMAPSCALE.equals(type)) {
            if (this.center == null || this.scale <= 0 || scaleResolution <= 0) {
                return;
            }
            double resolution = scaleResolution / this.scale;
            this.viewBounds = around(this.center, resolution * pixelWidth, resolution * pixelHeight);
        } else {
            if (this.viewBounds == null || !this.viewBounds.isValid()) {
                return;
            }
            double resolution = Math.max(this.viewBounds.width() / pixelWidth, this.viewBounds.height() / pixelHeight);
            this.center = this.viewBounds.center();
            this.viewBounds = around(this.center, resolution * pixelWidth, resolution * pixelHeight);
            if (scaleResolution > 0) {
                this.scale = scaleResolution / resolution;
            }
        }
    }

    /**
     * scale × resolution of a parameter whose view fields are consistent, or 0 if it has none.
     */
    private static double scaleResolution(MapParameter param) {
        if (param.scale <= 0 || param.viewBounds == null || !param.viewBounds.isValid() || param.viewer == null
                || !param.viewer.isValid()) {
            return 0;
        }
        return param.scale * param.viewBounds.width() / param.viewer.getWidth();
    }

    private static Rectangle2D around(Point2D center, double width, double height) {
        return new Rectangle2D(center.x - width / 2, center.y - height / 2, center.x + width / 2, center.y + height / 2);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MapParameter)) {
            return false;
        }
        MapParameter other = (MapParameter) obj;
        return new EqualsBuilder().append(name, other.name).append(viewer, other.viewer).append(bounds, other.bounds)
                .append(viewBounds, other.viewBounds).append(center, other.center).append(scale, other.scale)
                .append(rectifyType, other.rectifyType).append(returnImage, other.returnImage)
                .append(cacheEnabled, other.cacheEnabled).append(returnType, other.returnType)
                .append(layers, other.layers).append(trackingLayer, other.trackingLayer)
                .append(prjCoordSys, other.prjCoordSys).append(coordUnit, other.coordUnit)
                .append(visibleScalesEnabled, other.visibleScalesEnabled).append(visibleScales, other.visibleScales)
                .append(tileversion, other.tileversion).append(customParams, other.customParams)
                .append(backgroundStyle, other.backgroundStyle).append(dynamicProjection, other.dynamicProjection)
                .append(clipRegion, other.clipRegion).append(clipRegionEnabled, other.clipRegionEnabled)
                .append(customEntireBounds, other.customEntireBounds)
                .append(customEntireBoundsEnabled, other.customEntireBoundsEnabled).append(colorMode, other.colorMode)
                .append(angle, other.angle).append(antialias, other.antialias)
                .append(markerAngleFixed, other.markerAngleFixed).append(maxVisibleTextSize, other.maxVisibleTextSize)
                .append(maxVisibleVertex, other.maxVisibleVertex).append(minVisibleTextSize, other.minVisibleTextSize)
                .append(overlapDisplayed, other.overlapDisplayed).append(paintBackground, other.paintBackground)
                .append(textAngleFixed, other.textAngleFixed).append(textOrientationFixed, other.textOrientationFixed)
                .isEquals();
    }

    @Override
    public int hashCode() {
        // Enum fields are hashed by name, as elsewhere in this package, so the value is stable
        // across runs.
        return new HashCodeBuilder(39, 41).append(name).append(viewer).append(bounds).append(viewBounds).append(center)
                .append(scale).append(String.valueOf(rectifyType)).append(returnImage).append(cacheEnabled)
                .append(String.valueOf(returnType)).append(layers).append(trackingLayer).append(prjCoordSys)
                .append(String.valueOf(coordUnit)).append(visibleScalesEnabled).append(visibleScales).append(tileversion)
                .append(customParams).append(backgroundStyle).append(dynamicProjection).append(clipRegion)
                .append(clipRegionEnabled).append(customEntireBounds).append(customEntireBoundsEnabled)
                .append(colorMode).append(angle).append(antialias).append(markerAngleFixed).append(maxVisibleTextSize)
                .append(maxVisibleVertex).append(minVisibleTextSize).append(overlapDisplayed).append(paintBackground)
                .append(textAngleFixed).append(textOrientationFixed).toHashCode();
    }
}
