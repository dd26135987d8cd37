package com.networkbench.agent.impl.page;

import com.google.gson.JsonArray;
import com.networkbench.agent.impl.harvest.type.HarvestableArray;
import com.google.protobuf.GeneratedMessageLite;
import com.networkbench.proto.ProtoRegistry.Tag;

/**
 * One timed span of a page load: its name and its duration in ms, sent as a tag.
 */
public class PageSpan extends HarvestableArray {
    private final String name;
    private final int duration;

    public PageSpan(String name, int duration) {
        this.name = name;
        this.duration = duration;
    }

    @Override
    public GeneratedMessageLite.Builder<?, ?> asDataFormat() {
        return Tag.newBuilder().setName(name).setValue(duration);
    }

    @Override
    public JsonArray asJsonArray() {
        JsonArray array = new JsonArray();
        array.add(name);
        array.add(duration);
        return array;
    }
}
