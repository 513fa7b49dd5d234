package utility.adc;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;

import utility.support.CodeGroups;

/**
 * Staff of the policy-service (POS) section, who handle free-look cancellations: the employees
 * of employee@cunderwrite whose section is in the code group "section.POS". Their approval
 * limit by position is the setting "pos.limit.<position>" (an amount; none set means no
 * authority), as the code names no amounts.
 */
public class POSFreelook {

	/** True when position may approve an amount of totalPaid. */
	public static boolean checkAuthorize(String totalPaid, String position)
	{
		// A null position reads the key "pos.limit.", which gives false unless that key is set.
		String limit = System.getProperty("pos.limit." + (position == null ? "" : position.trim()));
		if (limit == null || totalPaid == null)
			return false;
		try {
			// The limit is inclusive: a limit of 50000 allows a totalPaid of "50000.00". Amounts
			// that do not parse give false.
			return Double.parseDouble(totalPaid.trim()) <= Double.parseDouble(limit.trim());
		}
		catch (NumberFormatException e) {
			return false;
		}
	}

	/** The POS staff as {employeeID, firstName, lastName, section, position}. */
	public static Vector getVectorALLStaff()
	{
		Vector v = new Vector();
		Mrecord r = null;
		try {
			// A read error is swallowed, and the staff read so far are returned, possibly none.
			// The file is closed in finally.
			r = Masic.opens("employee@cunderwrite");
			for (boolean ok = r.first(); ok; ok = r.next())
				if (CodeGroups.in("section.POS", r.get("section").trim()))
					v.addElement(new String[] {r.get("employeeID").trim(), r.get("firstName").trim(),
						r.get("lastName").trim(), r.get("section").trim(), r.get("position").trim()});
		}
		catch (Exception e) {
		}
		finally {
			if (r != null)
				r.close();
		}
		return v;
	}

	public static boolean isPOSStaff(String employeeID)
	{
		if (employeeID == null)
			return false;
		// Reads the whole employee file on every call; the id is compared after trimming.
		Vector v = getVectorALLStaff();
		for (int i = 0; i < v.size(); i++)
			if (((String[]) v.elementAt(i))[0].equals(employeeID.trim()))
				return true;
		return false;
	}
}
