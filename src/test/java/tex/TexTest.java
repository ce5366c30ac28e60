/*
 * Runs four tex tools in child JVMs on temporary folders of .tex files. They count terms per file,
 * build a list of inputs, compare cite keys between a draft folder and a final file, and find the
 * files that cite a key.
 */
package tex;

import static launch.ChildJvm.run;
import static launch.ChildJvm.write;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class TexTest {

	@TempDir
	File dir;

	@Test
	public void countOccurrencesCountsTermsPerTexFile() throws Exception {
		write(new File(dir, "a.tex"), "foo bar foo", "% foo", "bar");
		write(new File(dir, "b.tex"), "foofoo");
		write(new File(dir, "c.txt"), "foo");
		// The terms foo, bar and baz are split on the last argument, a comma.
		String out = run(dir, CountOccurrences.class, dir.getPath(), "unused", "foo,bar,baz", ",");
		// The % line is not counted, so foo appears twice on the first line and bar appears on
		// lines one and three. Baz, found nowhere, does not appear in this block.
		assertTrue(out.contains("a.tex\n'foo': 2\n'bar': 2\n\n"));
		// "foofoo" counts as two foo, so matches inside words count; c.txt is ignored because only
		// .tex files are read.
		assertTrue(out.contains("b.tex\n'foo': 2\n\n"));
		assertFalse(out.contains("c.txt"));
	}

	@Test
	public void genMainInputsTheNumberedChapters() throws Exception {
		write(new File(dir, "2_body.tex"), "body");
		write(new File(dir, "1_intro.tex"), "intro");
		write(new File(dir, "main.tex"), "main");
		run(dir, GenMain.class);
		// Only the numbered files are included, in number order even though 2_body.tex was written
		// first; main.tex is left out.
		assertEquals("\\input{./1_intro.tex}\n\\input{./2_body.tex}\n", Files.readString(new File(dir, "_content.tex").toPath()));
	}

	@Test
	public void missingCitesListsKeysOnlyInTheFirst() throws Exception {
		write(new File(dir, "draft/a.tex"), "\\cite{x, y} and", "\\cite{z}");
		write(new File(dir, "final.tex"), "\\cite{y}");
		// Sorted because the order of keys is not fixed. x and z are cited in the draft but not in
		// final.tex.
		assertEquals("x\nz\n", run(dir, MissingCites.class, "draft", "final.tex").lines().sorted().reduce("", (a, b) -> a + b + "\n"));
	}

	@Test
	public void searchCiteFindsTheFilesCitingAKey() throws Exception {
		write(new File(dir, "a.tex"), "as in \\cite{other, key}");
		write(new File(dir, "b.tex"), "\\cite{key,other}");
		write(new File(dir, "c.tex"), "the key word \\cite{other}");
		String out = run(dir, SearchCite.class, "key");
		assertTrue(out.startsWith("'key' found.\n"));
		// Only keys inside \cite count, so c.tex, which has the word key only in plain text, is
		// not listed. File order is not fixed, so the names are compared as a set.
		assertEquals(Set.of("a.tex", "b.tex"), Set.copyOf(out.lines().skip(1).toList()));
		// A key found nowhere gives a single not-found line.
		assertEquals("'none' not found...\n", run(dir, SearchCite.class, "none"));
	}

}
