package rte.bl.grouplife.mortgage;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;

/**
 * The mortgage certificates of a person with their cash values (cert@mortgage, by personID):
 * execute({personID, date}) gives a Vector of the certificate records as bytes.
 */
public class SearchCVByPerson
{
	/**
	 * Only p[0] is read, so the date is ignored. Every row is compared by trimmed personID.
	 */
	public Result execute(String[] p)
	{
		Vector v = new Vector();
		Mrecord m = Masic.opens("cert@mortgage");
		// A file that cannot be opened gives an empty Vector, still with status 0.
		if (m.lastError() != 0)
			return new Result(v, 0);
		for (boolean ok = m.first(); ok; ok = m.next())
			if (m.get("personID").trim().equals(p[0].trim()))
				v.addElement(m.getBytes());
		return new Result(v, 0);
	}
}
