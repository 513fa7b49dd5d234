/*
 * Reads nbrider rows from schema hbranch for a temporary policy number: all of them, one exact
 * contract, or the contracts starting with a prefix. Each method chains ByKey, Where and
 * SelectorOneTable and keys the list on tempPolicyNo and contract.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectNbriderHbranch {
	private final String TABLE = "nbrider";
	private final String SCHEMA = "hbranch";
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
	
		// Passing both keys makes the Where a range between them instead of an exact match on a
		// single key.
		Where where = new Where(keyS, keyE);
			
		SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, where);
			
		XTempList tempList = s.select();
		tempList.addKey(new String[]{"tempPolicyNo","contract"});
		
		
		return tempList;
		
		
	}
	public static void main(String[] args){
		try {
			new SelectNbriderCbranch().selectByTempPolicyNo("UI070820");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


}
