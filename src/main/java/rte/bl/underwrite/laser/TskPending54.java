/*
 * Counts one branch's pending laser print jobs from its laser file into a 24 by 13 table. Rows
 * come from findX, and columns 0, 1 and 7 hold the watermark, plain-paper and owner-card flags.
 * Records with all three flags at 0 are deleted from the file during the scan and not counted.
 * hdcard_replace records with this portBranch and status N then go into row 9: column 9 for policy
 * numbers starting with 8, column 8 otherwise.
 */
package rte.bl.underwrite.laser;

import manit.Mrecord;
import manit.Record;

import rte.Mrte;

import utility.cfile.CFile;
import utility.underwrite.policy.DocumentType;

public class TskPending54 extends Mrte {

	public boolean paramOK(Object param) {
		return (param instanceof String);
	}
	/**
	 * <p> runs the task from the command line</p>
	 * @param args
	 * @throws Exception
	 */
	public static void main(String[] args) throws Exception {
		new TskPending54().result(args[0]);
	}
	/**
	 * 
	 * @return int[][]
	 */
	public Object result(Object param) throws Exception {

		Record laser = null;
		String branch = param.toString();
		int tskCount[][] = new int[24][13];

		Mrecord cuTmp = CFile.opens(DocumentType.laserFile(branch));
		cuTmp.start(1);
		// The scan starts at great(branch) on key 1 and ends at the first record of another
		// branch.
		boolean ok = cuTmp.great(branch);
		int x;
		while (ok && cuTmp.get("branch").compareTo(branch) == 0) {
			laser = cuTmp.copy();
			x = findX(laser);
			System.out.println(cuTmp.get("policyNo"));
			if (cuTmp.get("waterMark").compareTo("0") == 0 && cuTmp.get("plainPaper").compareTo("0") == 0 && cuTmp.get("ownerCard").compareTo("0") == 0) {
				cuTmp.delete();
				ok = cuTmp.next();
				continue;
			}
			if (x < 0) {
				ok = cuTmp.next();
				continue;
			}
			if (cuTmp.get("waterMark").compareTo("1") == 0) tskCount[x][0]++;
			if (cuTmp.get("plainPaper").compareTo("1") == 0) tskCount[x][1]++;
			if (cuTmp.get("ownerCard").compareTo("1") == 0) tskCount[x][7]++;
			ok = cuTmp.next();
		}

		cuTmp = CFile.opens("cunderwrite", "hdcard_replace");
		cuTmp.start(3);//3 portBranch,status
		String checkKey = branch + "N";
		ok = cuTmp.equal(checkKey);
		while (ok && checkKey.compareTo(cuTmp.get("portBranch") + cuTmp.get("status")) == 0) {
			if (cuTmp.get("policyNo").charAt(0) == '8')
				tskCount[9][9]++;
			else
				tskCount[9][8]++;
			ok = cuTmp.next();
		}

		return tskCount;
	}
	/**
	 * row of the count table for the record's policy type
	 * @param laser
	 * @return row index, or -1 for an unknown type
	 */
	private int findX(Record laser) {
		if (laser.get("policyType").compareTo("R") == 0) return 4;
		// Unlike TskPending, type L has no row here and gets -1.
		boolean Rtemp = laser.get("yymm").compareTo("0000") == 0;
		switch (laser.get("policyType").charAt(0)) {
			case 'I' :
			return Rtemp?6:1;
			case 'O' :
			return Rtemp?5:0;
			case 'P' :
			return Rtemp?7:2;
			case 'T' :
			return Rtemp?8:3;
			case 'U' :
			return Rtemp?22:21;
			default :
			return -1;
		}
	}
}
