/*
 * Checks Read's skip-then-take output on a four-line file.
 */
package sqlread;

import static launch.ChildJvm.run;
import static launch.ChildJvm.write;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class ReadTest {

	@TempDir
	File dir;

	@Test
	public void skipsThenTakesPastTheEnd() throws Exception {
		write(new File(dir, "dump.sql"), "a", "b", "c", "d");
		// Skipping 2 lines and taking 3 leaves only c and d, so the third read runs past the end
		// and prints null.
		assertEquals("c\nd\nnull\n", run(dir, Read.class, "dump.sql", "2", "3"));
	}

}
