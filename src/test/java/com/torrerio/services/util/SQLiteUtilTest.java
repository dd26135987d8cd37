package com.torrerio.services.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SQLiteUtilTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void updateAndQueryATemporaryDatabase() throws Exception {
        String path = new File(folder.getRoot(), "tiles.db").getAbsolutePath();
        // The one-argument form leaves auto-commit off: the update commits explicitly.
        Connection connection = SQLiteUtil.getConnection(path);
        assertNotNull(connection);
        SQLiteUtil.executeUpdate(connection, "CREATE TABLE tiles (name TEXT, level TEXT)");
        assertTrue(SQLiteUtil.executeUpdateString(connection, "INSERT INTO tiles VALUES (?, ?)", new String[] { "a", "1" }));
        assertTrue(SQLiteUtil.isTableExisted(connection, "tiles"));
        assertTrue(SQLiteUtil.isColumnExisted(connection, "tiles", "level"));
        assertFalse(SQLiteUtil.isColumnExisted(connection, "tiles", "missing"));
        SQLiteUtil.close(connection);

        // An auto-commit connection reports the rows it changed too.
        Connection autoCommit = SQLiteUtil.getConnection(path, false);
        assertTrue(SQLiteUtil.executeUpdateString(autoCommit, "INSERT INTO tiles VALUES (?, ?)", new String[] { "b", "2" }));
        assertEquals(2, SQLiteUtil.executeUpdate(autoCommit, "UPDATE tiles SET level = level || '0'"));
        ResultSet result = SQLiteUtil.executeQuery(autoCommit, "SELECT name, level FROM tiles ORDER BY name");
        assertTrue(result.next());
        assertEquals("a", result.getString(1));
        assertEquals("10", result.getString(2));
        assertTrue(result.next());
        assertEquals("20", result.getString("level"));
        result.close();
        assertEquals(null, SQLiteUtil.executeQuery(autoCommit, "SELECT * FROM missing"));
        SQLiteUtil.close(autoCommit);
    }

    @Test
    public void relativePathsLiveUnderTheServerHome() throws Exception {
        String previous = Tool.getIserverHome();
        try {
            Tool.setIserverHome(folder.getRoot().getPath());
            Connection relative = SQLiteUtil.getConnection("data/rel.db", false);
            assertNotNull(relative);
            SQLiteUtil.executeUpdate(relative, "CREATE TABLE t (v TEXT)");
            SQLiteUtil.close(relative);
            assertTrue(new File(folder.getRoot(), "data/rel.db").isFile());
            // A URL from convertRelativePath is taken as it is.
            Connection again = SQLiteUtil.getConnection(SQLiteUtil.convertRelativePath("jdbc:sqlite:data/rel.db"), true);
            assertTrue(SQLiteUtil.isTableExisted(again, "t"));
            SQLiteUtil.close(again);
        } finally {
            Tool.setIserverHome(previous);
        }
    }
}
