/*
 * Reads nbtelephone rows from schema cimb, either by temporary policy number alone or also by
 * address type and sequence. Each method builds a ByKey, wraps it in a Where and returns the
 * SelectorOneTable result directly, without registering key columns.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectNbtelephoneCimb {
	private final String TABLE = "nbtelephone";
	private final String SCHEMA = "cimb";
	
	public XTempList selectByTempPolicyNo (String tempPolicyNo) throws Exception{
		
		ByKey key = new ByKey();
		key.addKey("tempPolicyNo", tempPolicyNo);
		
		Where where = new Where(key);
		
		SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, where);
		
		return  s.select();

	}
	
	/**
	 * Adds addressType and sequence to tempPolicyNo, so only phone rows for that address slot
	 * under the policy are returned.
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
	 * For Testing only
	 * */
	public static void main(String[] args) {
		// Runs selectBySequence with fixed arguments and prints each record of the result through
		// printAllRecord; any exception is printed rather than rethrown.
		try{
			XTempList tempList = new SelectNbtelephoneCimb().selectBySequence("UI070513", "I", "1");
			tempList.printAllRecord();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
}
