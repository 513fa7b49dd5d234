/*
 * Returns the branchName from brafile for the branch code passed as a String. It throws an
 * Exception with a fixed message when the code is not found.
 */
package rte.bl.underwrite.content;

import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

public class GetBranchName extends Mrte{
	
	public boolean paramOK(Object param) {
		return param instanceof String;
	}
	
	public Object result(Object param) throws Exception{
		String name = "";
		String branchCode = (String)param;
		
		Mrecord branch = Masic.opens("brafile@commontable");
		// The name is printed before it is returned.
		if(branch.equal(branchCode)){
			System.out.println(branch.get("branchName"));
			return branch.get("branchName");
		}else
			throw new Exception("\u00a1\u00c3\u00d8\u00b3\u00d2\u00a1\u00c3\u00cd\u00a1\u00c3\u00cb\u00d1\u00ca\u00bb\u00c3\u00d0\u00a8\u00d3\u00b5\u00d1\u00c7\u00bc\u00d9\u00e9\u00a8\u00d1\u00b4\u00a1\u00d2\u00c3\u00e3\u00cb\u00c1\u00e8");
	}


	
}
