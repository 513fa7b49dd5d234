/*
 * Looks up a login id in the password table, then the employee record it points to, and returns
 * that employee's name, number and position. Either lookup failing throws the same not-found
 * RteException with code 9.
 */
package rte.bl.underwrite.hdcard;

import manit.Mrecord;

import rte.Mrte;
import rte.RteException;

import utility.cfile.CFile;
import utility.underwrite.hdcard.HdCardText;

public class HQLogin extends Mrte {

	public boolean paramOK(Object param) {
		return param instanceof String;
	}

	public Object result(Object param) throws Exception {
		String id = param.toString();

		Mrecord password = CFile.opens("unwtable", "password");
		
		// Key 1 is selected before the equal lookup so that the id is matched on that key.
		password.start(1);
		if (!password.equal(id))
			throw new RteException(HdCardText.USERNAME_NOT_FOUND, 9);

		Mrecord employee = CFile.opens("unwtable", "employee");
		if (!employee.equal(password.get("employeeNo")))
			throw new RteException(HdCardText.USERNAME_NOT_FOUND, 9);
		
		// The full name is first and last name joined by one space, followed by the employee
		// number, then the position.
		String[] result = {employee.get("firstName") + " " + employee.get("lastName"), employee.get("employeeNo"), employee.get("position")};

		return result;
	}

}
