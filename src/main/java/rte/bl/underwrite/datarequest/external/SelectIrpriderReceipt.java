/*
 * Fetches rows of table irprider in schema receipt for one receipt number on the default key
 * number and adds rpNo and seqNo as keys on the returned list.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectIrpriderReceipt {
	private final String TABLE = "irprider";
	private final String SCHEMA = "receipt";

	public XTempList selectByRpNo(String rpno) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("rpNo", rpno);
		Where wh = new Where(k1);
		SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList l = s.select();
		l.addKey(new String[] { "rpNo", "seqNo" });
		return l;
	}

}
