/*
 * Reads loan history rows for one policy from a mstpolicy table whose name is "hisloan" plus a
 * caller-supplied suffix. It then registers policyNo and loanDate as the key columns of the
 * returned list.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectHisloanTTTTTTMstpolicy {
		
	private final String TABLE = "hisloan";
	private final String SCHEMA = "mstpolicy";

	public SelectHisloanTTTTTTMstpolicy() {
	}
		
	public XTempList selectByPolicyNo(String suffix,String policyNo) throws Exception {
		//suffix: Table Suffix
		//policyNo: Key

		ByKey k1 = new ByKey();
		k1.addKey("policyNo", policyNo);
		
		Where wh = new Where(k1);

		// The table name is built per call; for example, suffix "01" gives "hisloan01". A null
		// suffix gives "hisloannull".
		SelectorOneTable s = new SelectorOneTable( TABLE+suffix,SCHEMA, wh );
		XTempList out = null;

		out = s.select();
		// The result key adds loanDate to the queried policyNo, so one policy can have several
		// keyed rows.
		out.addKey(new String[]{"policyNo","loanDate"});
		
		return out;
	}

}//end of class
