/*
 * Tests BeaconSearcher against a local HttpServer that stands in as the HTTP proxy, comparing the
 * printed output of main and the result of a direct searchBeacons call.
 */
package com.callenor.ga4gh.beacon;

import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import org.junit.Test;

public class BeaconSearcherTest {

	@Test
	public void mainAsksEachDatasource() throws Exception {
		// Port 0 lets the system pick a free port, which is read back for the proxy setting.
		HttpServer s = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		s.createContext("/cgi-bin/beacon/query", x -> {
			String q = x.getRequestURI().getRawQuery();
			// Only the exact ClinVar query gets a first line of YES, LOVD queries get no, and any
			// other query gets an empty body.
			String a = q.equals("track=clinvar&chrom=chr1&pos=808921&allele=T") ? "YES\nno"
					: q.startsWith("track=lovd&") ? "no" : "";
			x.sendResponseHeaders(200, 0);
			x.getResponseBody().write(a.getBytes());
			x.close();
		});
		s.start();
		// Plain HTTP requests then go to this server, whatever host they name.
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", "" + s.getAddress().getPort());
		PrintStream out = System.out;
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		System.setOut(new PrintStream(b));
		try {
			BeaconSearcher.main(null);
		} finally {
			System.setOut(out);
			s.stop(0);
		}
		assertEquals("ClinVar true\nUniProt false\nLOVD false\n", b.toString());
		BeaconSearcher bs = new BeaconSearcher();
		assertFalse(bs.searchBeacons(bs.getDatasources().get(0), null, "chr1", 808921, "T"));
	}

}
