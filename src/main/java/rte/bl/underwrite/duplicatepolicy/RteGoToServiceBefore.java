/*
 * Reports whether a registration has any service-document record whose typeOfService code is 1, 3,
 * 7, 8 or 11. The answer is the string "true" or "false" with status 0, or status -1 on failure.
 */
package rte.bl.underwrite.duplicatepolicy;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class RteGoToServiceBefore implements Task{
	Mrecord dpservdoc;
	boolean flag = false;
	String rte = null;
	
	public Result execute(Object obj) {
		System.out.println(" =======  RteGoToServiceBefore  ========");
		if(!(obj instanceof String)){
			return new Result(M.stou("Parameter must be String "),-1);
		}
		String parm = (String)obj;
		
		try{
			dpservdoc = CFile.opens("duppolicyservicedoc@unwduplicatedpolicy");
			flag = goToServiceBefore(parm);
			
			System.out.println("flag = "+flag);
			if(flag){
				rte = "true";
			}else{
				rte = "false";
			}
			
		}catch(Exception ex){
			return new Result(ex.getMessage(),-1);
		}
		return new Result(rte,  0);
	}
	
	public boolean goToServiceBefore(String regno) throws Exception{
		
		boolean found = dpservdoc.great(regno);
		// Only this registration's records are scanned, in key order; the first matching code
		// returns true at once, and otherwise the cursor advances until the register number
		// changes.
		while(found && regno.compareTo(dpservdoc.get("registerNo"))==0){	
			switch(M.ctoi(dpservdoc.get("typeOfService"))){
				case 1 :
				case 3 :
				case 7 :
				case 8 :
				case 11 :
					return true;
				default :	
					found = dpservdoc.next();
					break;
			}
		}
		return false;
	}
}
