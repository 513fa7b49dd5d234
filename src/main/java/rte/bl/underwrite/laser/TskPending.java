/*
 * Counts a branch's pending laser print jobs into a 27 by 15 table. findX picks the row and the
 * flag picks the column: 0 for watermark, 1 for plain paper, 7 for owner card. Queue rows with all
 * three flags at 0 are deleted instead of counted. For ADC branches, rows whose application agent
 * doesn't start with branchFrom are skipped. hdcard_replace rows with status N for the branch then
 * go into row 9, column 9 for policy numbers starting with 8 and column 8 otherwise.
 */
package rte.bl.underwrite.laser;

import layout.bean.cbranch.underwrite.NbapplicationBean;
import layout.bean.cunderwrite.ApplnYYMMBean;
import layout.bean.cunderwrite.Laser_printqueueBean;
import layout.bean.cunderwrite.Laser_printqueueRecord;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CbranchCenter;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectHdcard_replaceCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectLaser_printqueueCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectSmartcaseSmartcase;

import utility.cfile.XTempList;
import utility.support.Branch;

public class TskPending extends MrteUsr {
/**
 * <p> param is a branch, or {branch, agent prefix}; a branch prefixed with
 * SMC counts only unconcluded smart cases
 * @see rte.Mrte#paramOK(java.lang.Object)
 */
	public boolean paramOK(Object param) {
		return (param instanceof String || CheckParam.checkStringArray(param, 0));
	}
	/**
	 * <p> runs the task from the command line</p>
	 * @param args
	 * @throws Exception
	 */
	public static void main(String[] args) throws Exception {
		// Passes args as a String[], so at least two arguments are needed, since keys[1] is read.
		new TskPending().result(args);
	}
	/**
	 * 
	 * @return int[][]
	 */
	public Object result(Object param) throws Exception {

		Record laser = null;

		String branch = null;
		String branchFrom = null;

		if (param instanceof String) {
			branch = param.toString();
			branchFrom = param.toString();
		} else {
			// keys[1] is the agent prefix used for ADC branches; unlike a plain String, it is not
			// changed by the SMC prefix.
			String[] keys = (String[]) param;
			branch = keys[0];
			branchFrom = keys[1];
		}

		System.out.println("BRANCH = " + branch +" "+ branchFrom);

		int smcLevel = 0;
		// Example: "SMC123" gives branch "123" and smcLevel 1; if param was a plain String,
		// branchFrom also becomes "123".
		if (branch.startsWith("SMC")) {
			smcLevel = 1;
			branch = branch.substring(3);// strip the SMC prefix
			if (param instanceof String)
				branchFrom = branch;
		}

		int tskCount[][] = new int[27][15];// table data

		SelectLaser_printqueueCunderwrite selectLaser = new SelectLaser_printqueueCunderwrite();// cunder
		SelectSmartcaseSmartcase selectSMC = new SelectSmartcaseSmartcase();// smartcase
		CbranchCenter cb = new CbranchCenter();
		CunderwriteCenter cu = new CunderwriteCenter();

		NbapplicationBean nbapp = NbapplicationBean.newInstance();

		Laser_printqueueBean printBean = Laser_printqueueBean.newInstance();

		XTempList tmpLaser = selectLaser.selectByBranch(branch);

		XTempList tmpSMC = null;

		boolean ok = tmpLaser.first();

		int x;
		while (ok) {
			laser = tmpLaser.getRecord(Laser_printqueueRecord.getRecord(printBean)).copy();

			// findX returns -1 for unknown types; such rows are not counted.
			x = findX(laser);

			System.out.println(tmpLaser.get("policyNo"));

			if (tmpLaser.get("waterMark").compareTo("0") == 0 && tmpLaser.get("plainPaper").compareTo("0") == 0
					&& tmpLaser.get("ownerCard").compareTo("0") == 0) {// ถ้าค่าเป็น  00
				cu.deleteLaser_printqueue(user, tmpLaser.get("yymm"), tmpLaser.get("applicationNo"));
				ok = tmpLaser.next();
				continue;
			}
			if (Branch.isADC(branch)) {
				ApplnYYMMBean appln = cu.getApplnYYMMByApplicationNo(user, tmpLaser.get("yymm"), tmpLaser.get("applicationNo"));
				// A missing application is skipped as well, not counted.
				if (appln == null  || appln.getAgent().startsWith(branchFrom) == false) {
					ok = tmpLaser.next();
					System.out.println("FAPP : "+(appln == null ? null : appln.getAgent()));
					continue;
				}
			}

			nbapp = cb.getNbapplicationByTempPolicyNo(user, tmpLaser.get("policyNo"));

			if (nbapp != null) {
				tmpSMC = selectSMC.selectByTempPolicyNo(nbapp.getTempPolicyNo());
				boolean isSMC = false;
				// A smart case counts only when its first record has an all-zero concludeDate.
				// Normal runs skip open smart cases and SMC runs skip all other rows. Rows with no
				// new-business application pass this check in both modes.
				if (tmpSMC.first() && M.itis(tmpSMC.get("concludeDate"), '0'))
					isSMC = true;
				if ((isSMC ? 1 : 0) != smcLevel) {
					ok = tmpLaser.next();
					continue;
				}
			}

			// The unknown-type check comes after the deletion and filter steps, so an all-zero row
			// of unknown type is still deleted.
			if (x < 0) {
				ok = tmpLaser.next();
				continue;
			}
			if (tmpLaser.get("waterMark").compareTo("1") == 0)
				tskCount[x][0]++;
			if (tmpLaser.get("plainPaper").compareTo("1") == 0)
				tskCount[x][1]++;
			if (tmpLaser.get("ownerCard").compareTo("1") == 0)
				tskCount[x][7]++;
			ok = tmpLaser.next();
		}

		String checkKey = branch + "N";
		
		XTempList tmpHd = new SelectHdcard_replaceCunderwrite().selectByPortBranchStatus(branch, "N");
		ok = tmpHd.first();
		while (ok) {
			if (tmpHd.get("policyNo").charAt(0) == '8'){
				tskCount[9][9]++;
			} else {
				tskCount[9][8]++;
			}
			ok = tmpHd.next();
		}

		return tskCount;
	}
	/**
	 * row of the count table for the record's policy type
	 * @param tmpLaser
	 * @return row index, or -1 for an unknown type
	 */
	private int findX(Record tmpLaser) {
		// R and L are matched on the whole field, before the switch that looks only at the first
		// character.
		if (tmpLaser.get("policyType").compareTo("R") == 0) return 4;
		if (tmpLaser.get("policyType").compareTo("L") == 0) return 26;

		// An all-zero yymm picks the second row of each pair; for example type P with yymm 0000
		// gives 7, otherwise 2.
		boolean temp = tmpLaser.get("yymm").compareTo("0000") == 0;
		switch (tmpLaser.get("policyType").charAt(0)) {

			case 'I' :
			return temp?6:1;
			case 'O' :
			return temp?5:0;
			case 'P' :
			return temp?7:2;
			case 'T' :
			return temp?8:3;
			case 'U' :
			return temp?22:21;
			default :
			return -1;
		}
	}

}
