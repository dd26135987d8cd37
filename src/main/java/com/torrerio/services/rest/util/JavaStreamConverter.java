/*
 * Converts objects to and from Java serialization streams. toStream serializes a Serializable
 * object into an in-memory stream. toObject reads one object back, requires the first class the
 * stream resolves to be byte[] or a subtype of the requested class, and deserializes a byte[]
 * result once more. I/O and class-lookup failures are logged and give a null result rather than an
 * exception.
 */
package com.torrerio.services.rest.util;

import ch.qos.cal10n.IMessageConveyor;
import ch.qos.cal10n.MessageConveyor;

import com.torrerio.services.util.ResourceManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;
import java.util.Locale;

import org.slf4j.cal10n.LocLogger;
import org.slf4j.cal10n.LocLoggerFactory;

public class JavaStreamConverter {
    private static final String streamCloseFailedKey = "Stream.close.failed";
    private static ResourceManager resourceManager = new ResourceManager("com.torrerio.services.commons");
    private static IMessageConveyor messageConveyor = new MessageConveyor(Locale.getDefault());
    private static LocLoggerFactory loggerFactory = new LocLoggerFactory(messageConveyor);
    private static LocLogger logger = loggerFactory.getLocLogger(JavaStreamConverter.class);

    @SuppressWarnings("unchecked")
    public <T> T toObject(InputStream in, Class<T> clz) {
        Object ret = null;
        if (in != null) {
            if (clz == null) {
                throw new IllegalArgumentException(ResourceManager.getCommontypesResource().getMessage(
                        "CommonUtil.checkArgument.null", "clz"));
            }
            ObjectInputStream ois = null;
            try {
                ois = new ObjectInputStream(in) {
                    // Only the first class resolved, whether a normal or a proxy class, is
                    // compared with clz; classes resolved after it are let through.
                    private boolean rootChecked;

                    @Override
                    protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                        return checkRoot(super.resolveClass(desc));
                    }

                    @Override
                    protected Class<?> resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException {
                        return checkRoot(super.resolveProxyClass(interfaces));
                    }

                    private Class<?> checkRoot(Class<?> c) throws InvalidClassException {
                        if (!rootChecked) {
                            rootChecked = true;
                            // byte[] passes so that the wrapped form handled below can be read;
                            // any other class must be assignable to clz, or InvalidClassException
                            // is thrown, which as an IOException is logged and leaves the result
                            // null.
                            if (c != byte[].class && !clz.isAssignableFrom(c)) {
                                throw new InvalidClassException(c.getName(), "unexpected type");
                            }
                        }
                        return c;
                    }
                };
                ret = ois.readObject();
                // a serialized byte array holds a nested serialized object
                if (ret instanceof byte[]) {
                    // The recursive call builds a new stream with its own root check, so the inner
                    // object must also match clz, and a byte[] nested inside it is unwrapped
                    // again.
                    ret = toObject((byte[]) ret, clz);
                }
            } catch (IOException e) {
                logger.warn(e.getMessage(), e.getCause());
            } catch (ClassNotFoundException e) {
                logger.warn(e.getMessage());
            } finally {
                try {
                    // Each close failure is logged separately, so a failure closing one stream
                    // does not prevent closing the other.
                    in.close();
                } catch (IOException e) {
                    logger.warn(ResourceManager.getCommontypesResource().getMessage(streamCloseFailedKey), e);
                }
                if (ois != null) {
                    try {
                        ois.close();
                    } catch (IOException e) {
                        logger.warn(ResourceManager.getCommontypesResource().getMessage(streamCloseFailedKey), e);
                    }
                }
            }
        }
        return (T) ret;
    }

    public <T> T toObject(byte[] bytes, Class<T> clz) {
        if (bytes == null) {
            return null;
        }
        return toObject(new ByteArrayInputStream(bytes), clz);
    }

    /**
     * Returns null for a null object or when writing fails, for example on a field that cannot be
     * serialized; a class that does not implement Serializable is rejected up front with
     * IllegalArgumentException.
     */
    public InputStream toStream(Object obj) {
        InputStream stream = null;
        if (obj != null) {
            Class objClass = obj.getClass();
            if (!Serializable.class.isAssignableFrom(objClass)) {
                throw new IllegalArgumentException(resourceManager.getMessage("JavaStreamConverter.toStream.Unserializable",
                        objClass.toString()));
            }

            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ObjectOutputStream oos = null;
            try {
                oos = new ObjectOutputStream(out);
                oos.writeObject(obj);
                byte[] ret = out.toByteArray();
                stream = new ByteArrayInputStream(ret);
            } catch (IOException e) {
                logger.warn(e.getMessage(), e.getCause());
            } finally {
                if (oos != null) {
                    try {
                        oos.close();
                    } catch (IOException e) {
                        logger.warn(ResourceManager.getCommontypesResource().getMessage(streamCloseFailedKey), e);
                    }
                }
                // Closing a ByteArrayInputStream has no effect, so the returned stream still reads
                // the serialized bytes from the start.
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        logger.warn(ResourceManager.getCommontypesResource().getMessage(streamCloseFailedKey), e);
                    }
                }
            }
        }
        return stream;
    }
}
