/*
 * Reads nbrider rows from schema cbranch for a temporary policy number: all of them, one exact
 * contract, or the contracts that start with a prefix. Each method builds ByKey values, wraps them
 * in a Where, runs a SelectorOneTable select and keys the list on tempPolicyNo and contract.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectNbriderCbranch {
	private final String TABLE = "nbrider";
	private final String SCHEMA = "cbranch";
	public XTempList selectByTempPolicyNo (String tempPolicyNo) throws Exception{
		ByKey key = new ByKey();
		key.addKey("tempPolicyNo", tempPolicyNo);
		
		Where where = new Where(key);
		
		SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, where);
		
		XTempList tempList = s.select();
		tempList.addKey(new String[]{"tempPolicyNo","contract"});
		
		return tempList;
	}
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
	public XTempList selectStartWithContract (String tempPolicyNo, String contract) throws Exception{
		ByKey keyS = new ByKey();
		keyS.addKey("tempPolicyNo", tempPolicyNo);
		keyS.addKey("contract", contract);
		
		// upper bound: the prefix followed by the highest char value
		ByKey keyE = new ByKey();
		keyE.addKey("tempPolicyNo", tempPolicyNo);
		keyE.addKey("contract", contract + '\uffff');
	
		Where where = new Where(keyS, keyE);
			
		SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, where);
			
		XTempList tempList = s.select();
		tempList.addKey(new String[]{"tempPolicyNo","contract"});
		
		
		return tempList;
		
		
	}
	/**
	 * Runs one tempPolicyNo lookup with a fixed value, discards the result and prints the stack
	 * trace if it throws.
	 */
	public static void main(String[] args){
		try {
			new SelectNbriderCbranch().selectByTempPolicyNo("UI070820");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


}
