/*
 * Carries one map-service image result in up to three forms: geographic parameters, a URL and raw
 * image bytes. The copy constructor deep-copies the parameters and the byte array and shares the
 * URL string, which is immutable. equals tests identity, then preEqual, then equalTo, and hashCode
 * covers the same three fields.
 */
package com.torrerio.services.components.commontypes;

import com.torrerio.services.components.commontypes.util.ResourceManager;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * 地图服务查询结果的图片形式。
 * 地图服务的结果以不同的形式返回，可以返回图片、图片的地址以及图片的地理参数。
 * 
 */
public class ImageResult implements Serializable {

    /**
     * UID
     */
    private static final long serialVersionUID = 1L;
    private static final ResourceManager resource = ResourceManager
            .getCommontypesResource();
    /**
     * 图片地理参数。
     */
    public ImageParameter imageParameter;
    /**
     * 图片地址。
     */
    public String imageURL;
    /**
     * 图片数据。
     */
    public byte[] imageData;

    /**
     * 默认构造函数
     */
    public ImageResult() {
    }

    /**
     * 拷贝构造函数，用给定的对象构造新的 ImageResult 对象，使新对象拥有原对象相同的属性。 若给定对象为 null，抛出
     * IllegalArgumentException 异常
     * 
     * @param imageResult
     *            另一个 ImageResult 对象，新对象的属性通过复制另一个对象来设置
     * @throws IllegalArgumentException
     *             给定的 ImageResult 是 null
     */
    public ImageResult(ImageResult imageResult) {
        // A null source fails at once with the localized message naming this class.
        if (imageResult == null) {
            throw new IllegalArgumentException(resource.getMessage(
                    "constructor.argument.null", ImageResult.class.getName()));
        }
        // Delegates to ImageParameter's copy constructor, which in turn copies each of its own
        // non-null members.
        if (imageResult.imageParameter != null) {
            this.imageParameter = new ImageParameter(
                    imageResult.imageParameter);
        }
        this.imageURL = imageResult.imageURL;
        if (imageResult.imageData != null) {
            // A fresh array of the same length receives every byte, so later writes to either
            // array leave the other unchanged. An empty source array yields an empty array, not
            // null.
            this.imageData = new byte[imageResult.imageData.length];
            System.arraycopy(imageResult.imageData, 0, this.imageData, 0,
                    this.imageData.length);
        }
    }

    private boolean equalTo(Object obj) {
        if (!(obj instanceof ImageResult)) {
            return false;
        }
        ImageResult other = (ImageResult) obj;
        EqualsBuilder builder = new EqualsBuilder();
        builder.append(this.imageParameter, other.imageParameter);
        builder.append(this.imageURL,other.imageURL);
        // EqualsBuilder compares byte arrays element by element. Two results holding separate
        // arrays with identical bytes are therefore equal.
        builder.append(this.imageData,other.imageData);
        return builder.isEquals();
    }

    private boolean preEqual(Object obj) {
        // Always true, because the superclass is Object.
        return ImageResult.class.getSuperclass().equals(Object.class)
                || super.equals(obj);
    }

    /**
     * 比较两个 ImageResult 是否相等
     * 
     * @param obj
     *            另一个 ImageResult 对象
     * @return 两个 ImageResult 相等，返回 true，否则返回 false
     */
    @Override
    public boolean equals(Object obj) {
        return obj == this || (preEqual(obj) && equalTo(obj));
    }

    /**
     * 获取 ImageResult 的哈希码
     * @return ImageResult 的哈希码
     */
    @Override
    public int hashCode() {
        // The array contents, not the array reference, feed the hash, which matches the
        // element-wise comparison in equalTo.
        HashCodeBuilder builder = new HashCodeBuilder(1407, 1409);
        builder.append(this.imageParameter);
        builder.append(this.imageURL);
        builder.append(this.imageData);
        return builder.toHashCode();
    }
}
