/*
 * Runs over every .tex file in the working directory, rewriting each in place and keeping the
 * original under a "moved-" prefix. After any line that opens an enumerate, description or itemize
 * list, a "\nospace" line is added unless the next line already contains one.
 */
package readwrite.implementations;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import readwrite.ReadWrite;

public class EnumSpace extends ReadWrite {

	@Override
	protected String newInputFileName(String in) {
		return "moved-" + in;
	}

	@Override
	protected String process(String line) throws IOException {
		if (line.contains("begin{enumerate}")
				|| line.contains("begin{description}")
				|| line.contains("begin{itemize}")) {
			// peek() returns null at end of file, and then the note is added too.
			if (peek() == null || !peek().contains("\\nospace")) {
				System.out.println(String.format("[WARN] added '\\nospace' at line %d of file %s",
						this.getLastWriteLine()+1, this.getFileName()));
				addPostWrite("\\nospace");
			}
		}
		return line;
	}

	public static void main(String[] args) throws IOException {
		File folder = new File(".");
		List<File> files = Arrays.asList(folder.listFiles());

		EnumSpace processor = new EnumSpace();

		for (File file : files) {
			if (file.getName().matches("\\d?.*\\.tex")) {
				processor.run(file, file);
			}
		}
	}

}
