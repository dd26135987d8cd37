/*
 * Carries the closest palette match found so far during a nearest-colour search.
 */
package com.torrerio.services.util;

class Quantize$Cube$Search {
    int minDistance;
    int bestIndex;
}
