/*
 * Reads rows for one branch and pay date from a dated table in the acpay schema. The table name is
 * the TABLE prefix followed by the caller's yyyymmdd suffix.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectAcYYYYMMDDAcpay {
    private final String TABLE = "ac";
    private final String SCHEMA = "acpay";
	public XTempList selectByPayDate(String yyyymmdd,String branch,String payDate)throws Exception{
		ByKey k1 = new ByKey();
		k1.addKey("branch", branch);
		k1.addKey("payDate", payDate);
			
		SelectorOneTable sel = new SelectorOneTable(TABLE+yyyymmdd, SCHEMA, new Where(k1));
 		XTempList out = sel.select();
 		
 		// Declares six columns as the key of the returned list, beginning with the two columns
 		// used in the search.
 		out.addKey(new String[]{"branch","payDate","policyNo","paySeq","acType","dcFlag"});
		return out;
	}
 		
}
