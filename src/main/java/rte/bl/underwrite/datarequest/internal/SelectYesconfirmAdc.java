/*
 * Queries the yesconfirm table in the adc schema with an empty ByKey or with composite keys. These
 * are bankCode, yy and lotID tagged as key number 1, or bankCode and accountNo tagged as key
 * number 2.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectYesconfirmAdc {
	private final String TABLE = "yesconfirm";
	private final String SCHEMA = "adc";

	public SelectYesconfirmAdc() {
	}

	public XTempList selectAll() throws Exception {
		ByKey k = new ByKey();
		Where w = new Where(k);
		
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
		XTempList out = sel.select();
		
		return out;
	}	
	
	public XTempList selectByLotID(String bankCode, String yy, String lotID) throws Exception {
		ByKey key = new ByKey();
		// Fields are added in bankCode, yy, lotID order, and the key number is set only after all
		// three are in place. Both composite lookups start with bankCode.
		key.addKey("bankCode", bankCode);
		key.addKey("yy", yy);
		key.addKey("lotID", lotID);
		key.setKeyNumber(1);

		return new SelectorOneTable(TABLE,SCHEMA,new Where(key)).select();
	}	

	public XTempList selectByAccountNo(String bankCode, String accountNo) throws Exception {
		ByKey key = new ByKey();
		key.addKey("bankCode", bankCode);
		key.addKey("accountNo", accountNo);
		key.setKeyNumber(2);

		return new SelectorOneTable(TABLE,SCHEMA,new Where(key)).select();
	}	
}
