/*
 * Works out how much has actually been paid on a policy. `getAllSubmit` gathers the policy's
 * submissions from the daily submit files plus one extra file, skipping status 'B' and repeated
 * entries. It merges them into one row per pay date and submit number. `getPaidAmount` then calls
 * `getNetPayAmount` for each row. That method asks `getPaymentDetail` for the cheque and credit
 * lines behind the submission and treats any uncovered remainder as cash. The result is the sum of
 * realAmount plus cashAmount over every detail line.
 */
package rte.bl.underwrite.newcase;

import java.util.Vector;

import layout.underwrite.newcase.Rpaydet;
import layout.underwrite.newcase.Rpayment;

import manit.M;
import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.underwrite.newcase.NB;

public class TestInfo {
	
	/**
	 * Returns a new array one element longer, holding the given file names followed by
	 * "dsubmitss@cbranch".
	 */
	public static String[] extendDs(String[] filenames) {
		String[] extended = new String[filenames.length+1];
		for (int i=0;i<extended.length-1;i++) {
			extended[i] = filenames[i];
		}
		extended[extended.length-1] = "dsubmitss@cbranch";
		System.out.println("DS : "+extended[extended.length-1]);
		return extended;
	}
	
	public static TempFile getAllSubmit(String policyNo) throws Exception {
		Mrecord mat = CFile.opens("cbranch","nbapplication");
		if (!mat.equal(policyNo)) throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00a4\u00d3\u00a2\u00cd"));
		TempFile temp = createTempPayment();
		// A pay date made only of '0' characters means nothing has been paid, so an empty temp
		// file is returned.
		if (M.itis(mat.get("payDate"),'0')) return temp;
		System.out.println("Total Premium "+mat.get("totalPremium"));
		String[] files = RteFunction.dsubFiles(NB.planType(mat.get("planCode")),mat.get("payDate"));
		files = extendDs(files);
		Vector allLog = new Vector();
		// allLog is shared across all files, so a submission with the same submitNo, rpNo and
		// sequenceRpno found in two files is counted only once.
		for (int i=0;i<files.length;i++) {
			Mrecord fl = CFile.opens(files[i]);
			// Key 1 is selected before the lookup. The loop then walks forward while tempPolicyNo
			// still equals the policy number.
			fl.start(1);
			boolean found = fl.equal(policyNo);
			while (found && fl.get("tempPolicyNo").compareTo(policyNo)==0) {
				if (fl.get("originalStatus").charAt(0)!='B') {
					String key = fl.get("submitNo")+fl.get("rpNo")+fl.get("sequenceRpno"); 
					if (!allLog.contains(key)) {
						allLog.add(key);
						// Rows are merged on payDate plus submitNo, the temp key. For example,
						// premiums 100 and 50 under the same date and submit number become one row
						// with submitAmount 150. paymentID, tempRpNo, branch and status come from
						// the first row seen.
						if (temp.equal(fl.get("payDate")+fl.get("submitNo"))) {
							temp.set("submitAmount",M.addnum(temp.get("submitAmount"),fl.get("premium")));
							temp.update();
						} else {
							temp.newRecord();
							temp.initRecord('0');
							temp.set("payDate",fl.get("payDate"));
							temp.set("submitNo",fl.get("submitNo"));
							temp.set("paymentID",fl.get("paymentID"));
							temp.set("submitAmount",fl.get("premium"));
							temp.set("tempRpNo",fl.get("rpNo"));
							temp.set("submitBranch",fl.get("submitBranch"));
							temp.set("originalStatus",fl.get("originalStatus"));
							temp.add();
						}
					}
				}
				found = fl.next();
			}
		}
		return temp;
	}
	
	public static void main(String[] args) {		
		try {
			String amount = getPaidAmount(args[0].toUpperCase());
			System.out.println("AMOUNT : "+amount);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Adds together the net paid amount of every merged submission row, starting from "0".
	 */
	public static String getPaidAmount(String policyNo) throws Exception {
		TempFile temp = getAllSubmit(policyNo);
		String total = "0";
		boolean found = temp.first();
		while (found) {
			total = M.addnum(total,getNetPayAmount(temp.get("submitBranch"),temp.get("paymentID"),
					temp.get("submitNo"),temp.get("submitAmount")));
			found = temp.next();
		}
		return total;
	}
	
	private static TempFile createTempPayment() {
		TempFile temp = new TempFile(new Rpayment());
		temp.setNoOfKey(1);
		// This key must match the payDate plus submitNo lookup used in `getAllSubmit`.
		temp.setKey(0,new String[]{"payDate","submitNo"});
		return temp;
	}
	
	private static TempFile createTempDetail() {
		TempFile temp = new TempFile(new Rpaydet());
		temp.setNoOfKey(1);
		temp.setKey(0,new String[]{"complete"});
		return temp;
	}
	
	public static String getNetPayAmount(String branch, String payID, String submitNo, String submitAmount) throws Exception {
		TempFile temp = getPaymentDetail(branch, payID,submitNo,submitAmount);
		String total = "0";
		boolean found = temp.first();
		while (found) {
			// Each detail line contributes realAmount plus cashAmount. The cash line built in
			// `getPaymentDetail` carries cashAmount "0", so it is counted once.
			total = M.addnum(total,M.addnum(temp.get("realAmount"),temp.get("cashAmount")));
			found = temp.next();
		}
		return total;
	}
	/**
	 * Builds the detail lines for one submission. If payID is not all '0', each cheque and credit
	 * line is added and its faceAmount subtracted from the submitted amount. For example, a
	 * submitAmount of 1000 with one cheque of face 600 leaves 400.
	 */
	public static TempFile getPaymentDetail(String branch, String payID, String submitNo, String submitAmount) throws Exception {
		ChequeFile chk = new ChequeFile();
		CreditFile cdt = new CreditFile();
		String cash = submitAmount;				
		TempFile det = createTempDetail();
		if (!M.itis(payID,'0')) {
			Vector chequePay = chk.getPaymentDetail(branch,payID,submitNo);
			Vector creditPay = cdt.getPaymentDetail(branch,payID,submitNo);
			for (int i=0;i<chequePay.size();i++) {
				Record r = (Record)chequePay.get(i);
				det.insertRecord(r);
				cash = M.subnum(cash,r.get("faceAmount"));
			}
			for (int i=0;i<creditPay.size();i++) {
				Record r = (Record)creditPay.get(i);
				det.insertRecord(r);
				cash = M.subnum(cash,r.get("faceAmount"));
			}
		}
		System.out.println("CASH = "+cash);
		// whatever is not covered by cheque or credit is taken as cash
		if (M.cmps(cash,"0")>0) {
			det.newRecord();
			det.set("complete","M");
			det.set("paymentType","M");
			det.set("faceAmount",cash);
			det.set("realAmount",cash);
			det.set("cashAmount","0");
			det.add(); 
		}
		return det;
	}
}
