/*
 * Reads nbrider rows from schema cimb, either all rows for a temporary policy number or the rows
 * for one exact contract under it. Both methods key the returned list on tempPolicyNo and
 * contract.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectNbriderCimb {
	private final String TABLE = "nbrider";
	private final String SCHEMA = "cimb";
	public XTempList selectByTempPolicyNo (String tempPolicyNo) throws Exception{
		ByKey key = new ByKey();
		key.addKey("tempPolicyNo", tempPolicyNo);
		
		Where where = new Where(key);
		
		SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, where);
		
		XTempList tempList = s.select();
		tempList.addKey(new String[]{"tempPolicyNo","contract"});
		
		return tempList;
	}
	/**
	 * Filters on both tempPolicyNo and contract, with the same two-column key on the result as
	 * selectByTempPolicyNo.
	 */
	public XTempList selectByContract (String tempPolicyNo, String contract) throws Exception{
		ByKey key = new ByKey();
		key.addKey("tempPolicyNo", tempPolicyNo);
		key.addKey("contract", contract);
			
		Where where = new Where(key);
			
		SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, where);
			
		XTempList tempList = s.select();
		tempList.addKey(new String[]{"tempPolicyNo","contract"});
		
		
		return tempList;
	}
	/**
	 * Runs selectByTempPolicyNo with a fixed value, discards the result and prints any exception's
	 * stack trace instead of rethrowing it.
	 */
	public static void main(String[] args){
		try {
			new SelectNbriderCimb().selectByTempPolicyNo("UI070820");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


}
