package rte.bl.grouplife.mortgage;

import java.util.Vector;

import manit.M;
import manit.Record;
import rte.Mrte;
import rte.search.History;
import rte.search.MasicSearch;
import rte.search.Masters;

/**
 * A person's mortgage (MRTA) cover to add to the history of an application (CheckForBranch,
 * through MortgageService.SearchMRTAToHpol). Parameter: {first name, last name, ID number, temp
 * policy number, application number, check date}. The person's certificates (cert@mortgage by the
 * nameIDs of the ID number or name) count when they have not ended, started on or before the check
 * date and have not matured by it; the certificate of the application itself (appNo "000" +
 * application number) does not. Result: Vector {sum of their life sums, then one text
 * "policyNo certNo lifeSum" per certificate}, as SearchHistMRTA gives.
 */
public class SearchMRTAToHpol extends Mrte
{
	public boolean paramOK(Object param)
	{
		// All six elements must be present. p[3], the temp policy number, is not read.
		return param instanceof String[] && ((String[]) param).length >= 6;
	}

	public Object result(Object param) throws Exception
	{
		String[] p = (String[]) param;
		Vector names = new Vector();
		names.addElement(new String[] {History.str(p[0]), History.str(p[1])});
		Vector ids = History.nameIDs(History.str(p[2]), names);
		String appNo = History.str(p[4]);
		String date = History.str(p[5]);
		String sum = "0";
		Vector text = new Vector();
		for (int i = 0; i < ids.size(); i++) {
			Vector c = MasicSearch.records("cert@mortgage", 1, (String) ids.elementAt(i));
			for (int j = 0; j < c.size(); j++) {
				Record r = (Record) c.elementAt(j);
				String st = Masters.val(r, "policyStatus1");
				if (st.length() > 0 && History.ENDED.indexOf(st.charAt(0)) >= 0)
					continue;
				// Application numbers compare with leading zeros stripped, so "000" + number
				// matches the bare number. An empty appNo excludes nothing.
				if (appNo.length() > 0 && noZeros(Masters.val(r, "appNo")).equals(noZeros(appNo)))
					continue;
				if (!inForce(r, date))
					continue;
				// An empty lifeSum counts as "0" in both the sum and the text.
				String life = Masters.val(r, "lifeSum").length() == 0 ? "0" : Masters.val(r, "lifeSum");
				sum = M.addnum(sum, life);
				text.addElement(Masters.val(r, "policyNo") + " " + Masters.val(r, "certNo") + " " + life);
			}
		}
		Vector v = new Vector();
		v.addElement(sum);
		v.addAll(text);
		return v;
	}

	/**
	 * This strips leading zeros only. For example, "00120" gives "120" and "000" gives "".
	 */
	static String noZeros(String s)
	{
		int i = 0;
		while (i < s.length() && s.charAt(i) == '0')
			i++;
		return s.substring(i);
	}

	// started on or before the date and not matured by it (zero dates do not limit)
	static boolean inForce(Record r, String date)
	{
		// An empty or all-'0' check date leaves every certificate in force.
		if (date.length() == 0 || M.itis(date, '0'))
			return true;
		String eff = Masters.val(r, "effectiveDate");
		String mat = Masters.val(r, "matureDate");
		// A blank or all-'0' effective date does not limit the certificate.
		if (eff.length() > 0 && !M.itis(eff, '0') && M.cmps(eff, date) > 0)
			return false;
		// A maturity on the check date itself ends the cover; only a later maturity passes.
		return mat.length() == 0 || M.itis(mat, '0') || M.cmps(mat, date) > 0;
	}
}
