/*
 * Fixed test entry for person-number generation. paramOK accepts any parameter, and result ignores
 * it: it always builds the same literal person record and generates with flag "I" and sex "M"
 * through a GetNewPerson made without a user.
 */
package rte.bl.underwrite.master;

import layout.master.Rpersondetail;

import manit.M;

import rte.Mrte;

public class RteGetNewPerson_2 extends Mrte 
{
	public 	boolean paramOK(Object param)
	{
		return true;
	}

	//idNo, birthDate, sex, preName, firstName, lastName
	//Object param[] { byte0,flag,sex };
	
	public static void main(String args[])
	{
		Rpersondetail rpersondetail = new Rpersondetail();
		rpersondetail.set("idNo","1000000000001");
		rpersondetail.set("birthDate","25450720");
		rpersondetail.set("sex","M");
		rpersondetail.set("preName","000004");
		// The name fields are passed through M.stou before being stored in the record.
		rpersondetail.set("firstName",M.stou("\u00b3\u00d1\u00af\u00b0\u00a1\u00d4\u00b5\u00b5\u00d4\u00ec"));
		rpersondetail.set("lastName",M.stou("\u00be\u00d1\u00b2\u00b9\u00d2\u00be\u00a7\u00c8\u00ec"));
		
		try
		{
			// The record and the "D" flag built in main are passed in but discarded by result, so
			// the output always comes from the record built there.
			String [] str = (String[]) (new RteGetNewPerson_2()).result(new Object[]{rpersondetail.getBytes(),"D",rpersondetail.get("sex")});
			System.out.println(str[0]+" "+str[1]);
		}
		catch (Exception e)
		{
			System.out.println("e - " + e.getMessage());
		}
	}

	public Object result(Object param) throws Exception 
	{
		Rpersondetail rpersondetail 	 = new Rpersondetail();
		rpersondetail.set("idNo","1000000000001");
		// This birth date is one year later than the one main sets, and this is the one used.
		rpersondetail.set("birthDate","25460720");
		rpersondetail.set("sex","M");
		rpersondetail.set("preName","000004");
		rpersondetail.set("firstName",M.stou("\u00b3\u00d1\u00af\u00b0\u00a1\u00d4\u00b5\u00b5\u00d4\u00ec"));
		rpersondetail.set("lastName",M.stou("\u00be\u00d1\u00b2\u00b9\u00d2\u00be\u00a7\u00c8\u00ec"));
		return (new GetNewPerson()).generate(rpersondetail,"I","M");

	}
}
