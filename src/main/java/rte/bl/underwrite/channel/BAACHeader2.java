/*
 * Builds the same nine-field header as BAACHeader for a pay-in number, but accepts only the BAAC,
 * UOB, TCRB and TCRM company codes. It derives the bank-employee lookup ID by dropping the first
 * character of bkEmpID. Any other code, a missing pay-in or an unmatched application yields null.
 * The finally block closes whichever of the three files were opened.
 */
package rte.bl.underwrite.channel;

import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.underwrite.BankAssure;

public class BAACHeader2 extends Mrte {

	public boolean paramOK(Object params) {
		return (CheckParam.checkStringArray(params,2));
	}

	public Object result(Object params) throws Exception {
		String[] s = (String[]) params;
		String comp = s[0];
		String rpno = s[1];
		System.out.println("rpno = " + rpno);

		Mrecord baac = null;
		Mrecord nbp  = null;
		Mrecord nbi  = null;
		Record bankRec = null;
		try {
		// To Check RPNO with Insure Name and Sales'Name
		if (comp.compareTo(BankAssure.BAAC) == 0){
			baac = CFile.opens("underwrite","baacpayment");
			// equalGreat lands on the first key at or above rpno, and the payinNo comparison then
			// turns this into an exact match.
			if (baac.equalGreat(rpno)) {
				if (baac.get("payinNo").compareTo(rpno) != 0){
					return null;
				}
			} else return null;
			bankRec = baac.copy();
		} else if (comp.compareTo(BankAssure.UOB) == 0){
			baac = CFile.opens("underwrite","uobpayment");
			if (baac.equalGreat(rpno)) {
				if (baac.get("payinNo").compareTo(rpno) != 0){
					return null;
				}
			} else return null;
			bankRec = baac.copy();
		} else if (comp.compareTo(BankAssure.TCRB) == 0){
			baac = CFile.opens("underwrite","tcrbpayment");
			if (baac.equalGreat(rpno)) {
				if (baac.get("payinNo").compareTo(rpno) != 0){
					return null;
				}
			} else return null;
			bankRec = baac.copy();
		}
		else if (comp.compareTo(BankAssure.TCRM) == 0){
			baac = CFile.opens("underwrite","channelpayment");
			// channelpayment keys begin with the company code, so a code C and pay-in 0001 give
			// the search key C0001.
			if (baac.equalGreat((comp + rpno))) {
				if (baac.get("payinNo").compareTo(rpno) != 0){
					return null;
				}
			} else return null;
			bankRec = baac.copy();
		} else return null;

		System.out.println("equ BAAC");
		nbp  = CFile.opens("cbranch","nbapplication");
		nbi = CFile.opens("cbranch","nbinsured");
		nbp.start(1);
		// The application is found by the company-specific form of rpno from BankAssure.rpno, not
		// by the pay-in number itself.
		rpno = BankAssure.rpno(comp, rpno);
		System.out.println("RPNO = " + rpno);
		if(nbp.equal(rpno)) {
			String tmpPolicy = nbp.get("tempPolicyNo");
			System.out.println("equ MASTER");
			String[] fields = new String[9];

			// Every slot starts as an empty string, so fields not filled later, such as names when
			// no insured matches, come back empty rather than null.
			int idx = 0 ;
			while(idx < fields.length) fields[idx++] = "";
			// 0 = Sub Branch Code
			// 1 = Branch name
			// 2 = insured First Name
			// 3 = insured Last Name
			// 4 = Policy No
			// 5 = Bank Employee ID
			// 6 = Bank Employee Pre Name
			// 7 = Bank Employee First Name
			// 8 = Bank Employee Last Name

			fields[0] = BAACSale.getBranchCode(nbp.get("salesID"));
			fields[1] = BAACSale.getBranchName(nbp.get("salesID"));
			if(nbi.equal(tmpPolicy)) {
				// NB insured found
				fields[2] = nbi.get("firstName");
				fields[3] = nbi.get("lastName");

			}
			fields[4] = nbp.get("tempPolicyNo");
			fields[5] = bankRec.get("bkEmpID");
			String[] emp = BAACSale.getBankEmpName(bankRec.get("bkEmpID").substring(1));
			// When no employee record is found, fields 6 to 8 are null rather than empty, unlike
			// the other unfilled slots.
			if (emp == null) {
				fields[6] = fields[7] = fields[8] = null;
			} else {
				int j = 0;
				while(j < emp.length) {
					fields[6 + j] = emp[j++];
				}
			}
			System.out.println("OK ja");
			return fields;
		}
		return null;
		} finally {
			if (baac != null) baac.close();
			if (nbp != null) nbp.close();
			if (nbi != null) nbi.close();
		}
	}

	public static void main(String[] args) throws Exception {
		BAACHeader2  baac = new BAACHeader2();
		baac.result(args);
	}

}
