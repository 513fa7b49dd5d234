package utility.personnel.personnel;

import java.util.Vector;

/**
 * Employees as the personnel system gives them: the same payroll and person records and the
 * same String[] as utility.service.EmployeeInfo (0 employeeID ... 6 first name, 7 last name).
 */
public class EmployeeInfo {

	/** Every employee record of the person with this citizen ID. */
	public static Vector searchEmployeeInfoAllByCitizenID(String citizenID)
	{
		return utility.service.EmployeeInfo.searchEmployeeInfoAllByCitizenID(citizenID);
	}

	/** Employees with this first name; the callers filter the last name themselves. */
	public static Vector searchEmployeeInfoByName(String firstName, String lastName)
	{
		// lastName is not passed on, so every employee with the first name comes back.
		return utility.service.EmployeeInfo.searchEmployeeInfoByName(firstName, "", false);
	}
}
