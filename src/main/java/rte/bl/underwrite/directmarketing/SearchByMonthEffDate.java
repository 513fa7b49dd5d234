/*
 * Tallies, for one plan code and branch, how many receipts dated in a given year and month were
 * paid and their total amount, per policy-year row. execute takes a Vector of parameters, runs
 * findProcess and returns its result with status 0; it returns -1 for a non-Vector argument and -2
 * with the message for any exception. findProcess picks a policy-number range by the plan's DM
 * type, fetches each matching policy's receipts and adds into the caller's String[][]. In that
 * array columns 1 and 2 count and sum one kind of receipt and columns 3 and 4 the other, the split
 * depending on the policy series.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.PolicyData;

import utility.cfile.XTempList;
import utility.underwrite.DMUtility;

/**
 *  Search Process ประจำเดือน
 */
public class SearchByMonthEffDate implements TaskUsr
{
	CunderwriteCenter unw;
	PolicyData polData;
	Vector pam = new Vector();
	Vector info = new Vector();

	TIS it;  

	/**
	 **	Search Process ประจำเดือน
	*/

	public Result execute (UserInfo user, Object Obj){

		System.out.println(" =============== SearchByMonthEffDate =============== ");

		// An argument that is not a Vector returns status -1 before any work starts.
		if (!(Obj instanceof Vector)) return new Result (M.stou(" Parameter's incorrect !!! " ) , -1);
		try{
			unw = new CunderwriteCenter();
			polData = new PolicyData();
			it = new TIS();
			pam = (Vector) Obj;
			info = findProcess();
			System.out.println(" ==================================================== ");
			if (info.size() == 0 ) {
				return new Result(M.stou("ไม่พบที่ต้องการค้นหา"),2);
			}
			else{
//--testing		
				System.out.println("777");
				// Only logs every cell of the filled array; the Vector itself is what is returned.
				String[][] s = (String[][])info.elementAt(0);
				int first = s.length;
				int second = s[0].length;
				for (int i = 0; i < first; i++){
					for (int j = 0; j < second; j++){
						System.out.println(" s["+i+"]["+j+"] =  "+s[i][j]);
					}
				}
//---testing				
				return new Result (info,0);
			}
		}catch(Exception e){  
			// Any failure, including a policy-year index outside the array in findProcess, comes
			// back as status -2 with the exception message.
			return new Result (e.getMessage(),-2);
		}
	}

	/*
	 *	Search Process 
	 */
	 
	public Vector findProcess() throws Exception{
		String branchCode;
		String effYY;
		String startPolicy = "90000000";
		Vector vResult = new Vector();
		String[][] sumDa;	
		String effMM;
		String Effdate;
		String ckPlan;
		String policy;
		
		int m = 0;
		int realEffdata = 0;
		int year = 0;

		// pam holds, by position, plan code, branch code, effective year, effective month and the
		// String[][] to fill; effYY+effMM is matched against the first six characters of receipt
		// dates, e.g. "2550" and "04" match 25500415.
		String planCode = (String) pam.elementAt(0);
		System.out.println("element At 0 = "+planCode);
		System.out.println("planCode.length = "+planCode.length());
		
		// A DM type of "I" for the trimmed plan moves the scan to 92000000..92999999; any other
		// type scans 90000000..91999999.
		if ("I".compareTo(DMSInfo.getPolicyDMType(planCode.trim())) == 0 ){
			startPolicy = "92000000";			
		}
		
		branchCode = (String) pam.elementAt(1);	
		System.out.println("element At 1 = "+branchCode);	
	
		effYY = (String) pam.elementAt(2);
		System.out.println("element At 2 = "+effYY);
		
		effMM = (String) pam.elementAt(3);
		System.out.println("element At 3 = "+effMM);
		
		sumDa = (String[][]) pam.elementAt(4);
		System.out.println("element At 4 = "+sumDa[0][0]);
		
		System.out.println("======= step 1.=======");
		
		// Columns 1 onward of every row restart at "0" so the M.addnum totals begin from zero,
		// while column 0 keeps what the caller stored.
		clearStringArray(sumDa,"0");
		
		XTempList xordmast = null; 
		if ("I".compareTo(DMSInfo.getPolicyDMType(planCode.trim())) == 0 ){
		   xordmast = polData.selectIndmastBetweenPolicyNo(startPolicy,"92999999");
		}else{
		   xordmast = polData.selectIndmastBetweenPolicyNo(startPolicy,"91999999");
		}
	
		for (boolean st = xordmast.first(); st; st = xordmast.next()) {

			policy = xordmast.get("policyNo");
			ckPlan = xordmast.get("planCode");
			
			// Plan and branch must match exactly; the plan parameter is compared without trimming.
			if ( !(ckPlan.equals(planCode)) || !(xordmast.get("branch").equals(branchCode)) ) continue;
		
		System.out.println("[ordmast] policyNo = "+xordmast.get("policyNo")+"|planCode =  "+xordmast.get("planCode"));	

// && binds tighter than ||, so this branch takes 90-series policies with a tax plan and every
// 92-series policy; 91-series policies go to the PA branch and all others are ignored.
if ((policy.substring(0,2).equals("90")) && isPlanTAX(ckPlan) || (policy.substring(0,2).equals("92")) ) {

			if (xordmast.get("policyStatus1").equals("#")) continue;	

			xordmast.get("planCode");

			   Vector data = new Vector();
			   // Plan DN reads receipts with "I", every other plan with "O", both with "999".
			   if (xordmast.get("planCode").trim().compareTo("DN") == 0 ){
					data = SearchReceipt.searchReceipt("I",xordmast.get("policyNo"),"999");
			   }else{
					data = SearchReceipt.searchReceipt("O",xordmast.get("policyNo"),"999");
			   }
				System.out.println("data = "+data.size());
				String[] vec;
				int mi;
				for (int i = 0; i < data.size(); i++){
				   System.out.println("__________________________________________________________________");
					vec = (String[]) data.elementAt(i);
					for (mi = 0; mi < vec.length; mi++){
					    System.out.println("vec["+mi+"] = "+vec[mi]+" === vec.length = "+vec[mi].length());
					}
			   	 System.out.println("__________________________________________________________________");
					// Only receipts in the requested month count; the row is the effective year
					// minus 2545, so a policy effective in 2547 adds to row 2, a negative index
					// skips the receipt and an index past the last row throws.
					if (vec[1].substring(0,6).equals(effYY+effMM)) {
					 year = M.ctoi(xordmast.get("effectiveDate").substring(0,4)) - 2545;
					 if (year < 0) continue;
					 System.out.println("vec[0] = "+vec[0].substring(0,2));
					 System.out.println("vec[0].substring(0,2).compareTo(01) = "+vec[0].substring(0,2).compareTo("01"));
						// A receipt code starting with 01 adds 1 to column 1 and its amount vec[4]
						// to column 2; any other code adds to columns 3 and 4.
						if ( vec[0].substring(0,2).compareTo("01") == 0 ) {						
							System.out.println("*year == "+year);
							System.out.println("sumDa = "+sumDa[year][1]);
							sumDa[year][1] =  M.addnum(sumDa[year][1],"1");
							System.out.println("sumDa["+year+"][1] = "+sumDa[year][1]);
							sumDa[year][2] =  M.addnum(sumDa[year][2],vec[4]);
							System.out.println("sumDa["+year+"][2] = "+sumDa[year][2]);
						}else{
						   System.out.println("**year == "+year);
							sumDa[year][3] =  M.addnum(sumDa[year][3],"1");
							System.out.println("sumDa["+year+"][3] = "+sumDa[year][3]);
							sumDa[year][4] =  M.addnum(sumDa[year][4],vec[4]);
							System.out.println("sumDa["+year+"][4] = "+sumDa[year][4]);
						}	
				   }		
				}		
			}else if (policy.substring(0,2).equals("91")) {
				// 91-series policies count only with a PA plan and a policyStatus1 other than "#".
				if (!(isPlanPA(ckPlan))) continue;	
				if (xordmast.get("policyStatus1").equals("#")) continue;	

				xordmast.get("planCode");
				// policy year index is taken from the year part (yyyy) of the effective date
				realEffdata = M.ctoi(xordmast.get("effectiveDate").substring(0,4));
			  
				Vector data = new Vector();

				if (xordmast.get("planCode").trim().compareTo("DN") == 0 ){
					 data = SearchReceipt.searchReceipt("I",xordmast.get("policyNo"),"999");
			   }else{
					 data = SearchReceipt.searchReceipt("O",xordmast.get("policyNo"),"999");
			   }
				String[] vec;
				Effdate = xordmast.get("effectiveDate");
					
				for (int i = 0; i < data.size(); i++){
					vec = (String[]) data.elementAt(i);
					if(ckPlan.equals("DF") && xordmast.get("branch").equals("801") && vec[1].substring(0,6).equals("255004")){
					  System.out.println(">>>>>>>>>>> "+xordmast.get("policyNo")+"   "+vec[1].substring(0,6)+"   "+effYY+effMM+"   "+xordmast.get("branch"));
					}
					if (vec[1].substring(0,6).equals(effYY+effMM)) {
						// The receipt date with its year lowered by one is compared as text with
						// the effective date: receipt 25500415 gives 25490415, so a policy
						// effective 25480301 is earlier and counts in columns 3 and 4, while one
						// effective 25490601 counts in columns 1 and 2. Either way the row must be
						// non-negative and the effective year not later than effYY.
						if (Effdate.compareTo((M.subnum(vec[1].substring(0,4),"1")) + vec[1].substring(4)) < 0 ){
						 year = realEffdata - 2545;
						   if( (year>=0) && Effdate.substring(0,4).compareTo(effYY) <=0 )  {
							sumDa[year][3] =  M.addnum(sumDa[year][3],"1");
							sumDa[year][4] =  M.addnum(sumDa[year][4],vec[4]);
							}
						}else{

							year = realEffdata - 2545;

						   if( (year>=0) && Effdate.substring(0,4).compareTo(effYY) <=0 )  {
							sumDa[year][1] =  M.addnum(sumDa[year][1],"1");
							sumDa[year][2] =  M.addnum(sumDa[year][2],vec[4]);
							}
						}	
					}	
				}			
			}
		}
		// findProcess always returns exactly one element, the filled array, which is also the
		// caller's own array.
		vResult.addElement (sumDa);
		
					
		System.out.println(" vResult = "+vResult.size());			
		return vResult;
	}
	
	/*
	 *	Set every column except the first one to value
	 */
			
	public void clearStringArray(String[][] s, String value){
			// The column count comes from row 0 and is used for every row, so the array must be
			// non-empty and rectangular.
			int first = s.length;
			int second = s[0].length;
			for (int i = 0; i < first; i++) {
				for (int j = 1; j < second; j++) {
					s[i][j] = value;
				}		
			}
			System.out.println("first = "+first);
			System.out.println("second = + "+second);
			System.out.println("clearStringArray ZERO");
	}
	
	/**
	 * Exact match of the untrimmed plan against each trimmed entry of DMUtility.paPlan, stopping
	 * at the first hit; an empty list gives false.
	 */
	public boolean isPlanPA(String planCode) throws Exception{
		boolean is = false;
		String[] arPA = DMUtility.paPlan;
		for (int i=0; i<arPA.length; i++) {
			String plan = arPA[i].trim();			
			if (planCode.compareTo(plan) == 0) {
				is = true;
				break;
			}			
		}
		
		return is;
	}
	
	/**
	 * Same test as isPlanPA, run against DMUtility.taxPlan.
	 */
	public boolean isPlanTAX(String planCode) throws Exception{
		boolean is = false;
		String[] arTAX = DMUtility.taxPlan;
		for (int i=0; i<arTAX.length; i++) {
			String plan = arTAX[i].trim();			
			if (planCode.compareTo(plan) == 0) {
				is = true;
				break;
			}			
		}
		
		return is;
	}		

}
