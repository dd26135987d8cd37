package com.networkbench.agent.impl.error;

import com.networkbench.agent.impl.harvest.type.HarvestableArray;
import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ErrorDatas extends HarvestableArray {
    /**
     * Methods marked synchronized lock this ErrorDatas, while the list's own operations lock the
     * list itself. A List, so that removeFirst removes by position rather than by value.
     */
    private final List<ErrorData> errors = Collections.synchronizedList(new ArrayList());

    public ErrorDatas() {
    }

    public synchronized void clear() {
        this.errors.clear();
    }

    /**
     * Always removes the element at position 0 and throws IndexOutOfBoundsException when the list
     * is empty.
     */
    public synchronized void removeFirst(int index) {
        this.errors.remove(0);
    }

    /**
     * Duplicates are matched by getKey(); the first match absorbs the new error and the remaining
     * entries are not checked.
     */
    public void addError(ErrorData error) {
        synchronized (this) {
            for (ErrorData stored : this.errors) {
                if (stored == null) {
                    return;
                }
                // An equal error already held is updated instead of added again.
                if (error.getKey().equals(stored.getKey())) {
                    stored.incrementCount();
                    return;
                }
            }
            this.errors.add(error);
        }
    }

    public synchronized JsonArray asJsonArray() {
        JsonArray array = new JsonArray();
        Iterator<ErrorData> iterator = this.errors.iterator();

        while (iterator.hasNext()) {
            ErrorData error = iterator.next();
            array.add(error.asJson());
        }

        return array;
    }

    /**
     * Returns the live synchronized list; callers that iterate it must synchronize on it.
     */
    public Collection<ErrorData> getErrorDatas() {
        return this.errors;
    }

    public synchronized void removeError(ErrorData error) {
        this.errors.remove(error);
    }

    public int count() {
        return this.errors.size();
    }

    public String toString() {
        return "ErrorDatas{errorDatas=" + this.errors + '}';
    }
}
