/*
 * Reads nbguardian rows in the cimb schema for one temp policy number. Its main method runs that
 * lookup on the first command-line argument and prints the records.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectNbguardianCimb {
	private final String TABLE = "nbguardian";
	private final String SCHEMA = "cimb";

	public XTempList selectByTempPolicyNo(String tempPolicyNo) throws Exception {
		ByKey k = new ByKey();
		k.addKey("tempPolicyNo", tempPolicyNo);

		return new SelectorOneTable(TABLE, SCHEMA, new Where(k)).select();
	}

	/**
	 * Any exception, including a missing args[0], is caught and printed, so the process ends
	 * without rethrowing it.
	 */
	public static void main(String[] args) {
		try {
			XTempList list = new SelectNbguardianCimb().selectByTempPolicyNo(args[0]);
			list.printAllRecord();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
