/*
 * Identifies one tile source file by its output path and runtime class; subclasses supply the file
 * name, and equals and hashCode let TileSourceContainer use it as a map key.
 */
package com.torrerio.services.tilesource;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * 切片源信息：切片源是输出路径下的一个 SQLite 文件，文件名由切片源的种类决定
 */
public abstract class TileSourceInfo implements Serializable {

    private static final long serialVersionUID = 1L;
    private String outputPath;

    public String getOutputPath() {
        return outputPath;
    }

    public void setOutputPath(String outputPath) {
        this.outputPath = outputPath;
    }

    /**
     * 切片源在输出路径下的文件名
     */
    abstract String getFileName();

    @Override
    public boolean equals(Object obj) {
        // An exact class match is required, so two subclasses with the same output path stay
        // distinct keys; two null paths compare equal.
        return obj != null && obj.getClass() == getClass()
                && new EqualsBuilder().append(outputPath, ((TileSourceInfo) obj).outputPath).isEquals();
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder(2101, 2103).append(getClass().getName()).append(outputPath).toHashCode();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[outputPath=" + outputPath + "]";
    }
}
