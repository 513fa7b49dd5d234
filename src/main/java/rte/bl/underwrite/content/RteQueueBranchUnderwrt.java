/*
 * Passes a branch underwriting queue request to SearchForBranchUnderwrtScoring, built for the
 * given period. Type 'H' always uses branch codes "000" and "00" in place of the ones passed. An
 * empty reply means success (status 1), any other text is returned with status 0, and errors give
 * -1.
 */
package rte.bl.underwrite.content;

import manit.M;
import manit.rte.Result;
import manit.rte.Task;

public class RteQueueBranchUnderwrt implements Task {
    public Result execute(Object obj) {
	System.out.println("RteQueueBranchUnderwrt............................");
	String fbranch = "";
	String policyNo = "";
	String type = "";
	String branch = "";
	String period = "";
	int f3 =0;
	int l3 =0;

	if (!(obj instanceof String[]))
	    return new Result(M.stou("Parameter must be Array Of String [7]"),
		    -1);
	String[] para = (String[]) obj;
	// Exactly seven strings are required: policy number, type, first branch, branch, period and
	// two counts.
	if (para.length != 7)
	    return new Result(M.stou("Parameter must be Array Of String [7]"),
		    -1);
	policyNo = para[0];
	type = para[1];
	fbranch = para[2];
	branch = para[3];
	period = para[4];
	// para[5] and para[6] are converted to numbers with M.ctoi.
	f3 = M.ctoi(para[5]);
	l3 =  M.ctoi(para[6]);
	String polMsg = null;
	
	System.out.println("startSearchForBranchUnderwrt ======== fbranch "+fbranch);
	
	System.out.println("startSearchForBranchUnderwrt ======== period "+period);
	try {
		SearchForBranchUnderwrtScoring underwrt = new SearchForBranchUnderwrtScoring(period);
	    // An empty type throws here, which the catch turns into status -1.
	    if(type.charAt(0) == 'H') {
		
		polMsg = underwrt.startSearchForBranchUnderwrt( policyNo, type, "000", period, f3, 
							l3,"00");
		
	    }
	    else{
		System.out.println("startSearchForBranchUnderwrt  .........privincial-------------");
		polMsg = underwrt.startSearchForBranchUnderwrt( policyNo, type, fbranch, period, f3, 
				l3,branch);
		System.out.println("======================================================== polmsg" + polMsg);
	    }
	    if (polMsg.length() == 0)
		return new Result("", 1);
	    else
		return new Result(polMsg, 0);
	} catch (Exception e) {
	    return new Result(e.getMessage(), -1);
	}
    }

}
