/*
 * Feeds Engine its clues as "cell=digit" arguments, with cells numbered 0 to 80 row by row. It
 * checks that the grid printed after the "result" line is a valid Sudoku keeping every clue. It
 * also checks that clashing clues print -NONE- and that an empty argument list throws.
 */
package sud;

import static launch.ChildJvm.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class EngineTest {

	private static final String PUZZLE = "53..7....6..195....98....6.8...6...34..8.3..17...2...6.6....28....419..5....8..79";

	@TempDir
	File dir;

	@Test
	public void solvesAPuzzleKeepingItsClues() throws Exception {
		List<String> clues = new ArrayList<>();
		for (int i = 0; i < 81; i++)
			if (PUZZLE.charAt(i) != '.')
				clues.add(i + "=" + PUZZLE.charAt(i));
		String out = run(dir, Engine.class, clues.toArray(new String[0]));
		// The 7 skips "result\n"; once spaces and newlines are removed, the digits of the 81 cells
		// should remain.
		String grid = out.substring(out.indexOf("result\n") + 7).replace(" ", "").replace("\n", "");
		assertEquals(81, grid.length());
		for (int i = 0; i < 81; i++)
			assertTrue(PUZZLE.charAt(i) == '.' || PUZZLE.charAt(i) == grid.charAt(i));
		for (int n = 0; n < 9; n++) {
			Set<Character> row = new HashSet<>(), column = new HashSet<>(), block = new HashSet<>();
			for (int k = 0; k < 9; k++) {
				row.add(grid.charAt(n * 9 + k));
				column.add(grid.charAt(k * 9 + n));
				// Block n starts at row n/3*3 and column n%3*3, and k walks its 3x3 cells. For
				// example, n=4, k=5 gives row 4, column 5, cell 41.
				block.add(grid.charAt((n / 3 * 3 + k / 3) * 9 + n % 3 * 3 + k % 3));
			}
			assertEquals(Set.of('1', '2', '3', '4', '5', '6', '7', '8', '9'), row);
			// Row already equals the nine digits, so these comparisons hold columns and blocks to
			// the same set.
			assertEquals(row, column);
			assertEquals(row, block);
		}
	}

	@Test
	public void clashingCluesAndNoCluesFail() throws Exception {
		// Two 5s in row 0 can never both stand, so no grid results.
		assertTrue(run(dir, Engine.class, "0=5", "1=5").endsWith("result\n-NONE-\n"));
		assertThrows(IllegalArgumentException.class, () -> Engine.main(new String[0]));
	}

}
