/*
 * Transposes a LaTeX tabular body read from transpond-in.txt and prints it to standard output.
 * read strips each row's line ending, toMatrix splits rows into cells on '&', transpond swaps rows
 * and columns, and write joins the cells back with the line ending appended.
 */
package garvara;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

public class MatrixTranspond {

	private final static String LINE_END = " \\\\ \\platformcline";

	public static void main(String[] args) {
		try {
			File in = new File("transpond-in.txt");
			List<String> lines = read(in);
			String[][] matrix = toMatrix(lines);
			matrix = transpond(matrix);
			write(matrix);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private static List<String> read(File input) throws IOException {
		List<String> lines = new LinkedList<>();
		BufferedReader in = new BufferedReader(new FileReader(input));

		String line = in.readLine();
		while (line != null) {
			// The cut drops the last "\\" and the character just before it, so "a & b \\" gives "a
			// & b".
			lines.add(line.substring(0, line.lastIndexOf("\\\\")-1));
			line = in.readLine();
		}
		in.close();

		return lines;
	}

	private static String[][] toMatrix(List<String> lines) {
		List<String> firstLine = format(lines.get(0), "&");
		String[][] matrix = new String[lines.size()][firstLine.size()];

		matrix[0] = firstLine.toArray(new String[0]);

		for (int i = 1; i < lines.size(); i++) {
			matrix[i] = format(lines.get(i), "&").toArray(new String[0]);
		}

		return matrix;
	}

	private static String[][] transpond(String[][] matrix) {
		String[][] result = new String[matrix[0].length][matrix.length];

		for (int i = 0; i < matrix.length; i++) {
			// Every row is read up to the first row's width, so all rows need at least that many
			// cells.
			for (int j = 0; j < matrix[0].length; j++) {
				result[j][i] = matrix[i][j];
			}
		}

		return result;
	}

	private static void write(String[][] matrix) throws IOException {
		for (String[] line : matrix) {
			System.out.println(String.join(" & ", line)+LINE_END);
		}
	}

	private static List<String> format(String line, String delim) {
		List<String> result = new LinkedList<>();
		String current = "";

		for (int pointer = 0; pointer < line.length(); pointer++) {
			String c = ""+line.charAt(pointer);
			if ("\\".equals(c)) {
				// A backslash and the character after it are copied together, so an escaped "\&"
				// stays inside its cell instead of splitting it.
				current += c + line.charAt(++pointer);
			} else if (delim.equals(c)) {
				result.add(current.trim());
				current = "";
			} else {
				current += c;
			}
		}
		result.add(current.trim());

		return result;
	}

}
