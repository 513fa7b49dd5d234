/*
 * Reads the yesreserve table in the adc schema, either through a ByKey holding no field or
 * filtered by tempPolicyNo. Each call builds its own key, Where and selector and returns the list
 * unchanged.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectYesreserveAdc{
	private final String TABLE = "yesreserve";
	private final String SCHEMA = "adc";

	public SelectYesreserveAdc() {
	}

	public XTempList selectAll() throws Exception {
		ByKey k = new ByKey();
		Where w = new Where(k);
		
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
		XTempList out = sel.select();
		
		return out;
	}	
	
	public XTempList selectByTempPolicyNo(String tempPolicyNo) throws Exception {
		ByKey key = new ByKey();
		key.addKey("tempPolicyNo", tempPolicyNo);

		return new SelectorOneTable(TABLE,SCHEMA,new Where(key)).select();
	}	
}
