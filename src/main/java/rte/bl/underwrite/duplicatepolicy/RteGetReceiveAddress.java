/*
 * Looks up where a duplicate policy is to be received for a registration number, choosing one of
 * two files by a type flag, and returns the text with status 0. Type '1' joins the trimmed
 * address1 and address2 fields. Type '2' gives the received branch code followed by that branch's
 * name from the common branch table. An open failure or any exception becomes status -1.
 */
package rte.bl.underwrite.duplicatepolicy;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class RteGetReceiveAddress implements Task{

	String info;
	Mrecord dpaddr;
	Mrecord dprbranch;
	public Result execute(Object obj) {
		if(!(obj instanceof String[])){
			return new Result(M.stou("Parameter must be Array of String "),-1);
		}
		String [] parm = (String[])obj;
		
		try{
			dpaddr = CFile.opens("duppolicyaddress@unwduplicatedpolicy");
			// Both files are opened and checked before the lookup, so either missing file aborts
			// with its own message.
			if(dpaddr == null || dpaddr.lastError() != 0){
				throw new Exception("Can not open File duppolicyaddress");
			}
			dprbranch = CFile.opens("duppolicyrbranch@unwduplicatedpolicy");
			if(dprbranch == null || dprbranch.lastError() != 0){
				throw new Exception("Can not open File duppolicyrbranch");
			}
			
			
			info =  getReceiveAddress(parm[0],parm[1]);
			
		}catch(Exception ex){
			return new Result(ex.getMessage(),-1);
		}
		return new Result(info,0);
	}
	
	private String getReceiveAddress(String type , String regNo) throws Exception {
		// A type other than '1' or '2', or a register number with no record, yields a single space
		// rather than null.
		if(type.charAt(0) == '1'){
			if(dpaddr.equal(regNo)){
				return dpaddr.get("address1").trim()+" "+
						dpaddr.get("address2").trim();
			}
		}else if(type.charAt(0)=='2'){
			if(dprbranch.equal(regNo)){
				return dprbranch.get("receivedBranch")+"  "+
						getBranchName(dprbranch.get("receivedBranch"));
			}
		}
		return " ";
	}
	
	private String getBranchName(String branchCode) throws Exception {
		Mrecord bra = CFile.opens("brafile@commontable");
		// An unknown branch code gives an empty name, so the result is the code followed by two
		// spaces.
		if(bra.equal(branchCode)){
			return bra.get("branchName");
		}else{
			return "";
		}
	}
}
