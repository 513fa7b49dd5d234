/*
 * Deletes a batch of responsibility records through CunderwriteCenter, each identified by a
 * String[3] in the Vector passed to execute. For every entry it first fetches the matching record
 * with the caller's UserInfo. It then deletes using that record's function, branchCode and
 * employeeID fields. Processing stops at the first entry that is not found or whose delete throws,
 * and entries handled before it stay deleted. execute reports a complete run as status 1 and any
 * other outcome as "false" with status 0.
 */
package rte.bl.underwrite.general;

import java.util.Vector;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.CunderwriteCenter;

public class ManageResponsibility implements TaskUsr {

	UserInfo user = UserInfo.getInstance();
	
	public Result execute(UserInfo u, Object obj) {
		
        Result result = null;
        if (!(obj instanceof Vector)) {
        	return new Result(M.stou("\u0e1e\u0e32\u0e23\u0e32\u0e21\u0e34\u0e40\u0e15\u0e2d\u0e23\u0e4c\u0e17\u0e35\u0e48\u0e2a\u0e48\u0e07\u0e21\u0e32\u0e44\u0e21\u0e48\u0e16\u0e39\u0e01\u0e15\u0e49\u0e2d\u0e07"),-1);
        }
        
        // The user field is replaced with the caller's UserInfo on each call before deleteRecord
        // reads it, so the instance default from getInstance applies only before the first
        // execute.
        user = u;
        boolean getResult = false;
        Vector param = (Vector)obj; 
        try {
        	getResult = deleteRecord(param);
        }catch(Exception e){
        	result = new Result(e.getMessage(),-1);
        }
        if (getResult) {
        	result = new Result("true",1);
        }
        else {
        	
        	result = new Result("false",0);
        }
        return result;
	}
	
	boolean deleteRecord(Vector data) throws Exception  {
		System.out.println("deleteResponsibility >>> ");
		boolean fileDel = false;
		CunderwriteCenter cunwCenter = new CunderwriteCenter();
		
		if (data.size()==0) throw new Exception(M.stou("\u0e44\u0e21\u0e48\u0e21\u0e35\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e43\u0e2b\u0e49\u0e25\u0e1a"));
		for(int i=0;i<data.size();i++){
			// Each entry needs at least three elements, passed in order to
			// getResponsibilityRecordByEmployeeID; a null return counts as a failure.
			String[] arg = (String[])data.elementAt(i);
			System.out.println(
			new StringBuilder("arg [0] : ")
			.append(arg[0]).append("   arg[1] : ")
			.append(arg[1]).append("   arg[2] : ")
			.append(arg[2]).toString());
			Record respons = 
				cunwCenter.getResponsibilityRecordByEmployeeID(user,arg[0],arg[1],arg[2]);
			if (respons!=null){				
				try{
					cunwCenter.deleteResponsibility(user,respons.get("function"),respons.get("branchCode"), respons.get("employeeID"));
					fileDel = true;					
				}catch(Exception e){
					fileDel = false;
				}
			}
			else
				fileDel = false;
			if (!fileDel)
				break;
		}
		return fileDel;

	}

}
