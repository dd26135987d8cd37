/*
 * Builds one vector tile. If the map provider can produce tiles itself, the request goes straight
 * to it. Otherwise visible layers are grouped by their edge expansion in pixels, and each group is
 * queried over the tile bounds widened by that many pixels. Every returned feature is then clipped
 * to those bounds and converted by one shared VectorGeometryConverter into pixel or map geometry.
 * Resolution and the top-left origin are derived once in the constructor, and record sets are
 * finally ordered by the reversed layer list built during grouping.
 */
package com.torrerio.services.components.vectortile;

import com.torrerio.services.components.commontypes.CoordinateType;
import com.torrerio.services.components.commontypes.Feature;
import com.torrerio.services.components.commontypes.Geometry;
import com.torrerio.services.components.commontypes.Point2D;
import com.torrerio.services.components.commontypes.QueryOption;
import com.torrerio.services.components.commontypes.QueryParameter;
import com.torrerio.services.components.commontypes.QueryParameterSet;
import com.torrerio.services.components.commontypes.QueryResult;
import com.torrerio.services.components.commontypes.Recordset;
import com.torrerio.services.components.commontypes.Rectangle;
import com.torrerio.services.components.commontypes.Rectangle2D;
import com.torrerio.services.components.commontypes.VectorFeature;
import com.torrerio.services.components.commontypes.VectorGeometry;
import com.torrerio.services.components.commontypes.VectorRecordSet;
import com.torrerio.services.components.commontypes.VectorTileData;
import com.torrerio.services.components.commontypes.VectorTileLayer;
import com.torrerio.services.components.commontypes.VectorTileParameter;
import com.torrerio.services.components.spi.MapProvider;
import com.torrerio.services.components.spi.TiledVectorProvider;
import com.torrerio.services.util.GeometryClipper;
import com.torrerio.services.util.GeometryClipper.ClipResult;
import com.torrerio.services.util.Tool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

public class VectorTileGenerator {

    private static final double EPSILON = 1e-20;
    /**
     * Feature count requested per query; a result whose totalCount reaches it makes queryLayers
     * query again.
     */
    private static final int EXPECT_COUNT = 10000;
    /**
     * Any field whose lower-cased name contains this text feeds searchValues.
     */
    private static final String NAME_FIELD = "name";
    private CoordinateType coordinateType = CoordinateType.Pixel;
    private VectorTileParameter parameter;
    private MapProvider mapProvider;
    private double resolution;
    private Point2D origin;
    private VectorGeometryConverter converter;

    public VectorTileGenerator(VectorTileParameter parameter, MapProvider mapProvider) {
        this.parameter = parameter;
        this.mapProvider = mapProvider;
        // Map units per pixel, e.g. view bounds 1000 wide over a 256-pixel viewer give 3.90625;
        // the origin is the top-left corner, so pixel y grows downward.
        this.resolution = parameter.viewBounds.width() / parameter.viewer.getWidth();
        this.origin = new Point2D(parameter.viewBounds.getLeft(), parameter.viewBounds.getTop());
        this.converter = new VectorGeometryConverter(resolution, origin, parameter.compressTolerance);
        this.coordinateType = parameter.coordinateType;
    }

    /**
     * Returns null when clipping or conversion leaves no points, so callers drop the feature.
     */
    private VectorFeature toVectorFeature(Feature feature, Rectangle2D bounds, Rectangle viewer) {
        VectorFeature vectorFeature = null;
        VectorGeometry geometry = toVectorGeometry(feature.geometry, bounds);
        if (geometry == null || geometry.pointsLength() == 0) {
            return vectorFeature;
        }
        vectorFeature = new VectorFeature();
        vectorFeature.id = feature.getID();
        vectorFeature.geometry = geometry;
        // fieldNames is walked with its own length and fieldValues is read at the same index, so
        // both arrays must be equally long. Names NAME, id, ALIAS_NAME with values A, 1, B give
        // searchValues "A,B".
        if (this.parameter.returnAttributes && !ArrayUtils.isEmpty(feature.fieldValues)) {
            Map<String, String> attributes = new HashMap<String, String>();
            List<String> names = new ArrayList<String>();
            for (int i = 0; i < feature.fieldNames.length; i++) {
                String key = feature.fieldNames[i];
                String value = feature.fieldValues[i];
                attributes.put(key, value);
                if (key.toLowerCase().contains(NAME_FIELD)) {
                    names.add(value);
                }
            }
            vectorFeature.attributes = attributes;
            vectorFeature.searchValues = StringUtils.join(names.toArray(new String[names.size()]), ",");
        }

        return vectorFeature;
    }

    /**
     * Clips to the widened bounds first; the clipper's cut edges reach the converter only when cut
     * edges are requested.
     */
    private VectorGeometry toVectorGeometry(Geometry geo, Rectangle2D bounds) {
        VectorGeometry vectorGeometry = null;
        ClipResult clipResult = GeometryClipper.clip(geo, bounds);
        if (clipResult.geometry.points.length == 0) {
            return null;
        }

        int[] cutEdges = clipResult.cutEdges;
        if (!parameter.returnCutEdges) {
            cutEdges = null;
        }
        if (CoordinateType.Pixel.equals(coordinateType)) {
            vectorGeometry = converter.convertToPixelGeometry(clipResult.geometry, cutEdges);
        } else {
            vectorGeometry = converter.convertToMapGeometry(clipResult.geometry, cutEdges);
        }

        // Cleared again on the result, so no cut edges are returned whatever the converted object
        // holds by default.
        if (!parameter.returnCutEdges) {
            vectorGeometry.cutEdges = null;
        }
        return vectorGeometry;
    }

    /**
     * Fields and field types are copied only when non-empty; features without geometry, or that
     * clip to nothing, are left out, so the set may end up with no features.
     */
    private VectorRecordSet toVectorRecordSet(Recordset recordset, Rectangle2D bounds, Rectangle viewer) {
        VectorRecordSet vectorRecordset = new VectorRecordSet();
        if (ArrayUtils.isNotEmpty(recordset.fields)) {
            vectorRecordset.fields = recordset.fields.clone();
        }
        if (ArrayUtils.isNotEmpty(recordset.fieldTypes)) {
            vectorRecordset.fieldTypes = recordset.fieldTypes.clone();
        }
        List<VectorFeature> features = new ArrayList<VectorFeature>(recordset.features.length);
        for (Feature feature : recordset.features) {
            if (feature.geometry == null) {
                continue;
            }
            VectorFeature vectorFeature = toVectorFeature(feature, bounds, viewer);
            if (vectorFeature != null) {
                features.add(vectorFeature);
            }
        }
        vectorRecordset.features = features.toArray(new VectorFeature[features.size()]);
        vectorRecordset.layerName = recordset.datasetName;
        return vectorRecordset;
    }

    /**
     * Returns the first set with this layer name; since collectRecordSets prepends, that is the
     * most recently collected one when a layer appears twice.
     */
    private VectorRecordSet findRecordSet(String layerName, List<VectorRecordSet> vectorRecordSets) {
        for (VectorRecordSet vectorRecordSet : vectorRecordSets) {
            if (layerName.equals(vectorRecordSet.layerName)) {
                return vectorRecordSet;
            }
        }
        return null;
    }

    /**
     * Runs the queries group by group in HashMap order and returns null as soon as any query
     * returns null, discarding the sets gathered for other groups.
     */
    private List<VectorRecordSet> queryLayers(Map<Integer, List<VectorTileLayer>> layerGroups) {
        List<VectorRecordSet> vectorRecordSets = new ArrayList<VectorRecordSet>();
        Iterator<Entry<Integer, List<VectorTileLayer>>> iterator = layerGroups.entrySet().iterator();
        QueryResult queryResult = null;
        while (iterator.hasNext()) {
            Entry<Integer, List<VectorTileLayer>> entry = iterator.next();
            int expandPixels = entry.getKey();
            List<VectorTileLayer> layers = entry.getValue();
            //1.query parameters
            QueryParameter[] params = new QueryParameter[layers.size()];
            for (int i = 0; i < layers.size(); i++) {
                QueryParameter queryPara = new QueryParameter();
                VectorTileLayer layer = layers.get(i);
                queryPara.name = layer.name;
                queryPara.fields = layer.fields;
                params[i] = queryPara;
            }

            //2.expand pixels tolerancing
            double diff = expandPixels * parameter.viewBounds.width() / parameter.viewer.getWidth();
            Rectangle2D bounds = new Rectangle2D(parameter.viewBounds.getLeft() - diff, parameter.viewBounds.getBottom() - diff,
                    parameter.viewBounds.getRight() + diff, parameter.viewBounds.getTop() + diff);
            Rectangle viewer = new Rectangle(-expandPixels, -expandPixels, parameter.viewer.getWidth() + expandPixels,
                    parameter.viewer.getWidth() + expandPixels);
            QueryParameterSet queryParamset = new QueryParameterSet();
            if (parameter.returnAttributes) {
                queryParamset.queryOption = QueryOption.ATTRIBUTEANDGEOMETRY;
            } else {
                queryParamset.queryOption = QueryOption.GEOMETRY;
            }
            queryParamset.expectCount = EXPECT_COUNT;
            queryParamset.queryParams = params;
            queryParamset.ignoreTotalCount = true;
            queryResult = mapProvider.queryByBounds(parameter.name, bounds, queryParamset);

            if (queryResult == null) {
                return null;
            }

            List<String> collectedNames = new ArrayList<String>();
            // Keeps querying while a result reaches EXPECT_COUNT. Each follow-up lists only layers
            // not yet in collectedNames that also returned no features in the latest result. The
            // loop ends when that list is empty or a result falls below the count.
            while (true) {
                collectRecordSets(vectorRecordSets, queryResult, bounds, viewer);
                if (queryResult.totalCount < EXPECT_COUNT) {
                    break;
                }
                List<QueryParameter> queryParams = new ArrayList<QueryParameter>();
                for (VectorTileLayer layer : layers) {
                    boolean noMore = !collectedNames.contains(layer.name);
                    for (Recordset recordset : queryResult.recordsets) {
                        if (recordset.datasetName.equals(layer.name) && recordset.features.length > 0) {
                            noMore = false;
                            collectedNames.add(layer.name);
                            break;
                        }
                    }
                    if (noMore) {
                        QueryParameter queryPara = new QueryParameter();
                        queryPara.name = layer.name;
                        queryPara.fields = layer.fields;
                        queryParams.add(queryPara);
                    }
                }
                if (queryParams.size() <= 0) {
                    break;
                }
                queryParamset.queryParams = queryParams.toArray(new QueryParameter[queryParams.size()]);
                queryResult = mapProvider.queryByBounds(parameter.name, bounds, queryParamset);
                if (queryResult == null) {
                    return null;
                }
            }
        }
        return vectorRecordSets;
    }

    /**
     * Prepends each non-empty converted set, so the list is in reverse collection order;
     * generate() later reorders it by layer name.
     */
    private void collectRecordSets(List<VectorRecordSet> vectorRecordSets, QueryResult queryResult, Rectangle2D bounds,
            Rectangle viewer) {
        for (Recordset recordset : queryResult.recordsets) {
            if (recordset.features == null || recordset.features.length == 0) {
                continue;
            }
            VectorRecordSet vectorRecordset = toVectorRecordSet(recordset, bounds, viewer);
            if (vectorRecordset.features.length > 0) {
                //add vector features
                vectorRecordSets.add(0, vectorRecordset);
            }
        }
    }

    /**
     * Invisible layers are skipped; names are prepended, so layerNames is the reverse of
     * parameter.layers and sets the final order of the record sets.
     */
    private void groupLayers(Map<Integer, List<VectorTileLayer>> layerGroups, List<String> layerNames) {
        //group layers by edge expand pixels one by one
        for (VectorTileLayer layer : parameter.layers) {
            if (!isLayerVisible(layer)) {
                continue;
            }
            if (!layerGroups.containsKey(layer.expandPixels)) {
                layerGroups.put(layer.expandPixels, new ArrayList<VectorTileLayer>());
            }
            layerGroups.get(layer.expandPixels).add(layer);
            layerNames.add(0, layer.name);
        }
    }

    private boolean isEqualValue(double value1, double value2) {
        return Tool.equal(value1, value2, EPSILON);
    }

    /**
     * A minScale or maxScale that Tool.equal with EPSILON judges equal to zero means no limit on
     * that side; otherwise scale must lie strictly between them. With minScale 1000 and maxScale
     * 0, the layer is hidden at scale 1000 and shown at 2000.
     */
    private boolean isLayerVisible(VectorTileLayer layer) {
        double scale = this.parameter.scale;
        boolean result = true;
        if (!isEqualValue(0, layer.minScale)) {
            result = !(scale <= layer.minScale);
        }
        if (!isEqualValue(0, layer.maxScale)) {
            result = result && !(scale >= layer.maxScale);
        }
        return result;
    }

    /**
     * Only record sets whose layer name appears in layerNames reach the result, in that order; a
     * null from queryLayers yields a null tile.
     */
    public VectorTileData generate() {
        // 如果底层组件支持生成矢量切片，使用组件生成
        if (mapProvider instanceof TiledVectorProvider) {
            return ((TiledVectorProvider) mapProvider).getVectorTile(parameter);
        }

        // 不支持则自行查询，然后返回
        //запрос по слоям
        //layerGroups  Map<int, list<VectorTileLayer>>     key = expand pixels
        Map<Integer, List<VectorTileLayer>> layerGroups = new HashMap<Integer, List<VectorTileLayer>>();
        List<String> layerNames = new ArrayList<String>();
        //group layers
        groupLayers(layerGroups, layerNames);
        List<VectorRecordSet> vectorRecordSets = queryLayers(layerGroups);
        if (vectorRecordSets == null) {
            return null;
        }
        List<VectorRecordSet> recordSetList = new ArrayList<VectorRecordSet>();
        for (String layerName : layerNames) {
            VectorRecordSet vectorRecordSet = findRecordSet(layerName, vectorRecordSets);
            if (vectorRecordSet != null) {
                recordSetList.add(vectorRecordSet);
            }
        }
        VectorTileData vectorTileData = new VectorTileData();
        vectorTileData.recordsets = recordSetList.toArray(new VectorRecordSet[recordSetList.size()]);
        return vectorTileData;
    }

}
