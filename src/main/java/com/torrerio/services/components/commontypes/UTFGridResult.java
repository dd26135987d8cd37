/*
 * Holds a UTFGrid tile as returned: one string per grid row, the keys that the grid characters
 * refer to, and for each key a map of attribute names to values. The accessors hand over the
 * arrays and the map themselves, not copies.
 */
package com.torrerio.services.components.commontypes;

import java.io.Serializable;
import java.util.Map;

/**
 * UTFGrid 切片：每行一个字符串的网格，网格字符对应的键，以及各键的属性。
 */
public class UTFGridResult implements Serializable {

    private static final long serialVersionUID = 1L;

    private String[] grid;

    private String[] keys;

    private Map<String, Map<String, String>> data;

    public String[] getGrid() {
        return grid;
    }

    public void setGrid(String[] grid) {
        this.grid = grid;
    }

    public String[] getKeys() {
        return keys;
    }

    public void setKeys(String[] keys) {
        this.keys = keys;
    }

    public Map<String, Map<String, String>> getData() {
        return data;
    }

    public void setData(Map<String, Map<String, String>> data) {
        this.data = data;
    }
}
