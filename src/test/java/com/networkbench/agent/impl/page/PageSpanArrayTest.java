/*
 * Fills a PageSpanArray with counters and spans, then checks its two encodings against the same
 * values: a JSON array and a protobuf ResourceGroup builder. It also checks that the copy
 * constructor gives an independent array and that reset empties the original.
 */
package com.networkbench.agent.impl.page;

import static org.junit.Assert.assertEquals;

import com.networkbench.proto.ProtoRegistry.ResourceGroup;
import com.networkbench.proto.ProtoRegistry.ResourceGroup.ResourceGroupBuilder;

import org.junit.Test;

public class PageSpanArrayTest {
    @Test
    public void sendsCountersAndSpansAsJsonAndProto() throws Exception {
        PageSpanArray spans = new PageSpanArray();
        spans.setPageCount(2);
        spans.setPageErrors(1);
        // Span counts add up: 3 + 2 gives the 5 in the third slot of both encodings.
        spans.addSpanCount(3);
        spans.addSpanCount(2);
        spans.addPageSpan(new PageSpan("firstDraw", 120));
        // The null span is dropped, so only two spans reach the JSON list and the tag list.
        spans.addPageSpan(null);
        spans.addPageSpan(new PageSpan("load", 480));
        String json = "[2,1,5,[[\"firstDraw\",120],[\"load\",480]]]";
        assertEquals(json, spans.asJsonArray().toString());

        // In proto form the page count, the errors and the span total land in type, id and status,
        // and each span becomes a name/value tag.
        ResourceGroup group = ResourceGroup.parseFrom(((ResourceGroupBuilder) spans.asDataFormat()).build().toByteArray());
        assertEquals(2, group.getType());
        assertEquals(1, group.getId());
        assertEquals(5, group.getStatus());
        assertEquals(2, group.getTagsCount());
        assertEquals("load", group.getTag(1).getName());
        assertEquals(480, group.getTag(1).getValue());

        // The copy must not share state with its source: resetting the original leaves the copy's
        // JSON unchanged.
        PageSpanArray copy = new PageSpanArray(spans);
        spans.reset();
        assertEquals("[0,0,0,[]]", spans.asJsonArray().toString());
        assertEquals(json, copy.asJsonArray().toString());
    }
}
