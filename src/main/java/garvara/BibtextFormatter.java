/*
 * Rewrites a fixed BibTeX file into a sibling file, setting the brace depth of chosen fields. Each
 * program argument "field=n" maps a field name to a depth. main parses them, reads all lines,
 * passes each through apply and writes the results back one per line.
 */
package garvara;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class BibtextFormatter {

	public static void main(String[] arg) {
		try {
			final File file = new File("../../my documents/research topics/doc/bibliography.bib");

			// TODO what happens if an argument ends in an equal sign?
			Map<String, Integer> args = formatArgs(arg);
			List<String> lines = read(file);
			lines = lines.stream()
					.map(line -> apply(line, args))
					.collect(Collectors.toList());

			write(lines, new File("../../my documents/research topics/doc/bibliography-new.bib"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private static Map<String, Integer> formatArgs(String[] args) {
		return Arrays.stream(args)
				.map(arg -> arg.split("="))
				.collect(Collectors.toMap(a -> a[0], a -> Integer.parseInt(a[1])));

	}

	private static List<String> read(File file) throws IOException {
		BufferedReader in = new BufferedReader(new FileReader(file));
		List<String> result = new LinkedList<>();

		String line = in.readLine();

		while (line != null) {
			result.add(line);
			line = in.readLine();
		}
		in.close();

		return result;
	}

	private static String apply(String line, Map<String, Integer> args) {
		final String[] parts = line.split("=");
		final String key = parts[0];
		// The key keeps its surrounding whitespace for output but is trimmed for lookup; lines
		// whose field is not named in the arguments pass through unchanged.
		final Integer num = args.get(key.trim());

		if (num != null) {
			// Rejoining the parts after the first '=' keeps any '=' inside the value.
			String value = String.join("=", Arrays.copyOfRange(parts, 1, parts.length)).trim();
			if (value.endsWith(","))
				value = value.substring(0, value.length()-1);

			while (value.startsWith("{") && value.endsWith("}")) {
				value = value.substring(1, value.length()-1);
			}

			for (int i = 0; i < num.intValue(); i++) {
				value = '{' + value + '}';
			}

			// For example, with title=2 the line "  title = {Foo}," gives the value "Foo", which
			// becomes "  title ={{Foo}},".
			line = String.format("%s=%s,", key, value);
		}

		return line;
	}

	private static void write(List<String> lines, File output) throws IOException {
		BufferedWriter out = new BufferedWriter(new FileWriter(output));
		for (String line : lines) {
			out.write(line + '\n');
		}

		out.flush();
		out.close();
	}

}
