/*
 * Reads rows by policyNo and payPeriod from a warn_giocancer table in schema receipt. The yyyymm
 * argument is appended to the table name to pick the month's table.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectWarn_giocancerYYYYMMReceipt {
private final String TABLE = "warn_giocancer";
private final String SCHEMA = "receipt";
    public SelectWarn_giocancerYYYYMMReceipt() {
    }

	public XTempList selectByPayPeriod(String yyyymm,String policyNo,String payPeriod)throws Exception{
		ByKey k1 = new ByKey();
		k1.addKey("policyNo",policyNo);
		k1.addKey("payPeriod",payPeriod);
   		Where wh = new Where(k1);
		// Table name is warn_giocancer followed directly by yyyymm. No setKeyNumber or addKey call
		// is made.
		SelectorOneTable s = new SelectorOneTable(TABLE+yyyymm,SCHEMA,wh);
		XTempList out = s.select();
		return out;
	}
}
