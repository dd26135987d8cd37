package com.torrerio.services.components.spi;

import java.io.InputStream;

/**
 * 把输入流解码为对象
 */
public interface Resolver<T> {

    /**
     * @return 解码得到的对象，失败时为 null
     */
    T resolve(InputStream inputStream);
}
