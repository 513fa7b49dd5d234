/*
 * Collects the non-cancelled carepolicy records of one ID, in key order, whose payDate is later
 * than every payDate seen before them. Each such record is added as bytes, so the last element
 * holds the latest payment. getLastRp never returns null, so execute gives status 0 even for an
 * empty Vector.
 */
package rte.bl.underwrite.arthorn;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class GetLastRp implements Task {
	public Result execute(Object inputdata) {
    	Object result = null;
    	try {
			result = getLastRp((inputdata).toString());
			if (result == null) 
				return new Result(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e0\u00c5\u00a2 \u00bb\u00aa\u00aa. \u00b7\u00d5\u00e8\u00c3\u00d0\u00ba\u00d8"),1);
			else 
				return new Result(result, 0);
		} catch (ClassCastException e) {
			return new Result(e.getMessage(),-2);
		} catch (Exception e) {
    		return new Result(e.getMessage(),-3);
    	}
	}
	
	Vector getLastRp(String idNo) throws Exception {
		Vector vector = new Vector();
		String lastYmt = "00000000";

		Mrecord policy = CFile.opens("cunderwrite","carepolicy");
		// Index 2 is ordered by ID, so the loop can stop at the first record with another idNo.
		policy.start(2);

		boolean more = policy.equal(idNo);
		while (more && policy.get("idNo").compareTo(idNo) == 0) {
			if (policy.get("status").compareTo("C") != 0) {
				if (M.cmps(policy.get("payDate"),lastYmt) > 0) {
					lastYmt = policy.get("payDate");
					vector.addElement(policy.copy().getBytes());
				}
			}
			more = policy.next();
		}

		return vector;
	}

}
