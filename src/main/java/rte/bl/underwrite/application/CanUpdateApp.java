/*
 * Decides whether an employee may update an application and returns Boolean.TRUE or Boolean.FALSE.
 * result reads month, application number, employee ID and an optional banca flag, then creates the
 * data helpers. It runs an ordered chain of rules in which the first rule that returns decides.
 * Rules fall under lookup failure, special application prefixes, consumer-finance branches,
 * expired applications, self-assigned underwriting, attachments and same-region colleagues.
 */
package rte.bl.underwrite.application;

import insure.PlanType;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.HRData;
import rte.bl.underwrite.datarequest.internal.SelectApplnYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPortbookCunderwrite;

import utility.cfile.XTempList;
import utility.rteutility.PublicRte;
import utility.service.EmployeeInfo;
import utility.support.Branch;
import utility.support.DateInfo;
import utility.underwrite.BankAssure;
import utility.underwrite.MiscFnc;
import utility.underwrite.Structure;

public class CanUpdateApp extends MrteUsr {
	private SelectApplnYYMMCunderwrite selectApplnYYMM;
	private SelectPortbookCunderwrite selectPortbookCunderwrite;
	private CunderwriteCenter cunderwriteCenter;
	
	private HRData hrData;
	
	public boolean paramOK(Object o) {
		// Accepts either three or four strings, and only the fourth carries the banca flag.
		if (!CheckParam.checkStringArray(o, 3) && !CheckParam.checkStringArray(o, 4)) {
			return false;
		}
		return true;
	}
	
	public static void main(String[] args) throws Exception {
		CanUpdateApp can = new CanUpdateApp();
		can.result(args);
	}
	
	private void newClassImport() {
		selectApplnYYMM = new SelectApplnYYMMCunderwrite();
		selectPortbookCunderwrite = new SelectPortbookCunderwrite();
		
		cunderwriteCenter = new CunderwriteCenter();
		
		hrData = new HRData();
	}
	
	
	/**
	 * Set only when a fourth parameter is present; a three-parameter call leaves whatever value
	 * the field already holds.
	 */
	private boolean isBancaUWN = false;		

	public Object result(Object o) throws Exception {
		String [] r = (String []) o;
		String yymm  = r[0]; String appno = r[1]; String empID   = r[2];
		if (r.length > 3) isBancaUWN = (r[3].compareTo("Y") == 0);
		
		System.out.println("YYMM = "+yymm+" "+appno+" "+empID);
		// Helpers must exist before any lookup below. Two early exits follow: an all-zero month
		// with a "K" application number gives FALSE, and a null or 9009999 employee ID gives TRUE.
		newClassImport();

		/** KEYED */	
		if (M.itis(yymm,'0') && appno.charAt(0) == 'K') return Boolean.FALSE;

		/** NOT ENOUGH INFORMATION (pass everybody)*/
		if (empID == null || (empID != null && empID.compareTo("9009999") == 0)) return Boolean.TRUE;
		{
			XTempList fapp = selectApplnYYMM.selectByApplicationNo(yymm, appno);
			// An application that cannot be found by number cannot be updated.
			if (!fapp.equal(appno)) {	/** CANNOT FIND APPLICATION */ return Boolean.FALSE; }	
		
			/** LANDBANKASSURE */
			if (appno.startsWith("BRA") || appno.startsWith("TLF")){
				Record emp = cunderwriteCenter.getEmployeeRecordByEmployeeNo(user, empID);
				if (empID == null || emp == null) return Boolean.TRUE;
			
				if (fapp.get("sysDate").compareTo(DateInfo.sysDate()) != 0) return Boolean.FALSE;
			
				XTempList pem = hrData.selectEmployeeByemployeeID(empID);
				if (pem.first() && pem.get("department").charAt(0) == 'b' && 
				                   pem.get("department").substring(3,6).compareTo(fapp.get("branch")) == 0) 
				{
					return Boolean.TRUE;
				}
				return Boolean.FALSE;
			}

			/** CONSUMER FINANCE */
			if (Branch.isConsumerFinanceTMK(fapp.get("branch"))) {
				// Consumer-finance branches allow edits only in status O or N and only when
				// BankAssure.canEditAppCF accepts the employee.
				if ((fapp.get("status").compareTo("O") == 0 ||
				     fapp.get("status").compareTo("N") == 0) &&
				     BankAssure.canEditAppCF(empID))
				{
					return Boolean.TRUE;
				} else {
					return Boolean.FALSE;
				}
			}

			/** EXPIRED APPLICATION + SELF INVITED UNDERWRITING */
			String today = DateInfo.sysDate();
			System.out.println("canupdate 1 "+fapp.get("status")+" "+fapp.get("underwriter"));
			/** EXPIRED APPLICATION */
			if (fapp.get("status").compareTo("M") == 0) {
				// Expired (status M) applications get a deadline twelve days after the policy
				// date. Metro branches with a policy date below the fixed cutoff string get five
				// extra days.
				String next12 = DateInfo.nextDay(fapp.get("policyDate"), 12);

				/** TMK METRO */
				if (M.cmps(fapp.get("policyDate"), "25530524") < 0 && Branch.isMetroBranch(fapp.get("branch"))) {
					next12 = M.nextdate(next12, 5);
				}

				System.out.println("canupdate2 "+next12+" "+fapp.get("planCode"));
				/** BANCA UNDERWRITING */
				if (M.cmps(today, next12) > 0) {
					if(!PlanType.isPAPlan(fapp.get("planCode"))) return Boolean.FALSE;

					/** SUBFLOW { observe uw section only } */
					Record emp = cunderwriteCenter.getEmployeeRecordByEmployeeNo(user, empID);
					if (emp != null) {
						System.out.println("canupdate3 "+emp.get("reserve"));
						if (emp.get("reserve").compareTo("S") == 0 ||
							emp.get("reserve").compareTo("B") == 0) 
						{
							String section = MiscFnc.toSectionCode(Structure.underwriteBySalesB(today, fapp.get("branch"), fapp.get("agent")));
							if (emp.get("section").compareTo(section) == 0) return Boolean.TRUE;
						}
					}
						
					System.out.println("Cannot");
					return Boolean.FALSE;
				}
			}
			
			/** SELF INVITED UNDERWRITING */
			System.out.println("it 1 "+empID+" "+fapp.get("underwriter"));
			// The employee already recorded as underwriter may always continue the work.
			if (empID.compareTo(fapp.get("underwriter")) == 0)   return Boolean.TRUE;
			
			
			System.out.println("it 1.1 | "+!M.itis(fapp.get("underwriter"), '0')+" | "+(fapp.get("attachment").trim().length() > 0));
			// An application with an attachment and a non-zero underwriter belongs to someone
			// else.
			if (!M.itis(fapp.get("underwriter"), '0') && fapp.get("attachment").trim().length() > 0) return Boolean.FALSE;

			System.out.println("it 1.2");
			Record emp = cunderwriteCenter.getEmployeeRecordByEmployeeNo(user, empID);
			// With an attachment, an employee whose position starts with "O" passes when their
			// section equals the computed underwriting section.
			if (emp != null && fapp.get("attachment").trim().length() > 0) {
				if (!emp.get("position").startsWith("O")) return Boolean.FALSE;
				System.out.println("it 1.2.1");
				String section = MiscFnc.toSectionCode(Structure.underwriteBySalesB(today, fapp.get("branch"), fapp.get("agent")));
				System.out.println("emp rr = "+emp.get("section")+" "+section);
				if(emp.get("section").compareTo(section) == 0){
					return Boolean.TRUE;
				}
				System.out.println("it 1.2.2");
			}
			System.out.println("can update a");
			// Any attachment left at this point refuses, so the colleague rule below only covers
			// applications without one.
			if (fapp.get("attachment").trim().length() > 0) return Boolean.FALSE;
			System.out.println("can update b");
			// Outside banca mode the region of the application's branch is looked up. The first
			// row with isRegionBranch "Y" decides: branch 799 combined with a government bank
			// gives TRUE; otherwise the employee's section branch must equal that row's branch.
			// Later rows are never checked.
			if (!isBancaUWN) {
				/** UPDATE COLLEGUES */
				Record prt = cunderwriteCenter.getPortbookRecordByBranch(user, fapp.get("branch"));
				if (prt != null) {
					XTempList xtl = selectPortbookCunderwrite.selectByRegionCode(prt.get("regionCode"));
					for (boolean ok = xtl.first(); ok; ok = xtl.next()) {
						if (xtl.get("isRegionBranch").compareTo("Y") == 0) {
	
	                        String[] empInfo = EmployeeInfo.searchEmployeeInfo(empID, PublicRte.isRemote());
							System.out.println("emp[3] >> "+empInfo[3]);

							/** IF GOV. BANK */
							System.out.println("can update c:::"+Branch.sectionToBranch(empInfo[3])+" "+xtl.get("branch"));
							if (Branch.sectionToBranch(empInfo[3]).compareTo("799") == 0 && BankAssure.isGovernmentBank(xtl.get("branch"))) {
								return Boolean.TRUE;
							}
							System.out.println("can update c.1 :"+Branch.sectionToBranch(empInfo[3])+" "+xtl.get("branch"));
							return new Boolean(Branch.sectionToBranch(empInfo[3]).compareTo(xtl.get("branch")) == 0);
						}
					}
				}
			}
			System.out.println("can update d");
			// No rule granted access.
			return Boolean.FALSE;
		}
	}	
}
