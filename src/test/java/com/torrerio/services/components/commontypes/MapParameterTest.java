package com.torrerio.services.components.commontypes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.torrerio.services.util.TileTool;

public class MapParameterTest {

    private static final double EPS = 1e-9;

    /** A map's default: 256 px over 256 m, so 1 m a pixel, at the scale 96 dpi gives. */
    private static MapParameter defaultParameter() {
        MapParameter param = new MapParameter();
        param.name = "world";
        param.viewer = new Rectangle(0, 0, 256, 256);
        param.bounds = new Rectangle2D(-1000, -1000, 1000, 1000);
        param.viewBounds = new Rectangle2D(0, 0, 256, 256);
        param.center = param.viewBounds.center();
        param.scale = TileTool.resolutionToScale(1, 96, Unit.METER);
        param.prjCoordSys = new PrjCoordSys();
        param.coordUnit = Unit.METER;
        UGCVectorLayer layer = new UGCVectorLayer();
        layer.name = "roads";
        layer.datasetInfo = new DatasetInfo();
        layer.datasetInfo.type = DatasetType.LINE;
        layer.style = new Style();
        layer.style.lineWidth = 0.5;
        param.layers.add(layer);
        return param;
    }

    @Test
    public void rectifyByViewBoundsWidensToTheViewerAndDerivesScale() {
        MapParameter defaults = defaultParameter();
        MapParameter request = new MapParameter();
        request.name = "world";
        request.viewer = new Rectangle(0, 0, 512, 256);
        request.viewBounds = new Rectangle2D(0, 0, 500, 500);
        request.rectifyType = RectifyType.BYVIEWBOUNDS;

        // The program's route: MapImpl.getMapImage hands the request to TileTool.
        TileTool.rectifyMapParameter(request, defaults);

        // 500 m over 256 px is the coarser axis, so the width grows to 1000 m around x = 250.
        assertEquals(new Rectangle2D(-250, 0, 750, 500), request.viewBounds);
        assertEquals(new Point2D(250, 250), request.center);
        assertEquals(TileTool.resolutionToScale(500.0 / 256, 96, Unit.METER), request.scale, EPS);
        // Missing map-wide fields come from the defaults, which stay untouched.
        assertEquals(defaults.bounds, request.bounds);
        assertEquals(defaults.prjCoordSys, request.prjCoordSys);
        assertEquals(new Rectangle2D(0, 0, 256, 256), defaults.viewBounds);
    }

    @Test
    public void rectifyByCenterAndScaleBuildsTheViewBounds() {
        MapParameter request = new MapParameter(defaultParameter());
        request.viewer = new Rectangle(0, 0, 200, 100);
        request.center = new Point2D(1000, -50);
        request.scale = TileTool.resolutionToScale(2, 96, Unit.METER);
        request.rectifyType = RectifyType.BYCENTERANDMAPSCALE;

        request.rectify(defaultParameter(), request.rectifyType);

        // 2 m a pixel: 400 m by 200 m around the center.
        assertEquals(new Rectangle2D(800, -150, 1200, 50), request.viewBounds);
        assertEquals(TileTool.resolutionToScale(2, 96, Unit.METER), request.scale, EPS);
    }

    @Test
    public void rectifyWithoutDefaultsKeepsItsOwnScaleForAPan() {
        // MapImpl.pan: a copy whose center moved; the tile operator may find no default.
        MapParameter panned = new MapParameter(defaultParameter());
        panned.center.x += 100;
        panned.rectifyType = RectifyType.BYCENTERANDMAPSCALE;

        panned.rectify(null, panned.rectifyType);

        assertEquals(new Rectangle2D(100, 0, 356, 256), panned.viewBounds);

        // Without a valid viewer nothing can be derived, and nothing changes.
        MapParameter noViewer = new MapParameter();
        noViewer.viewBounds = new Rectangle2D(0, 0, 10, 20);
        noViewer.rectify(null, RectifyType.BYVIEWBOUNDS);
        assertEquals(new Rectangle2D(0, 0, 10, 20), noViewer.viewBounds);
        assertEquals(null, noViewer.center);
    }

    @Test
    public void defaultStatusIgnoresTheViewButNotTheLayers() {
        // TileTool.isDefaultMapStatus decides the tile-cache path with equals.
        MapParameter defaults = defaultParameter();
        MapParameter request = new MapParameter(defaults);
        request.viewer = new Rectangle(0, 0, 100, 100);
        request.viewBounds = new Rectangle2D(5, 5, 50, 50);
        request.scale = 1e-3;
        request.returnType = ReturnType.BINARY;
        assertTrue(TileTool.isDefaultMapStatus(request, defaults));
        assertEquals(new Rectangle2D(5, 5, 50, 50), request.viewBounds);

        request.layers.get(0).visible = false;
        assertFalse(TileTool.isDefaultMapStatus(request, defaults));
    }
}
