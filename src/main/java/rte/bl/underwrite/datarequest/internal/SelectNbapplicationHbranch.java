/*
 * Looks up nbapplication rows in the hbranch schema, either by temporary policy number with no key
 * number set, or by policy number under key number 3. Each method calls addKey on the result with
 * the column it searched on.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectNbapplicationHbranch 
{
	private final String TABLE = "nbapplication";
	private final String SCHEMA = "hbranch";

	public SelectNbapplicationHbranch() {}
	
	public XTempList selectByTempPolicyNo(String tempPolicyNo) throws Exception
	{
		ByKey k = new ByKey();       
		k.addKey("tempPolicyNo", tempPolicyNo);       
		
		Where w = new Where(k);
		
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
		
		XTempList out = sel.select();
		out.addKey(new String[]{"tempPolicyNo"});
		return out;
	}
	
	public XTempList selectByPolicyNo(String policyNo) throws Exception
	{
		ByKey k = new ByKey();
		k.addKey("policyNo", policyNo);
		k.setKeyNumber(3);
		Where w = new Where(k);
		
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
		
		XTempList out = sel.select();
		out.addKey(new String[]{"policyNo"});
		return out;
	}
}
