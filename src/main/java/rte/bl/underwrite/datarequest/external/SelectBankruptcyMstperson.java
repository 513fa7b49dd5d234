/*
 * Searches the bankruptcy table of the mstperson schema by first name or by ID number, then sets
 * that search field as the key of the returned list.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectBankruptcyMstperson {
private final String TABLE = "bankruptcy";
private final String SCHEMA = "mstperson";

public SelectBankruptcyMstperson() {
}
public XTempList selectByFirstName(String firstName)throws Exception{
	ByKey k = new ByKey();
	k.addKey("firstName",firstName);
	Where w= new Where(k);
	XTempList r =new SelectorOneTable(TABLE,SCHEMA,w).select();
	r.addKey(new String[]{"firstName"});
	return r;
}
public XTempList selectByIdNo(String idNo)throws Exception{
	ByKey k = new ByKey();
	k.addKey("idNo",idNo);
	// Only the ID lookup sets a key number; selectByFirstName leaves ByKey's starting key number
	// in place.
	k.setKeyNumber(2);
	Where w= new Where(k);
	XTempList r =new SelectorOneTable(TABLE,SCHEMA,w).select();
	r.addKey(new String[]{"idNo"});
	return r;	
}
}
