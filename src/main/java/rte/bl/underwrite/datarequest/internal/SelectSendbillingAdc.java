/*
 * Looks up sendbilling rows in the adc schema in one of two ways: by tempPolicyNo on the default
 * key, or by sendDate on key number 2. Each method builds a new ByKey and Where, and returns the
 * select result with no addKey.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectSendbillingAdc
{
	private final String TABLE = "sendbilling";
	private final String SCHEMA ="adc";

	public XTempList selectByTempPolicyNo(String tempPolicyNo)throws Exception{
		ByKey k = new ByKey();
		k.addKey("tempPolicyNo", tempPolicyNo);
		Where wh = new Where(k);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = sel.select();
		return out;
	} // END selectByTempPolicyNo
 
  public XTempList selectBySendDate(String sendDate)throws Exception{
		ByKey k = new ByKey();
		k.addKey("sendDate", sendDate);
		// Key number 2 is paired with sendDate.
		k.setKeyNumber(2);
		Where wh = new Where(k);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = sel.select();		
		return out;
	} // END selectBySendDate  
 
} //	 END class SelectSendbillingAdc
