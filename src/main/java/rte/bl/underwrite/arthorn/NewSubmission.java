/*
 * Saves a new submission from two raw records: an insured and a policy. The policy gets the next
 * receipt number for its branch, the current cunderwrite date and time, and status P, and is then
 * inserted. The insured's expireDate is set to one year after the policy's effectiveDate, and the
 * insured is updated or inserted by idNo. The receipt number is returned; any failure gives status
 * 1 with its message.
 */
package rte.bl.underwrite.arthorn;

import manit.Mrecord;
import manit.Record;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class NewSubmission implements Task {
	public Result execute(Object inputdata) {
    	Object result = null;
    	try {
			Object[] indata = (Object[]) inputdata;
			result = newSubmission((byte[]) indata[0],(byte[]) indata[1]);
			return new Result(result, 0);
		} catch (Exception e) {
            return new Result(e.getMessage(), 1); 
		}
	}
	String newSubmission(byte[] br1,byte[] br2) throws Exception {
		
		// The first 8 characters become originalDate and the next 4 become originalTime, so the
		// date part must be 8 characters long.
		String ymdhms = DateInfo.sysDate("cunderwrite")+DateInfo.unformatTime(DateInfo.sysTime("cunderwrite",6));
		
		Mrecord mainIn = CFile.opens("cunderwrite","careinsured");
		Mrecord mainPl = CFile.opens("cunderwrite","carepolicy");
		mainIn.putBytes(br1);
		mainPl.putBytes(br2);

		// Copies are filled with the given bytes and then changed, while mainIn and mainPl stay
		// free for the key lookups and writes below.
		Record rein = mainIn.copy();
		Record repl = mainPl.copy();

		
		String branch = repl.get("branch");
		String rpNo = CareRte.getNextReceipt(branch);
		repl.set("rpNo",rpNo);
		repl.set("originalDate",ymdhms.substring(0,8));
		repl.set("originalTime",ymdhms.substring(8,12));
		repl.set("status","P");
		CFile.insert(mainPl,repl);
		rein.set("expireDate",DateInfo.nextYear(repl.get("effectiveDate"),1));
		if (mainIn.equal(rein.get("idNo")))
			CFile.update(mainIn,rein);
		else 
			CFile.insert(mainIn,rein);
					
		return rpNo;
	}
}
