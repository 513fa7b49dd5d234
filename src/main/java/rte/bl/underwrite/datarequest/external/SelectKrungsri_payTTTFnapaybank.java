/*
 * Looks up rows by rpNo through key number 3 in schema fnapaybank, in a table named by the TABLE
 * constant followed by the yyy argument with no separator, so an empty yyy reads the base table.
 * The list is returned without added keys.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectKrungsri_payTTTFnapaybank {
	private final String TABLE = "krungsri_pay";
	private final String SCHEMA = "fnapaybank";

	public XTempList selectByRpNo(String yyy, String rpNo) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("rpNo", rpNo);
		k1.setKeyNumber(3);
		Where w = new Where(k1);
		SelectorOneTable sel = new SelectorOneTable(TABLE + yyy, SCHEMA, w);
		XTempList l = sel.select();
		return l;
	}
}
