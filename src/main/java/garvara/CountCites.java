/*
 * Counts how often each citation key is used in a fixed LaTeX file and prints the tally. read
 * joins the non-comment lines into one string. count scans that string for \cite{...} groups and
 * tallies each comma-separated key in a sorted map. print lists the keys by descending count, then
 * reports how many were cited only once.
 */
package garvara;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Comparator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Pattern;

public class CountCites {

	public static class EntryComp implements Comparator<Entry<String, Integer>> {

		@Override
		public int compare(Entry<String, Integer> e1, Entry<String, Integer> e2) {
			int result = e1.getValue().compareTo(e2.getValue());

			// Falling back to the key keeps keys with equal counts distinct, since the TreeSet in
			// print treats a zero result as a duplicate and would drop the entry.
			if (result == 0)
				result = e1.getKey().compareTo(e2.getKey());

			return result;
		}

	}

	private static String CITE = "\\cite{";
	private static String COMMENT_REGEX = "%.*";

	public static void main(String[] args) {
		try {
			final File file = new File("../../my documents/research topics/doc/main.tex");
			String text = read(file);
			Map<String, Integer> refs = count(text);
			print(refs);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private static String read(File inputFile) throws IOException {
		BufferedReader in = new BufferedReader(new FileReader(inputFile));
		String result = "";
		Pattern p = Pattern.compile(COMMENT_REGEX);

		String line = in.readLine();
		while (line != null) {
			// matches() must cover the whole line, so only lines starting with '%' are skipped;
			// trailing comments on other lines stay in the text.
			if (!p.matcher(line).matches()) { // line is not a comment line
				result += line + " ";
			}

			line = in.readLine();
		}

		in.close();
		return result;
	}

	private static Map<String, Integer> count(String input) {
		Map<String, Integer> result = new TreeMap<>();

		while (input.contains(CITE)) {
			input = input.substring(input.indexOf(CITE)+CITE.length());
			int end = input.indexOf('}');
			String references = input.substring(0, end);
			// Cutting the input past the closing brace lets the loop find the next \cite{. For
			// example, "\cite{a, b}" adds 1 to both a and b.
			input = input.substring(end+1);

			for (String ref : references.split(",")) {
				result.compute(ref.trim(), (k, v) -> (v == null) ? 1 : v + 1);
			}

		}

		return result;
	}

	private static void print(Map<String, Integer> map) {
		System.out.println("Total nr. references: " + map.size());
		System.out.println();

		SortedSet<Entry<String, Integer>> set = new TreeSet<>(new EntryComp().reversed());
		set.addAll(map.entrySet());
		set.forEach(entry -> System.out.println(String.format("%d\t%s", entry.getValue(), entry.getKey())));

		System.out.println();

		long singleRefs = map.entrySet().stream().filter(e -> e.getValue() == 1).count();

		System.out.println(String.format("Nr refs mentioned only once: %d/%d", singleRefs, map.size()));
	}
}
