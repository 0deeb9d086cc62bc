/*
 * Holds a fixed pair of name and qname, set once in the constructor and never changed.
 */
package com.callenor.ga4gh.beacon;

public class BeaconDatasource {

	private String name;
	private String qname;

	public BeaconDatasource(String name, String qname) {
		this.name = name;
		this.qname = qname;
	}

	public String getName() {
		return name;
	}

	public String getQname() {
		return qname;
	}

}
