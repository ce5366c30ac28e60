/*
 * Runs two readwrite implementations in a temporary working directory and checks the files they
 * leave behind.
 */
package readwrite;

import static launch.ChildJvm.run;
import static launch.ChildJvm.write;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import readwrite.implementations.EnumSpace;
import readwrite.implementations.WhitespaceRemover;

public class ReadWriteTest {

	@TempDir
	File dir;

	@Test
	public void enumSpaceAddsNospaceWhereMissing() throws Exception {
		String original = "text\n\\begin{itemize}\n\\item a\n\\end{itemize}\n\\begin{enumerate}\n\\nospace\n\\item b\n\\end{enumerate}\n";
		Files.writeString(new File(dir, "doc.tex").toPath(), original);
		// Only the itemize list lacks \nospace before its first \item, so only it is reported. The
		// enumerate list already has one and gets no second.
		assertEquals("[WARN] added '\\nospace' at line 2 of file ./doc.tex\n", run(dir, EnumSpace.class));
		assertEquals(original.replace("itemize}\n\\item", "itemize}\n\\nospace\n\\item"), Files.readString(new File(dir, "doc.tex").toPath()));
		// The input before the change is kept as moved-doc.tex.
		assertEquals(original, Files.readString(new File(dir, "moved-doc.tex").toPath()));
	}

	@Test
	public void whitespaceRemoverKeepsEveryOtherLine() throws Exception {
		write(new File(dir, "parser-mail.txt"), "1", "2", "3", "4", "5");
		run(dir, WhitespaceRemover.class);
		// Of five lines only the first, third and fifth remain.
		assertEquals("1\n3\n5\n", Files.readString(new File(dir, "parser-mail-out.txt").toPath()));
	}

}
