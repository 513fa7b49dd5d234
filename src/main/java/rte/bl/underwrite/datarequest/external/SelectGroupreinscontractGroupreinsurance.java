/*
 * Reads the groupreinscontract table of the groupreinsurance schema in one of two ways: through a
 * Where built from two empty keys, or filtered on one policy number. Each call creates its own
 * ByKey, Where and SelectorOneTable. The class holds no state beyond the two name constants.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectGroupreinscontractGroupreinsurance {
	private final String TABLE = "groupreinscontract";
	private final String SCHEMA = "groupreinsurance";

	public SelectGroupreinscontractGroupreinsurance() {
	}

	public XTempList selectAll() throws Exception {
		ByKey k1 = new ByKey();
		ByKey k2 = new ByKey();		 
		// Neither key has a column added before both are passed to the two-key Where.
		Where wh = new Where(k1,k2);

		SelectorOneTable s = new SelectorOneTable( TABLE,SCHEMA, wh );
		XTempList out = null;

		out = s.select();
		
		return out;
	}

	public XTempList selectByPolno(String polno) throws Exception {
		 //polno: Key

		ByKey k1 = new ByKey();
		k1.addKey("polno", polno);
		Where wh = new Where(k1);

		SelectorOneTable s = new SelectorOneTable( TABLE,SCHEMA, wh );
		XTempList out = null;

		out = s.select();
		
		return out;
	}
	
}//end of class
