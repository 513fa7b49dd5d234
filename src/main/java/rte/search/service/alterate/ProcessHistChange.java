package rte.search.service.alterate;

import manit.Masic;
import manit.Mrecord;
import rte.CheckParam;
import rte.Mrte;

/**
 * Records an alteration of a policy in the service's change history (alhistchange@srvservice),
 * which the service reads to find the policies altered since a date. Parameter: {type of policy,
 * policy number, change date, change type ("M" master, "N" name), change flag, action ("N" new,
 * "D" revert), system code ("U" underwrite), effective date}; ListVoid:49 sends nine, the user
 * after the change date, which the history does not hold. Result: the policy number.
 */
public class ProcessHistChange extends Mrte
{
	public boolean paramOK(Object param)
	{
		return CheckParam.checkStringArray(param, 8) || CheckParam.checkStringArray(param, 9);
	}

	public Object result(Object param) throws Exception
	{
		String[] p = (String[]) param;
		// A nine-entry parameter drops its fourth entry (the user), so the rest lines up with the
		// eight fields below.
		if (p.length == 9)
			p = new String[] { p[0], p[1], p[2], p[4], p[5], p[6], p[7], p[8] };
		// Checked before the file is opened, so nothing is written without a policy number.
		if (p[1] == null || p[1].trim().length() == 0)
			exit("No policy number");
		Mrecord hist = Masic.opens("alhistchange@srvservice");
		if (hist.lastError() != 0)
			exit("Cannot open alhistchange@srvservice : " + hist.lastError());
		// Blanked first, so any field not set below starts empty.
		rte.search.Masters.blank(hist);
		String[] f = {"typeOfPolicy", "policyNo", "changeDate", "changeType", "changeFlag", "action", "systemCode", "effectiveDate"};
		// The field order must match the parameter order; null entries are written as empty.
		for (int i = 0; i < f.length; i++)
			hist.set(f[i], p[i] == null ? "" : p[i].trim());
		if (!hist.insert())
			exit("Insert alhistchange error : " + hist.lastError());
		return p[1].trim();
	}
}
