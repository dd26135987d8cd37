/*
 * Checks how OverlayItem turns flag bits into drawable states on its marker and how it orders
 * coordinates in its routable address. Robolectric supplies the Android drawable classes.
 */
package com.torrerio.android.maps;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.drawable.ColorDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OverlayItemTest {

    @Test
    public void markerTakesTheStatesOfTheFlagsAndAddressIsLatitudeFirst() {
        OverlayItem item = new OverlayItem(new Point2D(116.3, 39.9), "title", "snippet");
        ColorDrawable marker = new ColorDrawable();
        item.setMarker(marker);
        // Flag 0x3 sets bits 1 and 2, which give pressed and selected. The state array has three
        // slots, and any unused slot is left as 0.
        assertArrayEquals(new int[] {android.R.attr.state_pressed, android.R.attr.state_selected, 0},
                item.getMarker(0x3).getState());
        // Bit 4 alone gives focused in the first slot.
        assertArrayEquals(new int[] {android.R.attr.state_focused, 0, 0}, item.getMarker(0x4).getState());
        // The Point2D holds x = 116.3 and y = 39.9, yet the address lists y first.
        assertEquals("39.9,116.3", item.routableAddress());
    }
}
