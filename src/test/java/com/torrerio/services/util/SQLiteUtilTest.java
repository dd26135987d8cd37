/*
 * Checks SQLiteUtil against a database file in a JUnit temporary folder. One connection creates a
 * table, inserts two rows through parameter arrays, checks the table and column lookups and
 * updates both rows. A second connection, opened with the two-argument form, reads the rows back.
 * It also checks that a missing column throws SQLException from the result set, while a query on a
 * missing table returns null instead of throwing.
 */
package com.torrerio.services.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SQLiteUtilTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void updateAndQueryATemporaryDatabase() throws Exception {
        String path = new File(folder.getRoot(), "tiles.db").getAbsolutePath();
        // The one-argument form leaves auto-commit off: each update commits explicitly.
        Connection connection = SQLiteUtil.getConnection(path);
        assertNotNull(connection);
        SQLiteUtil.executeUpdate(connection, "CREATE TABLE tiles (name TEXT, level TEXT)");
        assertTrue(SQLiteUtil.executeUpdateString(connection, "INSERT INTO tiles VALUES (?, ?)", new String[] { "a", "1" }));
        assertTrue(SQLiteUtil.executeUpdateString(connection, "INSERT INTO tiles VALUES (?, ?)", new String[] { "b", "2" }));
        assertTrue(SQLiteUtil.isTableExisted(connection, "tiles"));
        assertTrue(SQLiteUtil.isColumnExisted(connection, "tiles", "level"));
        assertFalse(SQLiteUtil.isColumnExisted(connection, "tiles", "missing"));
        // Both rows match, so the update count is 2; appending '0' turns levels 1 and 2 into 10
        // and 20, which the reads below check.
        assertEquals(2, SQLiteUtil.executeUpdate(connection, "UPDATE tiles SET level = level || '0'"));
        SQLiteUtil.close(connection);

        // Reopening the same path only after the first connection is closed shows that the inserts
        // and the update reached the file.
        Connection again = SQLiteUtil.getConnection(path, true);
        ResultSet result = SQLiteUtil.executeQuery(again, "SELECT name, level FROM tiles ORDER BY name");
        assertTrue(result.next());
        assertEquals("a", result.getString(1));
        assertEquals("10", result.getString(2));
        assertTrue(result.next());
        assertEquals("20", result.getString("level"));
        // the driver's own error reaches the caller through the closing proxy
        assertThrows(SQLException.class, () -> result.getString("missing"));
        result.close();
        assertEquals(null, SQLiteUtil.executeQuery(again, "SELECT * FROM missing"));
        SQLiteUtil.close(again);
    }
}
