/*
 * Prints the citation keys used under the first path but not under the second. Each path is either
 * one .tex file or a directory whose .tex files are read non-recursively. Keys are collected from
 * every \cite{...} group, split on commas and trimmed.
 */
package tex;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

public class MissingCites {

	private static final String CITE = "\\cite{";
	private static final String TEX = ".tex";

	public static Set<String> read(File file) throws IOException {
		if (file.isDirectory())
			return readDir(file);
		else
			return readFile(file);
	}

	public static Set<String> readDir(File dir) throws IOException {
		File[] files = Arrays.stream(dir.listFiles()).filter(f -> f.getName().endsWith(TEX)).toArray(size -> new File[size]);
		Set<String> results = new HashSet<>();
		for (File file : files) {
			results.addAll(readFile(file));
		}
		return results;
	}

	public static Set<String> readFile(File file) throws IOException {
		Set<String> results = new HashSet<>();
		String fullText = "";

		BufferedReader in = new BufferedReader(new FileReader(file));
		String line = in.readLine();
		while (line != null) {
			// Lines are joined with spaces, so a \cite group that wraps across lines is still read
			// as one group.
			fullText += line + " ";
			line = in.readLine();
		}

		int index = fullText.indexOf(CITE);
		while (index >= 0) {
			// Only the exact text "\cite{" starts a group. Forms with options or other cite
			// commands are not collected.
			fullText = fullText.substring(index + CITE.length());
			// If a group has no closing brace, closing is -1 and the substring call throws.
			int closing = fullText.indexOf("}");
			String cites = fullText.substring(0, closing);
			fullText = fullText.substring(closing + 1);
			String[] parts = cites.split(",");
			// For example, "\cite{a, b}" adds the keys "a" and "b".
			results.addAll(Arrays.stream(parts).map(s -> s.trim()).collect(Collectors.toSet()));
			index = fullText.indexOf(CITE);
		}

		in.close();
		return results;
	}

	public static void main(String[] args) throws IOException {
		Set<String> c1 = read(new File(args[0]));
		Set<String> c2 = read(new File(args[1]));
		// Leaves only the keys cited under the first path that are absent from the second.
		c1.removeAll(c2);
		c1.forEach(s -> System.out.format("%s\n", s));
	}

}
