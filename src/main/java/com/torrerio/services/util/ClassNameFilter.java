/*
 * Log4j filter that matches an event when its location class name contains any of the
 * '|'-separated parts given to setClassNames. By default a match returns NEUTRAL and every other
 * event is denied. acceptOnMatch and denyOnNotMatch switch those two outcomes.
 */
package com.torrerio.services.util;

import org.apache.log4j.spi.Filter;
import org.apache.log4j.spi.LocationInfo;
import org.apache.log4j.spi.LoggingEvent;

public class ClassNameFilter extends Filter
{
	/**
	 * Parts are compared as plain substrings, not patterns. The array is empty until setClassNames
	 * runs, so by default nothing matches. An empty part, as from "|a", matches every class name.
	 */
	public String exps[] = new String[0];

	private boolean acceptOnMatch = false;
	private boolean denyOnNotMatch = true;

	private String classNames;

	private boolean matchesClassName(LoggingEvent event)
	{
		boolean match = false;

		LocationInfo loc = event.getLocationInformation();
		// A missing location or class name counts as no match, which leads to DENY by default.
		if (loc != null)
		{
			String className = loc.getClassName();
			if (className != null)
			{
				for (String element : this.exps)
				{
					if (className.indexOf(element) != -1)
					{
						return true;
					}
				}
			}
		}

		return match;
	}

	@Override
	public int decide(LoggingEvent event)
	{
		int result = NEUTRAL;
		if (matchesClassName(event))
		{
			result = this.acceptOnMatch ? ACCEPT : NEUTRAL;
		}
		else
		{
			result = this.denyOnNotMatch ? DENY : NEUTRAL;
		}

		return result;
	}

	/**
	 * @return the classNames
	 */
	public String getClassNames()
	{
		return this.classNames;
	}

	/**
	 * @return the acceptOnMatch
	 */
	public boolean isAcceptOnMatch()
	{
		return this.acceptOnMatch;
	}

	/**
	 * @return the denyOnNotMatch
	 */
	public boolean isDenyOnNotMatch()
	{
		return this.denyOnNotMatch;
	}

	/**
	 * @param acceptOnMatch the acceptOnMatch to set
	 */
	public void setAcceptOnMatch(boolean acceptOnMatch)
	{
		this.acceptOnMatch = acceptOnMatch;
	}

	/**
	 * @param classNames class name parts separated by '|'
	 */
	public void setClassNames(String classNames)
	{
		this.classNames = classNames;
		if (classNames != null)
		{
			// split drops trailing empty strings, so "dao|service|" gives two parts.
			this.exps = classNames.split("\\|");
		}
		else
		{
			this.exps = new String[] {};
		}
	}

	/**
	 * @param denyOnNotMatch the denyOnNotMatch to set
	 */
	public void setDenyOnNotMatch(boolean denyOnNotMatch)
	{
		this.denyOnNotMatch = denyOnNotMatch;
	}

}
