/*
 * Builds the premium payment schedule for one direct-marketing policy from its policy number. The
 * policy must exist in dmmaster. Its certificate code is then set from the policy file that holds
 * it, and the remote CheckPayPremium service on "blservice" is called with that code, the number,
 * today's date and two fixed flags. The premium rows of the reply become four-column rows of due
 * date, pay period, premium and interest. main runs the lookup from the command line and prints
 * each cell.
 */
package rte.bl.underwrite.directmarketing.web;

import java.util.Arrays;
import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;

import rte.Mrte;

import utility.branch.SMFunction;
import utility.cfile.CFile;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;

public class SearchDMInquirePayment extends Mrte {
	
	public boolean paramOK(Object param) {
		return true;
	}
	
	public Object result(Object param) throws Exception {
		String policyNo = (String)param;
		
		return getDetail(policyNo);
	}
	
	private String[][] getDetail(String policyNo) throws Exception {
		Mrecord ordmast = CFile.opens("ordmast@mstpolicy");
		Mrecord indmast = CFile.opens("indmast@mstpolicy");
		Mrecord dmmaster = CFile.opens("dmmaster@cunderwrite");
		
		// ordmast is checked before indmast, so a policy found in both is treated as "O".
		if (dmmaster.equal(policyNo)) {
			String today = DateInfo.sysDate();
			String certiCode = "O";
			
			if (ordmast.equal(policyNo)) {
				ordmast.copy();
			} else if (indmast.equal(policyNo)) {
				indmast.copy();
				
				certiCode = "I";
			} else {
				throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8 : " + policyNo));
			}
			
			Result rs = PublicRte.getResult("blservice","rte.bl.service.renew.CheckPayPremium",
					new String [] {certiCode,
							   policyNo,
							   today,
							   "N",
							   "P"});
		
			// On a non-zero status the value is the error message, and it is rethrown.
			if (rs.status() != 0) throw new Exception ((String)rs.value());
			
			// Element 1 of the reply holds the premium rows. Each row is a String array read at
			// indexes 0, 1, 3 and 4: due date, period, premium and interest.
			Vector vData = (Vector)rs.value();
			
			Vector vDef = (Vector)vData.elementAt(2);
			Vector vPremium = (Vector)vData.elementAt(1);
			
			String[][] detail = new String[vPremium.size()][4];
			
			for (int i=0;i<vPremium.size();i++) {
				System.out.println("i : " + i);
				String[] p = (String[])vPremium.get(i);
				String dueDate = DateInfo.formatDate(1,p[0]);
				System.out.println("dueDate : " + dueDate);
				System.out.println("policyType : " + certiCode + " " + p[1]);
				String age = SMFunction.formatPayPeriod(certiCode, p[1]);
				System.out.println("payPeriod : " + age);
				String premium = p[3];
				System.out.println("premium : " + premium);
				String intp = "0";
				// The interest column copies p[4] only when M.itis does not match it against '0'.
				// Otherwise it holds the literal "0".
				if (!M.itis(p[4],'0')) intp = p[4];
				
				System.out.println("int : " + intp);
				
				detail[i][0] = dueDate;
				detail[i][1] = age;
				detail[i][2] = premium;
				detail[i][3] = intp;
			}
			
			System.out.println("detail : " + detail.length);
			
			return detail;
		} else {
			throw new Exception (M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8 : " + policyNo));
		}
	}	
	
	/**
	 * args[0] is the policy number. Failures, including a bad status, are printed rather than
	 * thrown.
	 */
	public static void main(String args[]) {
		try {
			SearchDMInquirePayment s = new SearchDMInquirePayment();
			Result rs = s.execute(args[0]);
			System.out.println("status : " + rs.status());
			if (rs.status() != 0) 
				throw new Exception ((String)rs.value());
			
			Vector vPremium= new Vector(Arrays.asList((String[][])rs.value()));
			System.out.println("vPremium : " + vPremium.size());
			
			for (int i=0;i<vPremium.size();i++) {
				String [] data = (String[])vPremium.get(i);
				for (int j=0;j<data.length;j++) {
					System.out.println("detail : " + data[j]);
				}
			} 
		} catch (Exception e) {
			System.out.println("Error : " + e.getMessage());
		}
	}
		
}
