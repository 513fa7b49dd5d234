/*
 * Searches nbinsured rows in the cbranch schema by id number, exact last name, last-name prefix or
 * temp policy number. Each method builds its ByKey, sometimes choosing a key number, and runs one
 * SelectorOneTable query. The prefix search passes two ByKeys to Where as the two ends of a range.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectNbinsuredCbranch {
	private final String TABLE = "nbinsured";
	private final String SCHEMA = "cbranch";

	public XTempList selectByIdNo(String idNo) throws Exception {
		ByKey k = new ByKey();
		k.addKey("idNo", idNo);
		// Key number 2 is set for idNo, while both last-name lookups use key number 1.
		k.setKeyNumber(2);
		return new SelectorOneTable(TABLE, SCHEMA, new Where(k)).select();
	}

	public XTempList selectByLastName(String lastName) throws Exception {
		ByKey key = new ByKey();
		key.addKey("lastName", lastName);
		key.setKeyNumber(1);

		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = sel.select();

		return out;
	}

	/**
	 * Matches last names that start with the given text by giving Where a lower and an upper ByKey
	 * on lastName, both with key number 1.
	 */
	public XTempList selectStartWithLastName(String lastName) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("lastName", lastName);
		k1.setKeyNumber(1);

		// upper bound of the range: the prefix followed by the highest char
		ByKey k2 = new ByKey();
		// For the prefix Smi, the bounds are Smi and Smi followed by U+FFFF, so Smith and Smithers
		// sort between them.
		k2.addKey("lastName", lastName + '\uffff');
		k2.setKeyNumber(1);

		Where w = new Where(k1, k2);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();

		return out;
	}

	public XTempList selectByTempPolicyNo(String tempPolicyNo) throws Exception {
		ByKey key = new ByKey();
		key.addKey("tempPolicyNo", tempPolicyNo);

		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = sel.select();

		return out;
	}

}
