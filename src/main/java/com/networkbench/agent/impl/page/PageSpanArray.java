/*
 * Collects page spans and three counters (pages, page errors, spans) for one harvest and writes
 * them out as either a protobuf ResourceGroup builder or a JSON array. Callers add spans and bump
 * counters, serialize, then call reset to start the next cycle.
 */
package com.networkbench.agent.impl.page;

import com.networkbench.proto.ProtoRegistry.ResourceGroup;
import com.networkbench.proto.ProtoRegistry.ResourceGroup.ResourceGroupBuilder;
import com.networkbench.proto.ProtoRegistry.Tag.TagBuilder;
import com.networkbench.agent.impl.harvest.type.HarvestableArray;
import com.networkbench.agent.impl.logging.LogFactory;
import com.networkbench.agent.impl.logging.LogFactoryBase;
import com.google.protobuf.GeneratedMessageLite;
import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

public class PageSpanArray extends HarvestableArray {
    private static final LogFactoryBase log = LogFactory.getLogger();

    /**
     * Always a CopyOnWriteArrayList, so serializing iterates over a snapshot while other threads
     * add spans.
     */
    public final Collection<PageSpan> pageSpans;

    private int pageCount;
    private int pageErrors;
    private int spanCount;

    public PageSpanArray() {
        this.pageSpans = new CopyOnWriteArrayList<PageSpan>();
        this.spanCount = 0;
        this.pageCount = 0;
        this.pageErrors = 0;
    }

    /**
     * Copies the counters and the span references of the source, but not the spans themselves. A
     * null source leaves all counters at zero and the list empty.
     */
    public PageSpanArray(PageSpanArray pageSpanArray) {
        pageSpans = new CopyOnWriteArrayList<PageSpan>();
        if (pageSpanArray != null) {
            this.spanCount = pageSpanArray.getSpanCount();
            this.pageCount = pageSpanArray.getPageCount();
            this.pageErrors = pageSpanArray.getPageErrors();

            if (pageSpanArray.pageSpans != null) {
                pageSpans.addAll(pageSpanArray.pageSpans);
            }
        }

    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void addPageSpan(PageSpan pageSpan) {
        if (pageSpan != null) {
            try {

                pageSpans.add(pageSpan);
            } catch (Exception e) {
                log.d("addPageSpans occur an error " + e);
            }
        }
    }


    @Override
    public GeneratedMessageLite.Builder<?, ?> asDataFormat() {
        // The counters are placed in the generic ResourceGroup fields: pageCount as type,
        // pageErrors as id and spanCount as status.
        ResourceGroupBuilder groups = ResourceGroup.newBuilder();
        groups.setType(pageCount);
        groups.setId(pageErrors);
        groups.setStatus(spanCount);
        for (PageSpan item : pageSpans) {
            if (item != null) {
                // Each span's builder is cast to TagBuilder, so PageSpan.asDataFormat must return
                // one.
                groups.addTags((TagBuilder) item.asDataFormat());
            }

        }

        return groups;
    }

    @Override
    public JsonArray asJsonArray() {
        // Layout is [pageCount, pageErrors, spanCount, [span arrays]]. For example, counts 2, 1
        // and 5 with one span give [2,1,5,[[...]]]. Null spans are skipped.
        JsonArray array = new JsonArray();
        array.add(new JsonPrimitive(pageCount));
        array.add(new JsonPrimitive(pageErrors));
        array.add(new JsonPrimitive(spanCount));

        JsonArray pageArray = new JsonArray();
        for (PageSpan item : pageSpans) {
            if (item != null) {
                pageArray.add(item.asJsonArray());
            }
        }
        array.add(pageArray);

        return array;
    }

    //========================================getter setter ========================================

    public int getPageErrors() {
        return pageErrors;
    }

    public void setPageErrors(int pageErrors) {
        this.pageErrors = pageErrors;
    }

    public int getSpanCount() {
        return spanCount;
    }

    /**
     * Adds to the running total instead of replacing it, so a negative count lowers it.
     */
    public void addSpanCount(int count) {
        this.spanCount += count;
    }

    /**
     * Zeroes all three counters and empties the list, so the next serialization starts from
     * nothing.
     */
    public void reset() {
        this.pageCount = 0;
        this.pageErrors = 0;
        this.spanCount = 0;
        this.pageSpans.clear();
    }
}
