/*
 * Checks that ResourceManager answers an unknown key, or a bundle that does not exist, with a
 * "key(...) not found in resources." message.
 */
package com.torrerio.services.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;


public class ResourceManagerTest {

    enum SqlKey {
        NOT_IN_THE_BUNDLE
    }

    @Test
    public void aKeyMissingFromTheBundleOrABundleMissingGivesTheNotFoundMessage() {
        ResourceManager sqlite = new ResourceManager("com.torrerio.services.util.SqlLiteResource");
        assertEquals("key(NOT_IN_THE_BUNDLE) not found in resources.", sqlite.getMessage(SqlKey.NOT_IN_THE_BUNDLE));
        // Only the key appears in the message; the extra argument "b" does not.
        assertEquals("key(a) not found in resources.", new ResourceManager("no.such.Bundle").getMessage("a", "b"));
    }
}
