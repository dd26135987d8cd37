/*
 * Tests the three default tile-cache factories, each over its own tile source in a temporary
 * folder. Image tiles survive closing and reopening the store, are listed per map with their
 * version, and are removed by the bounds they meet. Vector tiles are keyed by more than the view
 * alone. UTFGrids are stored only when the view lies on the tile grid. Every test disposes its
 * cache at the end, and the in helper points each source at the folder.
 */
package com.torrerio.services.components.tilecache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.torrerio.services.components.commontypes.CoordinateType;
import com.torrerio.services.components.commontypes.ImageOutputOption;
import com.torrerio.services.components.commontypes.MapParameter;
import com.torrerio.services.components.commontypes.OutputFormat;
import com.torrerio.services.components.commontypes.Point2D;
import com.torrerio.services.components.commontypes.Rectangle;
import com.torrerio.services.components.commontypes.Rectangle2D;
import com.torrerio.services.components.commontypes.UTFGridParameter;
import com.torrerio.services.components.commontypes.UTFGridResult;
import com.torrerio.services.components.commontypes.VectorRecordSet;
import com.torrerio.services.components.commontypes.VectorTileData;
import com.torrerio.services.components.commontypes.VectorTileParameter;
import com.torrerio.services.components.impl.MapImplTest;
import com.torrerio.services.tilesource.ImageTileInfo;
import com.torrerio.services.tilesource.SMTilesTileSourceInfo;
import com.torrerio.services.tilesource.SVTilesTileSourceInfo;
import com.torrerio.services.tilesource.TileSourceInfo;
import com.torrerio.services.tilesource.TilesetInfo;
import com.torrerio.services.tilesource.UTFGridTileSourceInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TileCachesTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Sets the output path on the given source info to the test folder and returns the same
     * object, so a factory call can take it inline.
     */
    private TileSourceInfo in(TileSourceInfo info) {
        info.setOutputPath(folder.getRoot().getPath());
        return info;
    }

    @Test
    public void imageTileIsStoredReadBackAfterReopeningListedAndCleared() {
        ImageTileCacheFactory factory = new DefaultImageTileCacheFactory();
        ImageTileCache<TileSourceInfo> cache = factory.newInstance(in(new SMTilesTileSourceInfo()));
        ImageOutputOption option = new ImageOutputOption(OutputFormat.PNG);
        MapParameter written = MapImplTest.tileParameter();
        // The version is set only on the written parameter; the read parameter starts without one.
        written.tileversion = "v1";
        cache.cacheImage(written, option, new byte[] { 1, 2, 3 });
        // the only holder leaves, so the SQLite file is closed and the next cache opens it again
        cache.dispose();
        cache = factory.newInstance(in(new SMTilesTileSourceInfo()));

        MapParameter read = MapImplTest.tileParameter();
        // The assertion that follows shows getImageCache writes the stored version v1 back into
        // the reading parameter.
        ImageTileInfo tile = cache.getImageCache(read, option);
        assertArrayEquals(new byte[] { 1, 2, 3 }, (byte[]) tile.tileData);
        assertEquals("v1", read.tileversion);
        // Tilesets are listed per map name: one for World, with its 256 pixel tile height and
        // version v1, and none for China.
        TilesetInfo[] infos = cache.getTilesetInfos("World");
        assertEquals(1, infos.length);
        assertEquals(256, infos[0].metaData.tileHeight);
        assertEquals("v1", infos[0].versions.get(0).name);
        assertEquals(0, cache.getTilesetInfos("China").length);
        // another output format is another tileset
        assertNull(cache.getImageCache(MapImplTest.tileParameter(), new ImageOutputOption(OutputFormat.GIF)).tileData);

        // clear removes only tiles that the rectangle meets: (600,600)-(700,700) misses the tile
        // at (256,256)-(512,512), so it stays, while (300,300)-(310,310) lies inside it and
        // removes it.
        cache.clear("World", new Rectangle2D(600, 600, 700, 700));
        assertNotNull(cache.getImageCache(read, option).tileData);
        cache.clear("World", new Rectangle2D(300, 300, 310, 310));
        assertNull(cache.getImageCache(read, option).tileData);
        cache.dispose();
    }

    @Test
    public void vectorTileIsStoredPerMetaDataAndReadBack() {
        VectorTileCache<TileSourceInfo> cache = new DefaultVectorTileCacheFactory().newInstance(in(new SVTilesTileSourceInfo()));
        VectorTileParameter parameter = new VectorTileParameter();
        parameter.name = "World";
        parameter.viewer = new Rectangle(0, 0, 256, 256);
        parameter.viewBounds = new Rectangle2D(256, 256, 512, 512);
        // The parameter has the same 256 x 256 view as tileParameter, with the grid origin at (0,
        // 1024).
        parameter.originPoint = new Point2D(0, 1024);
        // A vector-cache miss returns null itself, whereas the image and UTFGrid misses in this
        // file return an info whose tileData is null.
        assertNull(cache.getVectorCache(parameter));

        VectorRecordSet recordSet = new VectorRecordSet();
        recordSet.layerName = "Countries";
        VectorTileData data = new VectorTileData();
        data.recordsets = new VectorRecordSet[] { recordSet };
        // Written and read with the same parameter, the record set keeps its layer name, and one
        // tileset is listed for World.
        cache.cacheVector(parameter, data);
        VectorTileData back = (VectorTileData) cache.getVectorCache(parameter).tileData;
        assertEquals("Countries", back.recordsets[0].layerName);
        assertEquals(1, cache.getVectorTilesetInfos("World").length);

        // Only the coordinate type changes, yet the same view now finds nothing, so it is part of
        // the key.
        parameter.coordinateType = CoordinateType.Map;
        assertNull(cache.getVectorCache(parameter));
        cache.dispose();
    }

    @Test
    public void utfGridIsStoredOnlyForViewsOnTheTileGrid() {
        UTFGridTileCache<TileSourceInfo> cache = new DefaultUTFGridTileCacheFactory().newInstance(in(new UTFGridTileSourceInfo()));
        UTFGridParameter parameter = new UTFGridParameter();
        parameter.setMapName("World");
        parameter.setWidth(64);
        parameter.setHeight(64);
        // 64 pixels at 4 pixels a cell gives 16 x 16 cells, and the view 256..512 sits on the same
        // 256-unit grid as tileParameter.
        parameter.setPixCell(4);
        parameter.setBounds(new Rectangle2D(0, 0, 1024, 1024));
        parameter.setViewBounds(new Rectangle2D(256, 256, 512, 512));
        UTFGridResult grid = new UTFGridResult();
        grid.setKeys(new String[] { "", "7" });
        cache.cacheUTFGrid(parameter, grid);
        assertArrayEquals(new String[] { "", "7" }, ((UTFGridResult) cache.getUTFGridCache(parameter).tileData).getKeys());

        // a view shifted off the grid is no tile: nothing is stored or found for it
        parameter.setViewBounds(new Rectangle2D(300, 256, 556, 512));
        // x runs 300 to 556, between the grid columns at 256 and 512; caching it changes nothing,
        // as the single tileset listed below shows.
        cache.cacheUTFGrid(parameter, grid);
        assertNull(cache.getUTFGridCache(parameter).tileData);
        assertEquals(1, cache.getUTFGridTilesetInfos("World").length);
        cache.dispose();
    }
}
