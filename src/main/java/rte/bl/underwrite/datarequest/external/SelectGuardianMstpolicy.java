/*
 * Searches the guardian table in the mstpolicy schema on one of three single columns: parent ID
 * number, first name or last name. Each method sets a different key number on its ByKey before
 * building the Where: 3 for parentIdNo, 1 for firstName and 2 for lastName. All three return the
 * selector's list without registering key columns.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectGuardianMstpolicy {
		
	private final String TABLE = "guardian";
	private final String SCHEMA = "mstpolicy";

	public SelectGuardianMstpolicy() {
	}
		
	public XTempList selectByParentIdNo(String parentIdNo) throws Exception {
		 //parentIdNo: Key

		ByKey k1 = new ByKey();
		k1.addKey("parentIdNo", parentIdNo);
		// The key number is set on the ByKey before the Where is built from it.
		k1.setKeyNumber(3);
		
		Where wh = new Where(k1);

		SelectorOneTable s = new SelectorOneTable( TABLE,SCHEMA, wh );
		XTempList out = null;

		out = s.select();
		return out;
	}

	public XTempList selectByFirstname(String firstName) throws Exception {
		 //firstName: Key

		ByKey k1 = new ByKey();
		k1.addKey("firstName", firstName);
		// The first-name search uses key number 1; the last-name search uses 2.
		k1.setKeyNumber(1);
		Where wh = new Where(k1);

		SelectorOneTable s = new SelectorOneTable( TABLE,SCHEMA, wh );
		XTempList out = null;

		out = s.select();
		return out;
	}
	public XTempList selectByLastname(String lastName) throws Exception {
		 //lastName: Key
		ByKey k1 = new ByKey();
		k1.addKey("lastName", lastName);
		k1.setKeyNumber(2);
		
		Where wh = new Where(k1);

		SelectorOneTable s = new SelectorOneTable( TABLE,SCHEMA, wh );
		XTempList out = null;

		out = s.select();
		
		return out;
	}
}//end of class
