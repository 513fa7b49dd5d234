/*
 * Looks up branchsize rows in the braadmin schema by branch size through key number 1, then names
 * branchSize as the key of the returned list.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectBranchsizeBraadmin {
private final String TABLE = "branchsize";
private final String SCHEMA = "braadmin";

public SelectBranchsizeBraadmin() {
}
public XTempList selectByBranchSize(String branchSize)throws Exception{
	ByKey k = new ByKey();
	k.addKey("branchSize",branchSize);
	k.setKeyNumber(1);
	Where w = new Where(k);
	SelectorOneTable sel =new SelectorOneTable(TABLE,SCHEMA,w);
	XTempList out=sel.select();
	// Runs after select, so it acts on the fetched rows and not on the query.
	out.addKey(new String[]{"branchSize"});
	return out;
}
}
