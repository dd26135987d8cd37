package com.torrerio.services.util;

import java.util.Map;

public class MapVisitUtils
{
	public static interface Visitor<K, T>
	{
		boolean visit(K key, T map);
	}

	/**
	 * Iterates the map's entries, passing each key and value to the visitor, and stops once it
	 * returns false.
	 */
	public static <K, T> void visit(Map<K, T> map, Visitor<K, T> visitor)
	{
		for (Map.Entry<K, T> entry : map.entrySet())
		{
			if (!visitor.visit(entry.getKey(), entry.getValue()))
			{
				return;
			}
		}

	}
}
