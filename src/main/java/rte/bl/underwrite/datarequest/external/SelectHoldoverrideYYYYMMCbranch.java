/*
 * Reads a cbranch table named "holdoverride" plus a caller-supplied YYYYMM string, filtered on one
 * policy number with key number 1.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectHoldoverrideYYYYMMCbranch {
		
	private final String TABLE = "holdoverride";
	private final String SCHEMA = "cbranch";

	public SelectHoldoverrideYYYYMMCbranch() {
	}
	
	public XTempList selectByPolicyNo(String YYYYMM,String policyNo) throws Exception {
		 //policyNo: Key

		ByKey k1 = new ByKey();
		k1.addKey("policyNo", policyNo);
		k1.setKeyNumber(1);
		// The same ByKey object is passed as both arguments of the Where.
		Where wh = new Where(k1,k1);

		// YYYYMM only forms the table name; it is not a column value in the key.
		SelectorOneTable s = new SelectorOneTable( TABLE+YYYYMM,SCHEMA, wh );
		XTempList out = null;

		out = s.select();
		return out;
	}

}//end of class
