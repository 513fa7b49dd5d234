/*
 * Returns ConsultPerson.getEmployeeInThisSection for a single section string.
 */
package rte.bl.underwrite.user;

import java.util.Vector;

import rte.MrteUsr;

public class GetEmployeeInThisSection extends MrteUsr {
	public boolean paramOK(Object p) {
		return (p instanceof String);
	}

	public Object result(Object p) throws Exception {
		return getEmployeeInThisSection((String)p);
	}	

	public Vector getEmployeeInThisSection(String section) throws Exception {
    return ConsultPerson.getEmployeeInThisSection(section);
	}
}
