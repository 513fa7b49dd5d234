package rte.search.master.mstnewcase;

import java.util.Vector;

import manit.Mrecord;
import rte.Mrte;
import rte.search.MasicSearch;

/**
 * Whether a person is on the bankruptcy list of the master service (bankruptcy@mstperson).
 * Parameter: a Vector of name pairs String[] {first name, last name}, or Object[] {ID number,
 * that Vector}. Result: Boolean.TRUE when the ID number or one of the names is listed.
 */
public class MstBankrupt extends Mrte
{
	public boolean paramOK(Object param)
	{
		return param instanceof Vector
				|| (param instanceof Object[] && ((Object[]) param).length == 2 && ((Object[]) param)[1] instanceof Vector);
	}

	public Object result(Object param) throws Exception
	{
		Vector names;
		String idNo = "";
		if (param instanceof Vector)
			names = (Vector) param;
		else {
			Object[] p = (Object[]) param;
			idNo = p[0] == null ? "" : p[0].toString().trim();
			names = (Vector) p[1];
		}
		// The ID number is tried first by key 2, and a hit returns TRUE without reading the names.
		if (idNo.length() > 0 && !MasicSearch.records("bankruptcy@mstperson", 2, idNo).isEmpty())
			return Boolean.TRUE;
		for (int i = 0; i < names.size(); i++) {
			if (!(names.elementAt(i) instanceof String[]))
				continue;
			String[] fl = (String[]) names.elementAt(i);
			// A pair without a first name is skipped, since key 0 is sought by first name.
			if (fl.length < 2 || fl[0] == null || fl[0].trim().length() == 0)
				continue;
			// The file is opened again for each name. If it cannot be opened, the answer is FALSE.
			Mrecord b = MasicSearch.open("bankruptcy@mstperson", 0);
			if (b == null)
				return Boolean.FALSE;
			// Rows are walked while firstName still matches, and each row's last name is compared
			// with the given one (a null counts as empty).
			for (boolean ok = b.equal(fl[0].trim()); ok && b.get("firstName").trim().equals(fl[0].trim()); ok = b.next())
				if (b.get("lastName").trim().equals(fl[1] == null ? "" : fl[1].trim()))
					return Boolean.TRUE;
		}
		return Boolean.FALSE;
	}
}
