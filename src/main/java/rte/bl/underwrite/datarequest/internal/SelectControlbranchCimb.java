/*
 * Looks up rows of the controlbranch table in the cimb schema filtered by sectionCode, using a
 * one-column ByKey with no key number set, and returns the list without registered keys.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectControlbranchCimb {

	private final String TABLE = "controlbranch";
	private final String SCHEMA = "cimb";
	
	public SelectControlbranchCimb() {
	}

	public XTempList selectBySectionCode(String sectionCode) throws Exception {
		
		ByKey k = new ByKey();
		k.addKey("sectionCode", sectionCode);

		return new SelectorOneTable(TABLE, SCHEMA, new Where(k)).select();
	
	}

	
	//end of class
}
