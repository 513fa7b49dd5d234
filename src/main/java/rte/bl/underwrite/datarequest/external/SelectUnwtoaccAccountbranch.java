/*
 * Reads the unwtoacc table in schema accountbranch by tempPolicy. It uses a single ByKey with key
 * number 1, passes it through a Where to SelectorOneTable, and returns the list as selected.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectUnwtoaccAccountbranch {
private final String TABLE = "unwtoacc";
private final String SCHEMA = "accountbranch";
    public SelectUnwtoaccAccountbranch() {
    }
	public XTempList selectByTempPolicy(String tempPolicy)throws Exception{
		ByKey key1 = new ByKey();
		key1.addKey("tempPolicy",tempPolicy);
   		key1.setKeyNumber(1);
		Where w = new Where(key1);
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
		// Unlike the unwtopay finder, this list is returned without an addKey call.
		XTempList out = sel.select();
		return out;
    }
}
