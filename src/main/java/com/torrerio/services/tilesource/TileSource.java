/*
 * Manages one SQLite tile file under the source's output path. Its tilesets table stores each
 * tileset's Java-serialized metadata under a generated id, beside versions and tiles tables keyed
 * by tileset. open must run first: it creates the file and tables if needed and loads every
 * readable tileset into memory. getTileset then matches a request's metadata by equality against
 * that in-memory list and, when asked, inserts a new row and tileset. Every method that touches
 * the connection or the list is synchronized on the source.
 */
package com.torrerio.services.tilesource;

import com.torrerio.services.util.LogUtil;
import com.torrerio.services.util.ResourceManager;
import com.torrerio.services.util.SQLiteUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import org.slf4j.cal10n.LocLogger;

/**
 * 切片源：输出路径下的一个 SQLite 文件，按元数据分为多个切片集（Tileset）
 */
public class TileSource<T extends TileSourceInfo> {

    static final ResourceManager resources = new ResourceManager("resource.TileCache");
    static final LocLogger logger = LogUtil.getLocLogger(TileSource.class, resources);
    /**
     * tilesets gives each serialized metadata an autoincrement id. versions lists version names
     * per tileset. tiles keys each tile by tileset, version, resolution text, column and row, so
     * storing the same key twice collides on the primary key.
     */
    private static final String[] SCHEMA = {
            "CREATE TABLE IF NOT EXISTS tilesets (id INTEGER PRIMARY KEY AUTOINCREMENT, metadata BLOB NOT NULL)",
            "CREATE TABLE IF NOT EXISTS versions (tileset INTEGER NOT NULL, name TEXT NOT NULL, PRIMARY KEY (tileset, name))",
            "CREATE TABLE IF NOT EXISTS tiles (tileset INTEGER NOT NULL, version TEXT NOT NULL, resolution TEXT NOT NULL,"
                    + " x INTEGER NOT NULL, y INTEGER NOT NULL, minx REAL, miny REAL, maxx REAL, maxy REAL, data BLOB,"
                    + " create_time INTEGER NOT NULL, PRIMARY KEY (tileset, version, resolution, x, y))" };

    final T info;
    /**
     * Membership is by reference identity rather than equals, so two equal objects count as
     * separate holders.
     */
    final Set<Object> holders = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
    /**
     * Null until open obtains a connection. close releases it through SQLiteUtil.
     */
    Connection connection;
    /**
     * Holds loaded tilesets in id order, then newly created ones in creation order, guarded by
     * this source's lock.
     */
    private final List<Tileset> tilesets = new ArrayList<Tileset>();

    TileSource(T info) {
        this.info = info;
    }

    /**
     * Java-serializes an object into bytes for the metadata column, so the object must be
     * Serializable, as MetaData is.
     */
    static byte[] toBytes(Object object) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(object);
        out.close();
        return bytes.toByteArray();
    }

    /**
     * Reverses toBytes. The stream is closed even when readObject throws.
     */
    static Object fromBytes(byte[] bytes) throws IOException, ClassNotFoundException {
        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes));
        try {
            return in.readObject();
        } finally {
            in.close();
        }
    }

    /**
     * 打开（必要时创建）SQLite 文件并读出已有的切片集
     */
    synchronized boolean open() {
        File file = new File(info.getOutputPath(), info.getFileName()).getAbsoluteFile();
        // Creates any missing parent directories before SQLite opens the file.
        file.getParentFile().mkdirs();
        connection = SQLiteUtil.getConnection(file.getPath(), false, true);
        // A null connection means the file could not be opened, and no tileset is loaded.
        if (connection == null) {
            return false;
        }
        try {
            Statement statement = connection.createStatement();
            try {
                // IF NOT EXISTS lets this run on an existing file without touching the tables or
                // rows already stored.
                for (String sql : SCHEMA) {
                    statement.executeUpdate(sql);
                }
                // Ordering by id keeps the in-memory list in creation order, so getTileset returns
                // the oldest of several rows with equal metadata.
                ResultSet resultSet = statement.executeQuery("SELECT id, metadata FROM tilesets ORDER BY id");
                while (resultSet.next()) {
                    try {
                        // Each stored metadata object builds its own Tileset subclass, bound to
                        // this source and to its row id.
                        MetaData metaData = (MetaData) fromBytes(resultSet.getBytes(2));
                        tilesets.add(metaData.newTileset(this, resultSet.getLong(1)));
                    } catch (IOException | ClassNotFoundException e) {
                        // 元数据读不出（如类已变化）的切片集被跳过
                        logger.warn("unreadable tileset " + resultSet.getLong(1) + " in " + file, e);
                    }
                }
            } finally {
                statement.close();
            }
            return true;
        } catch (SQLException e) {
            logger.warn("fail open tilesource " + file, e);
            close();
            return false;
        }
    }

    /**
     * Leaves the tileset list and the connection field as they are.
     */
    synchronized void close() {
        SQLiteUtil.close(connection);
    }

    /**
     * 获得元数据为 metaData 的切片集
     *
     * @param createIfAbsent 不存在时是否创建
     * @return 切片集，不存在且未创建时为 null
     */
    public synchronized Tileset getTileset(MetaData metaData, boolean createIfAbsent) {
        // Linear scan using MetaData.equals, so each lookup costs one reflective comparison per
        // known tileset.
        for (Tileset tileset : tilesets) {
            if (tileset.getMetaData().equals(metaData)) {
                return tileset;
            }
        }
        // Without a live connection nothing can be inserted, so an absent tileset yields null even
        // when createIfAbsent is true.
        if (!createIfAbsent || !isConnected()) {
            return null;
        }
        try {
            // RETURN_GENERATED_KEYS exposes the autoincrement id, which becomes the new tileset's
            // id.
            PreparedStatement statement = connection.prepareStatement("INSERT INTO tilesets (metadata) VALUES (?)",
                    Statement.RETURN_GENERATED_KEYS);
            try {
                statement.setBytes(1, toBytes(metaData));
                statement.executeUpdate();
                ResultSet keys = statement.getGeneratedKeys();
                // Exactly one row was inserted, so exactly one key row is read.
                keys.next();
                Tileset tileset = metaData.newTileset(this, keys.getLong(1));
                // The tileset joins the list only after the insert succeeds, so a failed insert
                // adds nothing in memory.
                tilesets.add(tileset);
                return tileset;
            } finally {
                statement.close();
            }
        } catch (SQLException | IOException e) {
            // A SQL or serialization failure is logged and returned as null, the same result as
            // not found without creation.
            logger.warn("DefaultTileCache.createTilesetIfNecessary.fail", e);
            return null;
        }
    }

    public synchronized Tileset[] getTilesets() {
        // Returns a fresh array, so callers can iterate it while other threads add tilesets.
        return tilesets.toArray(new Tileset[tilesets.size()]);
    }

    public synchronized boolean isConnected() {
        try {
            // If isClosed throws, the source is reported as not connected.
            return connection != null && !connection.isClosed();
        } catch (SQLException e) {
            return false;
        }
    }
}
