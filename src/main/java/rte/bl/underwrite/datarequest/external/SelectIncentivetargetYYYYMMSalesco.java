/*
 * Reads incentive target rows from a salesco table named "incentivetarget" plus a caller-supplied
 * yyyymm string. One method passes two keys holding fixed bank codes. The other filters on one
 * bank code and branch code.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectIncentivetargetYYYYMMSalesco {
		
	private final String TABLE = "incentivetarget";
	private final String SCHEMA = "salesco";

	public SelectIncentivetargetYYYYMMSalesco() {
	}

	public XTempList selectByYYYYMM(String yyyymm) throws Exception {
		ByKey k1 = new ByKey();
		// The bank codes "000" and "999" are literals, so yyyymm only chooses the table name.
		k1.addKey("bankCode", "000");
		
		ByKey k2 = new ByKey();
		k2.addKey("bankCode", "999");
		
		Where wh = new Where(k1,k2);

		SelectorOneTable s = new SelectorOneTable( TABLE+yyyymm,SCHEMA, wh );
		XTempList out = null;

		out = s.select();
		
		return out;
	}
	
	public XTempList selectByBranchCode(String yyyymm,String bankCode,String branchCode	
	) throws Exception {
		ByKey k1 = new ByKey();
		// The bank code and branch code share one ByKey, and the Where is built from that single
		// key.
		k1.addKey("bankCode", bankCode);
		k1.addKey("branchCode", branchCode);
		
		Where wh = new Where(k1);

		SelectorOneTable s = new SelectorOneTable( TABLE+yyyymm,SCHEMA, wh );
		XTempList out = null;

		out = s.select();
		
		return out;
	}

}//end of class
