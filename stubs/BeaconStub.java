// Stands in for the beacon service: answers "yes" when the query's track, chrom, pos and allele
// stand as one line of the data file, else "no".
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.file.*;
import java.util.*;

public class BeaconStub {

	public static void main(String[] argv) throws Exception {
		List<String> known = Files.readAllLines(Paths.get(argv[0]));
		HttpServer s = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(argv[1])), 0);
		s.createContext("/cgi-bin/beacon/query", x -> {
			Map<String, String> q = new HashMap<String, String>();
			for (String p : x.getRequestURI().getQuery().split("&")) {
				String[] kv = p.split("=", 2);
				q.put(kv[0], kv.length > 1 ? kv[1] : "");
			}
			String line = q.get("track") + " " + q.get("chrom") + " " + q.get("pos") + " " + q.get("allele");
			byte[] b = (known.contains(line) ? "yes" : "no").getBytes();
			x.sendResponseHeaders(200, b.length);
			x.getResponseBody().write(b);
			x.close();
		});
		s.start();
	}

}
