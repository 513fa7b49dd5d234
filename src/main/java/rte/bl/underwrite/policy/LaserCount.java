/*
 * Counts queued print entries for one branch and policy type that are flagged "1" in the column
 * chosen by a print letter.
 */
package rte.bl.underwrite.policy;

import manit.Mrecord;

import rte.Mrte;
import rte.bl.underwrite.urte.URTE;

import utility.cfile.CFile;

public class LaserCount extends Mrte {
	public LaserCount() {
		super();
	}

	public boolean paramOK(Object o) {
		return true;
	}

	/**
	 * The parameters are {branch, policyType, print letter}; the branch is first mapped to its
	 * main branch. Letters W, P and C select waterMark, plainPaper and ownerCard; any other letter
	 * yields 0.
	 */
	public Object result(Object o) throws Exception {
		String[] str = (String[]) o;
		String branch = URTE.getMainBranch(str[0]);
		String policyType = str[1];
		char printType = str[2].charAt(0);
		Mrecord laser = CFile.opens("cunderwrite", "laser_printqueue");
		laser.start(1);
		
		boolean found;
		int count = 0;
		String key = branch + policyType;
		found = laser.great(key);
		while (found) {
			// Index 1 keeps entries of one branch and type together, so the scan ends at the first
			// entry with a different branch+policyType.
			if (key.compareTo(laser.get("branch") + laser.get("policyType")) != 0)
				break;
			if (printType == 'W' && laser.get("waterMark").compareTo("1") == 0)
				count++;
			if (printType == 'P' && laser.get("plainPaper").compareTo("1") == 0)
				count++;
			if (printType == 'C' && laser.get("ownerCard").compareTo("1") == 0)
				count++;
			found = laser.next();
		}
		return new Integer(count);
	}
}
