/*
 * Reads nbtelephone rows from schema cbranch for a temporary policy number, narrowed step by step
 * by address type, sequence and phone type. Each method adds its columns to a ByKey in that order,
 * builds a Where, runs a SelectorOneTable select and returns the list without calling addKey.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectNbtelephoneCbranch {
	private final String TABLE = "nbtelephone";
	private final String SCHEMA = "cbranch";
	
	public XTempList selectByTempPolicyNo (String tempPolicyNo) throws Exception{
		
		ByKey key = new ByKey();
		key.addKey("tempPolicyNo", tempPolicyNo);
		
		Where where = new Where(key);
		
		SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, where);
		
		XTempList tempList = s.select();
		
		
		return tempList;
	}
	/**
	 * Filters on all four columns and is the narrowest lookup here; phoneType is added last, after
	 * addressType and sequence.
	 */
	public XTempList selectByPhoneType (String tempPolicyNo, String addressType, String sequence, String phoneType) throws Exception{

		ByKey key = new ByKey();
		key.addKey("tempPolicyNo", tempPolicyNo);
		key.addKey("addressType", addressType);
		key.addKey("sequence", sequence);
		key.addKey("phoneType", phoneType);
		
		Where where = new Where(key);
		
		SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, where);
		
		XTempList tempList = s.select();
		
	
		return tempList;
	}
	/**
	 * Leaves phoneType out of the key, so rows for any phone type under the given address type and
	 * sequence are returned.
	 */
	public XTempList selectBySequence(String tempPolicyNo, String addressType, String sequence) throws Exception{
		ByKey key = new ByKey();
		key.addKey("tempPolicyNo",      tempPolicyNo);
		key.addKey("addressType", addressType);
		key.addKey("sequence",          sequence);
		
		Where where = new Where(key);
			
		SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, where);
	
		return s.select();
	}

	/**
	 * Filters only on policy and address type, so rows for every sequence and phone type under
	 * that address type come back.
	 */
	public XTempList selectByAddressType(String tempPolicyNo, String addressType) throws Exception{
		ByKey key = new ByKey();
		key.addKey("tempPolicyNo",      tempPolicyNo);
		key.addKey("addressType", addressType);
		
		Where where = new Where(key);
		
		SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, where);
		
		return s.select();
	}
}
