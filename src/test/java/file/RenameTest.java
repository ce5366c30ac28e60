/*
 * Runs Rename on a temporary folder and checks that it removes a text pattern from matching file
 * names and reports the count. It also checks that it throws when nothing matches or the folder is
 * missing.
 */
package file;

import static launch.ChildJvm.run;
import static launch.ChildJvm.write;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class RenameTest {

	@TempDir
	File dir;

	@Test
	public void removesThePatternFromMatchingNames() throws Exception {
		write(new File(dir, "a_old.txt"), "a");
		write(new File(dir, "b_old.txt"), "b");
		write(new File(dir, "c.txt"), "c");
		// Only the two names holding "_old" are counted; c.txt keeps its name.
		assertEquals("Changed 2 files.\n", run(dir, Rename.class, dir.getPath(), "_old"));
		String[] names = dir.list();
		Arrays.sort(names);
		assertEquals("[a.txt, b.txt, c.txt]", Arrays.toString(names));
	}

	@Test
	public void failsOnNoMatchAndOnNoFolder() throws Exception {
		write(new File(dir, "c.txt"), "c");
		// Called in the same JVM so the exception reaches assertThrows instead of ending a child
		// process.
		assertThrows(IllegalStateException.class, () -> Rename.main(new String[] { dir.getPath(), "_old" }));
		assertThrows(FileNotFoundException.class, () -> Rename.main(new String[] { new File(dir, "none").getPath(), "_old" }));
	}

}
