package utility.service;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;

import utility.prename.Prename;

/**
 * Employees of the company from the payroll (employee@srvpayroll: employeeID, nameID, department,
 * position) and the person master (name@mstperson, person@mstperson). An employee is given as a
 * String[11]: 0 employeeID, 1 nameID, 2 position, 3 department (section), 4 employeeType,
 * 5 title, 6 first name, 7 last name, 8 citizen ID, 9 birth date, 10 sex (all trimmed).
 * The remote flag of the callers chooses the server; every server is this machine.
 */
public class EmployeeInfo {

	/**
	 * Length of every employee array; indexes 0 to 10 as listed above.
	 */
	static final int SIZE = 11;

	/** The employee, or blanks when the ID is unknown. */
	public static String[] searchEmployeeInfo(String employeeID, boolean remote)
	{
		// Starts as blanks, so an unknown ID or a failed read still returns eleven "" strings.
		String[] e = blank();
		if (employeeID == null || employeeID.trim().length() == 0)
			return e;
		Mrecord emp = null;
		try {
			emp = Masic.opens("employee@srvpayroll");
			emp.start(0);
			// employeeID is compared again after equal, so only an exact ID fills the array.
			if (emp.equal(employeeID.trim()) && emp.get("employeeID").trim().equals(employeeID.trim()))
				fill(e, emp);
		}
		catch (Exception x) {
			// A read error is printed; the array comes back as far as it was filled.
			System.out.println("EmployeeInfo: " + x.getMessage());
		}
		finally {
			if (emp != null)
				emp.close();
		}
		return e;
	}

	/** Employees whose first and last names are these (String[] as above). */
	public static Vector searchEmployeeInfoByName(String firstName, String lastName, boolean remote)
	{
		Vector v = new Vector();
		String f = firstName == null ? "" : firstName.trim();
		String l = lastName == null ? "" : lastName.trim();
		Mrecord name = null;
		try {
			name = Masic.opens("name@mstperson");
			// Index 2 is walked from the first name onward while firstName still equals it.
			name.start(2);
			for (boolean ok = name.equal(f); ok && name.get("firstName").trim().equals(f); ok = name.next()) {
				// A blank last name matches every last name.
				if (l.length() > 0 && !name.get("lastName").trim().equals(l))
					continue;
				// Several name records can lead to the same employee; byNameID adds each
				// employeeID only once.
				byNameID(name.get("nameID").trim(), v);
			}
		}
		catch (Exception x) {
			System.out.println("EmployeeInfo: " + x.getMessage());
		}
		finally {
			if (name != null)
				name.close();
		}
		return v;
	}

	/** Every employee record of the person with this citizen ID (String[] as above). */
	public static Vector searchEmployeeInfoAllByCitizenID(String citizenID)
	{
		Vector v = new Vector();
		String id = citizenID == null ? "" : citizenID.trim();
		// A blank citizen ID gives an empty Vector without opening any file.
		if (id.length() == 0)
			return v;
		Mrecord person = null;
		Mrecord name = null;
		try {
			person = Masic.opens("person@mstperson");
			name = Masic.opens("name@mstperson");
			// person is read by index 3 (citizenID), name by index 1 (personID).
			person.start(3);
			name.start(1);
			for (boolean ok = person.equal(id); ok && person.get("citizenID").trim().equals(id); ok = person.next()) {
				String pid = person.get("personID");
				// Every name record of each matching person is followed to its employees.
				for (boolean n = name.equal(pid); n && name.get("personID").equals(pid); n = name.next())
					byNameID(name.get("nameID").trim(), v);
			}
		}
		catch (Exception x) {
			System.out.println("EmployeeInfo: " + x.getMessage());
		}
		finally {
			if (person != null)
				person.close();
			if (name != null)
				name.close();
		}
		return v;
	}

	static String[] blank()
	{
		String[] e = new String[SIZE];
		for (int i = 0; i < SIZE; i++)
			e[i] = "";
		return e;
	}

	/** Adds every employee of a nameID not yet in v. */
	static void byNameID(String nameID, Vector v) throws Exception
	{
		Mrecord emp = Masic.opens("employee@srvpayroll");
		try {
			emp.start(1);
			// Index 1 of the payroll file is walked while nameID still matches.
			for (boolean ok = emp.equal(nameID); ok && emp.get("nameID").trim().equals(nameID); ok = emp.next()) {
				boolean seen = false;
				// A linear scan on employeeID; an employee already in v is skipped.
				for (int i = 0; i < v.size(); i++)
					seen = seen || ((String[]) v.elementAt(i))[0].equals(emp.get("employeeID").trim());
				if (seen)
					continue;
				String[] e = blank();
				fill(e, emp);
				v.addElement(e);
			}
		}
		finally {
			emp.close();
		}
	}

	/** Fills e from the payroll record and its name and person records. */
	static void fill(String[] e, Mrecord emp) throws Exception
	{
		// Payroll fields are always set; name and person fields stay blank when a link is missing.
		e[0] = emp.get("employeeID").trim();
		e[1] = emp.get("nameID").trim();
		e[2] = emp.get("position").trim();
		e[3] = emp.get("department").trim();
		e[4] = emp.get("employeeType").trim();
		Mrecord name = Masic.opens("name@mstperson");
		try {
			// A blank nameID or no name record leaves indexes 5 to 10 blank.
			if (e[1].length() > 0 && name.equal(e[1])) {
				e[5] = Prename.getFull(name.get("preName"));
				e[6] = name.get("firstName").trim();
				e[7] = name.get("lastName").trim();
				Mrecord person = Masic.opens("person@mstperson");
				try {
					// A blank personID or no person record leaves indexes 8 to 10 blank.
					if (name.get("personID").trim().length() > 0 && person.equal(name.get("personID"))) {
						e[8] = person.get("citizenID").trim();
						e[9] = person.get("birthDate").trim();
						e[10] = person.get("sex").trim();
					}
				}
				finally {
					person.close();
				}
			}
		}
		finally {
			name.close();
		}
	}
}
