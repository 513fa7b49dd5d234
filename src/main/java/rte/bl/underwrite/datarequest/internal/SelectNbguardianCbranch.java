/*
 * Reads nbguardian rows in the cbranch schema, matching either temp policy number or id number,
 * each through a single SelectorOneTable query.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectNbguardianCbranch {
	private final String TABLE = "nbguardian";
	private final String SCHEMA = "cbranch";

	public XTempList selectByTempPolicyNo(String tempPolicyNo) throws Exception {
		ByKey k = new ByKey();
		k.addKey("tempPolicyNo", tempPolicyNo);

		return new SelectorOneTable(TABLE, SCHEMA, new Where(k)).select();
	}

	public XTempList selectByIdNo(String idNo) throws Exception {
		ByKey k = new ByKey();
		k.addKey("idNo", idNo);

		return new SelectorOneTable(TABLE, SCHEMA, new Where(k)).select();
	}

	/**
	 * Runs selectByTempPolicyNo with the first command-line argument and prints every record. With
	 * no argument, args[0] throws ArrayIndexOutOfBoundsException, which the catch prints as a
	 * stack trace like any query failure.
	 */
	public static void main(String[] args) {
		try {
			XTempList list = new SelectNbguardianCbranch().selectByTempPolicyNo(args[0]);
			list.printAllRecord();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
