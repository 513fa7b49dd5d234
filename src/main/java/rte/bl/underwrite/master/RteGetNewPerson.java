/*
 * Exposes person-number generation as a remote entry. result turns the record bytes back into an
 * Rpersondetail and passes it, with a flag and sex, to GetNewPerson built with the caller's user.
 * main builds the record from six command-line arguments, runs it with flag "D" and prints the
 * first two returned strings.
 */
package rte.bl.underwrite.master;

import layout.master.Rpersondetail;

import rte.CheckParam;
import rte.MrteUsr;

public class RteGetNewPerson extends MrteUsr 
{
	public 	boolean paramOK(Object param)
	{
		// Expects an Object array of three elements: record bytes, flag and sex.
		return CheckParam.checkObjectArray(param,3);
	}

	//idNo, birthDate, sex, preName, firstName, lastName
	//Object param[] { byte0,flag,sex };
	
	public static void main(String args[])
	{
		Rpersondetail rpersondetail = new Rpersondetail();
		rpersondetail.set("idNo",args[0]);
		rpersondetail.set("birthDate",args[1]);
		rpersondetail.set("sex",args[2]);
		rpersondetail.set("preName",args[3]);
		rpersondetail.set("firstName",args[4]);
		rpersondetail.set("lastName",args[5]);
		try
		{
			String [] str = (String[]) (new RteGetNewPerson()).result(new Object[]{rpersondetail.getBytes(),"D",rpersondetail.get("sex")});
			System.out.println(str[0]+" "+str[1]);
		}
		catch (Exception e)
		{
			System.out.println("e - " + e.getMessage());
		}
	}

	@Override
	public Object result(Object param) throws Exception 
	{
		Object[] tmp 		= (Object[]) param;
		byte[] byte0 		= (byte[]) tmp[0];
		Rpersondetail rpersondetail 	 = new Rpersondetail();
		rpersondetail.setRecord(byte0);
		// tmp[1] and tmp[2] are cast to String, so an element of another type throws
		// ClassCastException.
		return (new GetNewPerson(user)).generate(rpersondetail,(String)tmp[1],(String)tmp[2]);

	}
}
