/*
 * Reads the histspouse table of the mstpolicy schema for one nameID. It uses key number 1 and
 * registers nameID as the key column of the returned list.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectHistspouseMstpolicy {
		
	private final String TABLE = "histspouse";
	private final String SCHEMA = "mstpolicy";

	public SelectHistspouseMstpolicy() {
	}
	public XTempList selectByNameID(String nameID) throws Exception {
		 //nameID: Key

		ByKey k1 = new ByKey();
		k1.addKey("nameID", nameID);
		// The key number is set after the nameID column is added, before the Where is built.
		k1.setKeyNumber(1);
		Where wh = new Where(k1);

		SelectorOneTable s = new SelectorOneTable( TABLE,SCHEMA, wh );
		XTempList out = null;

		out = s.select();
		out.addKey(new String[]{"nameID"});
		return out;
	}
	
}//end of class
