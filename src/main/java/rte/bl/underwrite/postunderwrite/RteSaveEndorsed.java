/*
 * Records that a branch handled an endorsement. The endorsement must exist, and its endorseType
 * goes into both the duplicate-check key and the new endorsedbranch row, together with the user
 * id. An existing row throws an exception with a fixed message. A missing endorsement or a failed
 * insert also throws.
 */
package rte.bl.underwrite.postunderwrite;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteSaveEndorsed  extends Mrte{
	public boolean paramOK(Object obj){
		// Four strings, read as branch, policy number, endorsement number and user id.
		return 	CheckParam.checkStringArray(obj,4);
	}
	public Object result(Object obj) throws Exception{
		String[] s;
		String policyNo,endorsedNo,userId,branch;
		
		s = (String[]) obj;
		branch = s[0];
		policyNo = s[1];
		endorsedNo = s[2];
		userId = s[3];
		
		System.out.println("RteSaveEndorsed "+branch+":"+policyNo+":"+endorsedNo+":"+userId);
		Mrecord endorsedBranch,endorsed;
		
		
		endorsedBranch = CFile.opens("endorsedbranch@cunderwrite");
		endorsed = CFile.opens("endorsed@cunderwrite");
		if (endorsed.equal(policyNo+endorsedNo)) {
			// The key is the branch, then the endorsement type, the policy number and the
			// endorsement number.
			if (endorsedBranch.equal(branch+endorsed.get("endorseType")+policyNo+endorsedNo)) {
				throw new Exception(M.stou("\u00c1\u00d5\u00a1\u00d2\u00c3\u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8\u00ca\u00c5\u00d1\u00a1\u00cb\u00c5\u00d1\u00a7\u00b9\u00d5\u00e9\u00e1\u00c5\u00e9\u00c7"));
			}
			
			// Blank-fills the buffer; both remarks are left empty.
			endorsedBranch.set(' ');
			endorsedBranch.set("branch",branch);
			endorsedBranch.set("policyNo",policyNo);
			endorsedBranch.set("endorsedNo",endorsedNo);
			endorsedBranch.set("type",endorsed.get("endorseType"));
			endorsedBranch.set("employeeID",userId);
			endorsedBranch.set("remark1","");
			endorsedBranch.set("remark2","");
			if(!endorsedBranch.insert()){
				throw new Exception("Insert Fail endorsedbranch@cunderwrite");
			}
		} else {
			throw new Exception("Get Fail endorsed@cunderwrite");
		}

		return null;
	}
}
