/*
 * Returns nbbeneficiary rows from the cimb schema for one temporary policy number, matched on
 * tempPolicyNo with no key number. Unlike the cbranch version, the list is returned without
 * calling addKey.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectNbbeneficiaryCimb 
{
	
	private final String TABLE = "nbbeneficiary";
	private final String SCHEMA = "cimb";

	public XTempList selectByTempPolicyNo(String tempPolicyNo) 
		throws Exception
	{
		ByKey k = new ByKey();
		k.addKey("tempPolicyNo", tempPolicyNo);
		
		Where w = new Where(k);
		
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
		
		XTempList out = sel.select();
		return out;
	}
	
}
