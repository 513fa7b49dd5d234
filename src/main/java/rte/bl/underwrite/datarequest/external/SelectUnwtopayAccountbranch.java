/*
 * Reads the unwtopay table in schema accountbranch by tempPolicy. It uses a single ByKey with key
 * number 1 and returns a list keyed on tempPolicy and branch.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectUnwtopayAccountbranch {
private final String TABLE = "unwtopay";
private final String SCHEMA = "accountbranch";
    public SelectUnwtopayAccountbranch() {
    }
	public XTempList selectByTempPolicy(String tempPolicy)throws Exception{
		ByKey key1 = new ByKey();
		key1.addKey("tempPolicy",tempPolicy);
   		key1.setKeyNumber(1);
		Where w = new Where(key1);
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
		XTempList out = sel.select();
		// Branch is part of the list key but not of the filter, so callers can look rows up by
		// both columns.
		out.addKey(new String[]{"tempPolicy","branch"});
		return out;
    }
}
