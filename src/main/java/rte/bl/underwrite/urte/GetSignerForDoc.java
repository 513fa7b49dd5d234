/*
 * Finds the employee or user ID that signs a document for a region and returns it as a task
 * Result. execute requires a two-String array of region code and document type and passes it to
 * getSigner. It then turns the outcome into a Result: the ID with status 0, an UnwException's
 * message with that exception's status, or any other exception's message with -1. getSigner
 * searches employees by section for ADC regions and looks up a region-signer record by region and
 * document type for the rest. It throws status 1 when neither gives a signer.
 */
package rte.bl.underwrite.urte;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectEmployeeCunderwrite;

import utility.cfile.XTempList;
import utility.support.Branch;
import utility.underwrite.BankAssure;
import utility.underwrite.MiscFnc;

public class GetSignerForDoc implements TaskUsr {

	private UserInfo user;
	
	public Result execute(UserInfo u,Object param){
		System.out.println("** GetSignerForDoc **");
		Result r = null;
		try {
			
			if (!MiscFnc.checkStringArray(param, 2))
				throw new UnwException(UT.INVALID_PARAMETER + " <String regionCode, String docType>", 1);
		
			String[] param_str = (String[])param;
			String sing_id = getSigner(param_str[0],param_str[1]);
				
			r = new Result(sing_id,0);
		} catch (UnwException ue) {
			System.out.println("U GetSignerForDoc : ue = " + ue.getMessage());
			r = new Result(ue.getMessage(),ue.getStatus());
		} catch (Exception e) {
			System.out.println("X GetSignerForDoc : ex = " + e.getMessage());
			r = new Result(e.getMessage(),-1);
		}
		System.out.println("== GetSignerForDoc --> " + r.status() + " ==" + r.value());
		return r;
		
	}
	
	public String getSigner(String regionCode, String docType) throws Exception {
		System.out.println("- GetSignerForDoc : for " + regionCode + " " + docType);
		String code = "0";
		Record rec = null;
		CunderwriteCenter cunderwrite = new CunderwriteCenter();
		if (Branch.isADC(regionCode)){
			System.out.println("Type A");

			String section = null;
			SelectEmployeeCunderwrite employee = new SelectEmployeeCunderwrite();
			// Government-bank regions search the section mapped from the TLBRANCH_GBB branch
			// rather than their own section, and accept MB or MM positions.
			if(BankAssure.isGovernmentBank(regionCode) ){
				section = Branch.branchToSection(BankAssure.TLBRANCH_GBB);
				System.out.println("FIND SECTION : " + section);
				XTempList fem = employee.selectBySection(section);
				System.out.println("TEST :" + fem.recordSize());
				// Rows with reserve R are skipped. The first remaining row in list order whose
				// section matches and whose position starts with MB or MM is returned, so an MM
				// row listed before an MB row wins over it.
				for (boolean found = fem.first(); found; found = fem.next()) {
					if(fem.get("reserve").compareTo("R") == 0)
						continue;
					if (fem.get("section").compareTo(section) == 0 && fem.get("position").startsWith("MB")) {//MBxxx
						System.out.println("getSignerA :" + fem.get("employeeNo"));
						
						return fem.get("employeeNo");
					}
					if (fem.get("section").compareTo(section) == 0 && fem.get("position").startsWith("MM")) {//MMxxx
						System.out.println("getSignerB :" + fem.get("employeeNo"));
						return fem.get("employeeNo");
					}
				}
			}else{
				// Other ADC regions search their own section and accept MB or MN positions, with
				// the same first-match order.
				section = Branch.branchToSection(regionCode);
				System.out.println("FIND SECTION : " + section);
				XTempList fem = employee.selectBySection(section);
				for (boolean found = fem.first(); found; found = fem.next()) {
					if(fem.get("reserve").compareTo("R") == 0)
						continue;
					if (fem.get("section").compareTo(section) == 0 && fem.get("position").startsWith("MB")) {//MBxxx
						System.out.println("getSignerA :" + fem.get("employeeNo"));
						return fem.get("employeeNo");
					}
					if (fem.get("section").compareTo(section) == 0 && fem.get("position").startsWith("MN")) {//MNxxx
						System.out.println("getSignerB :" + fem.get("employeeNo"));
						return fem.get("employeeNo");
					}
				}
			}
			
		}else{
			System.out.println("Type B");

			// Non-ADC regions take the userID of the region-signer record for this region and
			// document type.
			rec = cunderwrite.getRegion_signerRecordByRegionCodeDocType(user, regionCode, docType);
			if (rec != null){
				code = rec.get("userID");
				System.out.println("getSignerC");
				return code;
			}
		}
		// Reached when no employee row matched or no region-signer record exists; execute passes
		// status 1 to the caller.
		UnwException e = new UnwException(M.stou("ไม่พบรายชื่อผู้ลงนาม"),1);
		throw e;
	}
	
	/**
	 * Manual run of getSigner for region 796 and document type 2, printing any exception.
	 */
	public static void main(String[] args) {
		try {
			new GetSignerForDoc().getSigner("796","2"); 
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
}
