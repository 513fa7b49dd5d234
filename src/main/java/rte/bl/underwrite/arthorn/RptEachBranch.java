/*
 * Lists the non-cancelled policies of one branch paid within the period of ymt, oldest payDate
 * first. Each row holds the receipt number, ID, insured name, premium and plan code, and all rows
 * are returned as a Vector of byte arrays.
 */
package rte.bl.underwrite.arthorn;

import java.util.Vector;

import manit.Layout;
import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;
import utility.underwrite.Arthorn;

public class RptEachBranch implements Task {
	public Result execute(Object inputdata) {
    	Object result = null;
    	try {
			String[] objIn = (String[]) inputdata;
			result = getReport(objIn[0],objIn[1]);
			return new Result(result, 0);
    	
		} catch (ClassCastException e) {
			return new Result(e.getMessage(),-2);
		} catch (Exception e) {
    		return new Result(e.getMessage(),-3);
    	
    	}
	}
	
	/**
	 * The layout is built on each call, so readers of the bytes must use the same field order and
	 * widths, such as 13 characters for idNo and 4 digits for premium.
	 */
	Vector getReport(String branch,String ymt) throws Exception {
		Layout layout = new Layout();
		layout.field("rpNo",'T',10);
		layout.field("idNo",'T',13);
		layout.field("insuredName",'T',80);
		layout.field("premium",'N',4);
		layout.field("planCode",'T',2);

		Vector result = new Vector();
		Mrecord policy = CFile.opens("cunderwrite","carepolicy");
		Mrecord ins = CFile.opens("cunderwrite","careinsured");
		
		String start = Arthorn.startDate(ymt);
		String last = Arthorn.lastDate(ymt);
		
		// Index 3 starts at branch plus the start date. Its order lets the loop stop at the first
		// record of another branch or at the first payDate after the last day.
		policy.start(3);
		boolean more = policy.equalGreat(branch+start);
		
		System.out.println("equ "+branch+start+" "+more);
		
		while (more && policy.get("branch").compareTo(branch) == 0
				&& M.cmps(policy.get("payDate"),last) <= 0) {	
			// The skip must still move the cursor, or the loop would read the same record again.
			if (policy.get("status").compareTo("C") == 0) { // canceled
				more = policy.next();
				continue;
			}
			Record rec = new Record();
			rec.setLayout(layout);
			rec.setBuffer();
			rec.set(' ');		
			rec.set("rpNo",policy.get("rpNo"));
			rec.set("idNo",policy.get("idNo"));
			rec.set("premium",policy.get("premium"));
			rec.set("planCode",policy.get("planCode"));
			// The name is preName, firstName, a space and lastName; an ID with no careinsured
			// entry leaves insuredName as spaces.
			if (ins.equal(policy.get("idNo")))
				rec.set("insuredName",ins.get("preName")+ins.get("firstName")+" "+ins.get("lastName"));				
			result.addElement(rec.getBytes());	
			more = policy.next();
		}		
		return result;
	}
	
}
