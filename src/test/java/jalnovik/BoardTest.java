/*
 * Sets every field of a Board to one known solution by stepping each Field through its letters. It
 * then checks that check() accepts the solution, that print() draws the labeled grid, and that
 * changing one letter makes check() fail.
 */
package jalnovik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

public class BoardTest {

	/**
	 * A header of column letters F to J, then rows E down to A, each prefixed by its label, and a
	 * closing blank line.
	 */
	private static final String GRID = " FGHIJ\nEMMDCC\nDMMCCV\nCCCCXI\nBCCXCI\nAVICII\n\n";

	@Test
	public void theOneBoardPassesCheckAndPrints() {
		Board board = new Board();
		// rows E, D, C, B and A hold fields 0 to 24 in that order
		String letters = "MMDCCMMCCVCCCXICCXCIVICII";
		for (int i = 0; i < 25; i++) {
			// Fields cycle through seven letters, so at most six steps reach the wanted one.
			while (!board.fields.get(i).getValue().equals(letters.substring(i, i + 1)))
				board.fields.get(i).next();
		}
		assertTrue(board.check());

		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try {
			board.print();
		} finally {
			System.setOut(out);
		}
		// Removing carriage returns lets the comparison hold on any platform's line separator.
		assertEquals(GRID, printed.toString().replace("\r", ""));

		// Field 12 is the middle cell of row C; one step moves its C to D.
		board.fields.get(12).next();
		assertFalse(board.check());
	}

}
