/*
 * Reads every record of rescan@cunderwrite into a Vector and hands it back inside a Result, with
 * execute mapping any failure to a status code.
 */
package rte.bl.underwrite.urte;

import java.util.Vector;

import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

/*
 * Lists the policies recorded in cunderwrite::rescan
 * as {policyNo, regionCode, remark}.
 */
public class CheckScanFile implements Task
{
	public  Result execute(Object obj) 
	{
		System.out.println("** CheckScanFile **");
		// Status 0 means success. An UnwException keeps its own status, and any other exception
		// becomes -1, including a non-String argument that fails the cast.
		Result r= null;
		try {
			r= new Result(checkScanFile((String )obj),0);
		}
		catch (UnwException ue) {
			System.out.println("U CheckScanFile : ue = "+ue.getMessage());
			r= new Result(ue.getMessage(),ue.getStatus());
		}
		catch (Exception ex) {
			System.out.println("X CheckScanFile  : ex = "+ex.getMessage());
			r= new Result(ex.getMessage(),-1);
		}
		System.out.println("== CheckScanFile --> "+r.status()+" ==");
		return r;
	}
    Vector checkScanFile(String period) throws Exception
	{ 
		Vector list= new Vector();
		Mrecord rescan = CFile.opens("rescan@cunderwrite");
		rescan.start(1);
		// An empty file yields an empty Vector, still with status 0. Only the remark field is
		// trimmed.
		for (boolean ok= rescan.first() ; ok ; ok=rescan.next()) {
		 	list.addElement(new String[]{rescan.get("policyNo"),
		 								 rescan.get("regionCode"),
		 								 rescan.get("remark").trim()});
		}
		rescan.close();
        return list;
	}
}
