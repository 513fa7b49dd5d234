/*
 * Lists dmtsrposition rows in schema cunderwrite by passing two fixed positionCode values, "00"
 * and "99", to one Where, and keys the result on positionCode.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDmtsrpositionCunderwrite {

	private final String TABLE = "dmtsrposition";
	private final String SCHEMA = "cunderwrite";
	
	public XTempList selectAll() throws Exception {
	ByKey k1 = new ByKey();
	k1.addKey("positionCode", "00");

ByKey k2 = new ByKey();
	k2.addKey("positionCode", "99");

// Two keys on one column make a start and end pair, the same form used for the runDate range in
// SelectDmticketproDmapp.
Where wh = new Where(k1, k2);

	SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, wh);
	XTempList out = s.select(); 
	out.addKey(new String[] { "positionCode" });

	return out;
	
	}


}
