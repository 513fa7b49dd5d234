/*
 * Looks up health rows in the cunderwrite schema by the lowercase healthcode column. It then
 * passes diseaseCode, a column it does not filter on, to the result's addKey before returning the
 * list.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectHealthCunderwrite {
	private final String TABLE = "health";
	private final String SCHEMA = "cunderwrite";

	public SelectHealthCunderwrite() {
	}

	public XTempList selectByHealthcode(String healthCode) throws Exception {
		ByKey key = new ByKey();
		key.addKey("healthcode",healthCode);
		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE,this.SCHEMA,wh);
		XTempList out = sel.select();
		out.addKey(new String[]{"diseaseCode"});
		return out;
	}
}
