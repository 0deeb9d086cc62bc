/*
 * Asks a fixed beacon HTTP endpoint whether an allele occurs at a chromosome position, once per
 * datasource. The constructor builds the list of three datasources, and main prints each
 * datasource's name with its true/false answer.
 */
package com.callenor.ga4gh.beacon;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class BeaconSearcher {

	private List<BeaconDatasource> datasources;

	public BeaconSearcher() {
		initDatasources();
	
	}
	
	public List<BeaconDatasource> getDatasources() {
		
		return datasources;
		
	}
	
	private void initDatasources() {

		datasources = 	new ArrayList<BeaconDatasource>();
			// Insertion order sets the order in which main queries and prints the datasources.
			datasources.add(new BeaconDatasource("ClinVar", "clinvar"));
			datasources.add(new BeaconDatasource("UniProt", "uniprot"));
			datasources.add(new BeaconDatasource("LOVD", "lovd"));      	
		
	}	
	
	// The beacon answers with a single line; "yes" means the allele was found.
	public boolean searchBeacons(BeaconDatasource ds, String genome,
			String chrom, long pos, String allele) {

		try {
		String root = "http://beacon-dev.example/cgi-bin/beacon/query";
		// The datasource's query name fills the track parameter, and values go in unencoded, so
		// pos 808921 becomes pos=808921.
		String query = String.format("%s?track=%s&chrom=%s&pos=%d&allele=%s",
				root,
				ds.getQname(),
				chrom,
				pos,
				allele
		);
		URL url = new URL(query);
		BufferedReader in = new BufferedReader(
				new InputStreamReader(url.openStream()));

		String inputLine;
		// Only the first response line is read, and the finally closes the stream even if reading
		// throws.
		try {
			inputLine = in.readLine();
		} finally {
			in.close();
		}
		// Case is ignored, so YES also counts. An empty response gives a null line, which throws
		// and ends as false.
		return (inputLine.toLowerCase().equals("yes"));
		} catch (Exception ex) {
			// A network or parsing failure is printed and reported as not found.
			ex.printStackTrace();
		}

		return false;

	}	

	public static void main (String [] argv) {
		BeaconSearcher searcher = new BeaconSearcher();
		for (BeaconDatasource ds:  searcher.getDatasources()) {
			System.out.println(ds.getName() + " " + searcher.searchBeacons(ds, null, "chr1", 808921, "T"));
		}
	}
	
}
