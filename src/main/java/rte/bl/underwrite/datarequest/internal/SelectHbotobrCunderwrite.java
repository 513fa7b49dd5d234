/*
 * Looks up hbotobr rows in the cunderwrite schema by portBranch with key number 1. It then passes
 * portBranch, the same column it filtered on, to the result's addKey before returning the list.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectHbotobrCunderwrite {
	private final String TABLE = "hbotobr";
	private final String SCHEMA = "cunderwrite";

	public SelectHbotobrCunderwrite() {
	}

	public XTempList selectByPortBranch(String portBranch) throws Exception {
		ByKey key = new ByKey();
		key.addKey("portBranch",portBranch);
		key.setKeyNumber(1);
		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE,this.SCHEMA,wh);
		XTempList out = sel.select();
		out.addKey(new String[]{"portBranch"});
		return out;
	}
}
