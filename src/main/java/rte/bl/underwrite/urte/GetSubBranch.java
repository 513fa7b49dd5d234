/*
 * Lists the branches under a region code from the portbook table and returns them in a Result with
 * status 0. When the parameter is not a String or no branch exists, it returns the UnwException's
 * message and status instead.
 */
package rte.bl.underwrite.urte;

import java.util.Vector;

import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class GetSubBranch implements Task {

	public Result execute(Object param){
		System.out.println("** GetSubBranch **");
		Result r = null;
		try {

			if (!(param instanceof String))
				throw new UnwException(UT.INVALID_PARAMETER + " <String regionCode>", 1);
			Vector sub_branch = getSubBranch(param.toString());
			r = new Result(sub_branch, 0);
		} catch (UnwException ue) {
			System.out.println("U GetSubBranch : ue = " + ue.getMessage());
			r = new Result(ue.getMessage(),ue.getStatus());
		} catch (Exception e) {
			System.out.println("X GetSubBranch : ex = " + e.getMessage());
			r = new Result(e.getMessage(),-1);
		}
		System.out.println("== GetSubBranch --> " + r.status() + " ==");
		return r;
	}
	
	public Vector getSubBranch(String regionCode) throws Exception {
		System.out.println("- GetSubBranch for " +  regionCode);
		Vector sub_branch = new Vector();
		Mrecord rec = CFile.opens("unwtable","portbook");
		// equal positions on the first record for the region under key 1. The loop reads forward
		// and stops at the first record of another region, so only records that follow one another
		// in that key order are collected.
		rec.start(1);
		for (boolean found = rec.equal(regionCode); found; found = rec.next()) {
			if (rec.get("regionCode").compareTo(regionCode) == 0)
				sub_branch.addElement(rec.get("branch"));
			else
				break;
		}
		rec.close();
		System.out.println("- GetSubBranch for " +  regionCode + " ==> " + sub_branch.size());
		if (sub_branch.isEmpty())
			throw new UnwException(UT.NO_SUB_BRANCH,2);
		// Region 001 also gets branch 799, added after the emptiness check so it never hides an
		// empty result.
		if (regionCode.compareTo("001") == 0)
			sub_branch.add("799");
		return sub_branch;
	}
}
