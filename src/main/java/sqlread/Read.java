/*
 * Prints a slice of a text file, taking the path, the number of lines to skip and the number of
 * lines to print from the first three arguments in that order.
 */
package sqlread;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class Read {

	public static void main(String[] args) throws IOException {
		File in = new File(args[0]);
		int skip = Integer.parseInt(args[1]);
		int take = Integer.parseInt(args[2]);
		BufferedReader reader = new BufferedReader(new FileReader(in));
		for (int i = 0; i < skip; i++) {
			reader.readLine();
		}
		for (int i = 0; i < take; i++) {
			// At end of file readLine returns null, so each remaining pass prints "null".
			System.out.println(reader.readLine());
		}
		reader.close();
	}

}
