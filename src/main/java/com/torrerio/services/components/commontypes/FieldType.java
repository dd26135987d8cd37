/*
 * Field data types; only 32-bit integers and text are defined.
 */
package com.torrerio.services.components.commontypes;

/**
 * 字段类型。
 */
public enum FieldType {
    INT32, TEXT;
}
