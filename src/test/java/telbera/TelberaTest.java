/*
 * Runs CalcPrime and Exaustive in child JVMs and checks the lists they print.
 */
package telbera;

import static launch.ChildJvm.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class TelberaTest {

	@TempDir
	File dir;

	@Test
	public void calcPrimePrintsTheOddValuesInOrder() throws Exception {
		String out = run(dir, CalcPrime.class).trim();
		// Only the start and end are fixed; the values are not in ascending order, as 97 comes
		// before 63.
		assertTrue(out.startsWith("23, 27, 39, 43, 47, 93, 97, 63, 67, 79, 81, 85, 113, "));
		assertTrue(out.endsWith(", 3501, 3505, 4001, 4005"));
		for (String value : out.split(", "))
			assertEquals(1, Integer.parseInt(value) % 2);
	}

	@Test
	public void exaustivePrintsEveryCombination() throws Exception {
		String[] combinations = run(dir, Exaustive.class).trim().split("; ");
		// Entries are separated by "; ". The first is written in letters, and the last is the same
		// kind of equation in decimal numbers.
		assertEquals(64, combinations.length);
		assertEquals("C-D+I=C+I+I", combinations[0]);
		assertEquals("100-500+1=100+1+1", combinations[63]);
	}

}
