/*
 * Reads and writes the tiles of one tileset, identified by id, through the SQLite connection of
 * its TileSource. Every method locks the TileSource object before preparing a statement, so all
 * tilesets sharing that connection run their statements one at a time. A tile row is keyed by
 * tileset, version, resolution key, x and y through setKey, which put and get both use. put also
 * records a non-null version in the versions table, which getVersions lists. Subclasses choose the
 * TileInfo type and may override encode and decode.
 */
package com.torrerio.services.tilesource;

import com.torrerio.services.components.commontypes.Rectangle2D;

import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 切片集：切片源中元数据相同的一组切片，按版本、分辨率和行列号存取
 */
public abstract class Tileset {

    final TileSource<?> source;
    final long id;
    private final MetaData metaData;

    Tileset(TileSource<?> source, long id, MetaData metaData) {
        this.source = source;
        this.id = id;
        this.metaData = metaData;
    }

    /**
     * 空的切片信息，由子类给出具体类型
     */
    abstract TileInfo newTileInfo();

    byte[] encode(Object tileData) throws IOException {
        return TileSource.toBytes(tileData);
    }

    Object decode(byte[] data) throws IOException, ClassNotFoundException {
        return TileSource.fromBytes(data);
    }

    public MetaData getMetaData() {
        return metaData;
    }

    public String getName() {
        // A MapMetaData with mapName "world" and id 3 gives "world_3"; any other metadata gives
        // "tileset_3".
        return (metaData instanceof MapMetaData ? ((MapMetaData) metaData).mapName : "tileset") + "_" + id;
    }

    /**
     * 切片集已有的版本，按写入先后排列
     */
    public List<TileVersion> getVersions() {
        List<TileVersion> versions = new ArrayList<TileVersion>();
        synchronized (source) {
            try {
                PreparedStatement statement = source.connection.prepareStatement(
                        "SELECT name FROM versions WHERE tileset = ? ORDER BY rowid");
                try {
                    statement.setLong(1, id);
                    ResultSet resultSet = statement.executeQuery();
                    while (resultSet.next()) {
                        versions.add(new TileVersion(resultSet.getString(1)));
                    }
                } finally {
                    statement.close();
                }
            } catch (SQLException e) {
                TileSource.logger.warn("fail read versions of " + getName(), e);
            }
        }
        return versions;
    }

    /**
     * 删除与 bounds 相交的切片，bounds 为 null 时删除全部
     */
    public void clear(Rectangle2D bounds) {
        synchronized (source) {
            try {
                PreparedStatement statement = source.connection.prepareStatement(bounds == null
                        ? "DELETE FROM tiles WHERE tileset = ?"
                        : "DELETE FROM tiles WHERE tileset = ? AND minx < ? AND maxx > ? AND miny < ? AND maxy > ?");
                try {
                    statement.setLong(1, id);
                    if (bounds != null) {
                        // Each tile edge is compared strictly with the opposite edge of bounds:
                        // minx < right, maxx > left, miny < top, maxy > bottom. With bounds x
                        // 0..10, a tile at x 10..20 fails 10 < 10 and is kept, because it only
                        // touches the edge.
                        statement.setDouble(2, bounds.getRight());
                        statement.setDouble(3, bounds.getLeft());
                        statement.setDouble(4, bounds.getTop());
                        statement.setDouble(5, bounds.getBottom());
                    }
                    statement.executeUpdate();
                } finally {
                    statement.close();
                }
            } catch (SQLException e) {
                TileSource.logger.warn("fail clear " + getName(), e);
            }
        }
    }

    /**
     * 存入切片，已有的同一切片被替换
     */
    public void put(TileInfo tileInfo) throws PutTileFailedException {
        Tile tile = tileInfo.tile;
        synchronized (source) {
            try {
                PreparedStatement statement = source.connection.prepareStatement("INSERT OR REPLACE INTO tiles"
                        + " (tileset, version, resolution, x, y, minx, miny, maxx, maxy, data, create_time)"
                        + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
                try {
                    // setKey fills parameters 1 to 5, so the extent and data start at 6.
                    setKey(statement, tile);
                    statement.setDouble(6, tile.bounds.getLeft());
                    statement.setDouble(7, tile.bounds.getBottom());
                    statement.setDouble(8, tile.bounds.getRight());
                    statement.setDouble(9, tile.bounds.getTop());
                    // If encode throws, executeUpdate is never reached, so this statement writes
                    // no row.
                    statement.setBytes(10, encode(tileInfo.tileData));
                    statement.setLong(11, tileInfo.createTime);
                    statement.executeUpdate();
                } finally {
                    statement.close();
                }
                // A null version goes into the tile row as the empty string (see setKey) but adds
                // no versions row.
                if (tile.version != null) {
                    // OR IGNORE skips the row on a constraint conflict, so further tiles of an
                    // already recorded version do not fail the put.
                    statement = source.connection.prepareStatement("INSERT OR IGNORE INTO versions (tileset, name) VALUES (?, ?)");
                    try {
                        statement.setLong(1, id);
                        statement.setString(2, tile.version);
                        statement.executeUpdate();
                    } finally {
                        statement.close();
                    }
                }
            } catch (SQLException | IOException | RuntimeException e) {
                throw new PutTileFailedException("fail put " + tile + " into " + getName(), e);
            }
        }
    }

    /**
     * 取出切片，没有时返回数据为空的切片信息
     */
    public TileInfo get(Tile tile) {
        // The TileInfo is built before the query, so a miss or a logged failure still returns it
        // with the tile set and tileData and createTime as newTileInfo left them.
        TileInfo tileInfo = newTileInfo();
        tileInfo.tile = tile;
        synchronized (source) {
            try {
                PreparedStatement statement = source.connection.prepareStatement("SELECT data, create_time FROM tiles"
                        + " WHERE tileset = ? AND version = ? AND resolution = ? AND x = ? AND y = ?");
                try {
                    setKey(statement, tile);
                    ResultSet resultSet = statement.executeQuery();
                    if (resultSet.next()) {
                        tileInfo.tileData = decode(resultSet.getBytes(1));
                        tileInfo.createTime = resultSet.getLong(2);
                    }
                } finally {
                    statement.close();
                }
            } catch (SQLException | IOException | ClassNotFoundException e) {
                TileSource.logger.warn("fail get " + tile + " from " + getName(), e);
            }
        }
        return tileInfo;
    }

    /**
     * Binds the five key columns in the order both the put and get statements declare them; a null
     * version becomes "" so it can still match with =, since NULL = NULL is not true in SQL.
     */
    private void setKey(PreparedStatement statement, Tile tile) throws SQLException {
        statement.setLong(1, id);
        statement.setString(2, tile.version == null ? "" : tile.version);
        statement.setString(3, tile.resolutionKey());
        statement.setInt(4, tile.x);
        statement.setInt(5, tile.y);
    }
}
