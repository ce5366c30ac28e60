/*
 * Removes the first match of the regular expression args[1] from the name of each entry directly
 * inside folder args[0], renaming in place. It fails if the folder is missing or if no name
 * matched.
 */
package file;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class Rename {

	
	public static void main(String[] args) throws IOException {
		String inputPath = args[0];
		String removeFormat = args[1];
		
		File inputFolder = new File(inputPath);
		if(!inputFolder.exists() || !inputFolder.isDirectory()){
			throw new FileNotFoundException(String.format("Could not find folder '%s'", inputFolder.getPath()));
		}
		
		int delta = 0;
		for(File file : inputFolder.listFiles()){
			String oldName = file.getName();
			// removeFormat is a regex, so "^\\d+_" turns "01_song.mp3" into "song.mp3".
			String newName = oldName.replaceFirst(removeFormat, "");
			if(!oldName.equals(newName)){
				file.renameTo(new File(String.format("%s/%s", inputFolder.getPath(), newName)));
				delta++;
			}
		}
		// Zero here means the folder was empty or no name contained a match.
		if(delta == 0){
			throw new IllegalStateException("No files were changed");
		}
		System.out.format("Changed %d files.\n", delta);
	}

}
