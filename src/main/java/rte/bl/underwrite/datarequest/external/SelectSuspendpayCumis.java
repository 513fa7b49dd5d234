/*
 * Reads rows of table suspendpay in schema cumis for one submitNo. Key number 1 is set on the
 * ByKey before it is wrapped in a Where and run by SelectorOneTable.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectSuspendpayCumis {
	private final String TABLE = "suspendpay";
	private final String SCHEMA = "cumis";
	
	public SelectSuspendpayCumis() {
		super();
	}	
	
	/**
	 * select all Suspendpay from 1 parameter
	 * 
	 * @param String submitNo
	 * @return XTempList result
	 * @exception Exception
	 */
	public XTempList selectBySubmitNo(String submitNo) throws Exception {
		ByKey key = new ByKey();
		key.addKey("submitNo",submitNo);
		key.setKeyNumber(1);
		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,wh);
		// The result is returned without addKey, so no key fields are named on it here.
		XTempList out = sel.select();
		return out ;
	}

}
