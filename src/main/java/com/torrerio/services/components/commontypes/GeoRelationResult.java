/*
 * Carries the outcome of a spatial relation query: a count, an array of results, and a source, all
 * public. equals and hashCode cover these three fields using the commons-lang3 builders. The
 * result array is compared and hashed element by element.
 */
package com.torrerio.services.components.commontypes;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class GeoRelationResult<T> implements Serializable {

	private static final long serialVersionUID = 1L;

	public int count;
	public T[] result;
	public T source;

	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		// Type arguments are erased at runtime, so any GeoRelationResult passes this check.
		if (!(obj instanceof GeoRelationResult)) {
			return false;
		}
		GeoRelationResult other = (GeoRelationResult) obj;
		EqualsBuilder builder = new EqualsBuilder();
		builder.append(count, other.count).append(result, other.result)
				.append(source, other.source);
		return builder.isEquals();
	}

	@Override
	public int hashCode() {
		// Default builder seeds, 17 and 37, with array elements hashed individually to match
		// equals.
		return new HashCodeBuilder().append(count).append(result).append(source).toHashCode();
	}

}
