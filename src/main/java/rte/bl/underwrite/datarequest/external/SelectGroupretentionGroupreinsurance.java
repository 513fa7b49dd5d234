/*
 * Reads the groupretention table of the groupreinsurance schema, either through a Where made of
 * two empty keys or filtered on one reinsurer code. Each call builds a fresh ByKey, Where and
 * SelectorOneTable, and returns the list without adding key columns.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectGroupretentionGroupreinsurance {
	private final String TABLE = "groupretention";
	private final String SCHEMA = "groupreinsurance";

	public SelectGroupretentionGroupreinsurance() {
	}

	public XTempList selectAll() throws Exception {
		ByKey k1 = new ByKey();
		ByKey k2 = new ByKey();		 
		// Both keys are left without columns before they go into the two-key Where.
		Where wh = new Where(k1,k2);

		SelectorOneTable s = new SelectorOneTable( TABLE,SCHEMA, wh );
		XTempList out = null;

		out = s.select();
		
		return out;
	}

	public XTempList selectByReinsurerCode(String reinsurerCode) throws Exception {
		 //reinsurerCode: Key

		ByKey k1 = new ByKey();
		// Only the reinsurerCode column is set; the key number keeps its default because
		// setKeyNumber is not called.
		k1.addKey("reinsurerCode", reinsurerCode);
		Where wh = new Where(k1);

		SelectorOneTable s = new SelectorOneTable( TABLE,SCHEMA, wh );
		XTempList out = null;

		out = s.select();
		
		return out;
	}
	
}//end of class
