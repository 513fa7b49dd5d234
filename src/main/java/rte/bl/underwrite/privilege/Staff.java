/*
 * Resolves a payroll person ID to a trimmed first and last name. It returns a fixed text when
 * M.itis(personID,'0') holds, and returns the ID itself when the employee or name record is
 * missing.
 */
package rte.bl.underwrite.privilege;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

public class Staff
{
Mrecord employee = null;
Mrecord name	 = null;
public Staff() throws Exception
{
	employee 		= CFile.opens("srvpayroll","employee");
	name			= CFile.opens("srvpayroll","name");
}
public String getName(String personID)
{
	if	(M.itis(personID,'0'))
		return M.stou("\u00c3\u00d0\u00ba\u00ba\u00cd\u00d1\u00b5\u00e2\u00b9\u00c1\u00d1\u00b5\u00d4"); 
	if	(!employee.equal(personID)
	||	 !name.equal(employee.get("nameID")))
		return personID;
	return name.get("firstName").trim() +" "+
		   name.get("lastName").trim();
}
}
