/*
 * Reads rows of the dmcreditcard table in the cunderwrite schema by policyNo or by creditNo. Each
 * method fills a ByKey, wraps it in a Where and runs a SelectorOneTable on the fixed table.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDmcreditcardCunderwrite {
	
	private final String TABLE = "dmcreditcard";
	private final String SCHEMA = "cunderwrite";
	
	public XTempList selectByPolicyNo(String policyNo) throws Exception{
		ByKey k = new ByKey();
		k.addKey("policyNo", policyNo);
		Where where = new Where(k);
		SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, where);
		XTempList tempList = s.select();
		// Only the policyNo lookup registers a key on its result list.
		tempList.addKey(new String[]{"policyNo"});
		return tempList;
	}
	
	public XTempList selectByCreditNo(String creditNo) throws Exception{
		ByKey k = new ByKey();
		k.addKey("creditNo", creditNo);
		// Key number 1 goes with creditNo; the policyNo lookup above sets no key number.
		k.setKeyNumber(1);
		Where where = new Where(k);
		SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, where);
		return s.select();
	}
}
