/*
 * Looks up an employee code in the underwriting employee file and returns two strings: prename,
 * first and last name joined, and the section. Both stay empty when the code has no record.
 */
package rte.bl.underwrite.report;

import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

public  class RteSearchUnderwriter extends Mrte
{
	public RteSearchUnderwriter()
	{
	}

	public boolean paramOK(Object obj)
	{
		return (obj instanceof String);
	} //paramOK

	public Object result(Object obj)throws Exception
	{
		String emp = (String)obj;
		String empName = "";

		Mrecord employee = (Mrecord)Masic.opens("employee@cunderwrite");
		String[] str = new String[]{"", ""};
		if(employee.equal(emp))
		{
			str[0] = employee.get("preName")+employee.get("firstName")+" "+employee.get("lastName");
			str[1] = employee.get("section");
		}

		return str;
	}

}
