/*
 * Removes the region_forwardapp record of one temporary policy number, looked up under the region
 * code with the fixed key parts "0000" and "000000". Nothing happens if no such record exists.
 */
package rte.bl.underwrite.urte;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class DeleteForward extends Mrte{

	public boolean paramOK(Object in){
		return CheckParam.checkStringArray(in, 3);
	}

	/**
	 * Expects a String array of region code, policy type and temporary policy number; the policy
	 * type is only printed.
	 */
	public Object result(Object in) throws Exception{
		
		System.out.println("** DeleteForward **");
				
		String[] param = (String[])in;
		deleteForward(param[0],param[1],param[2]);
		
		return null;
		
	}

	public void deleteForward(String regionCode,String policyType,String tempPolicyNo)
		throws Exception{
			
			System.out.println("- DeleteForward : "+policyType+" "+tempPolicyNo);
			System.out.println("- DeleteForward : file insertion");
			Mrecord forwardApp=CFile.opens("cunderwrite","region_forwardapp");
			
			if(forwardApp.equal(regionCode+"0000"+"000000"+tempPolicyNo)){
				CFile.delete(forwardApp);
			}
			
		}

	}
