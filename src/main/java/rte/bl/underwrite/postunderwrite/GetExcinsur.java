/*
 * Lists exclusion details for a policy. It walks excrider from the first key at or above the
 * policy number while `policyNo` still equals the input. Every row that has an excinsur record
 * keyed by policy, dependent type, dependent sequence and renewal date adds `{riderType,
 * renewalDate, detail1, detail2}`. Rows without an excinsur match are skipped, and both files are
 * closed before returning.
 */
package rte.bl.underwrite.postunderwrite;

import java.util.Vector;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class GetExcinsur extends Mrte {

	public boolean paramOK(Object obj) {
		return obj instanceof String;
	}

	public Object result(Object obj) throws Exception {

		Vector vec = new Vector();
		Mrecord excrider = CFile.opens("excrider@cclaim");
		Mrecord excinsur = CFile.opens("excinsur@cclaim");

		String index = (String) (obj);
		boolean find = excrider.great(index);
		// The walk stops at the first row of another policy; an unknown policy yields an empty
		// Vector.
		while (find && (index.compareTo(excrider.get("policyNo")) == 0)) {

			if (excinsur.equal(excrider.get("policyNo")
					+ excrider.get("dependentType")
					+ excrider.get("dependentSequence")
					+ excrider.get("renewalDate"))) {
				String[] excinsurArray = { "", "00000000", "", "" };
				vec.add(new String[] { excrider.get("riderType"),
						excrider.get("renewalDate"),
						excinsur.get("detail1"), excinsur.get("detail2") });
			}
			find = excrider.next();
		}
		excrider.close();
		excinsur.close();
		return vec;
	}
}
