package com.torrerio.services.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;


public class ResourceManagerTest {

    enum SqlKey {
        LOAD_SQLITE_FAILED, NOT_IN_THE_BUNDLE
    }

    @Test
    public void messagesComeFromTheBundlesTheClassesLoad() {
        ResourceManager commons = new ResourceManager("com.torrerio.services.commons");
        assertEquals("Cannot resolve the real path of \"a/b\" in the servlet context.",
                commons.getMessage("Tool.getRealPathFromServletContext.exception", "a/b"));
        assertEquals("Cannot use the cache \"x\"; the default cache \"y\" is used instead.",
                commons.getMessage("RestProviderCache.useDefaultCache", new String[] { "x", "y" }));
        assertEquals("The IP address must not be null.",
                new ResourceManager("resource/rest").getMessage("HttpUtil.replacePortPart.argument.request.null"));

        ResourceManager sqlite = new ResourceManager("com.torrerio.services.util.SqlLiteResource");
        assertEquals("Loading the SQLite JDBC driver failed.", sqlite.getMessage(SqlKey.LOAD_SQLITE_FAILED));
        assertEquals("key(NOT_IN_THE_BUNDLE) not found in resources.", sqlite.getMessage(SqlKey.NOT_IN_THE_BUNDLE));
        assertEquals("key(a) not found in resources.", new ResourceManager("no.such.Bundle").getMessage("a", "b"));
        assertEquals("OPERATION -Loading the SQLite JDBC driver failed.",
                new OperationResourceManager("com.torrerio.services.util.SqlLiteResource").getMessage(SqlKey.LOAD_SQLITE_FAILED));
        // The common types read theirs from AllCommontypes.
        assertEquals("Point number 3 is null.", com.torrerio.services.components.commontypes.util.ResourceManager
                .getCommontypesResource().getMessage("Geometry.fromPoint2Ds.points.elementnull", 3));
    }
}
