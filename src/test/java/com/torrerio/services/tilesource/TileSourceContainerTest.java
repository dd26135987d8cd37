/*
 * Checks the holder counting of the shared TileSourceContainer: two holders asking for the same
 * SMTiles output path get one source, which stays connected until the last holder removes it. A
 * later get opens a fresh source, and an output path that is a regular file yields null.
 */
package com.torrerio.services.tilesource;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TileSourceContainerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * A new info object is built for each call, so sharing cannot rest on passing the same info
     * instance.
     */
    private SMTilesTileSourceInfo info(String outputPath) {
        SMTilesTileSourceInfo info = new SMTilesTileSourceInfo();
        info.setOutputPath(outputPath);
        return info;
    }

    @Test
    public void holdersShareOneSourceThatClosesWhenTheLastLeaves() throws Exception {
        TileSourceContainer container = TileSourceContainer.getInstance();
        Object first = new Object();
        Object second = new Object();
        String outputPath = folder.getRoot().getPath();
        TileSource<SMTilesTileSourceInfo> source = container.get(info(outputPath), first);
        assertSame(source, container.get(info(outputPath), second));
        // Removing one holder leaves the source open for the other.
        container.remove(source, first);
        assertTrue(source.isConnected());
        container.remove(source, second);
        assertFalse(source.isConnected());

        TileSource<SMTilesTileSourceInfo> reopened = container.get(info(outputPath), first);
        assertNotSame(source, reopened);
        assertTrue(reopened.isConnected());
        // Releasing the reopened source leaves the singleton container with no holders for this
        // path.
        container.remove(reopened, first);
        // a regular file as output path cannot hold the SQLite file
        assertNull(container.get(info(folder.newFile().getPath()), first));
    }
}
