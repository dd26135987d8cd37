/*
 * Holds the settings for an image output: background and foreground colours, transparency, the
 * output format and a nested PDF option. The no-argument constructor and the format-taking
 * constructor both start from a white background and a fresh PDFOption. The copy constructor
 * rebuilds each non-null colour and the PDF option through their own copy constructors, so the
 * copy owns separate instances of them. equals and hashCode cover the same five fields, which
 * keeps them consistent for use in hashed collections.
 */
package com.torrerio.services.components.commontypes;

import com.torrerio.services.components.commontypes.util.ResourceManager;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 当服务输出 DefaultImage 时的输出参数，是 OutputOption 的一个成员。<br>
 */
public class ImageOutputOption implements Serializable {

    private static final long serialVersionUID = -4932978795022167519L;
    /**
     * Static message source, so serialization and the reflective toString skip it. Its
     * "constructor.argument.null" text, filled with this class name, becomes the copy
     * constructor's exception message.
     */
    private static final ResourceManager resource = ResourceManager
            .getCommontypesResource();
    /**
     * 输出的图片背景色。
     */
    public Color backColor;
    /**
     * 输出的图片前景色。（字体颜色）
     */
    public Color foreColor;
    /**
     * 是否使用透明背景
     */
    public boolean transparent;
    /**
     * 返回和输出图片格式
     */
    public OutputFormat format;

    /**
     * PDF 图片相关的输出参数
     */
    public PDFOption pdfOption;

    /**
     * 构造函数
     */
    public ImageOutputOption(){
        // Only the background, the format and the PDF option get defaults here. The foreground
        // colour stays null and transparent stays false.
        this.backColor=new Color(255, 255, 255);
        this.format=OutputFormat.DEFAULT;
        this.pdfOption=new PDFOption();
    }

    /**
     * 拷贝构造函数，用给定的对象构造新的 ImageOutputOption 对象，使新对象拥有原对象相同的属性。
     *
     * @param option 另一个 ImageOutputOption 对象，新对象的属性通过复制参数对象来设置。
     */
    public ImageOutputOption(ImageOutputOption option){

        if(option==null){
            throw new IllegalArgumentException(resource.getMessage("constructor.argument.null",ImageOutputOption.class.getName()));
        }
        // A null colour or PDF option in the source leaves the matching field null, because
        // nothing on this path initialises it.
        if(option.backColor!=null){
            this.backColor=new Color(option.backColor);
        }
        if(option.foreColor!=null){
            this.foreColor=new Color(option.foreColor);
        }
        this.transparent=option.transparent;
        // The format is assigned by reference rather than rebuilt.
        this.format=option.format;
        if(option.pdfOption!=null){
            this.pdfOption=new PDFOption(option.pdfOption);
        }
    }

    /**
     * 构造函数
     *
     * @param format
     *            输出格式
     */
    public ImageOutputOption(OutputFormat format) {
        this.format = format;
        this.backColor = new Color(255, 255, 255);
        this.pdfOption = new PDFOption();
    }

    @Override
    public boolean equals(Object obj) {
        boolean b = false;
        if (obj != null) {
            if (obj == this) {
                b = true;
            } else if (obj instanceof ImageOutputOption) {
                ImageOutputOption option = (ImageOutputOption) obj;
                b = new EqualsBuilder()
                        .append(this.backColor, option.backColor)
                        .append(this.foreColor, option.foreColor)
                        .append(this.format, option.format)
                        .append(this.transparent, option.transparent)
                        .append(this.pdfOption, option.pdfOption)
                        .isEquals();
            }
        }
        return b;
    }

    @Override
    public int hashCode() {
        // HashCodeBuilder requires odd seeds, and 27 and 29 are both odd. The format is added
        // separately below so that a null format can be skipped instead of failing on name().
        HashCodeBuilder builder= new HashCodeBuilder(27, 29).append(this.backColor)
                .append(this.foreColor)
                .append(this.transparent)
                .append(this.pdfOption);
        if(this.format!=null){
            // The format's name string is hashed, so its contribution depends only on that name.
            builder.append(this.format.name());
        }
        return builder.toHashCode();
    }

    @Override
    public String toString() {
        // Builds a reflective string in short-prefix style, such as
        // "ImageOutputOption[backColor=...,foreColor=<null>,...]". Static fields are left out.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }

}
