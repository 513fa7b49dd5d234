/*
 * Fetches dmedcdetail rows in the cunderwrite schema for one policyNo and registers policyNo and
 * payPeriod on the returned list.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDmedcdetailCunderwrite {
	private final String TABLE = "dmedcdetail";
	private final String SCHEMA = "cunderwrite";
	
	public XTempList selectByPolicyNo(String policyNo)throws Exception{
		ByKey k1 =new ByKey();
		k1.addKey("policyNo", policyNo);
		Where wh =new Where(k1);
		SelectorOneTable sel = new SelectorOneTable(
				TABLE,SCHEMA,wh);
		XTempList out = sel.select();
		// payPeriod is registered although only policyNo is searched on, and no key number is set.
		out.addKey(new String[]{"policyNo","payPeriod"});
		return out;
		
	}
}
