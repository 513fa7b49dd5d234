/*
 * Queries nbperson in schema cbranch by temporary policy number, optionally narrowed by type and
 * sequence. Each method adds its columns to a ByKey in order, turns that into a Where and runs a
 * SelectorOneTable select.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectNbpersonCbranch {
	private final String TABLE = "nbperson";
	private final String SCHEMA = "cbranch";
	public XTempList selectByTempPolicyNo(String tempPolicyNo) throws Exception{
		ByKey key = new ByKey();
		key.addKey("tempPolicyNo", tempPolicyNo);
		Where where = new Where(key);
		SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, where);
		XTempList tempList = s.select();
		tempList.addKey(new String[]{"tempPolicyNo", "type", "sequence"});
		return tempList;
	}
	
	/**
	 * Matches all three columns at once, and keys the list on tempPolicyNo, type and sequence, the
	 * same key the one-argument overload uses.
	 */
	public XTempList selectByTempPolicyNo_Type_Sequence(String tempPolicyNo, String type,String sequence) throws Exception{
		ByKey key = new ByKey();
		key.addKey("tempPolicyNo", tempPolicyNo);
		key.addKey("type", type);
		key.addKey("sequence",sequence);
		Where where = new Where(key);
		SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, where);
		XTempList tempList = s.select();
		tempList.addKey(new String[]{"tempPolicyNo", "type", "sequence"});
		
		return tempList;
	}
	
	/**
	 * Shares its name with the one-argument method but also filters on type. Unlike the other two
	 * methods, it returns the list without calling addKey, so no key columns are registered on it.
	 */
	public XTempList selectByTempPolicyNo(String tempPolicyNo, String type) throws Exception{
		ByKey key = new ByKey();
		key.addKey("tempPolicyNo", tempPolicyNo);
		key.addKey("type", type);
		Where where = new Where(key);
		SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, where);
		XTempList tempList = s.select();
		return tempList;
	}
}
