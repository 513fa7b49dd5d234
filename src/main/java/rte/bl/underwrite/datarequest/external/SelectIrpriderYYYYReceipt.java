/*
 * Runs the same lookup as SelectIrpriderReceipt.selectByRpNo, but on a table named irprider plus
 * the YYYY argument, so an empty YYYY reads the base irprider table. rpNo and seqNo are added as
 * keys on the result.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectIrpriderYYYYReceipt {
	private final String TABLE = "irprider";
	private final String SCHEMA = "receipt";

	public XTempList selectByRpNo(String YYYY,String rpno) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("rpNo", rpno);
		Where wh = new Where(k1);
		SelectorOneTable s = new SelectorOneTable(TABLE+YYYY, SCHEMA, wh);
		XTempList l = s.select();
		l.addKey(new String[] { "rpNo", "seqNo" });
		return l;
	}

}
