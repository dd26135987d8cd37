/*
 * Checks how VectorTileUtil gives each vector tile layer its buffer in pixels, using expand
 * expressions over a map of two layer groups. The helpers build vector layers with a dataset type,
 * a marker and line size, a visibility flag and a fixed minimum scale. The expands helper prints
 * each resulting layer as name=pixels.
 */
package com.torrerio.services.util;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import org.junit.Test;

import com.torrerio.services.components.commontypes.DatasetInfo;
import com.torrerio.services.components.commontypes.DatasetType;
import com.torrerio.services.components.commontypes.Layer;
import com.torrerio.services.components.commontypes.MapParameter;
import com.torrerio.services.components.commontypes.Style;
import com.torrerio.services.components.commontypes.UGCMapLayer;
import com.torrerio.services.components.commontypes.UGCVectorLayer;
import com.torrerio.services.components.commontypes.VectorTileLayer;

public class VectorTileUtilTest {

    private static UGCVectorLayer vector(String name, DatasetType type, double size, boolean visible) {
        UGCVectorLayer layer = new UGCVectorLayer();
        layer.name = name;
        layer.visible = visible;
        layer.datasetInfo = new DatasetInfo();
        layer.datasetInfo.type = type;
        layer.style = new Style();
        layer.style.markerSize = size;
        layer.style.lineWidth = size;
        // Every layer gets this minimum scale, which the first returned layer is expected to keep.
        layer.minScale = 1e-6;
        return layer;
    }

    private static UGCMapLayer group(String name, Layer... subLayers) {
        UGCMapLayer group = new UGCMapLayer();
        group.name = name;
        for (Layer layer : subLayers) {
            group.subLayers.add(layer);
        }
        return group;
    }

    private static String expands(VectorTileLayer[] layers) {
        StringBuilder text = new StringBuilder();
        for (VectorTileLayer layer : layers) {
            text.append(layer.name).append('=').append(layer.expandPixels).append(' ');
        }
        return text.toString().trim();
    }

    @Test
    public void expandExpressionsGiveEachQueryableLayerItsBuffer() {
        MapParameter map = new MapParameter();
        map.layers = new ArrayList<Layer>();
        map.layers.add(group("g0", vector("points", DatasetType.POINT, 4, true), vector("labels", DatasetType.TEXT, 0, true)));
        map.layers.add(group("g1", vector("roads", DatasetType.LINE, 0.1, true), vector("hidden", DatasetType.REGION, 9, false)));

        String defaults = VectorTileUtil.getDefaultExpands(map, 3);
        // The default expression gives only group 0's text layer, sub-index 1, the 3 pixels passed
        // in; group 1 gets an entry without pixels.
        assertEquals("0:1_3,1:", defaults);
        // A 4 mm marker at 96 dpi is 15.1 px, half of it 8 px; thin lines get the floor of 2.
        VectorTileLayer[] layers = VectorTileUtil.getVectorLayers(map, defaults, 2);
        // The hidden region layer is left out, so three layers come back.
        assertEquals("points=8 labels=3 roads=2", expands(layers));
        assertEquals(1e-6, layers[0].minScale, 0);
        assertEquals("Name", layers[2].searchFields[0]);

        // Group 0 gets 5 pixels, its sub-layer 1 gets 6; entries of groups and sub-layers 10 and 11
        // belong to those only.
        assertEquals("points=5 labels=6 roads=2", expands(VectorTileUtil.getVectorLayers(map, "10_9:,0_5:1_6,11_7", 2)));
        // An expression that names no group gives 0 default pixels.
        assertEquals(0, VectorTileUtil.getDefaultExpandPixels(map, "nothing", 2));
    }
}
