/*
 * Reads rows from the cbranch dsubmit tables. Each method picks its table by appending the
 * caller's yyyymmdd text directly to "dsubmit", so a null suffix becomes the text "null" in the
 * table name. One method looks up by tempPolicyNo on key number 1. The other pairs two payDate
 * keys on key number 3 and adds an equality condition on forBranch.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Condition;
import rte.bl.dataaccess.search.ConditionEqual;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDsubmitYYYYMMDDCbranch {

	private final String TABLE  = "dsubmit";
	private final String SCHEMA = "cbranch";
	 
	public XTempList selectByTempPolicyNo (String yyyymmdd  
										  ,String tempPolicyNo) throws Exception {
		  ByKey wh = new ByKey();
		  wh.addKey("tempPolicyNo", tempPolicyNo );
		  wh.setKeyNumber(1);
		  return new SelectorOneTable(TABLE+yyyymmdd,SCHEMA,new Where(wh)).select();
	}
	
	public XTempList selectByForbranchBetweenPaydate (String yyyymmdd 
													 ,String forBranch
													 ,String startDate
													 ,String endDate) throws Exception {
		  // forBranch goes into a ConditionEqual array that is handed to the selector separately
		  // from the Where, not into either payDate key.
		  ByKey cwh = new ByKey();
		  cwh.addKey("forBranch", forBranch);		  
		  Condition[] con = { new ConditionEqual(cwh) };
		  
	      ByKey wh1 = new ByKey();
		  wh1.addKey("payDate", startDate);
		  wh1.setKeyNumber(3);
		  
		  ByKey wh2 = new ByKey();
		  wh2.addKey("payDate", endDate);
		  wh2.setKeyNumber(3);
		  
		  return new SelectorOneTable(TABLE+yyyymmdd,SCHEMA,new Where(wh1,wh2),con).select();
	}
	  
}
