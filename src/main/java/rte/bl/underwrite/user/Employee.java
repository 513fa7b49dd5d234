/*
 * Builds a five-element Vector describing an employee from the employee and password records, or
 * an empty Vector when no employee record exists. The name helpers read single elements of that
 * Vector and turn an empty result or any exception into "".
 */
package rte.bl.underwrite.user;

import java.util.Vector;

import manit.Record;
import manit.rte.UserInfo;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;

public class Employee extends MrteUsr {
	public boolean paramOK(Object p) {
		return p instanceof String;
	}

	public Object result(Object p) throws Exception {
		return getEmployee(user, (String)p);
	}

	public static Vector getEmployee(String eno) throws Exception {
		return getEmployee(UserInfo.getInstance(), eno);
	}

	/**
	 * Element order is: 0 full name, 1 first name with the first three characters of lastName, 2
	 * first name, 3 user name, 4 extendedNo. Callers index by these positions.
	 */
	public static Vector getEmployee(UserInfo ui, String eno) throws Exception {
		System.out.println("--- Employee EDM ver...");
		Vector vt = new Vector();
		String tmp = "";
		CunderwriteCenter cunderwriteCenter = new CunderwriteCenter();
		// read employee record
		Record employee = cunderwriteCenter.getEmployeeRecordByEmployeeNo(ui, eno);
		if ( employee != null ) {
			vt.addElement(employee.get("firstName")+" "+employee.get("lastName"));
			// lastName comes padded to its field width, so it always has three characters.
			vt.addElement(employee.get("firstName")+" "+employee.get("lastName").substring(0, 3));
			vt.addElement(employee.get("firstName"));
			// read password record
			Record password = cunderwriteCenter.getPasswordRecordByEmployeeNo(ui, eno);
			// Without a password record, element 3 gets the fixed text "underwrting" so the Vector
			// keeps five elements.
			if ( password != null ) 
				vt.addElement(password.get("userName"));
			else 
				vt.addElement("underwrting");
			vt.addElement(employee.get("extendedNo"));
		}
		return vt;
	}

	public static String getEmployeeFullName(String eno) {
		return getEmployeeFullName(UserInfo.getInstance(), eno);
	}

	public static String getEmployeeFullName(UserInfo ui, String eno) {
		try {
			Vector vt = getEmployee(ui, eno);
			// Element 0 is the full name; an unknown employee gives an empty Vector and so "".
			if (vt.isEmpty()) { return "";
			} else {
				return vt.elementAt(0).toString();
			}
		} catch(Exception e) {
			return "";
		}
	}	

	public static String getEmployeeFirstName(String eno) {
		return getEmployeeFirstName(UserInfo.getInstance(), eno);
	}

	public static String getEmployeeFirstName(UserInfo ui, String eno) {
		try {
			Vector vt = getEmployee(ui, eno);
			if (vt.isEmpty()) { 
				return "";
			} else {
				// Index 2 holds the first name alone.
				return vt.elementAt(2).toString();
			}
		} catch(Exception e) {
			return "";
		}
	}	
}
