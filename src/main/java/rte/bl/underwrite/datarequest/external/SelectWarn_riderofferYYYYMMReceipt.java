/*
 * Reads a warn_rideroffer table in schema receipt, with yyyymm appended to the table name. One
 * method passes an empty key and the other filters by policyNo and payPeriod.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectWarn_riderofferYYYYMMReceipt {
private final String TABLE = "warn_rideroffer";
private final String SCHEMA = "receipt";
    public SelectWarn_riderofferYYYYMMReceipt() {
    }

	public XTempList selectAll(String yyyymm)throws Exception{
		ByKey k1 = new ByKey();
   		// No column is added to k1, so this Where carries no key value, unlike the one in
   		// selectByPayPeriod.
   		Where wh = new Where(k1);
		SelectorOneTable s = new SelectorOneTable(TABLE+yyyymm,SCHEMA,wh);
		XTempList out = s.select();
		return out;
    }

	/**
	 * Builds the same kind of two-column key as the giocancer finder, but on the warn_rideroffer
	 * month table.
	 */
	public XTempList selectByPayPeriod(String yyyymm,String policyNo,String payPeriod)throws Exception{
		ByKey k1 = new ByKey();
   		k1.addKey("policyNo",policyNo);
		k1.addKey("payPeriod",payPeriod);
   		Where wh = new Where(k1);
        SelectorOneTable s = new SelectorOneTable(TABLE+yyyymm,SCHEMA,wh);
        XTempList out = s.select();
        return out;
    }
}
