/*
 * Produces a map's default parameter with visible scales switched on. It takes the copy built by
 * the inherited provider lookup and then either installs the configured scales or merges them with
 * scales already set, sorted ascending and without duplicates.
 */
package com.torrerio.services.components.impl;

import com.torrerio.services.components.MapException;
import com.torrerio.services.components.commontypes.MapParameter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class MapImpl$CachedGenerator extends MapImpl$DefaultGenerator {

    private double[] scales;
    final MapImpl cachedMapImpl;


    public MapImpl$CachedGenerator(MapImpl mapImpl, String mapName, double[] scales) {
        super(mapImpl, mapName);
        this.cachedMapImpl = mapImpl;
        // Copied and sorted once here, so later changes to the caller's array have no effect; a
        // null array fails with NullPointerException.
        this.scales = Arrays.copyOf(scales, scales.length);
        Arrays.sort(this.scales);
    }

    /**
     * 根据需求更新的生成器，需要针对已存在的MapParam做新的处理
     *
     * @return 合并了缓存比例尺的地图参数
     * @throws MapException 找不到地图提供者时抛出
     */
    @Override
    public MapParameter generator() throws MapException {
        MapParameter mapParam = super.generator();
        if (mapParam == null) {
            return null;
        }
        if (!mapParam.visibleScalesEnabled) {
            //目前尚未设定
            mapParam.visibleScalesEnabled = true;
            // Each call gets its own copy, so a caller editing the returned scales cannot change
            // this generator's array.
            mapParam.visibleScales = Arrays.copyOf(this.scales, this.scales.length);
        } else {
            //已经有预设
            // 直接将预设的记录缩放层级  与 要设置缓存的缩放层级合并
            Set<Double> totalScales = new HashSet<>();
            // Example: preset {1000, 500} and configured {500, 250} give {250, 500, 1000}. A null
            // preset array adds nothing.
            for (int i = 0; mapParam.visibleScales != null && i < mapParam.visibleScales.length; i++) {
                totalScales.add(mapParam.visibleScales[i]);
            }
            for (int i = 0; i < scales.length; i++) {
                totalScales.add(scales[i]);
            }
            List<Double> totalScalesList = new ArrayList<>(totalScales);
            Collections.sort(totalScalesList);
            double[] finalScales = new double[totalScalesList.size()];
            for (int i = 0; i < finalScales.length; i++) {
                finalScales[i] = totalScalesList.get(i);
            }
            mapParam.visibleScales = finalScales;
        }
        return mapParam;
    }

}
