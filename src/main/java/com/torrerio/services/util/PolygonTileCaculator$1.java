/*
 * Empty package-private class with no fields, constructors or methods.
 */
package com.torrerio.services.util;

class PolygonTileCaculator$1 {
}
