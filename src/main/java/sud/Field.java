/*
 * Represents one sudoku cell as its row-major index, a flag marking whether search has fixed it,
 * and its mutable set of remaining candidates.
 */
package sud;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

public class Field {

	int id;
	boolean assigned;
	Set<Integer> domain;

	public Field() {

	}

	public Field(int id, Set<Integer> values, boolean assigned) {
		this.id = id;
		this.domain = values;
		this.assigned = assigned;
	}

	public int getId() {
		return id;
	}

	/**
	 * Returns the reduced domain only if val was present, and null otherwise. This lets the caller
	 * tell a fresh wipe-out from a value already gone.
	 */
	public Set<Integer> prune(int val) {
		if (domain.remove(val))
			return domain;
		return null;
	}

	public void set(int val) {
		// Replaces the domain with a new one-element set instead of clearing it.
		domain = Arrays.stream(new Integer[] { val }).collect(Collectors.toSet());
	}

	public void setAssigned(boolean assigned) {
		this.assigned = assigned;
	}

	public Set<Integer> getDomain() {
		return domain;
	}

	public boolean isAssigned() {
		return assigned;
	}

	public Field copy() {
		// Copies the domain into a new HashSet so that pruning in one search branch leaves the
		// other branches untouched.
		return new Field(id, new HashSet<>(domain), assigned);
	}

}
