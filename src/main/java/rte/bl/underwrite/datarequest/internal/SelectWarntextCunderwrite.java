/*
 * Reads warntext rows in the cunderwrite schema for one warn by warn date and number, or narrows
 * them to one message by adding messageType and messageCode. Each method registers exactly the
 * columns it searched as keys on the returned XTempList.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectWarntextCunderwrite {
	private final String TABLE = "warntext";
	private final String SCHEMA = "cunderwrite";
	public SelectWarntextCunderwrite() {
		super();
	}

	public XTempList selectByWarnNo(String warnDate,String warnNo) throws Exception {
		ByKey key = new ByKey();
		key.addKey("warnDate",warnDate);
		key.addKey("warnNo",warnNo);
		Where w = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
		XTempList out = sel.select();
		out.addKey(new String[]{"warnDate","warnNo"});
		return out;
	}
	public XTempList selectByMessageCode(String warnDate,String warnNo,String messageType,String messageCode) throws Exception {
		ByKey key = new ByKey();
		key.addKey("warnDate",warnDate);
		key.addKey("warnNo",warnNo);
		key.addKey("messageType",messageType);
		// The four pairs are added in the same order later passed to addKey, extending the
		// two-column search of selectByWarnNo.
		key.addKey("messageCode",messageCode);
		Where w = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
		XTempList out = sel.select();
		out.addKey(new String[]{"warnDate","warnNo","messageType","messageCode"});
		return out;
	}
}
