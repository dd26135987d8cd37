/*
 * Names the message category used for data service errors.
 */
package com.torrerio.android.resources;

/**
 * 数据服务的消息类别，见 com/torrerio/android/DataCommon.properties。
 */
public enum DataCommon {
    DATA_EXCEPTION
}
