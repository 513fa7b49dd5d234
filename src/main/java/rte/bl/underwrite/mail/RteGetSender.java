/*
 * Maps a user ID to the address mail is sent from, checking in a fixed order. One fixed user ID
 * returns a fixed address. A user found in both the employee and password files gets their trimmed
 * userName plus the company domain. A payroll employee whose department's orgCode is not "2222"
 * gets a shared agent address. Anyone else causes an exception.
 */
package rte.bl.underwrite.mail;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class RteGetSender extends Mrte 
{
	
	public boolean paramOK(Object o) 
	{
		return (o instanceof String);
	}

	public Object result(Object o) throws Exception
	{
		String user = o.toString();

		if (user.compareTo("9003430") == 0)
			return "sender1@company.example";
		
		Mrecord dbEmployee = CFile.opens("cunderwrite", "employee");
		Mrecord dbPassword = CFile.opens("cunderwrite", "password");
		// Both lookups must succeed; because of short-circuit evaluation, password is not read
		// when employee misses.
		if (dbEmployee.equal(user) && dbPassword.equal(user))	
			return dbPassword.get("userName").trim() + "@company.example";

		Mrecord dbPayrollEmp = CFile.opens("srvpayroll", "employee");
		Mrecord dbOrganize = CFile.opens("srvpayroll", "tlorganize");
	
		if (dbPayrollEmp.equal(user) && 
			dbOrganize.equal(dbPayrollEmp.get("department")) && 
			dbOrganize.get("orgCode").compareTo("2222") != 0)
			return "agentcc@company.example";						
		throw new Exception("Do not have authorize to send mail");
	}
}
