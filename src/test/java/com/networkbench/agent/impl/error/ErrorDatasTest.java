/*
 * Checks how error summaries are merged, cut and serialized. Summaries with the same message and
 * stack trace merge into one entry whose count adds up, kept in order of first arrival, and
 * removeFirst drops entries from the front. A message longer than 1024 characters is cut to 1024
 * in both JSON and proto form.
 */
package com.networkbench.agent.impl.error;

import static org.junit.Assert.assertEquals;

import com.networkbench.proto.Identity;
import com.networkbench.proto.IdentityBuilder;

import org.junit.Test;

public class ErrorDatasTest {
    private static ErrorSummary summary(String message, String stackTrace) {
        ErrorSummary summary = new ErrorSummary();
        summary.setMessage(message);
        summary.setStackTrace(stackTrace);
        // Every summary starts with a count of 1, so merges show up as sums.
        summary.setCount(1);
        return summary;
    }

    @Test
    public void countsEqualErrorsOnce() {
        ErrorDatas errors = new ErrorDatas();
        errors.addError(summary("boom", "at A"));
        errors.addError(summary("boom", "at B"));
        // A repeat of "boom" at A merges into the first entry, giving a count of 2.
        errors.addError(summary("boom", "at A"));
        assertEquals("[[\"boom\",\"at A\",2],[\"boom\",\"at B\",1]]", errors.asJsonArray().toString());
        errors.removeFirst(1);
        assertEquals("[[\"boom\",\"at B\",1]]", errors.asJsonArray().toString());
    }

    @Test
    public void summaryCutsItsMessageInJsonAndProto() throws Exception {
        char[] longMessage = new char[1500];
        java.util.Arrays.fill(longMessage, 'x');
        ErrorSummary summary = summary(new String(longMessage), "at A");
        // Setting a null message keeps the earlier one, as the assertions below show.
        summary.setMessage(null);
        summary.setCount(3);
        // The expected message is the first 1024 of the 1500 characters.
        String message = new String(longMessage, 0, 1024);
        assertEquals("[\"" + message + "\",\"at A\",3]", summary.asJsonArray().toString());

        // In the proto, the message goes to name, the stack trace to value and the count to
        // priority.
        Identity identity = Identity.parseFrom(((IdentityBuilder) summary.asDataFormat()).build().toByteArray());
        assertEquals(message, identity.getName());
        assertEquals("at A", identity.getValue());
        assertEquals(3, identity.getPriority());
    }
}
