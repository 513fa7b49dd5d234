/*
 * Sets one print column back to "1" for a list of queued print entries, returning null.
 */
package rte.bl.underwrite.policy;

import java.util.Vector;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class LaserClear extends Mrte {
	public LaserClear() {
		super();
	}

	public boolean paramOK(Object o) {
		return true;
	}

	/**
	 * Element 0 of the Vector is an Integer print type: 0 selects waterMark, 1 plainPaper, any
	 * other value ownerCard. Each later element is {policyNo, rpNo}.
	 */
	public Object result(Object o) throws Exception {
		Vector v = (Vector) o;
		int printType = ((Integer) v.get(0)).intValue();
		String file = "ownerCard";
		if (printType == 0)
			file = "waterMark";
		else if (printType == 1)
			file = "plainPaper";
		Mrecord laser = CFile.opens("cunderwrite", "laser_printqueue");
		String 	policyNo;
		String  rpNo;
		for (int i = 1; i < v.size(); i++) {
			String[] str = (String[]) v.get(i);
			policyNo = str[0];
			rpNo = str[1];
			// Entries with no matching policyNo+rpNo key are skipped without error.
			if (laser.equal(policyNo + rpNo)) {
				laser.set(file,"1");
				laser.update();
			}
		}
		return null;
	}
}
