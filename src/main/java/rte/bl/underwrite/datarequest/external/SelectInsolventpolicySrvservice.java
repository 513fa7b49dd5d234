/*
 * Looks up the insolventpolicy table in schema srvservice by full name, by ID number, or by a
 * prefix of the first or last name. The methods fill key number 1 with firstName and lastName, key
 * 2 with idNo and key 3 with lastName. Prefix searches pass a lower and an upper ByKey to Where,
 * and each method adds its leading searched column as a key on the result.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectInsolventpolicySrvservice {
	private final String TABLE = "insolventpolicy";
	private final String SCHEMA = "srvservice";
	
	public XTempList selectByName(String firstName, String lastName) throws Exception{
		ByKey key1 = new ByKey();
		key1.addKey("firstName",firstName);
		key1.addKey("lastName",lastName);
		key1.setKeyNumber(1);
		Where where = new Where(key1);
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,where);
		XTempList l = sel.select();
		l.addKey(new String[] {"firstName"});
		return l;
	}
	
	public XTempList selectByIdNo(String idNo) throws Exception{
		ByKey key2 = new ByKey();
		key2.addKey("idNo",idNo);
		key2.setKeyNumber(2);
		Where where = new Where(key2);
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,where);
		XTempList l = sel.select();
		l.addKey(new String[] {"idNo"});
		return l;
	}
	
	/**
	 * Uses key number 1, which selectByName fills with firstName and lastName, but sets only
	 * firstName on each bound and leaves lastName unset. For "Ann" the bounds are "Ann" and "Ann"
	 * plus the character U+FFFF.
	 */
	public XTempList selectStartWithFirstName(String firstName) throws Exception {
		ByKey f1 = new ByKey();
		f1.addKey("firstName",firstName);
		f1.setKeyNumber(1);
		// upper bound of the prefix range
		ByKey f2 = new ByKey();
		f2.addKey("firstName",firstName + '\uffff');
		f2.setKeyNumber(1);
		Where where = new Where(f1,f2);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, where);
		XTempList l = sel.select();
		l.addKey(new String[] {"firstName"});
		return l;
	}
	
	/**
	 * Same prefix range as selectStartWithFirstName, but on key number 3 with lastName; for "Sri"
	 * the bounds are "Sri" and "Sri" plus U+FFFF.
	 */
	public XTempList selectStartWithLastName(String lastName) throws Exception {
		ByKey l1 = new ByKey();
		l1.addKey("lastName",lastName);
		l1.setKeyNumber(3);
		// upper bound of the prefix range
		ByKey l2 = new ByKey();
		l2.addKey("lastName",lastName + '\uffff');
		l2.setKeyNumber(3);
		Where where = new Where(l1,l2);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, where);
		XTempList l = sel.select();
		l.addKey(new String[] {"lastName"});
		return l;
	}
}
