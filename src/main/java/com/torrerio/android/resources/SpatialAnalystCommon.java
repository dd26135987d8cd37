/*
 * Names the message category used for spatial analysis errors.
 */
package com.torrerio.android.resources;

/**
 * 空间分析服务的消息类别，见 com/torrerio/android/SpatialAnalystCommon.properties。
 */
public enum SpatialAnalystCommon {
    SPATIALANALYST_EXCEPTION
}
