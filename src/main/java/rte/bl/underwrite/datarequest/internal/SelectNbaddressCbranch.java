/*
 * Reads new-business address rows from the cbranch schema for one temporary policy number. The
 * three lookups narrow the match step by step, adding address type and then sequence to the key.
 * Each one marks its result with the same three key columns, whichever filter was used.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectNbaddressCbranch 
{
	private final String TABLE = "nbaddress";
	private final String SCHEMA = "cbranch";

	/**
	 * Matches on tempPolicyNo alone, so every address type and sequence of that policy comes back.
	 */
	public XTempList selectByTempPolicyNo(String tempPolicyNo) 
		throws Exception
	{
		ByKey k = new ByKey();       
		k.addKey("tempPolicyNo", tempPolicyNo);       
		
		Where w = new Where(k);
		
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
		
		XTempList out = sel.select();
		out.addKey(new String[]{"tempPolicyNo","addressType","sequence"});
		return out;
	}
	
	
	/**
	 * Adds addressType to the key, which narrows the match to one address type of the policy.
	 */
	public XTempList selectByAddressType(String tempPolicyNo, String addressType) 
	throws Exception
	{
		ByKey k = new ByKey();       
		k.addKey("tempPolicyNo", tempPolicyNo);       
		k.addKey("addressType", addressType);       
		
		Where w = new Where(k);
		
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
		
		XTempList out = sel.select();
		out.addKey(new String[]{"tempPolicyNo","addressType","sequence"});
		return out;
	}
	
	
	/**
	 * All three columns are keyed, so this matches at most the rows sharing one full key.
	 */
	public XTempList selectBySequence(String tempPolicyNo, String addressType, String sequence) 
		throws Exception
	{
		ByKey k = new ByKey();       
		k.addKey("tempPolicyNo", tempPolicyNo);       
		k.addKey("addressType", addressType);       
		k.addKey("sequence", sequence);       
		
		Where w = new Where(k);
		
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
		
		XTempList out = sel.select();
		// The key list stays tempPolicyNo, addressType and sequence here as well, so lists from
		// all three methods carry the same key columns.
		out.addKey(new String[]{"tempPolicyNo","addressType","sequence"});
		return out;
	}
	
}
