/*
 * Copies parser-mail.txt to parser-mail-out.txt, keeping only the first, third, fifth and later
 * odd lines, since process discards the line after each one it returns.
 */
package readwrite.implementations;

import java.io.File;
import java.io.IOException;

import readwrite.ReadWrite;

public class WhitespaceRemover extends ReadWrite {

	@Override
	protected String process(String o) throws IOException {
		
		// select every other line
		pop();
		return o;
	}

	
	public static void main(String[] args) throws IOException {
		File in = new File("parser-mail.txt");
		File out = new File("parser-mail-out.txt");
		
		WhitespaceRemover r = new WhitespaceRemover();
		r.run(in, out);
	}
	
}
