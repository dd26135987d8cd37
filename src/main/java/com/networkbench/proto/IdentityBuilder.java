/*
 * Mutable front end for Identity: getters read the builder's current instance and each setter
 * first calls copyOnWrite, so a message already built or the shared default is not changed, then
 * returns this for chaining.
 */
package com.networkbench.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class IdentityBuilder extends GeneratedMessageLite.Builder<Identity, IdentityBuilder> implements MessageLiteOrBuilder {
    IdentityBuilder() {
        super(Identity.DEFAULT_INSTANCE);
    }

    public final IdentityBuilder setPriority(int value) {
        copyOnWrite();
        ((Identity) this.instance).setPriority(value);
        return this;
    }

    /**
     * A null name throws NullPointerException from Identity.setName, after copyOnWrite has already
     * run.
     */
    public final IdentityBuilder setName(String value) {
        copyOnWrite();
        ((Identity) this.instance).setName(value);
        return this;
    }

    public final String getName() {
        return ((Identity) this.instance).getName();
    }

    public final IdentityBuilder setValue(String value) {
        copyOnWrite();
        ((Identity) this.instance).setValue(value);
        return this;
    }

    public final String getValue() {
        return ((Identity) this.instance).getValue();
    }

    public final int getPriority() {
        return ((Identity) this.instance).getPriority();
    }
}
