/*
 * Declares handles named ordmast, indmast and dmmast, a Vector and a String; the constructor takes
 * dates, policy type, channel code and mode, and it and main both throw an Error when called.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.Mrecord;

public class GetDMFirstYearPremium 
{
	Mrecord ordmast;
	Mrecord indmast;
	Mrecord dmmast;
	Vector vDT;
	String Time;

	 public GetDMFirstYearPremium(String fromDate,String toDate,String policyType, String channelCode,String mode)
		throws Exception
	{
		throw new Error("Unresolved compilation problem: \n\tThe declared package \"\" does not match the expected package \"rte.bl.underwrite.directmarketing\"\n");
	 }

	public static  void main(String args[])
	{
		throw new Error("Unresolved compilation problem: \n");
	}


}
