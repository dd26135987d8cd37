/*
 * Holds a map resource's default state in public fields that mirror same-named MapParameter
 * fields: extents, center, scale, viewer size, coordinate system and unit, background style, clip
 * region, custom entire bounds, and display switches such as antialiasing and overlap.
 * MapRestUtil.getMapParameter copies every public field here by reflection into the MapParameter
 * field of the same name. Any field added here therefore needs a MapParameter field with that name
 * and an assignable type, or the copy throws.
 */
package com.torrerio.services.rest.commontypes;

import com.torrerio.services.components.commontypes.Geometry;
import com.torrerio.services.components.commontypes.Point2D;
import com.torrerio.services.components.commontypes.PrjCoordSys;
import com.torrerio.services.components.commontypes.Rectangle;
import com.torrerio.services.components.commontypes.Rectangle2D;
import com.torrerio.services.components.commontypes.Style;
import com.torrerio.services.components.commontypes.Unit;

import java.io.Serializable;

/**
 * 地图资源（maps/{name}.json）的内容：地图的默认状态。字段名与 MapParameter 的同名字段一致。
 */
public class MapContent implements Serializable {
    private static final long serialVersionUID = 1L;
    public String name;
    public Rectangle2D bounds;
    public Rectangle2D viewBounds;
    public Point2D center;
    public double scale;
    public Rectangle viewer;
    public PrjCoordSys prjCoordSys;
    public Unit coordUnit;
    public Style backgroundStyle;
    public String customParams;
    public boolean dynamicProjection;
    public Geometry clipRegion;
    public boolean clipRegionEnabled;
    public Rectangle2D customEntireBounds;
    public boolean customEntireBoundsEnabled;
    public String colorMode;
    public double angle;
    public boolean antialias;
    public boolean markerAngleFixed;
    public double maxVisibleTextSize;
    public int maxVisibleVertex;
    public double minVisibleTextSize;
    public boolean overlapDisplayed;
    public boolean paintBackground;
    public boolean textAngleFixed;
    public boolean textOrientationFixed;
}
