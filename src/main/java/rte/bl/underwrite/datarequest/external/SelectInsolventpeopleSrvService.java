/*
 * Queries the insolventpeople table in schema srvservice by ID number, by exact first name, by
 * first-name prefix, or with no column values at all. Each method fills a ByKey, wraps it in a
 * Where, runs SelectorOneTable.select and, except the unfiltered one, adds the searched column as
 * a key on the result.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectInsolventpeopleSrvService {
	private final String TABLE = "insolventpeople";
	private final String SCHEMA = "srvservice";
	
	public XTempList selectByIdNo (String idNo) throws Exception{
		ByKey key1 = new ByKey();
		key1.addKey("idNo",idNo);
		key1.setKeyNumber(1);
		Where where = new Where(key1);
		SelectorOneTable sel= new SelectorOneTable(TABLE,SCHEMA,where);
		XTempList l = sel.select();
		l.addKey(new String[]{"idNo"});
		return l;
	}
	
	public XTempList selectByFirstName(String firstName) throws Exception {
		ByKey key2 = new ByKey();
		key2.addKey("firstName",firstName);
		key2.setKeyNumber(2);
		Where where = new Where(key2);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, where);
		XTempList l = sel.select();
		l.addKey(new String[] {"firstName"});
		return l;
	}
	
	/**
	 * Searches key number 2, the key selectByFirstName uses, between two bounds: the name itself
	 * and the name followed by the character U+FFFF, the highest char value. For "Som" the range
	 * runs from "Som" to "Som" plus U+FFFF, which takes in "Somchai".
	 */
	public XTempList selectStartWithFirstName(String firstName) throws Exception {
		ByKey f1 = new ByKey();
		f1.addKey("firstName",firstName);
		f1.setKeyNumber(2);
		// upper bound of the prefix range
		ByKey f2 = new ByKey();
		f2.addKey("firstName",firstName + '\uffff');
		f2.setKeyNumber(2);
		Where where = new Where(f1,f2);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, where);
		XTempList l = sel.select();
		l.addKey(new String[] {"firstName"});
		return l;
	}
	
	/**
	 * Passes an empty ByKey, so no column value is set and the key number stays at the ByKey
	 * default.
	 */
	public XTempList selectAllKey0() throws Exception{
		ByKey key1 = new ByKey();
		Where where = new Where (key1);
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,where);
		XTempList l= sel.select();
		return l;
	}
	

}
