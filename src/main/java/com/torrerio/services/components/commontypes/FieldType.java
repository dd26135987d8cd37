package com.torrerio.services.components.commontypes;

/**
 * 字段类型。
 */
public enum FieldType {
    BOOLEAN, INT16, INT32, INT64, SINGLE, DOUBLE, DATETIME, TEXT, WTEXT, LONGBINARY;
}
