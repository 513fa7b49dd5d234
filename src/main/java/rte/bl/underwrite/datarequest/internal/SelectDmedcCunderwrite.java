/*
 * Reads dmedc rows in the cunderwrite schema between two payDate values, passed as two ByKeys to a
 * Where, and registers payDate, policyNo and approveCode on the result list.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDmedcCunderwrite {
	private final String TABLE = "dmedc";
	private final String SCHEMA = "cunderwrite";
	
	public XTempList selectBetweenPayDate(String sPayDate,String ePayDate)throws Exception{
		ByKey k1 =new ByKey();
		k1.addKey("payDate", sPayDate);
		ByKey k2 = new ByKey();
		k2.addKey("payDate", ePayDate);
		// Neither ByKey gets a key number, unlike the payDate range in the dmdirectdebit selector.
		Where wh =new Where(k1,k2);
		SelectorOneTable sel = new SelectorOneTable(
				TABLE,SCHEMA,wh);
		XTempList out = sel.select();
		out.addKey(new String[]{
				"payDate",
				"policyNo",
				"approveCode"});
		return out;		
	}

}
