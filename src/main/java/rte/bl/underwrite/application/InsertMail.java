/*
 * Adds a nofreelook row with reason S for a string of yymm (first 4 characters) plus application
 * number, unless a row already matches the whole string; either way the answer is TRUE.
 */
package rte.bl.underwrite.application;

import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

public class InsertMail extends Mrte {

	public boolean paramOK(Object p) {
		return (p instanceof String);
	}

	public Object result(Object param) throws Exception {
		String appyymm = param.toString();

		Mrecord record = Masic.opens("nofreelook@cunderwrite");

		if (record.equal(appyymm))
			return Boolean.TRUE;
		record.set("yymm", appyymm.substring(0, 4));
		record.set("applicationNo", appyymm.substring(4));
		record.set("reason", "S");
		record.insert();
		return Boolean.TRUE;

	}
}
