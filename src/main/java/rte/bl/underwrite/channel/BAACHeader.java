/*
 * Builds a nine-field header for a bank pay-in number. It first confirms that the pay-in exists in
 * the payment file chosen by the company code. It then finds the matching new-business application
 * and fills in branch, insured, policy and bank-employee fields. result returns null when the
 * company code is unrecognised, the pay-in is absent or no application matches. The finally block
 * closes whichever of the three files were opened.
 */
package rte.bl.underwrite.channel;

import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.underwrite.BankAssure;

public class BAACHeader extends Mrte {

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
			// equalGreat positions at the first key not below rpno, so the payinNo check rejects a
			// near miss, e.g. rpno 1005 landing on 1007.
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
		else if ((comp.compareTo(BankAssure.TCRM) == 0) || 
				 (comp.compareTo(BankAssure.KK)   == 0) ||
                 (comp.compareTo(BankAssure.IBANK)   == 0) ||
				 (comp.compareTo(BankAssure.CIMB)   == 0)){
			baac = CFile.opens("underwrite","channelpayment");
			// Several companies share the channelpayment file, so the search key is the company
			// code followed by rpno, while payinNo is still compared with rpno alone.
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
		// The application is looked up by the company-specific form of rpno from BankAssure.rpno,
		// after start(1), not by the raw pay-in number.
		rpno = BankAssure.rpno(comp, rpno);
		System.out.println("RPNO = " + rpno);
		if(nbp.equal(rpno)) {
			String tmpPolicy = nbp.get("tempPolicyNo");
			System.out.println("equ MASTER");
			String[] fields = new String[9];
			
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
			 
			System.out.println("GET Branch "+ nbp.get("salesID"));
			fields[0] = BAACSale.getBranchCode(nbp.get("salesID"));
			System.out.println("GET Branch Name ");
			fields[1] = BAACSale.getBranchName(nbp.get("salesID"));
			// If no insured record matches the temporary policy number, fields 2 and 3 stay empty
			// strings.
			if(nbi.equal(tmpPolicy)) {
				// NB insured found
				fields[2] = nbi.get("firstName");
				fields[3] = nbi.get("lastName");
				
			}
			fields[4] = nbp.get("tempPolicyNo");
			fields[5] = bankRec.get("bkEmpID");
			System.out.println("BNK " + fields[5] + " comCode " + comp);
			String bkEmpID = "";
			// For company 066 the stored ID is looked up with 66 in front; for every other company
			// its first character is dropped, e.g. X1234 becomes 1234.
			if (comp.compareTo("066") == 0)
			  bkEmpID = "66" + bankRec.get("bkEmpID");  // prefix with 66
			else
			  bkEmpID = bankRec.get("bkEmpID").substring(1); 
			System.out.println("bkEmpID --- " + bkEmpID);
			String[] emp = BAACSale.getBankEmpName(bkEmpID);  
			if (emp != null) {
				int j = 0;
				// Copies the name parts from getBankEmpName into fields 6 to 8 in order: prefix,
				// first name, last name.
				while(j < emp.length) {
				  fields[6 + j] = emp[j++];
				}
			} else {
				fields[6] = fields[7] = fields[8] = null;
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
	
	/**
	 * Runs result with the command-line arguments as company code and pay-in number; the returned
	 * fields are discarded.
	 */
	public static void main(String[] args) throws Exception {
		BAACHeader  baac = new BAACHeader();
		baac.result(args);
	}
	
}
