/*
 * Reads bankappdetail rows in the adc schema for one tempPolicyNo, then calls addKey on the
 * returned list with the tempPolicyNo column name.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectBankappdetailAdc {
	private final String TABLE = "bankappdetail";
	private final String SCHEMA = "adc";
	
	public SelectBankappdetailAdc(){
		//default constructor
	}
	
	public XTempList selectByTempPolicyNo(String tempPolicyNo) throws Exception{
		ByKey k1 = new ByKey();
		k1.addKey("tempPolicyNo", tempPolicyNo);
		
		Where w = new Where(k1);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();
		
		// addKey runs on whatever list select returns; if select throws, the Exception propagates
		// before this line.
		out.addKey(new String[]{"tempPolicyNo"});
		
		return out;
	}

}
