/*
 * Wraps one assignable member of a target object, either a field or a single-argument setter
 * method, so callers can read its declared type and write a value without caring which kind it is.
 * Type queries use the field's type or the setter's first parameter, and reads work only for
 * fields. Every set method ignores its own target argument and writes to the target given to the
 * constructor. Any reflection failure is rethrown unchecked through rethrow.
 */
package com.torrerio.services.rest.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

/**
 * JsonField
 * 字段
 */
class JsonField {
    private Field field;
    private Method method;
    private Object target;

    public JsonField(Field field, Object target) {
        this.field = field;
        this.target = target;
    }

    public JsonField(Method method, Object target) {
        this.method = method;
        this.target = target;
    }

    public Type getGenericType() {
        // For a setter, the type of its first parameter stands in for the field type.
        return field == null ? method.getGenericParameterTypes()[0] :
                field.getGenericType();
    }

    public Class<?> getType() {
        return field == null ? method.getParameterTypes()[0] :
                field.getType();
    }

    public Object getValue() {
        Object result = null;
        // Only field-backed instances can be read; a method-backed instance, or a null target,
        // gives null.
        if (target != null && field != null) {
            try {
                result = field.get(target);
            } catch (IllegalArgumentException | IllegalAccessException exp) {
                // 无法读取时返回 null
            }
        }
        return result;
    }

    public void set(Object target, Enum obj) {
        try {
            if (field == null) {
                // The target parameter is not used; the value goes to the target given at
                // construction. An exception thrown by the setter arrives wrapped in
                // InvocationTargetException and is rethrown as such.
                this.method.invoke(this.target, obj);
            } else {
                field.set(this.target, obj);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public void set(Object target, Object obj) {
        try {
            if (field == null) {
                this.method.invoke(this.target, obj);
            } else {
                field.set(this.target, obj);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public void set(Object target, String obj) {
        try {
            if (field == null) {
                this.method.invoke(this.target, obj);
            } else {
                field.set(this.target, obj);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public void setBoolean(Object target, boolean value) {
        try {
            if (field == null) {
                this.method.invoke(this.target, value);
            } else {
                // Field.set unboxes the wrapper when the field is primitive, so this works for
                // both boolean and Boolean fields.
                field.set(this.target, value);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public void setByte(Object target, byte value) {
        try {
            if (field == null) {
                this.method.invoke(this.target, value);
            } else {
                field.set(this.target, value);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public void setChar(Object target, char value) {
        try {
            if (field == null) {
                this.method.invoke(this.target, value);
            } else {
                field.set(this.target, value);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public void setDouble(Object target, double value) {
        try {
            if (field == null) {
                this.method.invoke(this.target, value);
            } else {
                field.set(this.target, value);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public void setFloat(Object target, float value) {
        try {
            if (field == null) {
                this.method.invoke(this.target, value);
            } else {
                field.set(this.target, value);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public void setInt(Object target, int value) {
        try {
            if (field == null) {
                this.method.invoke(this.target, value);
            } else {
                // Field.setInt writes without boxing, and it also widens the value for long, float
                // or double fields.
                field.setInt(this.target, value);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public void setLong(Object target, long value) {
        try {
            if (field == null) {
                this.method.invoke(this.target, value);
            } else {
                field.set(this.target, value);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public void setShort(Object target, short value) {
        try {
            if (field == null) {
                this.method.invoke(this.target, value);
            } else {
                field.set(this.target, value);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * 不声明受检异常而将其原样抛出
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type variable is unchecked and erased, so the original exception,
        // checked or not, is thrown without being declared. The RuntimeException return type lets
        // callers write throw rethrow(t), so the compiler treats that branch as ending.
        throw (T) thrown;
    }
}
