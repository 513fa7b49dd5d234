/*
 * Looks up grouplink rows in the cunderwrite schema by the groupCode column, using a single-column
 * ByKey with no key number set. The selector's list is returned as is.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectGrouplinkCunderwrite {
	private final String TABLE = "grouplink";
	private final String SCHEMA = "cunderwrite";

	public SelectGrouplinkCunderwrite() {
	}

		
	public XTempList selectByGroupcode(String groupCode) throws Exception
	{
		ByKey k = new ByKey();
		k.addKey("groupCode",groupCode);
		Where w = new Where(k);
		SelectorOneTable sel = new SelectorOneTable(TABLE,this.SCHEMA,w);
		XTempList out=sel.select();
		return out;
	}
	
}
