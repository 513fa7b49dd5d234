/*
 * Reads or stores the branch where a duplicate policy will be received, keyed by registration
 * number. Passing "ttt" as the branch means a read, which returns the stored branch or an empty
 * string if there is none. Any other value replaces that registration's record with a new one
 * holding the branch and a zeroed letter number, and returns the branch. Status -1 is returned on
 * an open or insert failure.
 */
package rte.bl.underwrite.duplicatepolicy;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class RteInsertDPReceiveBranch implements Task{
	Mrecord dprbranch;
	public Result execute(Object obj) {
		if(!(obj instanceof String [])){
			return new Result(M.stou("Parameter must be array of String "),-1);
		}
		String str = "";
		String [] parm = (String[])obj;
		
		try{
			dprbranch = CFile.opens("duppolicyrbranch@unwduplicatedpolicy");
			if(dprbranch == null || dprbranch.lastError() != 0){
				throw new Exception("Can not open file duppolicyrbranch");
			}
			
			str = insertDPReceiveBranch(parm[0], parm[1]);
		}catch(Exception ex){
			
			return new Result(ex.getMessage(),-1);
		}
		return new Result(str, 0);
	}
	
	public String insertDPReceiveBranch(String receivedBranch, String regno) throws Exception {
		String str = "";
		boolean found = false;
		found = dprbranch.equal(regno);
		
		if(found && receivedBranch.compareTo("ttt") == 0){
			str = dprbranch.get("receivedBranch");
		}
		
		if(receivedBranch.compareTo("ttt") == 0) return str;
		
		System.out.println( "tabian........................"+ regno +"..........................."+receivedBranch );
		
		str = receivedBranch;
		// An existing row is deleted before the insert, so the new branch replaces it rather than
		// adding a second row.
		if(dprbranch.equal(regno)){
			dprbranch.delete();	
		}
		dprbranch.set("registerNo", regno);
		dprbranch.set("receivedBranch", receivedBranch);
		dprbranch.set("oletterNo", "000000000000000000000000");
		found = dprbranch.insert();
		if(!found){
			// The file's lastError code is added to the message to show why the insert failed.
			throw new Exception("Insert ReceiveBranch Failed  lastError = "+dprbranch.lastError());
		}else{
			return str;
		}
	}
}
