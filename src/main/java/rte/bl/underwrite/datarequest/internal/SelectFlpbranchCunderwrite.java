/*
 * Returns the rows the selector yields for the flpbranch table in the cunderwrite schema. The
 * Where wraps a ByKey with no columns added and no key number set.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectFlpbranchCunderwrite {
	private final String TABLE = "flpbranch";
	private final String SCHEMA = "cunderwrite";

	public SelectFlpbranchCunderwrite() {
	}

		
	public XTempList selectAll() throws Exception
	{
		ByKey k = new ByKey();
		Where w = new Where(k);
		SelectorOneTable sel = new SelectorOneTable(TABLE,this.SCHEMA,w);
		XTempList out=sel.select();
		return out;
	}
	
}
