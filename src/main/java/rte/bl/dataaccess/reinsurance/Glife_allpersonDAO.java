/*
 * Binds TableDAO to glife_allperson in reinsurance and adds a scan over every row that yields the
 * next running reinsure_no.
 */
package rte.bl.dataaccess.reinsurance;

import layout.bean.reinsurance.Glife_allpersonBean;

import manit.M;
import manit.Mrecord;
import manit.rte.UserInfo;

import rte.bl.dataaccess.TableDAO;

// Data access to glife_allperson@reinsurance.
public class Glife_allpersonDAO extends TableDAO {
	public Glife_allpersonDAO(UserInfo userInfo) {
		super(userInfo, "glife_allperson", "reinsurance", Glife_allpersonBean.class);
	}

	public String getRunningReinsure_no() throws Exception {
		// the next number after the greatest reinsure_no held
		Mrecord m = open();
		// Starting value: when no row holds a non-blank reinsure_no the loop never replaces it,
		// and the method returns M.inc("0").
		String max = "0";
		for (boolean ok = m.first(); ok; ok = m.next())
			if (m.get("reinsure_no").trim().length() > 0 && M.cmps(m.get("reinsure_no").trim(), max) > 0)
				max = m.get("reinsure_no").trim();
		return M.inc(max);
	}
}
