/*
 * Runs three garvara programs in child JVMs, each started from a directory two levels below the
 * temporary root. Their relative paths then land on the files the test writes.
 */
package garvara;

import static launch.ChildJvm.run;
import static launch.ChildJvm.write;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class GarvaraTest {

	@TempDir
	File root;

	// the programs read "../../my documents/research topics/doc/" from the working directory
	private File work() {
		// Two levels, so "../../" from here resolves back to the root.
		File work = new File(root, "a/b");
		work.mkdirs();
		return work;
	}

	private File doc(String name) {
		return new File(root, "my documents/research topics/doc/" + name);
	}

	@Test
	public void bibtextFormatterRewrapsNamedFields() throws Exception {
		write(doc("bibliography.bib"), "@article{key,", "  title = {{A Title}},", "  author = {Doe, J.},", "  year = {2020},", "}");
		// Judging by the expected output, "name=n" puts the named field's value in n brace pairs,
		// giving one pair for title and two for author, while year stays as written.
		run(work(), BibtextFormatter.class, "title=1", "author=2");
		assertEquals("@article{key,\n  title ={A Title},\n  author ={{Doe, J.}},\n  year = {2020},\n}\n",
				Files.readString(doc("bibliography-new.bib").toPath()));
	}

	@Test
	public void countCitesCountsKeysOutsideCommentLines() throws Exception {
		write(doc("main.tex"), "Text \\cite{a, b} and \\cite{a}.", "% \\cite{c}", "More \\cite{d}.");
		// The line starting with % is skipped, so c is not counted. That leaves three keys: a,
		// cited twice, is listed first, and b and d are cited once each, giving 2/3.
		assertEquals("Total nr. references: 3\n\n2\ta\n1\td\n1\tb\n\nNr refs mentioned only once: 2/3\n",
				run(work(), CountCites.class));
	}

	@Test
	public void matrixTranspondSwapsRowsAndColumns() throws Exception {
		// MatrixTranspond reads from its own working directory, here the root itself; the escaped
		// \& stays inside its cell.
		write(new File(root, "transpond-in.txt"), "a & b \\& c & d \\\\", "e & f & g \\\\");
		assertEquals("a & e \\\\ \\platformcline\nb \\& c & f \\\\ \\platformcline\nd & g \\\\ \\platformcline\n",
				run(root, MatrixTranspond.class));
	}

}
