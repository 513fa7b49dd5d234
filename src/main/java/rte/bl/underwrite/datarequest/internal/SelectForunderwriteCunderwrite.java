/*
 * Looks up forunderwrite rows in the cunderwrite schema by idNo through a single-column ByKey with
 * no key number set. It returns the SelectorOneTable result unchanged.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectForunderwriteCunderwrite {
	
	private final String TABLE = "forunderwrite";
	private final String SCHEMA = "cunderwrite";
	
	public SelectForunderwriteCunderwrite() {
		
	}
	
	public XTempList selectByIdNo(String idNo) throws Exception{
		ByKey key = new ByKey();
		key.addKey("idNo",idNo);
		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE,this.SCHEMA,wh);
		XTempList out = sel.select();
		return out;
	}

}
