/*
 * Gathers the branch, master type and holder name for one policy through HeadMaster and returns
 * them as a five-element array. execute validates the String parameter and maps the outcome to a
 * result code: 0 with the array, 2 when the master type starts with a blank, and -1 with the
 * exception message when any step throws. A policy whose status is rejected by the status check
 * also comes back as -1.
 */
package rte.bl.underwrite.duplicatepolicy;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.Task;

import rte.bl.underwrite.content.HeadMaster;

public class GetMaster  implements Task
{


	Record temp1 = null;
		
	/**
	 * execute method<br>
	 * Parameter : String policyNo
	 */
	public Result execute( Object obj)
	{
		String[] result = null;
		
		if ( !(obj instanceof String) )
			return new Result(M.stou("Parameter must be String "), -1);
			
		String policyNo = (String)obj;
	
		try
		{
		result = startSearch(policyNo);
		System.out.println("startSearch Success");

		}
		catch ( Exception e)
			{ return new Result(e.getMessage(), -1); }
			
		if (result == null)
			return new Result("Not found !! ", 2);
				
		return new Result(result, 0);
	}
	
/* ----------------------------------------------------
To Get Master Record	
get master information
1. get type of master
2. get master record
-------------------------------------------------------*/
	public String[] startSearch(String policyNo) throws Exception
	{
		String[] result;
		
		HeadMaster HM = new HeadMaster();
		
		// Slots are 0 branch, 1 type of master, 2 prename, 3 first name and 4 last name; they are
		// filled out of index order as each lookup completes.
		result = new String[5];
		//1 =============== type of master =================
		String typeOfMaster = HM.typeOfMaster(policyNo);
		
		// A type whose first character is a blank means no master was found; execute turns the
		// null into result code 2.
		if (typeOfMaster.charAt(0) == ' ')
			return null;
		
		result[1] = typeOfMaster;
		
		//2 =============== master record ==================
		Record temp = HM.getMasterRecord(policyNo,typeOfMaster);
		// The status check runs before any field is taken from the record, so a rejected policy
		// aborts with an exception and the caller never receives a partial array.
		checkPolicyStatus(temp.get("policyStatus1"));
		
		result[0] =  temp.get("branch");
		
		//3 =============== head record ==================
		temp = HM.searchByPolicy(policyNo,typeOfMaster);
		result[2] = temp.get("preName");
		result[3] = temp.get("firstName");		
		result[4] = temp.get("lastName");		
		
		System.out.println(" =============== After startSearch =============== ");
		
		return result;
	}

	// rejects a policy whose status is W
	private void checkPolicyStatus(String status) throws Exception
	{
		// "W".indexOf(status) is non-negative when status is "W" and also when it is empty, so an
		// empty status is rejected in the same way.
		if ("W".indexOf(status) >= 0)
		throw new Exception(M.stou("\u00ca\u00b6\u00d2\u00b9\u00d0\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7 (")+status+")");
	}



}
