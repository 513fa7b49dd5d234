/*
 * Reads the groupreinsure table of the groupreinsurance schema through a Where built from one
 * empty ByKey, and returns the selector's list.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectGroupreinsureGroupreinsurance {
	private final String TABLE = "groupreinsure";
	private final String SCHEMA = "groupreinsurance";

	public SelectGroupreinsureGroupreinsurance() {
	}

	public XTempList selectAll() throws Exception {
		// This reader passes a single empty key to the Where, while the other groupreinsurance
		// selectAll readers pass two.
		ByKey k1 = new ByKey();		 
		Where wh = new Where(k1);

		SelectorOneTable s = new SelectorOneTable( TABLE,SCHEMA, wh );
		XTempList out = null;

		out = s.select();
		
		return out;
	}
	
}//end of class
