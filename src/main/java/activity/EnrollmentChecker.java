/*
 * Fetches a web page over and over, reading the whole body each time, and shows a small window
 * whose label reads "OPEN!!!!!" when the page contains a warning-icon paragraph and "not open"
 * otherwise. The URL comes from the activity.url system property, with a built-in default.
 */
package activity;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Scanner;

import javax.swing.JFrame;
import javax.swing.JLabel;

public class EnrollmentChecker extends JFrame {
	
	JLabel txt = new JLabel("OPEN!!!!!");
	
	public EnrollmentChecker() {
		setContentPane(txt);
		setSize(200,80);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	}

	public static void main(String[] args) {
		new EnrollmentChecker().run();
	}
	
	public void run() {
		// The loop has no pause and no exit, so the page is fetched again as soon as each check
		// ends; an IOException is printed and the loop goes on.
		while(true){
			try {
				URLConnection connection = new URL(System.getProperty("activity.url", "https://www.inter-actief.utwente.nl/activities/5898/")).openConnection();
				Scanner scanner = new Scanner(connection.getInputStream());
				// read the whole page at once
				scanner.useDelimiter("\\Z");
			    String content = scanner.next();
				scanner.close();
				String mode = "not open";
				if(content.contains("<p class=\"icon warning\">")){
					mode = "OPEN!!!!!";
				}
				txt.setText(mode);
				// setVisible runs on every pass, so the window first appears only after the first
				// successful fetch.
				setVisible(true);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

}
