/*
 * Reads from a per-year book table in the cbranch schema, appending yyyy to book to form the table
 * name.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectBookYYYYCbranch {
public final String TABLE = "book";
public final String SCHEMA = "cbranch";

public SelectBookYYYYCbranch() throws Exception{
}

public XTempList selectByKey0(String yyyy,String fromSection,String bookType,String bookNo)throws Exception{
	ByKey k = new ByKey();
	// fromSection, bookType and bookNo form the key in that order; no key number is set, and yyyy
	// never enters the key.
	k.addKey("fromSection",fromSection);
	k.addKey("bookType",bookType);
	k.addKey("bookNo",bookNo);
	Where wh = new Where(k);
	SelectorOneTable sel = new SelectorOneTable(TABLE+yyyy,SCHEMA,wh);
	XTempList out = sel.select();
	return out;
}

}
