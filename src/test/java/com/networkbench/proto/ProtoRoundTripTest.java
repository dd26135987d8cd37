/*
 * Round-trips generated protobuf messages through their byte form and checks the field values,
 * byte-level equality and parse errors. The tests cover nested builders, repeated fields, a map,
 * field numbers the schema does not declare, builder changes after build, and truncated input.
 * Re-serialising a parsed message is expected to give the same bytes, including the map entries.
 */
package com.networkbench.proto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.protobuf.InvalidProtocolBufferException;
import com.networkbench.core.transport.proto.DeviceStats;
import com.networkbench.core.transport.proto.DeviceStatsBuilder;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import org.junit.Test;

public class ProtoRoundTripTest {
    /**
     * One message that touches each kind of field: a nested message, a repeated field added twice,
     * records nested inside a repeated session, and two map entries, one of them negative.
     */
    private static AgentTrace sampleTrace() {
        // The builder setters map onto differently named getters: metric data reads back through
        // getMetadata, device info through getEvent and action records through getMetric. The 1L
        // << 40 timestamp needs more than 32 bits.
        return AgentTrace.newBuilder()
                .setVersion(3)
                .setMetricDataBuilder(MetricData.newBuilder().setUrl("http://host/a").setStatusCode(404).setLatency(1.5f))
                .setDeviceInfoBuilder(DeviceInfo.newBuilder().setSdkType(2).setAppName("app"))
                .setDeviceInfoBuilder(DeviceInfo.newBuilder().setModel("m2"))
                .setActionRecordBuilder(ActionRecord.newBuilder().setTitle("tap").setDetail(Metrics2.newBuilder().setId(7).setTimestamp(1L << 40)))
                .setBuilder(Session.newBuilder().setSize(4).setLabel("s")
                        .setTrace(TraceRecord.newBuilder().setName("trace").setUrl("/u").setTimeout(9))
                        .setRequest(RequestRecord.newBuilder().setHost("h").setPort(8080)))
                .putValue("k", 5)
                .putValue("other", -1)
                .build();
    }

    @Test
    public void agentTraceWithNestedRepeatedAndMapFieldsSurvivesRoundTrip() throws Exception {
        AgentTrace trace = sampleTrace();
        AgentTrace back = AgentTrace.parseFrom(trace.toByteArray());

        assertEquals(3, back.getVersion());
        assertEquals("http://host/a", back.getMetadata().getUrl());
        assertEquals(404, back.getMetadata().getStatusCode());
        assertEquals(1.5f, back.getMetadata().getLatency(), 0f);
        // Two events come back, so the second setDeviceInfoBuilder call added an entry instead of
        // replacing the first.
        assertEquals(2, back.getEventCount());
        assertEquals("app", back.getEvent(0).getAppName());
        assertEquals(2, back.getEvent(0).getSdkType());
        assertEquals("m2", back.getEvent(1).getModel());
        assertEquals("tap", back.getMetric(0).getTitle());
        assertEquals(7, back.getMetric(0).getDetail().getId());
        Session session = back.getSession(0);
        assertEquals(4, session.getSize());
        assertEquals("s", session.getLabel());
        assertEquals("trace", session.getTraceRecord(0).getName());
        assertEquals("/u", session.getTraceRecord(0).getUrl());
        assertEquals(8080, session.getRequest(0).getPort());
        assertEquals(Integer.valueOf(5), back.getAttributes().get("k"));
        assertEquals(Integer.valueOf(-1), back.getAttributes().get("other"));
        // Writing the parsed message again must give identical bytes, so neither field order nor
        // map-entry order changes across the round trip.
        assertArrayEquals(trace.toByteArray(), back.toByteArray());
    }

    @Test
    public void unknownFieldsAreKeptThroughParseChangeAndWrite() throws Exception {
        // Fields 40 and 41 are encoded by hand with CodedOutputStream, giving bytes that
        // Identity's generated code has no accessor for.
        ByteArrayOutputStream extra = new ByteArrayOutputStream();
        com.google.protobuf.CodedOutputStream out = com.google.protobuf.CodedOutputStream.newInstance(extra);
        out.writeString(40, "future");
        out.writeInt64(41, 123456789012L);
        out.flush();
        byte[] known = Identity.newBuilder().setName("n").setPriority(2).build().toByteArray();
        // Appending these bytes after the known fields still yields a valid message, because the
        // protobuf wire format lets fields follow one another in any order.
        byte[] data = Arrays.copyOf(known, known.length + extra.size());
        System.arraycopy(extra.toByteArray(), 0, data, known.length, extra.size());

        Identity parsed = Identity.parseFrom(data);
        // A parse followed by an unchanged write returns the unknown fields byte for byte.
        assertArrayEquals(data, parsed.toByteArray());
        // mergeFrom carries the unknown fields into the builder. After a known field is set and
        // the message is rebuilt, they are still found at the end of the written bytes.
        Identity changed = Identity.newBuilder().mergeFrom(parsed).setValue("v").build();
        Identity back = Identity.parseFrom(changed.toByteArray());

        assertEquals("n", back.getName());
        assertEquals("v", back.getValue());
        byte[] written = back.toByteArray();
        assertArrayEquals(extra.toByteArray(), Arrays.copyOfRange(written, written.length - extra.size(), written.length));
    }

    @Test
    public void deviceStatsBuiltSerializedAndParsedBack() throws Exception {
        DeviceStatsBuilder builder = DeviceStats.newBuilder().setIntField1(11).setStringField2("two")
                .setIntField7(7).setIntField15(-15).setStringField17("seventeen");
        DeviceStats stats = builder.build();
        // Changing the builder after build must not reach the stats already built: parsed back it
        // still reads 11, while a fresh build sees 99.
        builder.setIntField1(99);

        DeviceStats back = DeviceStats.parseFrom(stats.toByteArray());
        assertEquals(11, back.getIntField1());
        assertEquals("two", back.getStringField2());
        // A string field that was never set reads as an empty string, not null.
        assertEquals("", back.getStringField3());
        assertEquals(7, back.getIntField7());
        assertEquals(-15, back.getIntField15());
        assertEquals("seventeen", back.getStringField17());
        assertEquals(99, builder.build().getIntField1());
    }

    @Test
    public void malformedBytesFailWithInvalidProtocolBufferException() {
        byte[] bytes = sampleTrace().toByteArray();
        // Dropping the last byte leaves the final field incomplete, so parsing has to throw
        // instead of returning a partial message.
        assertThrows(InvalidProtocolBufferException.class, () -> AgentTrace.parseFrom(Arrays.copyOf(bytes, bytes.length - 1)));
        // Field 2 declared 5 bytes long with only one present.
        assertThrows(InvalidProtocolBufferException.class, () -> DeviceStats.parseFrom(new byte[] {0x12, 0x05, 'a'}));
    }
}
