package com.networkbench.com.google.a;

import com.networkbench.com.google.protobuf.CodedOutputStream;
import com.networkbench.com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

/**
 * Stand-in for the shaded protobuf-lite runtime: obfuscated name of GeneratedMessageLite. Its
 * messages override a(k, ..), a(i) and d(), which stand for dynamicMethod, writeTo and
 * getSerializedSize. The nested types are the obfuscated names of GeneratedMessageLite's Builder
 * (a), DefaultInstanceBasedParser (b), MergeFromVisitor (j), MethodToInvoke (k) and Visitor (m).
 */
public abstract class q<M extends GeneratedMessageLite<M, B>, B extends GeneratedMessageLite.Builder<M, B>>
        extends GeneratedMessageLite<M, B> {
    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        return a(k.valueOf(method.name()), arg0, arg1);
    }

    protected abstract Object a(k method, Object arg0, Object arg1);

    @Override
    public final void a(CodedOutputStream output) throws IOException {
        a((i) output);
    }

    public abstract void a(i output) throws IOException;

    @Override
    public abstract int d();

    public abstract static class a<M extends GeneratedMessageLite<M, B>, B extends a<M, B>> extends GeneratedMessageLite.Builder<M, B> {
        protected a(M defaultInstance) {
            super(defaultInstance);
        }
    }

    public static final class b<T extends GeneratedMessageLite<T, ?>> extends GeneratedMessageLite.DefaultInstanceBasedParser<T> {
        public b(T defaultInstance) {
            super(defaultInstance);
        }
    }

    public static final class j extends GeneratedMessageLite.MergeFromVisitor implements m {
    }

    /** MethodToInvoke under its obfuscated name: an enum has no second name, so dynamicMethod maps it. */
    public enum k {
        IS_INITIALIZED, VISIT, MERGE_FROM_STREAM, MAKE_IMMUTABLE, NEW_MUTABLE_INSTANCE, NEW_BUILDER, GET_DEFAULT_INSTANCE, GET_PARSER
    }

    public interface m extends GeneratedMessageLite.Visitor {
    }
}
