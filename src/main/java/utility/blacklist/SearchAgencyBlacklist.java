package utility.blacklist;

import java.util.ArrayList;

import layout.bean.blacklist.beanset.edm.BlacklistBean;
import layout.bean.blacklist.beanset.edm.BlacklistBeanSet;

import manit.Masic;
import manit.Mrecord;

/**
 * The agency blacklist (agencyblacklist@blacklist): the entries of an agent in force on a date
 * (start date to end date, a blank end date having no end).
 */
public class SearchAgencyBlacklist {

	public static ArrayList searchAllAgencyBlacklist(String agent, String date) throws Exception
	{
		ArrayList list = new ArrayList();
		Mrecord m = Masic.opens("agencyblacklist@blacklist");
		String a = agent == null ? "" : agent.trim();
		String d = date == null ? "" : date.trim();
		// Walks the agent's entries in key order and stops at the first record of another agent.
		for (boolean ok = m.equal(a); ok && m.get("agent_id").trim().compareTo(a) == 0; ok = m.next()) {
			String end = m.get("end_date").trim();
			// Dates compare as strings, so they must share the yyyymmdd form. A blank end date
			// keeps the entry in force.
			if (m.get("start_date").trim().compareTo(d) > 0 || (end.length() > 0 && end.compareTo(d) < 0))
				continue;
			BlacklistBean b = new BlacklistBean();
			b.setAgent_id(m.get("agent_id").trim());
			b.setPolicy_id(m.get("policy_id").trim());
			b.setStart_date(m.get("start_date").trim());
			b.setEnd_date(end);
			BlacklistBeanSet set = new BlacklistBeanSet();
			set.setBlacklist(b);
			list.add(set);
		}
		m.close();
		return list;
	}
}
