/*
 * Solves a 9x9 sudoku by constraint propagation with depth-first backtracking. main builds 81
 * cells, each with candidates 1 to 9, and fixes the given cells. It then calls assign with the
 * last given cell. assign fixes a value, removes it from that cell's row, column and block peers,
 * and keeps assigning any unassigned cell left with a single candidate. When no such cell remains,
 * it branches on deep copies. The cell list is mutated in place, so each branch works on its own
 * copies.
 */
package sud;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class Engine {

	public static final int TOTAL_WIDTH = 9;
	public static final int BLOCK_WIDTH = 3;
	public static final int BLOCK_HIGHT = 3;
	public static final int TOTAL_HIGHT = 9;

	public static List<Field> assign(List<Field> fields, Field f, int selected) {
		do {
			f.set(selected);
			f.setAssigned(true);

			int tmp = selected;

			// prune returns the peer's domain only when it actually lost the value, so an empty
			// set here means this step wiped out a peer's last candidate and the branch fails.
			boolean error = getMembers(f, fields).stream().map(m -> m.prune(tmp)).filter(d -> d != null && d.isEmpty()).count() > 0L;

			if (error)
				return null;

			// Picks the next forced cell. This also picks up the other given cells from main,
			// which have one-value domains but were never marked assigned.
			f = fields.stream().filter(field -> !field.isAssigned() && field.getDomain().size() == 1).findAny().orElse(null);
			if (f != null)
				selected = f.getDomain().stream().findAny().get();
		} while (f != null);
		List<Field> unassigned = fields.stream().filter(field -> !field.isAssigned()).collect(Collectors.toList());
		if (unassigned.isEmpty())
			return fields;

		// Tries every candidate of every unassigned cell, each on a fresh copy of all cells, and
		// returns the first complete solution found.
		for (Field field : unassigned) {
			for (int value : field.getDomain()) {
				List<Field> result = fields.stream().map(field2 -> field2.copy()).collect(Collectors.toList());
				// The copy holds new Field objects, so the cell to assign is looked up again by
				// id.
				result = assign(result, result.stream().filter(f2 -> f2.getId() == field.getId()).findAny().get(), value);
				if (result != null)
					return result;
			}
		}

		return null;
	}

	private static List<Field> getMembers(Field f, List<Field> fields) {
		// Ids are row-major: xIndex is the row and yIndex is the column, so id 40 is row 4, column
		// 4.
		int xIndex = f.getId() / TOTAL_HIGHT;
		int yIndex = f.getId() % TOTAL_WIDTH;
		Set<Integer> ids = new HashSet<>();
		for (int i = 0; i < BLOCK_HIGHT; i++) {
			for (int j = 0; j < BLOCK_WIDTH; j++) {
				// Builds the ids of the 3x3 block. For id 40 the block starts at row 3 and column
				// 3, giving 30, 31, 32, 39, 40, 41, 48, 49, 50.
				ids.add(((xIndex / BLOCK_HIGHT) * BLOCK_HIGHT + i) * TOTAL_HIGHT + (yIndex / BLOCK_WIDTH) * BLOCK_WIDTH + j);
			}
		}
		return fields.stream().filter(field -> field.getId() != f.getId() && (field.getId() / TOTAL_HIGHT == xIndex || field.getId() % TOTAL_WIDTH == yIndex || ids.contains(field.getId()))).collect(Collectors.toList());
	}

	public static void main(String[] nums) throws IOException {
		if (nums.length == 0)
			throw new IllegalArgumentException("must have at leats one field");

		List<Field> fields = new LinkedList<>();
		Integer[] vals = new Integer[9];
		for (int i = 0; i < vals.length; i++)
			vals[i] = i + 1;
		for (int i = 0; i < TOTAL_HIGHT * TOTAL_WIDTH; i++) {
			fields.add(new Field(i, Arrays.stream(vals).collect(Collectors.toSet()), false));
		}

		Field startField = null;
		int startVal = 0;

		for (String num : nums) {
			// Each argument has the form id=value. For example, "40=5" narrows cell 40's domain to
			// {5} without marking it assigned.
			Integer[] arr = Arrays.stream(num.split("=")).map(s -> Integer.parseInt(s)).toArray(s -> new Integer[s]);
			startField = fields.get(arr[0]);
			startVal = arr[1];
			startField.set(startVal);
		}

		print(fields);
		System.out.println();
		System.out.println();
		List<Field> result = assign(fields, startField, startVal);
		System.out.println("result");
		if (result == null)
			System.out.println("-NONE-");
		else
			print(result);
	}

	public static void print(List<Field> fields) {
		for (int i = 0; i < TOTAL_HIGHT; i++) {
			for (int j = 0; j < TOTAL_WIDTH; j++) {
				Field f = fields.get(j + i * TOTAL_HIGHT);
				// A cell prints its value only when one candidate remains, and "-" otherwise.
				if (f.getDomain().size() == 1)
					System.out.print(f.getDomain().stream().findAny().get());
				else
					System.out.print("-");
				System.out.print(" ");
			}
			System.out.println();
		}
	}
}
