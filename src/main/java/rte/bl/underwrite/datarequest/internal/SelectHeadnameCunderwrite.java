/*
 * Returns the selector's rows for the headname table in the cunderwrite schema. The Where wraps a
 * ByKey that has no columns and no key number.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectHeadnameCunderwrite {
	private final String TABLE = "headname";
	private final String SCHEMA = "cunderwrite";

	public SelectHeadnameCunderwrite() {
	}
	public XTempList selectAll()throws Exception
	{	
		ByKey k1 = new ByKey();
		Where wh = new Where(k1);
		SelectorOneTable s= new SelectorOneTable(TABLE,this.SCHEMA,wh);
		XTempList out=s.select();
		return out;
	}

}
