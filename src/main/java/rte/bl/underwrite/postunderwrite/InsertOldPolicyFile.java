/*
 * Inserts one row linking policyNo, oldPolicyNo and yymm into the oldpolicy file, opened through
 * CFile as "oldpolicy@unwpost". execute takes three strings in that order and returns "OK" with
 * code 0, or the exception message with code -1.
 */
package rte.bl.underwrite.postunderwrite;

import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import rte.CheckParam;

import utility.cfile.CFile;

public class InsertOldPolicyFile implements Task{
	
	public Result execute(Object param){
		
		Result result = null;
		try{
			if (!CheckParam.checkStringArray(param,3)) {
				return new Result("Invalid Parameter", -1);
			}
			String [] values = (String[])param;
			insertOldPolicyFile(values[0],values[1],values[2]);
			result = new Result("OK",0);
		}catch (Exception e){
			result = new Result(e.getMessage(),-1);
		}
		return result;
	}
	
	public void insertOldPolicyFile(String policyNo,String oldPolicyNo,String yymm)throws Exception{
		
		/* open file */
		Mrecord oldpolicy = CFile.opens("oldpolicy@unwpost");
		// A null handle or a non-zero lastError after opening both stop the job before anything is
		// written.
		if(oldpolicy==null||oldpolicy.lastError()!=0){
			throw new Exception("Open Fail Oldpolicy");
		}
		
		/* initialize */
		oldpolicy.set(' ');
		oldpolicy.set("policyNo",policyNo);
		oldpolicy.set("oldPolicyNo",oldPolicyNo);
		oldpolicy.set("yymm",yymm);
		
		/* insert oldpolicy */
		if(!oldpolicy.insert()){
			// The lastError number goes into the message that execute returns as the -1 result.
			throw new Exception("Insert Fail Filename oldpolicy Error No. : "+oldpolicy.lastError());
		}
		
		/* close oldpolicy */
		oldpolicy.close();
		
	}
	
}
