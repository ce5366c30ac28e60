/*
 * Lists the .tex files in the working directory that cite a given key. contains reads a file,
 * keeps only the lines mentioning the key, and reports a hit when any of several \cite spellings
 * built around the key appears in them.
 */
package tex;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.stream.Collectors;

public class SearchCite {

	/**
	 * Splitting on ~ gives three templates, "\cite{%s", ",%s," and ",%s}", for the key at the
	 * start, middle or end of a group.
	 */
	private static String[] CITES = "\\cite{%s~,%s,~,%s}".split("~");
	/**
	 * Splitting on commas gives four spacing variants: "%s", " %s", "%s " and " %s ".
	 */
	private static String[] VARS = "%s, %s,%s , %s ".split(",");

	public static void main(String[] args) throws IOException {
		String search = args[0];
		File dir = new File(".");
		File[] files = Arrays.stream(dir.listFiles())
				.filter(f -> f.isFile())
				.filter(f -> f.getName()
						.endsWith(".tex"))
				.toArray(size -> new File[size]);
		List<File> found = new LinkedList<>();
		for (File f : files) {
			if (contains(search, f))
				found.add(f);
		}
		if (found.isEmpty())
			System.out.format("'%s' not found...\n", search);
		else {
			System.out.format("'%s' found.\n", search);
			found.stream().forEach(f -> System.out.format("%s\n", f.getName()));
		}
	}

	public static boolean contains(String search, File f) throws IOException {
		List<String> lines = new LinkedList<>();
		BufferedReader in = new BufferedReader(new FileReader(f));
		String line = in.readLine();
		while (line != null) {
			lines.add(line);
			line = in.readLine();
		}
		in.close();
		// Only lines containing the key are kept and joined with newlines, so a spelling must lie
		// on a single line to match.
		String content = lines.stream().filter(l -> l.contains(search)).collect(Collectors.joining("\n"));
		// An empty file skips matching and returns false.
		if (!lines.isEmpty()) {
			List<String> expand = new LinkedList<>();
			for (String cite : CITES) {
				// Each variant still holds %s after this first format, so the 12 results remain
				// templates. For example, "\cite{%s" with " %s" becomes "\cite{ %s".
				expand.addAll(Arrays.stream(VARS).map(v -> String.format(cite, v)).collect(Collectors.toList()));
			}
			// The second format inserts the key. With key k, "\cite{k" also matches "\cite{k}". A
			// key containing % is read here as a format specifier.
			expand = expand.stream().map(s -> String.format(s, search)).collect(Collectors.toList());
			// expand always holds 12 terms, so the reduce has a value for get.
			if (expand.stream().map(term -> content.contains(term)).reduce((a, b) -> a || b).get()) {
				return true;
			}
		}
		return false;
	}
}
