/*
 * Switches PublicRte to remote mode, then calls the CheckConditionBranch rule on the
 * blcunderwrite6 service with an empty argument and prints the returned status and value, or the
 * exception with its stack trace.
 */
package rte.bl.underwrite.newmis;

import manit.rte.Result;

import utility.rteutility.PublicRte;

public class TestWebService {
	
	public static void main(String [] x){
		new TestWebService();
	}
	
	TestWebService(){
		readFile();
	}
	
	public void readFile(){
		try{
			PublicRte.setRemote(true);
			Result pResult = PublicRte.getResult("blcunderwrite6","rte.bl.branch.newcase.CheckConditionBranch", "");
			System.out.println("status : : : "+pResult.status());
			System.out.println("value : : : "+pResult.value());
		}catch(Exception e){
			System.out.println("ERROR : "+e.getMessage());
			e.printStackTrace();
		}
	}
}
