/*
 * Scans ordmast from the given policy-number prefix and prints the policy number and plan code of
 * each row whose trimmed plan code is four characters. Rows whose plan code starts with "TR" print
 * their policy number a second time.
 */
package rte.bl.underwrite.report;

import manit.Mrecord;

import utility.cfile.CFile;

public class SearchOL {
	public SearchOL(String policyType)throws Exception{
		int count=0;
		
		Mrecord ordmast = CFile.opens("ordmast@mstpolicy");
		boolean isExist = ordmast.great(policyType);
		// Stops at the first policy number that no longer starts with the prefix; a policy number
		// shorter than the prefix throws StringIndexOutOfBoundsException.
		while(isExist && ordmast.get("policyNo").substring(0,policyType.length()).equals(policyType)){
			if(ordmast.get("planCode").trim().length() == 4){
				System.out.println(ordmast.get("policyNo")+"  "+ordmast.get("planCode"));
				if(ordmast.get("planCode").substring(0,2).equals("TR"))
				    System.out.println(ordmast.get("policyNo"));	
			}
            isExist = ordmast.next();
		}
	}
	public static void main(String[] args) {
       try{
    	   new SearchOL(args[0]);
       }catch(Exception e){
    	   System.out.println("Error :"+e.getMessage());
       }
	}

}
