package launch;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runs a program's main in a child JVM whose working directory is dir, as a user starts it there,
 * and returns what it prints.
 */
public class ChildJvm {

	public static String run(File dir, Class<?> program, String... args) throws IOException, InterruptedException {
		// Uses the running JVM's own java binary and class path, so the child loads the same
		// compiled classes.
		List<String> command = new ArrayList<>(Arrays.asList(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"-cp", System.getProperty("java.class.path"), program.getName()));
		command.addAll(Arrays.asList(args));
		// Errors go to the test console, so only standard output is returned.
		Process process = new ProcessBuilder(command).directory(dir).redirectError(ProcessBuilder.Redirect.INHERIT).start();
		// Output is read fully before waitFor so the child cannot block on a full pipe.
		String out = new String(process.getInputStream().readAllBytes()).replace("\r", "");
		// A nonzero exit code fails the test.
		assertEquals(0, process.waitFor(), program.getName() + " failed");
		return out;
	}

	public static void write(File file, String... lines) throws IOException {
		file.getParentFile().mkdirs();
		// Lines are joined with \n and end with a trailing newline.
		Files.writeString(file.toPath(), String.join("\n", lines) + "\n");
	}

}
