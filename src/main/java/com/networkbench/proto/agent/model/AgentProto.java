/*
 * Holds SessionConfig, a lite message whose int fields 1 to 7 sit in a zero-based array where slot
 * i is field i+1, followed by the string fields 8 and 9. Its nested builder writes those slots
 * after copyOnWrite, and the message's writeTo, getSerializedSize, merge visitor and stream parser
 * each walk the array in field order. getSerializedSize caches its result after the first
 * computation. Zero ints and empty strings are never written and never overwrite set values on
 * merge.
 */
package com.networkbench.proto.agent.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Holder of the agent's messages.
 */
public final class AgentProto {
    private AgentProto() {
    }

    /**
     * One app start as AppStart reports it: start type, start, foreground, background, pause and
     * resume times and the in-window flag (ints 1 to 7), then session info and trace (strings 8
     * and 9), in the order of its JSON array. Zero ints and empty strings count as unset.
     */
    public static final class SessionConfig extends GeneratedMessageLite<SessionConfig, SessionConfig.SessionConfigBuilder>
            implements MessageLiteOrBuilder {
        static final SessionConfig DEFAULT_INSTANCE = new SessionConfig();
        private static volatile Parser<SessionConfig> PARSER;
        /**
         * Slot 0 is start type, slot 1 start time, and so on up to slot 6 for the in-window flag,
         * matching the builder setters.
         */
        private final int[] ints = new int[7];
        /**
         * Both strings start as "" and the builder rejects null, so the isEmpty tests never meet
         * null.
         */
        private String sessionInfo = "";
        private String trace = "";

        static {
            // Freezes the shared default before any builder or parser starts from it.
            DEFAULT_INSTANCE.makeImmutable();
        }

        private SessionConfig() {
        }

        public static SessionConfigBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static SessionConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * Reads slot 1, which is field 2 on the wire; getResumeTime reads field 6 and getInWindow
         * reads field 7.
         */
        public int getStartTime() {
            return ints[1];
        }

        public int getResumeTime() {
            return ints[5];
        }

        public int getInWindow() {
            return ints[6];
        }

        public String getSessionInfo() {
            return sessionInfo;
        }

        public String getTrace() {
            return trace;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // index + 1 turns the slot into the field number. A start type of 3 in slot 0 writes
            // tag 8 and then varint 3.
            for (int index = 0; index < ints.length; index++) {
                if (ints[index] != 0) {
                    output.writeInt32(index + 1, ints[index]);
                }
            }
            // The strings come after the ints so fields stay in ascending order.
            if (!sessionInfo.isEmpty()) {
                output.writeString(8, sessionInfo);
            }
            if (!trace.isEmpty()) {
                output.writeString(9, trace);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // -1 marks a size not yet computed. The tests below must mirror writeTo, or the cached
            // size will not match the written bytes.
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            for (int index = 0; index < ints.length; index++) {
                if (ints[index] != 0) {
                    size += CodedOutputStream.computeInt32Size(index + 1, ints[index]);
                }
            }
            if (!sessionInfo.isEmpty()) {
                size += CodedOutputStream.computeStringSize(8, sessionInfo);
            }
            if (!trace.isEmpty()) {
                size += CodedOutputStream.computeStringSize(9, trace);
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new SessionConfig();
                case NEW_BUILDER:
                    return new SessionConfigBuilder();
                case VISIT:
                    Visitor visitor = (Visitor) arg0;
                    SessionConfig other = (SessionConfig) arg1;
                    for (int index = 0; index < ints.length; index++) {
                        // With the merge visitor, a nonzero value on other replaces this slot and
                        // a zero leaves it.
                        ints[index] = visitor.visitInt(ints[index] != 0, ints[index], other.ints[index] != 0, other.ints[index]);
                    }
                    sessionInfo = visitor.visitString(!sessionInfo.isEmpty(), sessionInfo, !other.sessionInfo.isEmpty(), other.sessionInfo);
                    trace = visitor.visitString(!trace.isEmpty(), trace, !other.trace.isEmpty(), other.trace);
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    try {
                        for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
                            // 66 is 8<<3|2 and 74 is 9<<3|2, both length-delimited.
                            if (tag == 66) {
                                sessionInfo = input.readStringRequireUtf8();
                            } else if (tag == 74) {
                                trace = input.readStringRequireUtf8();
                            } else if (tag % 8 == 0 && tag >= 8 && tag <= 56) {
                                ints[tag / 8 - 1] = input.readInt32();
                            } else if (!parseUnknownField(tag, input)) {
                                // A false return ends the loop just as tag 0 does.
                                break;
                            }
                        }
                    } catch (IOException e) {
                        // Parse errors are IOExceptions too, so they are rewrapped here with the
                        // partly filled message and thrown unchecked.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                    // The parsed values are in this, not in the returned default.
                    return DEFAULT_INSTANCE;
                case GET_DEFAULT_INSTANCE:
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Double-checked lazy creation; PARSER is volatile, so no thread sees a
                    // half-built parser.
                    if (PARSER == null) {
                        synchronized (SessionConfig.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                case MAKE_IMMUTABLE:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Builder for SessionConfig. Each setter calls copyOnWrite first, so a message already built
         * keeps its values.
         */
        public static final class SessionConfigBuilder extends GeneratedMessageLite.Builder<SessionConfig, SessionConfigBuilder>
                implements MessageLiteOrBuilder {
            private SessionConfigBuilder() {
                // The builder starts from the frozen default, and copyOnWrite gives it a private
                // copy before the first write.
                super(DEFAULT_INSTANCE);
            }

            /**
             * index is the zero-based slot, not the field number. Setting 0 makes the field unset,
             * so it is then neither serialized nor merged.
             */
            private SessionConfigBuilder setInt(int index, int value) {
                copyOnWrite();
                instance.ints[index] = value;
                return this;
            }

            public SessionConfigBuilder setStartType(int value) {
                return setInt(0, value);
            }

            public SessionConfigBuilder setStartTime(int value) {
                return setInt(1, value);
            }

            public SessionConfigBuilder setForegroundTime(int value) {
                return setInt(2, value);
            }

            public SessionConfigBuilder setBackgroundTime(int value) {
                return setInt(3, value);
            }

            public SessionConfigBuilder setPauseTime(int value) {
                return setInt(4, value);
            }

            public SessionConfigBuilder setResumeTime(int value) {
                return setInt(5, value);
            }

            public SessionConfigBuilder setInWindow(int value) {
                return setInt(6, value);
            }

            /** A null value throws NullPointerException. */
            public SessionConfigBuilder setSessionInfo(String value) {
                // The check runs before copyOnWrite, so a rejected value causes no copy.
                if (value == null) {
                    throw new NullPointerException();
                }
                copyOnWrite();
                instance.sessionInfo = value;
                return this;
            }

            public SessionConfigBuilder setTrace(String value) {
                // Same rules as setSessionInfo; passing "" makes the trace unset, so field 9 is
                // not written.
                if (value == null) {
                    throw new NullPointerException();
                }
                copyOnWrite();
                instance.trace = value;
                return this;
            }
        }
    }
}
