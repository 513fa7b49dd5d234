/*
 * Reads new-business address rows from the cimb schema by temporary policy number, either for the
 * whole policy or for one address type and sequence. Unlike the cbranch version, the lists are
 * returned without calling addKey.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectNbaddressCimb 
{
	private final String TABLE = "nbaddress";
	private final String SCHEMA = "cimb";

	public XTempList selectByTempPolicyNo(String tempPolicyNo) throws Exception
	{
		ByKey k = new ByKey();       
		k.addKey("tempPolicyNo", tempPolicyNo);       
		
		Where w = new Where(k);
		
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
		
		XTempList out = sel.select();
		return out;
	}
	
	/**
	 * This overload shares its name with the one-argument lookup and adds addressType and sequence
	 * to the equality key.
	 */
	public XTempList selectByTempPolicyNo(
		String tempPolicyNo, String addressType, String sequence) 
		throws Exception
	{
		ByKey k = new ByKey();
		k.addKey("tempPolicyNo", tempPolicyNo);
		k.addKey("addressType", addressType);
		k.addKey("sequence", sequence);
		
		Where w = new Where(k);
		
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
		
		XTempList out = sel.select();
		return out;
	}
}
