package rte.bl.underwrite.urte;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.Branch;

/**
 *	Reserve policy range
 */

public class ReservePolicy extends Mrte {
	
	/**
	 * Command-line entry: the arguments are branch and type, uppercased; any failure is only
	 * printed.
	 */
	public static void main(String[] arg) {
		try {
			new ReservePolicy().reservePolicyRange(arg[0].toUpperCase(), arg[1].toUpperCase());
		}
		catch(Exception e) {
			System.out.println("E = "+ e.getMessage());
		}
	}
	
	/**
	 *	Param String[] { branch, policyType, autoFlag }
	 *		policyType = "O", "P" or "I"
	 *		autoFlag   = "Y" sets the flag (optional)
	 *	result = null
	 */
	public boolean paramOK(Object param) {
		return CheckParam.checkStringArray(param, 0);						
	}
	
	public Object result(Object param) throws Exception {
		String[] fl = (String[])param;
		boolean autoFlag = false;
		// The third element is optional; "y" or "Y" turns on `autoFlag`.
		if(fl.length > 2) {
			autoFlag = fl[2].toUpperCase().compareTo("Y") == 0;
		}
		reservePolicyRange(fl[0],fl[1],autoFlag);
		return null;
		
	}
	
	public void reservePolicyRange(String branch, String policyType) throws Exception {
		reservePolicyRange(branch,policyType,false);
	}
	/**
	 *	reserve policy range 
	 */	
	public void reservePolicyRange(String branch, String policyType, boolean autoFlag) throws Exception {
		System.out.println("- ReservePolicy for "+ branch+" policyType = "+ policyType);
		if(policyType.compareTo("O") != 0 && policyType.compareTo("P") != 0 && policyType.compareTo("I") != 0) 
			throw new UnwException(UT.INVALID_POLICYTYPE+"< I/O/P >",1);
			
		// check policy group
		String policyMainFile = 	( policyType.compareTo("O") == 0 ) 	? "ordpolicymain" :
									( policyType.compareTo("I") == 0 ) 	? "indpolicymain" : "papolicymain";
		String policyRangeFile = 	( policyType.compareTo("O") == 0 )	? "polrange" :
									( policyType.compareTo("I") == 0 )	? "ipolrange" : "papolrange"; 

			
		System.out.println("- ReservePolicy from "+ policyMainFile + " to "+ policyRangeFile);
		// open range	
		Mrecord policyMain = CFile.opens(policyMainFile + "@unwrange");
		Mrecord policyRange = CFile.opens(policyRangeFile + "@unwrange");
		
		// lock
		policyRange.lock();
		
		// Range rows are keyed by branch plus use flag, so `branch+"R"` finds an existing
		// reservation.
		if(policyRange.equal(branch+"R")) {
			// have reserve already
			System.out.println("- Reserve Policy : have reserve already");
			policyRange.release();
			policyRange.close();
			throw new UnwException(UT.POLICY_RESERVED, 2);
		}

		String estimate = "100";
		if(Branch.isNonAgent(branch))
			estimate = "50"; 
		
		if(policyRange.equal(branch+"*")) {
			// estimate range from policyRange
			System.out.println("- Reserve Policy : get estimate from current range");
			// Block size repeats the current range's length, max − start + 1: start 1000001 and
			// max 1000100 give 100.
			estimate = M.addnum(M.subnum(policyRange.get("max"),policyRange.get("start")),"1");
		}
		else {
			System.out.println("- Reserve Policy : get estimate from used range");
			// Without an active range, the used-range row sets the size; failing that, the default
			// from above stays.
			if(policyRange.equal(branch+" ")) {		// used group
				estimate = M.addnum(M.subnum(policyRange.get("max"),policyRange.get("start")),"1");
			}		
		}
		
		policyMain.lock();
		
		// The shared counter lives in the "01*" row; without it, both locks are released and the
		// files closed before throwing.
		if(!policyMain.equal("01*")) {	// error
			policyMain.release();
			policyRange.release();
			policyMain.close();
			policyRange.close();
			throw new UnwException(UT.EMPTY_MAIN_POLICY, 2);
		}
		
		// get policy no
		String fromPolicyNo = M.inc(policyMain.get("current"));
		String toPolicyNo = M.setlen(M.addnum(policyMain.get("current"),estimate)
									,8);
		
		System.out.println("- ReservePolicy : "+ fromPolicyNo + " to "+ toPolicyNo);
		
		// update RangeMain
		policyMain.set("current",toPolicyNo);
		CFile.update(policyMain);
		
		// write range 
		policyRange.set(' ');
		policyRange.set("portBranch",branch);
		policyRange.set("useFlag","R");		// reserve
		policyRange.set("start",fromPolicyNo);
		policyRange.set("max",toPolicyNo);
		policyRange.set("current",fromPolicyNo);
		CFile.insert(policyRange);
		
		
		policyRange.release();
		policyMain.release();
		policyRange.close();
		policyMain.close();
		
	}
}
