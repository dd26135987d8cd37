package com.torrerio.services.components.commontypes;

/**
 * 图片输出格式。除 DEFAULT 与 BINARY 外，名称即 ImageIO 的格式名。
 */
public enum OutputFormat {
    DEFAULT, PNG, JPG, GIF, BMP, BINARY;
}
