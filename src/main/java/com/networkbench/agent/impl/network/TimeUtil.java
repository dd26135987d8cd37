/*
 * Formats and parses timestamps through one shared GMT SimpleDateFormat held by the singleton
 * INSTANCE. The current time comes from a replaceable Clock, which defaults to DefaultClock.
 * currentTimestamp asks the clock for a Date and passes it to formatDate. Formatting and parsing
 * are synchronized because they share that one formatter.
 */
package com.networkbench.agent.impl.network;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtil {
    public static final TimeUtil INSTANCE = new TimeUtil();
    private Clock clock = new DefaultClock(this);
    private SimpleDateFormat formatter = null;

    /**
     * If building the formatter fails, it stays null and formatDate builds it again.
     */
    private TimeUtil() {
    	try{
            formatter = createFormatter();
    	}catch(Exception e){
    		
    	}

    }

    private SimpleDateFormat createFormatter() {
        // The trailing Z writes a numeric offset, so under the GMT zone every output ends in
        // +0000.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ",
                Locale.US);

        f.setTimeZone(TimeZone.getTimeZone("GMT"));
        return f;
    }

    /**
     * Uses the formatter built in the constructor and does not rebuild it the way formatDate does.
     */
    public synchronized long parseTime(String dateString) throws ParseException {
        return formatter.parse(dateString).getTime();
    }

    public String currentTimestamp() {
        return formatDate(clock.currentDate());
    }

    public synchronized String formatDate(Date date) {
        String formatted = "";

        if (formatter != null) {
        	formatted =  formatter.format(date);
        	
        } else {
            formatter = createFormatter();
            formatted = formatter.format(date);
        }
        
        return formatted;
    }

    /**
     * Passing null restores a fresh DefaultClock, so the clock field never holds null.
     */
    public void setClock(Clock clock) {
        if (clock == null) {
            this.clock = new DefaultClock(this);
        } else {
            this.clock = clock;
        }
    }

    public long currentTimeMillis() {
        return this.clock.currentTimeMillis();
    }
}
