/*
 * Gives each e-mail subject an id in subjectemail: a known subject returns its stored id, and an
 * unknown one gets a new row.
 */
package rte.bl.dataaccess.adc;

import layout.bean.adc.SubjectemailBean;

import manit.M;
import manit.rte.UserInfo;

import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.TableDAO;

// Data access to subjectemail@adc.
public class SubjectemailDAO extends TableDAO {
	public SubjectemailDAO(UserInfo userInfo) {
		super(userInfo, "subjectemail", "adc", SubjectemailBean.class);
	}

	public String getRunning(PrimaryKey key) throws Exception {
		SubjectemailBean b = (SubjectemailBean) equal(key);
		if (b != null)
			return b.getId().trim();
		// a new subject takes the id after the last one
		SubjectemailBean last = (SubjectemailBean) last();
		SubjectemailBean n = SubjectemailBean.newInstance();
		// An empty table starts ids at "1"; otherwise the id is M.inc of the id last() returns.
		n.setId(last == null ? "1" : M.inc(last.getId().trim()));
		// The subject is the key's first value, so callers must put the subject first in the key.
		n.setSubject(key.getKeyValue(0));
		insert(n);
		return n.getId().trim();
	}
}
