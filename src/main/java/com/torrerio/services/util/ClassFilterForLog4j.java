/*
 * Log4j filter that denies any event whose message contains stringToExclude. Otherwise it accepts
 * events from classes whose name contains exp, and events at WARN level or above. All other events
 * get NEUTRAL, leaving the decision to later filters.
 */
package com.torrerio.services.util;

import org.apache.log4j.Level;
import org.apache.log4j.spi.Filter;
import org.apache.log4j.spi.LoggingEvent;

public class ClassFilterForLog4j extends Filter
{
	
    private String exp = "com.torrerio";
    private String stringToExclude = "OPERATION -";
    private boolean acceptOnMatch = true;
    
    /* (non-Javadoc)
     * @see org.apache.log4j.spi.Filter#decide(org.apache.log4j.spi.LoggingEvent)
     */
    @Override
    public int decide(LoggingEvent event)
    {
    	// DENY is the starting value, so with acceptOnMatch false a matching event is denied
    	// rather than passed on.
    	int result = Filter.DENY;
    	
    	if ( event.getMessage() != null && event.getMessage().toString().indexOf(this.stringToExclude) != -1 )
		{
    		return result;
		}
    	
        String className = event.getLocationInformation().getClassName();
        // For example, an INFO event from a class under com.torrerio is accepted, an ERROR from
        // any class is accepted, and a DEBUG event from elsewhere is neutral.
        if ( className.indexOf( this.exp ) != -1 || event.getLevel().isGreaterOrEqual( Level.WARN ) )
        {
            if (this.acceptOnMatch)
            {
            	result = Filter.ACCEPT;
            }
        }
        else
        {
        	result = Filter.NEUTRAL;
        }
        
        return result;
    }

    public boolean getAcceptOnMatch(){
        return this.acceptOnMatch;
    }
    
    public String getExp(){
        return this.exp;
    }
    
    public String getStringToExclude()
	{
		return this.stringToExclude;
	}

	public void setAcceptOnMatch(boolean acceptOnMatch){
        this.acceptOnMatch = acceptOnMatch;
    }
    
    public void setExp(String exp){
        this.exp = exp;
    }
    
    public void setStringToExclude(String stringToExclude)
	{
		this.stringToExclude = stringToExclude;
	}
    
 
}
