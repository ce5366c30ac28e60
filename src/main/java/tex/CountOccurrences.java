/*
 * Counts non-overlapping occurrences of search strings in .tex files, skipping lines that match a
 * comment regex. main accepts one file or a directory, read non-recursively. It splits the search
 * argument by the optional separator regex in args[3] and prints, per file, each search string
 * whose count is above zero.
 */
package tex;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Arrays;

public class CountOccurrences {

	/**
	 * Accumulates across calls to run on the same instance, so main creates a fresh instance for
	 * each file and search.
	 */
	private int occurrences = 0;
	private File input;
	private String search;
	private String comment;

	public CountOccurrences(File input, String search, String comment) {
		this.input = input;
		this.search = search;
		this.comment = comment;
	}

	public int run() throws IOException {
		BufferedReader in = new BufferedReader(new FileReader(input));

		String line = in.readLine();

		while (line != null) {
			// matches must cover the whole line, so with "%.*" only lines starting with % are
			// skipped, and text before an inline % is still searched.
			if (!line.matches(comment)) {
				// The empty-search guard matters because contains("") is always true and cutting
				// nothing off would loop forever.
				while (!search.isEmpty() && line.contains(search)) {
					occurrences++;
					// The line is cut just past each hit, so searching "aa" in "aaa" counts 1.
					line = line.substring(line.indexOf(search) + search.length());
				}
			}
			line = in.readLine();
		}

		in.close();
		return occurrences;
	}

	public static void main(String[] args) throws IOException {
		File in = new File(args[0]);
		File[] files = in.isDirectory() ? in.listFiles() : new File[] { in };
		// With "a,b" as args[2] and "," as args[3], this yields searches "a" and "b".
		String[] searches = args.length >= 4 ? args[2].split(args[3]) : new String[] { args[2] };
		files = Arrays.stream(files).filter(f -> f.getName().matches(".*\\.tex")).toArray(i -> new File[i]);
		for (File f : files) {
			System.out.format("%s\n", f.getName());
			for (String search : searches) {
				int count = new CountOccurrences(f, search, "%.*").run();
				if (count > 0)
					System.out.format("'%s': %d\n", search, count);
			}
			System.out.format("\n");
		}
	}

}
