package com.torrerio.services.util;

import java.util.Comparator;

public class NullSupportStringComparator implements Comparator<String>
{
	private static NullSupportStringComparator INSTANCE = new NullSupportStringComparator();

	private NullSupportStringComparator()
	{

	}

	/**
	 * Nulls sort before any string, and two nulls compare equal. The null cases are detected
	 * through the NullPointerException that compareTo throws when either side is null.
	 */
	public static int doCompare(String str1, String str2)
	{
		int result = 0;
		try
		{
			result = str1.compareTo(str2);
		} catch (NullPointerException e)
		{
			if (str1 == null)
			{
				if (str2 == null)
				{
					// 既然str2也是null，那就是相等的
					result = 0;
				} else
				{
					// str1 == null ,str2 !=null，则str1 < str2
					result = -1;
				}
			} else
			{
				// str2 == null, 则str1 > str2
				result = 1;
			}
		}
		return result;
	}

	public static NullSupportStringComparator getInstance()
	{
		return INSTANCE;
	}

	@Override
	public int compare(String o1, String o2)
	{
		return doCompare(o1, o2);
	}
}
