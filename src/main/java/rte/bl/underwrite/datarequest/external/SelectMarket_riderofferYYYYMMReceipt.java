/*
 * Selects rows matching flag and policyNo on key number 1 from schema receipt, in a table named
 * market_rideroffer followed by the open argument. It then adds flag and policyNo as keys on the
 * result, in the order they were searched.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectMarket_riderofferYYYYMMReceipt {
	private final String TABLE = "market_rideroffer";
	private final String SCHEMA = "receipt";

	public XTempList selectByFlag(String open, String flag, String policyNo) throws Exception{
		ByKey key = new ByKey();
		key.addKey("flag",flag);
		key.addKey("policyNo", policyNo);
		key.setKeyNumber(1);
		Where w = new Where(key);
		SelectorOneTable sel = new SelectorOneTable((TABLE+open),SCHEMA, w);
		XTempList l = sel.select();
		l.addKey(new String[] {"flag","policyNo"});
		return l;
	}
 	
}
