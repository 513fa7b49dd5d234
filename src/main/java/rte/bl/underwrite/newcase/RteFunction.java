/*
 * Static helpers for new-case work. They name the submit and voucher files and issue temporary
 * policy numbers, payment IDs and submit numbers. Both number generators go through
 * getExclusiveSequence, which locks a counter record in cbranch, returns a number and stores the
 * next one.
 */
package rte.bl.underwrite.newcase;

import manit.M;
import manit.Mrecord;

import rte.Mrte;
import rte.bl.branch.newcase.NCR;

import utility.branch.SMFunction;
import utility.cfile.CFile;
import utility.support.Branch;
import utility.support.BranchMsg;
import utility.support.DateInfo;

public class RteFunction {

	/**
	 * The second argument is handed to dsubFiles as its date. Voucher names are the submit names
	 * with dsubmit replaced by summaryvoucher, so the database suffix is kept.
	 */
	public static String[] voucherFile(char agencyType, String branch) {
		String[] v = dsubFiles(agencyType, branch);
		for (int i = 0; i < v.length; i++) {
			v[i] = v[i].replaceAll("dsubmit", "summaryvoucher");
		}
		return v;
	}
	public static String[] dsubFiles(char agencyType, String today) {
		// Universal life always uses the single uldsubmit file. For other types, a failure in
		// getSubmitDate leaves the date as passed in.
		if (agencyType == 'U') return new String[]{"uldsubmit@universal"};
		try { today = DateInfo.getSubmitDate(false, today); } catch (Exception e) {}
		String[] f = SMFunction.dsubFiles(today);
		for (int i = 0; i < f.length; i++) {
			f[i] = f[i] + "@cbranch";
		}
		return f;
	}
	public static String nextTempPolicyNo(String branch, char insuranceType) throws Exception {
		if (insuranceType != 'I') insuranceType = 'O';
		return NCR.newTempPolicy(branch, String.valueOf(insuranceType));
	}
	public static String nextPaymentID(String branch, String today) throws Exception {
		String sFile = "paymentid";
		// Channel branches share one paymentid counter file; every other branch has its own file
		// named with the branch code.
		if (!Branch.isChannelBranch(branch)) sFile += branch;
		
		return getExclusiveSequence(sFile, branch, today);
	}
	public static String nextSubmitNo(boolean sales, String branch, String today) throws Exception {
		String sFile = "subrange";
		String keyBranch = branch;
		// Sales submissions always draw from the ADJ record of the shared subrange file.
		if (sales) keyBranch = "ADJ";
		else {
			if (!Branch.isChannelBranch(branch)) sFile = sFile + keyBranch;		
		}

		return getExclusiveSequence(sFile, keyBranch, today);
	}

	private static String getExclusiveSequence(String sFile, String branch, String today) throws Exception {
		M.clears('0', 12);
		System.out.println("get id from " + sFile);
		Mrecord f = CFile.opens("cbranch", sFile);
		f.lock();
		// The lock is released before exit when the counter record is missing.
		if (!f.equal(branch)) {
			f.release();
			Mrte.exit("Submit:" + BranchMsg.GetEqualFail + " : " + sFile);
		}
		// The counter is 12 characters: a 3-character branch prefix, a 2-digit year and a 7-digit
		// running number. While the date's year is not later than the stored year (a string
		// comparison), the stored value is returned and its increment is written back. In a later
		// year, a fresh number built from 1 under the new year is returned and its increment is
		// stored.
		String yy = today.substring(2, 4);
		String currentYY = f.get("currentNo").substring(3, 5);
		String currentNo = f.get("currentNo").substring(5, 12);
		boolean flag;
		if (yy.compareTo(currentYY) <= 0) {
			currentNo = f.get("currentNo");
			f.set("currentNo", branch.substring(0, 3) + currentYY + M.setlen(M.inc(currentNo), 7));
		} else {
			currentNo = branch.substring(0, 3) + yy + M.setlen("1", 7);
			f.set("currentNo", branch.substring(0, 3) + yy + M.setlen(M.inc(currentNo), 7));
		}
		// The update result is checked only after the lock is released and the file closed, so a
		// failed write still unlocks the counter.
		flag = f.update();
		f.release();
		f.close();
		if (flag == false) {
			Mrte.exit("Submit:" + BranchMsg.UpdateFail + " : " + sFile); 
		}
		return currentNo;
	}

}
