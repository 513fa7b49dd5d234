// Stand-in for the company directory client (myldap.TLdap, LDAP sign-in and organisation lookup).
// It signs in nobody and checks nothing: the organisation units are the sections of the employee
// table employee@cunderwrite, and an employee's account name is the employee ID.
package myldap;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;

public class TLdap
{
	private String account;

	// account: the directory account the caller would bind with (not checked)
	public TLdap(String account)
	{
		this.account = account;
	}

	/** The users of organisation unit ou: String[]{employeeID, account name, first name, last name}. */
	public Vector getUserAttributesUnderOU(String ou) throws Exception
	{
		Vector v = new Vector();
		Mrecord emp = Masic.opens("employee@cunderwrite");
		try {
			for (boolean ok = emp.first(); ok; ok = emp.next())
			{
				if (!emp.get("section").trim().equals(ou.trim()))
					continue;
				String id = emp.get("employeeID").trim();
				v.addElement(new String[] { id, id, emp.get("firstName").trim(), emp.get("lastName").trim() });
			}
		}
		finally {
			emp.close();
		}
		return v;
	}
}
