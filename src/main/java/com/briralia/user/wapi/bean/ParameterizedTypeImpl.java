/*
 * Describes a generic type at runtime as a raw class plus its type arguments, answering each
 * ParameterizedType query straight from the two fields set at construction.
 */
package com.briralia.user.wapi.bean;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

final class ParameterizedTypeImpl implements ParameterizedType {

    final Class rawType;
    final Type[] actualTypeArguments;

    ParameterizedTypeImpl(Class rawType, Type[] actualTypeArguments) {
        this.rawType = rawType;
        this.actualTypeArguments = actualTypeArguments;
    }

    @Override
    public Type[] getActualTypeArguments() {
        return actualTypeArguments;
    }

    @Override
    public Type getOwnerType() {
        // Null here marks a top-level type with no enclosing owner type.
        return null;
    }

    @Override
    public Type getRawType() {
        return rawType;
    }
}
