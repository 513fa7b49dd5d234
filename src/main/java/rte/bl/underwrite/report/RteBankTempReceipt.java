/*
 * Lists the bank temporary receipts printed on one day for one bank, each returned as a String
 * array. Each entry also carries the branch, insured, distributor and printing employee names,
 * looked up from other files.
 */
package rte.bl.underwrite.report;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.prename.Prename;
import utility.support.DateInfo;

public class RteBankTempReceipt extends Mrte {
	/* (non-Javadoc)
	 * @see rte.Mrte#paramOK(java.lang.Object)
	 */
	public boolean paramOK(Object param) {
		return CheckParam.checkStringArray(param, 3);
	}

	/* (non-Javadoc)
	 * @see rte.Mrte#result(java.lang.Object)
	 */
	public Object result(Object obj) throws Exception {
		// s[0] is the bank code, s[1] the print date and s[2] how many days to step back from it.
		String bankCode;
		String printDate;
		int day;
		Mrecord temp,app,emp,in,bank,dis;
		String [] s = (String[])obj;
		bankCode = s[0];
		printDate = s[1];
		day = M.ctoi(s[2]);
System.out.println("bankCode="+bankCode+"  printDate="+printDate+"  day="+s[2]);		
		// The day reported is printDate moved back by that many days.
		String date = DateInfo.nextDay(printDate,-day);
System.out.println("date="+date);
		temp = CFile.opens("banktemprp@cimb");
		app  = CFile.opens("nbapplication@cimb");
		emp  = CFile.opens("employee@cimb");
		in   = CFile.opens("nbinsured@cimb");
		bank = CFile.opens("bankbranch@adc");
		dis = CFile.opens("distributor@cunderwrite");
System.out.println("-------------- ok");
		temp.start(2);
		// Receipts are read on key 2 from that date and the loop stops at the first one with
		// another print date.
		boolean bSearch = temp.great(date);
		Vector v = new Vector();
		while (bSearch && temp.get("printDate").equals(date)) {
			
			String bankBranchName = "";
			String insuredName = "";
			String distributorName = "";
			String printEmpName = "";
			
			// Each name stays empty when its lookup fails; the bank branch is keyed by bank code
			// plus branch, and the distributor is found through the application's salesID.
			if (bank.equal(bankCode+temp.get("bankBranch"))) 
				bankBranchName = bank.get("bankBranchName");
			if (in.equal(temp.get("tempPolicyNo"))) {
				insuredName = Prename.getFull(in.get("preName"))+in.get("firstName")+
						"  "+in.get("lastName");
			}
			
			if (emp.equal(temp.get("printEmpID"))) {
				printEmpName = emp.get("preName")+emp.get("firstName")+"  "+emp.get("lastName");
			}
			if (app.equal(temp.get("tempPolicyNo")) && dis.equal(app.get("salesID"))) {
				distributorName = dis.get("preName")+dis.get("firstName")+"  "+dis.get("lastName");
			}
			// Each row has seven strings; the receipt number drops its first four characters.
			v.addElement(new String[]{temp.get("bankBranch"),bankBranchName,
										temp.get("tempRpNo").substring(4),
										temp.get("tempPolicyNo"),insuredName,
										distributorName,printEmpName
			});
			
			bSearch = temp.next();
		}
		return v;
	}

}
