package com.networkbench.agent.impl.harvest.type;

/**
 * Categories that instrumentation names in the third item of a unit's category list.
 */
public enum MetricCategory {
    IMAGE("Image"), JSON("JSON"), NETWORK("Network"), CUSTOMEVENT("CustomEvent");

    private final String categoryName;

    MetricCategory(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
