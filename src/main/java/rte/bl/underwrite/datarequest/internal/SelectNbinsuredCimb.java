/*
 * Reads nbinsured rows from the cimb schema by id number, temp policy number or last-name prefix.
 * The id and prefix queries set the same key numbers as the cbranch insured reader. A main method
 * runs the prefix search on its first argument and prints the records.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectNbinsuredCimb {

	private final String TABLE = "nbinsured";
	private final String SCHEMA = "cimb";

	public XTempList selectByIdNo(String idNo) throws Exception {
		ByKey k = new ByKey();
		k.addKey("idNo", idNo);
		// Key number 2 is set before the lookup, as in the cbranch idNo query.
		k.setKeyNumber(2);
		return new SelectorOneTable(TABLE, SCHEMA, new Where(k)).select();
	}

	public XTempList selectByTempPolicyNo(String tempPolicyNo) throws Exception {
		ByKey k = new ByKey();
		k.addKey("tempPolicyNo", tempPolicyNo);

		return new SelectorOneTable(TABLE, SCHEMA, new Where(k)).select();
	}

	public XTempList selectByLastNameStart(String lastName) throws Exception {
		ByKey k1 = new ByKey();
		// Both range ends use lastName with key number 1. For the prefix Smi, the upper end is Smi
		// followed by U+FFFF.
		k1.setKeyNumber(1);
		k1.addKey("lastName", lastName);

		// upper bound of the range: the prefix followed by the highest char
		ByKey k2 = new ByKey();
		k2.setKeyNumber(1);
		k2.addKey("lastName", lastName + '\uffff');

		return new SelectorOneTable(TABLE, SCHEMA, new Where(k1, k2)).select();
	}

	/**
	 * args[0] is read inside the try, so a missing argument is caught and printed like a query
	 * error.
	 */
	public static void main(String[] args) {
		try {
			XTempList list = new SelectNbinsuredCimb().selectByLastNameStart(args[0]);
			list.printAllRecord();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
