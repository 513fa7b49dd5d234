/*
 * Fetches warnpolicy rows in the cunderwrite schema for one warn date and warn number, both put in
 * a single ByKey. It then adds the same two columns as keys on the result before returning it.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectWarnpolicyCunderwrite {
	private final String TABLE = "warnpolicy";
	private final String SCHEMA = "cunderwrite";
	public SelectWarnpolicyCunderwrite(){
		super();
	}

	public XTempList selectByWarnNo(String warnDate,String warnNo) throws Exception {
		ByKey key = new ByKey();
		key.addKey("warnDate",warnDate);
		key.addKey("warnNo",warnNo);
		Where w = new Where(key);
		SelectorOneTable sel=new SelectorOneTable(TABLE,SCHEMA,w);
		XTempList out = sel.select();
		out.addKey(new String[]{"warnDate","warnNo"});
		return out;
	}
}
