/*
 * Tests how DatabaseContextUtils turns a DataSourceConnectionPoolInfo into pool properties,
 * narrows the pool for a file database, and places MyBatis mapper paths in a directory for each
 * database type. The file-database test points the shared server home at a temporary folder and
 * restores it in finally. It then opens the rewritten SQLite URL to show that the URL reaches a
 * real file.
 */
package com.torrerio.iportal.database.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.torrerio.services.components.commontypes.DataSourceConnectionPoolInfo;
import com.torrerio.services.components.commontypes.DataSourceConnectionPoolInfo.DataBaseType;
import com.torrerio.services.util.Tool;

public class DatabaseContextUtilsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final DatabaseContextUtils utils = new DatabaseContextUtils();

    /**
     * Every fixture uses the SQLite driver class and an initial size of 40, above the maximum of
     * 10, so the tests can see how that size is corrected.
     */
    private static DataSourceConnectionPoolInfo info(DataBaseType type, String url) {
        DataSourceConnectionPoolInfo info = new DataSourceConnectionPoolInfo();
        info.dbType = type;
        info.driverClass = "org.sqlite.JDBC";
        info.jdbcUrl = url;
        info.minPoolSize = "2";
        info.maxPoolSize = "10";
        info.initialPoolSize = "40";
        return info;
    }

    @Test
    public void poolPropertiesGetDefaultsAndALegalInitialSize() {
        DataSourceConnectionPoolInfo mysql = info(DataBaseType.MYSQL, "jdbc:mysql://127.0.0.1/portal");
        Properties properties = utils.convertDataSourceConnectionPoolInfoToProperties(mysql);
        assertEquals("", properties.get(DatabaseContextUtils.USER_NAME));
        // The out-of-range initial size of 40 is replaced by the minimum, 2, rather than brought
        // down to the maximum. Fields the info never set come back as defaults: an empty user
        // name, a 3000 wait and a 0 idle time.
        assertEquals("2", properties.get(DatabaseContextUtils.INITIAL_POOL_SIZE));
        assertEquals("3000", properties.get(DatabaseContextUtils.MAX_WAIT));
        assertEquals("0", properties.get(DatabaseContextUtils.MAX_IDLE_TIME));
        // A server database such as MySQL keeps its maximum of 10 after revisePoolWithFileDB.
        utils.revisePoolWithFileDB(properties, mysql);
        assertEquals("10", properties.get(DatabaseContextUtils.MAX_POOL_SIZE));
        // A missing driver class is rejected with IllegalArgumentException.
        mysql.driverClass = null;
        try {
            utils.convertDataSourceConnectionPoolInfoToProperties(mysql);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void fileDatabasesGetOneConnectionAndAPathUnderTheServerHome() throws Exception {
        String previous = Tool.getIserverHome();
        try {
            // The relative path in the SQLite URL resolves against the server home, so pointing
            // the home here keeps the database file inside the temporary folder.
            Tool.setIserverHome(folder.getRoot().getPath());
            DataSourceConnectionPoolInfo sqlite = info(DataBaseType.SQLITE, "jdbc:sqlite:data/portal.db");
            Properties properties = utils.convertDataSourceConnectionPoolInfoToProperties(sqlite);
            utils.revisePoolWithFileDB(properties, sqlite);
            assertEquals("1", properties.get(DatabaseContextUtils.MAX_POOL_SIZE));
            // The info object's minimum is changed to 0, but its jdbcUrl keeps the relative form.
            // Only the properties receive the absolute path.
            assertEquals("0", sqlite.minPoolSize);
            assertEquals("jdbc:sqlite:data/portal.db", sqlite.jdbcUrl);
            String url = (String) properties.get(DatabaseContextUtils.JDBC_URL);
            // data/portal.db is joined to the server home and made canonical, and the result
            // follows jdbc:sqlite: and a slash.
            assertEquals("jdbc:sqlite:/" + new File(folder.getRoot(), "data/portal.db").getCanonicalPath(), url);
            // Opening the URL and creating a table makes SQLite write the file, so the assertion
            // below checks that the rewritten URL points at the expected place.
            Connection connection = DriverManager.getConnection(url);
            connection.createStatement().execute("CREATE TABLE t (v TEXT)");
            connection.close();
            assertTrue(new File(folder.getRoot(), "data/portal.db").isFile());
        } finally {
            Tool.setIserverHome(previous);
        }
    }

    @Test
    public void mapperLocationsGetTheDatabaseDirectory() {
        // The database type's lowercase name is inserted as a directory just before the file name.
        assertEquals("classpath:mapper/postgresql/UserMapper.xml",
                utils.getmybatisMapperLocationsByDatabaseType("classpath:mapper/UserMapper.xml", DataBaseType.POSTGRESQL));
        assertEquals("a/b/db2/M.xml", utils.getmybatisMapperLocationsByDatabaseType("a/b/M.xml", DataBaseType.DB2));
        // Each of these is rejected: a name with no directory, a name whose directory part is
        // empty, and a file that does not end in .xml.
        for (String illegal : new String[] { "Mapper.xml", "/Mapper.xml", "mapper/Mapper.txt" }) {
            try {
                utils.getmybatisMapperLocationsByDatabaseType(illegal, DataBaseType.MYSQL);
                fail(illegal);
            } catch (IllegalArgumentException expected) {
            }
        }
    }
}
