/*
 * Updates the riders of one policy by passing its number and a transaction flag to
 * UpdateRP.updateByPolicyNo, and returns the boolean result boxed. main runs it for a policy
 * number given on the command line, with the flag false.
 */
package rte.bl.underwrite.master;

import rte.CheckParam;
import rte.Mrte;

public class RteNBRprider extends Mrte 
{
	//Object[policyNo,booleanTran]
	public 	boolean paramOK(Object param)
	{
		return CheckParam.checkObjectArray(param,2);
	}

	public static void main(String args[])
	{
		try
		{
			boolean ret = (Boolean) (new RteNBRprider()).result(new Object[]{args[0],new Boolean(false)});
			System.out.println("Return = " + ret );
		}catch (Exception e)
		{
			System.out.println("Test -- > " + e.getMessage());
		}
	}

	public Object result(Object param) throws Exception 
	{
		Object tmp[] = (Object[]) param;
		
		String policyno = (String)tmp[0];
		// Unboxing throws NullPointerException if the second element is null, and
		// ClassCastException if it is not a Boolean.
		boolean booleanTran = (Boolean)tmp[1];
		
		UpdateRP updateRP 		= new UpdateRP();

		return new Boolean(updateRP.updateByPolicyNo(policyno,booleanTran));

	}
}
