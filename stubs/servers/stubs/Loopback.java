/*
 * Part of the stand-in servers (ClubApiServer, TrackerServer): starts one on this machine's loopback,
 * with daemon threads so that it stops with the tests or the start.
 */
package stubs;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.util.concurrent.Executors;

final class Loopback {

	/** The server on 127.0.0.1:port, or null when another copy already serves the port. */
	static HttpServer serve(int port, String path, HttpHandler handler, String threadName)
			throws IOException, InterruptedException {
		final HttpServer s;
		try {
			s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		} catch (BindException e) {
			return null;
		}
		s.createContext(path, handler);
		s.setExecutor(Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, threadName);
			t.setDaemon(true);
			return t;
		}));
		// The dispatcher thread takes its daemon flag from the thread that starts it.
		Thread starter = new Thread(s::start);
		starter.setDaemon(true);
		starter.start();
		starter.join();
		return s;
	}
}
