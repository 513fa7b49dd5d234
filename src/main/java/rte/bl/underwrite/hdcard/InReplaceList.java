/*
 * Checks that a policy has a replacement request in hdcard_replace with status P, the status
 * ReplacePrinted sets, for the caller's branch. It returns normally if such a request exists and
 * otherwise throws RteException with code 9.
 */
package rte.bl.underwrite.hdcard;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;
import rte.RteException;

import utility.cfile.CFile;

public class InReplaceList extends Mrte {

	public boolean paramOK(Object param) {
		return CheckParam.checkStringArray(param, 2);
	}

	public Object result(Object param) throws Exception {
		String[] paramarray = (String[]) param;
		inReplaceList(paramarray[0], paramarray[1]);
		return null;
	}

	public void inReplaceList(String branch, String policyNo) throws Exception {
		
		Mrecord replace = CFile.opens("cunderwrite", "hdcard_replace");
		
		// check policyNo
		replace.start(1);
		// Key 1 is scanned from the first record for policyNo while policyNo stays the same, so
		// each request for the policy is tested in turn. The method returns at the first request
		// that matches both status and port branch.
		boolean more = replace.equal(policyNo);
		boolean found = false;
		String status = "";
		String portBranch = "";
		while (more && (replace.get("policyNo").compareTo(policyNo) == 0)) {
			found = true;
			status = replace.get("status");
			portBranch = replace.get("portBranch");

			if (replace.get("status").compareTo("P") == 0 
					&& replace.get("portBranch").compareTo(branch) == 0)
				return; // OK
			
			more = replace.next();
		}
		
		// When requests exist but none match, the message carries the status and port branch of
		// the last request read. When there are none at all, a different message is thrown.
		if (found)
			throw new RteException(M.stou("\u00ca\u00b6\u00d2\u00b9\u00d0\u00a4\u00d3\u00c3\u00e9\u00cd\u00a7\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6\u00be\u00d4\u00c1\u00be\u00ec\u00e3\u00cb\u00c1\u00e8\u00e4\u00b4\u00e9") + status + M.stou(" \u00b7\u00d5\u00e8\u00ca\u00d2\u00a2\u00d2 ") + portBranch, 9);
		else
			throw new RteException(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00a2\u00cd\u00b7\u00d3\u00ba\u00d1\u00b5\u00c3\u00e3\u00cb\u00c1\u00e8"), 9);
	}
}
