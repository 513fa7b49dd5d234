/*
 * Fetches saleservice rows in the cunderwrite schema for one policy number. Before returning, it
 * calls addKey on the result with policyNo and sequenceNo.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectSaleserviceCunderwrite
{
	private final String TABLE = "saleservice";
	private final String SCHEMA ="cunderwrite";
	
	public SelectSaleserviceCunderwrite()
	{
	}
	public XTempList selectByPolicyNo(String policyNo)throws Exception{
		ByKey k1 = new ByKey();
		k1.addKey("policyNo",policyNo);
		Where wh = new Where(k1);
		SelectorOneTable s = new SelectorOneTable(TABLE,SCHEMA, wh);
		XTempList out = s.select();
		// Runs after select, so the listed field names are applied to the returned list.
		out.addKey(new String[] {"policyNo", "sequenceNo"});
		return out;		
	}
} //	 END class SelectSaleserviceCunderwrite
