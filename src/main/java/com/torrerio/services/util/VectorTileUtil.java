/*
 * Builds vector tile layer descriptors from a map's layer groups and their sub-layers.
 * getVectorLayers walks each group and parses that group's entry from the expand configuration
 * string. It then parses each queryable sub-layer's entry from the group's sub-expression. The
 * pixel size falls back from sub-layer, to group, to a style-based default. That default comes
 * from marker size or line width in millimetres, converted with a DPI derived from scale and
 * resolution. getDefaultExpands writes a configuration string in the same format. All members are
 * static and share no state.
 */
package com.torrerio.services.util;

import com.torrerio.services.components.commontypes.DatasetType;
import com.torrerio.services.components.commontypes.Layer;
import com.torrerio.services.components.commontypes.MapParameter;
import com.torrerio.services.components.commontypes.UGCLayer;
import com.torrerio.services.components.commontypes.UGCMapLayer;
import com.torrerio.services.components.commontypes.UGCVectorLayer;
import com.torrerio.services.components.commontypes.Unit;
import com.torrerio.services.components.commontypes.VectorTileLayer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * 矢量地图服务工具类
 */
public class VectorTileUtil {
	/**
	 * Each descriptor gets this as its only search field.
	 */
	private static final String NAME_FIELD = "Name";
	/**
	 * Appended before matching so that even the last entry is followed by a comma and a colon,
	 * which both patterns need to find where the entry ends.
	 */
	private static final String LAYER_SEPARATOR = ",:";
	/**
	 * %d becomes the group index, found at the start or right after a comma. Group 2 is the
	 * optional "_pixels" suffix and group 3 is the sub-layer text up to the next ",<index>:".
	 * For "0_5:1,2_3,1:0", index 0 gives "_5" and "1,2_3", and index 1 gives no suffix and "0".
	 */
	private static final String EXPRESSION_PATTERN = "(?:.*?,)?(%d(_[0-9]+)?:(.*?)),[^,:]*:.*?";

	/**
	 * Uses 96 DPI unless the map has a projected coordinate system; 25.4 mm per inch, so 2 mm at
	 * 96 DPI gives 96 * 2 / 25.4 ≈ 7.56 px.
	 */
	private static double millimetersToPixels(MapParameter mapParameter,
			double mm) {
		double dpi = 96;
		
		if (mapParameter.prjCoordSys != null) {
			Unit unit = mapParameter.prjCoordSys.coordUnit;
			// Resolution is map units per pixel: view bounds width divided by viewer width in
			// pixels.
			dpi = TileTool.getDpiByScaleAndResolution(mapParameter.scale,
					mapParameter.viewBounds.width() / mapParameter.viewer.getWidth(), unit);
		}
				
		return dpi * mm / 25.4;
	}

	/**
	 * Checks groups in list order, each by its own name first and then by a sub-layer lookup by
	 * name; the first hit wins and null means no match.
	 */
	private static Layer findLayer(MapParameter mapParameter, String name) {
		for (Layer layer : mapParameter.layers) {
			if (layer.name.equals(name)) {
				return layer;
			} else if (layer.subLayers != null) {
				Layer subLayer = layer.subLayers.get(name);
				if (subLayer != null) {
					return subLayer;
				}
			}
		}
		return null;
	}

	/**
	 * The default is kept when the expression is empty or null or has no entry for the index. At
	 * depth 1 this means an unlisted sub-layer inherits its group's pixels. For "0_5:1,2_3",
	 * sub-layer 2 gets 3, while sub-layers 0 and 1 get 5.
	 */
	private static LayerExpand parseLayerExpand(int index, int depth,
			String expresstion, int defaultExpandPixels) {
		LayerExpand layerExpand = new LayerExpand();
		layerExpand.depth = depth;
		layerExpand.expandPixel = defaultExpandPixels;
		if (StringUtils.isEmpty(expresstion)) {
			return layerExpand;
		}

		if (depth == 0) {
			// 矢量图层组的扩边信息
			String pattern = String.format(EXPRESSION_PATTERN, index);
			Pattern p = Pattern.compile(pattern);
			Matcher m = p.matcher(expresstion + LAYER_SEPARATOR);
			if (m.matches()) {
				// 设置扩边大小
				String expandPixel = m.group(2);
				// The group has a digit suffix such as "_5"; substring drops the underscore, and
				// parseInt throws NumberFormatException if the digits overflow int.
				if (!StringUtils.isEmpty(expandPixel)) {
					layerExpand.expandPixel = Integer.parseInt(expandPixel
							.substring(1));
				}
				// 设置扩边级别表达式
				layerExpand.expression = m.group(3);
			}
		} else if (depth == 1) {
			// 矢量图层的扩边信息
			String pattern = String.format(
					"(?:.*?,)?" + "%d(?![0-9])(_[0-9]+)?([^,]*),.*", index);
			// Looks for the whole sub-layer index at the start or right after a comma, with an
			// optional "_pixels" suffix. Group 2 takes the non-comma text that follows, up to the
			// next comma.
			Pattern p = Pattern.compile(pattern);
			Matcher m = p.matcher(expresstion + LAYER_SEPARATOR);
			if (m.matches()) {
				// 设置扩边大小
				String expandPixel = m.group(1);
				if (!StringUtils.isEmpty(expandPixel)) {
					layerExpand.expandPixel = Integer.parseInt(expandPixel
							.substring(1));
				}
				// 设置扩边级别表达式
				layerExpand.expression = m.group(2);
			}
		}

		return layerExpand;
	}

	/**
	 * A UGC layer counts as queryable only for point, text, line or region datasets, and then only
	 * when visible; every other layer uses its own queryable flag.
	 */
	private static boolean isQueryable(Layer layer) {
		boolean ret = false;
		if (layer instanceof UGCLayer) {
			UGCLayer ugcLayer = (UGCLayer) layer;
			if (ArrayUtils.contains(new DatasetType[] { DatasetType.POINT,
					DatasetType.TEXT, DatasetType.LINE, DatasetType.REGION },
					ugcLayer.datasetInfo.type)) {
				ret = ugcLayer.visible;
			}
		} else {
			ret = layer.queryable;
		}
		return ret;
	}

	/**
	 * 获取图层默认扩边大小
	 * 
	 * @param mapParameter
	 *            地图参数
	 * @param layer
	 *            图层
	 * @param defaultExpandPixels
	 *            配置的或者缺省的扩边大小
	 * @return 如果指定的图层为点、线、面矢量图层，则返回根据样式计算的扩边大小（不小于 2）；如果指定的图层为文本图层，则返回配置的或者缺省的扩边大小；其它类型图层，返回扩边大小为
	 *         2。
	 */
	public static int getDefaultExpandPixels(MapParameter mapParameter,
			Layer layer, int defaultExpandPixels) {
		int expandPixels;
		// Floor applied below to point, line and region results; text layers return before it and
		// may go below 2.
		int def = 2;
		if (layer instanceof UGCVectorLayer) {
			UGCVectorLayer ugcVectorLayer = (UGCVectorLayer) layer;
			if (ugcVectorLayer.datasetInfo.type.equals(DatasetType.POINT)) {
				// 点图层，分配扩边大小的公式为：符号大小 / 2
				expandPixels = (int) Math.ceil(millimetersToPixels(mapParameter,
						ugcVectorLayer.style.markerSize / 2.0));
			} else if (ugcVectorLayer.datasetInfo.type
					.equals(DatasetType.TEXT)) {
				// 文本图层取默认扩边大小
				return defaultExpandPixels;
			} else {
				// 线或面图层，分配扩边大小的公式为：线或面要素的线宽 / 2
				expandPixels = (int) Math.ceil(millimetersToPixels(mapParameter,
						ugcVectorLayer.style.lineWidth / 2.0));
			}
		} else {
			expandPixels = def;
		}
		// A line width of 0.1 mm at 96 DPI gives ceil(0.19) = 1, which is raised to 2.
		expandPixels = expandPixels >= def ? expandPixels : def;
		
		return expandPixels;
	}
	
	/**
	 * 获取图层默认扩边大小
	 * 
	 * @param mapParameter
	 *            地图参数
	 * @param layerName
	 *            图层名称
	 * @param defaultExpandPixels
	 *            配置的或者缺省的扩边大小
	 * @return 找不到指定名称的图层时返回 0，否则返回该图层的默认扩边大小
	 * 
	 * @see #getDefaultExpandPixels(MapParameter, Layer, int)
	 */
	public static int getDefaultExpandPixels(MapParameter mapParameter,
			String layerName, int defaultExpandPixels) {
		Layer layer = findLayer(mapParameter, layerName);
		// Returns 0 when the name matches neither a group nor a sub-layer.
		return layer == null ? 0 : getDefaultExpandPixels(
				mapParameter, layer, defaultExpandPixels);
	}

	/**
	 * 返回默认的图层扩边配置，默认扩边只对文本子图层扩边，并将扩边大小设置为
	 * defaultExpandPixels。
	 */
	public static String getDefaultExpands(MapParameter mapParameter,
			int defaultExpandPixels) {
		// With two groups, text sub-layers at indexes 1 and 3 in group 0 only, and default 4, the
		// output is "0:1_4,3_4,1:". Every group is listed even with no entries. Group entries
		// carry no pixel suffix, so groups parse back to -1.
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < mapParameter.layers.size(); i++) {
			sb.append(String.format("%d:", i));
			Layer layer = mapParameter.layers.get(i);
			boolean hasExpands = false;
			// Assumes every group has a non-null sub-layer list.
			for (int j = 0; j < layer.subLayers.size(); j++) {
				Layer subLayer = layer.subLayers.get(j);
				if (subLayer instanceof UGCVectorLayer) {
					UGCVectorLayer ugcVectorLayer = (UGCVectorLayer) subLayer;
					if (ugcVectorLayer.datasetInfo.type.equals(DatasetType.TEXT)) {
						if (hasExpands) {
							sb.append(String.format(","));
						}
						sb.append(String.format("%d_%d", j,
								defaultExpandPixels));
						hasExpands = true;
					}
				}
			}
			if (i < mapParameter.layers.size() - 1) {
				sb.append(String.format(","));
			}
		}
		return sb.toString();
	}

	/**
	 * 获取矢量图层信息
	 * 
	 * @param mapParameter
	 *            地图参数，其中包含所有目标图层的基本信息
	 * @param expandLayers
	 *            以图层组为单位的扩边配置：图层组索引后可用 "_像素" 指定扩边大小，冒号后为该图层组子图层的扩边配置，
	 *            子图层同样以索引加可选的 "_像素" 表示
	 * @param defaultExpandPixels
	 *            配置的或者缺省的扩边大小，用于未配置扩边的图层
	 * @return 返回可查询子图层对应的矢量图层信息
	 */
	public static VectorTileLayer[] getVectorLayers(MapParameter mapParameter,
			String expandLayers, int defaultExpandPixels) {
		List<VectorTileLayer> vectorLayers = new ArrayList<VectorTileLayer>();
		for (int i = 0; i < mapParameter.layers.size(); i++) {
			Layer layer = mapParameter.layers.get(i);
			// -1 marks "not configured", so an unlisted group passes -1 down and its sub-layers
			// fall back to the style default.
			LayerExpand layerExpand = parseLayerExpand(i, 0, expandLayers, -1);
			
			for (int j = 0; j < layer.subLayers.size(); j++) {
				Layer subLayer = layer.subLayers.get(j);
				if (isQueryable(subLayer)) {
					// layerExpand.depth is 0 here, so sub-layers are always parsed at depth 1
					// against the group's sub-expression.
					LayerExpand subExpand = parseLayerExpand(j,
							layerExpand.depth + 1, layerExpand.expression,
							layerExpand.expandPixel);
					
					int expandPixels = subExpand.expandPixel;
					if (expandPixels < 0) {
						expandPixels = getDefaultExpandPixels(mapParameter,
								subLayer, defaultExpandPixels);
					}

					VectorTileLayer vectorTileLayer = new VectorTileLayer();
					vectorTileLayer.name = subLayer.name;
					vectorTileLayer.expandPixels = expandPixels;
					// Scale limits are copied only from map layers; other descriptors keep
					// VectorTileLayer's own defaults.
					if (subLayer instanceof UGCMapLayer) {
						UGCMapLayer map = (UGCMapLayer) subLayer;
						vectorTileLayer.minScale = map.minScale;
						vectorTileLayer.maxScale = map.maxScale;
					}
					vectorTileLayer.searchFields = new String[] { NAME_FIELD };

					vectorLayers.add(vectorTileLayer);
				}
			}
		}

		// Order follows group order, then sub-layer order, with non-queryable sub-layers left out.
		return vectorLayers.toArray(new VectorTileLayer[vectorLayers.size()]);
	}
}
