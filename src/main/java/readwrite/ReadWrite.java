package readwrite;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

/**
 * Base for line-by-line file rewriters. Subclasses transform each line in process() and may read
 * ahead with peek/pop/push.
 */
public abstract class ReadWrite {

	// lines to write
	private List<String> preWrite = new LinkedList<>();
	private List<String> postWrite = new LinkedList<>();

	File fout;
	File tmpFile;

	LinkedList<String> lines = new LinkedList<>();
	BufferedReader in = null;
	BufferedWriter out = null;

	// a counter to keep track of the number of lines read by this instance
	int readNr = -1;

	// a counter to keep track of the number of lines written by this instance
	int writeNr = -1;
	String fileName = null;

	protected abstract String process(String o) throws IOException;

	// defines a new name for the input file
	protected String newInputFileName(String in) {
		return in;
	}

	/**
	 * Returns the next unread line without consuming it, buffering it in lines. Returns null at
	 * end of input, and then nothing is buffered.
	 */
	protected String peek() throws IOException {
		String line = null;

		if (lines.isEmpty()) {
			line = in.readLine();
			if (line != null)
				lines.add(line);
		} else {
			line = lines.getFirst();
		}

		return line;
	}

	/**
	 * Consumes the next line, buffered first. readNr only counts non-null lines, so it stays at
	 * the last line number read.
	 */
	protected String pop() throws IOException {
		String line = null;

		if (lines.isEmpty())
			line = in.readLine();
		else
			line = lines.removeFirst();

		if (line != null)
			readNr++;

		return line;
	}

	/**
	 * Puts a line back in front of the buffer so the next peek or pop returns it.
	 */
	protected void push(String line) {
		lines.add(0, line);
	}

	// add these lines to be written before the next line from the input document is written
	private void addPreWrite(List<String> lines) {
		preWrite.addAll(lines);
	}

	protected void addPreWrite(String line) {
		List<String> tmp = new LinkedList<>();
		tmp.add(line);
		addPreWrite(tmp);
	}

	// add these lines to be written after the next line from the input document is written
	protected void addPostWrite(List<String> lines) {
		postWrite.addAll(lines);
	}

	protected void addPostWrite(String line) {
		List<String> tmp = new LinkedList<>();
		tmp.add(line);
		addPostWrite(tmp);
	}

	/**
	 * A null line writes nothing, and the queued pre and post lines are kept for the next non-null
	 * line. The output file is opened lazily, so input that yields no lines leaves no temp file.
	 */
	private void writeLine(String line) throws IOException {
		if (line != null) {
			if (out == null)
				out = new BufferedWriter(new FileWriter(tmpFile));

			out.write(preWrite.stream()
					.map(s -> s + '\n')
					.reduce("", (a, b) -> a + b));

			out.write(line+"\n");

			out.write(postWrite.stream()
					.map(s -> s + '\n')
					.reduce("", (a, b) -> a + b));

			// Example: two pre lines, one post line and the line itself add 4.
			writeNr += preWrite.size() + postWrite.size() + 1;
			preWrite = new LinkedList<>();
			postWrite = new LinkedList<>();
		}
	}


	// runs this processor with a given input and output file
	public void run(File fin, File fout) throws IOException {
		// The temp file is relative to the working directory, so it always has the same name.
		tmpFile = new File("ReadWriteTmp.txt");

		fileName = fin.getPath();
		readNr = 0;
		writeNr = 0;

		in = new BufferedReader(new FileReader(fin));
		this.fout = fout;
		String line = pop();

		while (line != null) {
			line = process(line);
			writeLine(line);

			line = pop();
		}

		in.close();
		if (out != null) {
			out.flush();
			out.close();
			out = null;
		}

		// The input is renamed in its own folder before the output is replaced. When fin and fout are
		// the same file, fout then refers to a path that no longer exists, and the temp file takes its
		// place. A rename that fails throws, so the input is never deleted unmoved.
		if (!fin.renameTo(new File(fin.getParentFile(), newInputFileName(fin.getName()))))
			throw new IOException("could not rename " + fin);

		fout.delete();
		if (tmpFile.exists() && !tmpFile.renameTo(fout))
			throw new IOException("could not rename " + tmpFile + " to " + fout);
	}

	public int getLastReadLine() {
		return readNr;
	}

	public int getLastWriteLine() {
		return writeNr;
	}

	public String getFileName() {
		return fileName;
	}

}
