/*
 * Selects from the dmnameload table in the dmapp schema using a ByKey with no fields and no key
 * number, then registers index as the key on the result list.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDmnameloadDmapp {
	
	private final String TABLE = "dmnameload";
	private final String SCHEMA = "dmapp";

	public SelectDmnameloadDmapp() {
		super();
	}
	
	public XTempList selectAll()throws Exception{
		ByKey k1 =new ByKey();
		Where wh = new Where(k1);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA,wh);
		XTempList out = sel.select();
		out.addKey(new String[]{"index"});
		return out;		
	}

}
