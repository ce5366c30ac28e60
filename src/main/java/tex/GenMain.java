/*
 * Writes _content.tex in the working directory, with one \input line for each .tex file there
 * whose name starts with a digit.
 */
package tex;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.stream.Collectors;

public class GenMain {
	public static void main(String[] args) throws IOException {
		File[] texs = new File(".").listFiles();
		// The whole name must match, with at least one character between the leading digit and
		// ".tex".
		texs = Arrays.stream(texs).filter(f -> f.getName().matches("\\d.+\\.tex")).toArray(i -> new File[i]);
		// TreeSet orders names as strings, so "10x.tex" is listed before "2x.tex".
		SortedSet<String> fileNames = new TreeSet<>(Arrays.stream(texs).map(f -> f.getName()).collect(Collectors.toSet()));
		BufferedWriter out = new BufferedWriter(new FileWriter(new File("_content.tex")));
		for (String filename : fileNames) {
			out.write(String.format("\\input{./%s}\n", filename));
		}
		out.flush();
		out.close();
	}
}
