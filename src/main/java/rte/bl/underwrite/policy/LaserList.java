/*
 * Takes up to a given number of queued print entries flagged "1" in the chosen column, marks each
 * taken entry "2", and returns a Vector of rows {policyNo, rpNo without its first four characters,
 * insured name, yymm, applicationNo}. The name comes from printord or printordx when the entry's
 * yymm is tested against '0' or 'X' by M.itis, and otherwise from the appln file for that yymm.
 */
package rte.bl.underwrite.policy;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;
import rte.bl.underwrite.urte.URTE;

import utility.cfile.CFile;
import utility.underwrite.UNW;

public class LaserList extends Mrte {
	public LaserList() {
		super();
	}

	public boolean paramOK(Object o) {
		return true;
	}

	/**
	 * Parameters are {branch, policyType, print letter W/P/C, limit}.
	 */
	public Object result(Object o) throws Exception {
		String[] str = (String[]) o;
		String branch = URTE.getMainBranch(str[0]);
		String policyType = str[1];
		char printType = str[2].charAt(0);
		Mrecord proposal = CFile.opens("cunderwrite", "cancelnewpolicy");
		Mrecord order = null;
		Mrecord laser = CFile.opens("cunderwrite", "laser_printqueue");
		laser.start(1);
		String column = "ownerCard";
		if (printType == 'W') {
			column = "waterMark";
		} else if (printType == 'P') {
			column = "plainPaper";
		}
		int limit = M.ctoi(str[3]);
		Vector v = new Vector();
		boolean found;
		String key = branch + policyType;
		found = laser.great(key);
		while (found) {
			if (key.compareTo(laser.get("branch") + laser.get("policyType")) != 0)
				break;
			// A limit of 0 returns an empty Vector; a negative limit never counts down to 0, so
			// every flagged entry is taken.
			if (limit == 0) 
				break;
			boolean pick = false;
			if (printType == 'W' && laser.get("waterMark").compareTo("1") == 0)
				pick = true;
			if (printType == 'P' && laser.get("plainPaper").compareTo("1") == 0)
				pick = true;
			if (printType == 'C' && laser.get("ownerCard").compareTo("1") == 0)
				pick = true;
			if (pick) {
				// The entry is marked "2" and updated before its name is looked up, so an entry
				// whose name lookup fails still leaves the queue but adds no row.
				limit--;
				{
					laser.set(column,"2");
					laser.update();
					if (M.itis(laser.get("yymm"), '0')) {
						Mrecord printord = CFile.opens("cunderwrite", "printord");
						printord.start(1);
						if (printord.equal(laser.get("policyNo"))) {
							v.add(new String[] { laser.get("policyNo"), laser.get("rpNo").substring(4), printord.get("insuredName"),
									laser.get("yymm"), laser.get("applicationNo") });
						}
					} else if (M.itis(laser.get("yymm"), 'X')) {
						Mrecord printordx = CFile.opens("cunderwrite", "printordx");
						printordx.start(1);
						if (printordx.equal(laser.get("policyNo"))) {
							v.add(new String[] { laser.get("policyNo"), laser.get("rpNo").substring(4), printordx.get("insuredName"),
									laser.get("yymm"), laser.get("applicationNo") });
						}
					} else { 
						order = CFile.opens("cunderwrite", "appln" + laser.get("yymm"));
						// An application whose policyNo differs from the queue entry is still
						// listed when cancelnewpolicy holds that policyNo with the same yymm and
						// applicationNo.
						if (order.equal(laser.get("applicationNo"))) {
							if (order.get("policyNo").compareTo(laser.get("policyNo")) == 0) {
								v.add(new String[] { laser.get("policyNo"), laser.get("rpNo").substring(4), UNW.getFullName(order),
										laser.get("yymm"), laser.get("applicationNo") });
							} else if (proposal.equal(laser.get("policyNo"))
									&& proposal.get("yymm").compareTo(laser.get("yymm")) == 0
									&& proposal.get("applicationNo").compareTo(laser.get("applicationNo")) == 0) {
								v.add(new String[] { laser.get("policyNo"), laser.get("rpNo").substring(4), UNW.getFullName(order),
										laser.get("yymm"), laser.get("applicationNo") });
							}
						}
					}
				}
			}
			found = laser.next();
		}
		return v;
	}
}
