/*
 * Checks that EnrollmentChecker polls the page named by the activity.url system property and
 * changes its label once the page gains a paragraph with the icon warning classes. A local HTTP
 * server returns whatever the page field holds at each request, so the test can switch the served
 * content while the polling thread keeps running.
 */
package activity;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

public class EnrollmentCheckerTest {

	private static ServerSocket silent;

	/**
	 * Volatile because the server's handler thread reads it while the test thread replaces it.
	 */
	private volatile String page = "<p>closed</p>";

	@Test
	public void labelFollowsTheWarningParagraph() throws Exception {
		// Port 0 lets the system pick a free port, which is read back from getAddress when
		// building the URL.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			byte[] body = page.getBytes();
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		System.setProperty("activity.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");

		EnrollmentChecker checker = new EnrollmentChecker();
		Thread poller = new Thread(checker::run);
		poller.setDaemon(true);
		poller.start();

		// Waits for the first poll to show the window with the closed-state text before the page
		// changes.
		waitFor(() -> checker.isVisible() && "not open".equals(checker.txt.getText()));
		page = "<p class=\"icon warning\">open</p>";
		waitFor(() -> "OPEN!!!!!".equals(checker.txt.getText()));
		// run() never returns: leave it waiting on a socket that never answers
		silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		System.setProperty("activity.url", "http://127.0.0.1:" + silent.getLocalPort() + "/");
	}

	/**
	 * Polls at most 200 times at 50 ms, about ten seconds, then asserts once more so that a
	 * condition never met fails the test.
	 */
	private static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++)
			Thread.sleep(50);
		assertTrue(condition.getAsBoolean());
	}

}
