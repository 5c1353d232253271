package site;

import com.sun.net.httpserver.HttpServer;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Runs the site stand-in for one test, on the sample pages or on pages that the test gives, and
 * stops it after.
 */
public class SiteRule extends ExternalResource {
	private TemporaryFolder folder = new TemporaryFolder();
	private HttpServer server;

	@Override
	protected void before() throws Throwable {
		folder.create();
	}

	@Override
	protected void after() {
		if (server != null) {
			server.stop(0);
		}
		folder.delete();
	}

	/** Serves the sample pages in stubs/site. */
	public void serveSamples() throws IOException {
		server = SiteServer.start(new File("stubs/site"));
	}

	/** Serves the given page at the given path, and returns its URL on the site. */
	public String serve(String path, String page) throws IOException {
		File file = new File(folder.getRoot(), path);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), page.getBytes("UTF-8"));
		// Only the first serve() starts the server; later pages go in the same root it already
		// serves.
		if (server == null) {
			server = SiteServer.start(folder.getRoot());
		}
		// SiteServer ignores this host; the path alone picks the file.
		return "http://www.espncricinfo.com/" + path;
	}
}
