/*
 * Looks up gioseq rows in the cunderwrite schema by idNo. After the select, the result's addKey
 * receives idNo and seqNo; seqNo is a column the query itself does not filter on.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectGioseqCunderwrite {
	private final String TABLE = "gioseq";
	private final String SCHEMA = "cunderwrite";

	public SelectGioseqCunderwrite() {
	}

	public XTempList selectByIdNo(String idNo) throws Exception {
		ByKey key = new ByKey();
		key.addKey("idNo",idNo);
		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE,this.SCHEMA,wh);
		XTempList out = sel.select();
		out.addKey(new String[]{"idNo","seqNo"});
		return out;
	}
}
