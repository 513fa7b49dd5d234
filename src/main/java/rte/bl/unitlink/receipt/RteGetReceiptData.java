package rte.bl.unitlink.receipt;

import java.util.ArrayList;
import java.util.Vector;

import layout.unitlink.receipt.UlipReceipt;
import layout.unitlink.receipt.Uliprctrl;
import layout.unitlink.receipt.Uliprprider;
import manit.Record;
import rte.CheckParam;
import rte.Mrte;
import rte.bl.dataaccess.BeanRecord;
import rte.search.MasicSearch;
import rte.search.Masters;

/**
 * The unit-linked receipts of a policy for a pay period. Parameter: {policy number, pay period,
 * statuses (e.g. "PBE")}. Result: ArrayList of UlipReceipt, one per uliprctrl@unitlink row of the
 * period whose current status is one of the letters, with its riders (uliprprider by rpNo).
 */
public class RteGetReceiptData extends Mrte
{
	public boolean paramOK(Object param)
	{
		return CheckParam.checkStringArray(param, 3);
	}

	public Object result(Object param) throws Exception
	{
		String[] p = (String[]) param;
		// Both periods go through Masters.period, so the parameter and the stored payPeriod
		// compare in one form. A null status list means any status.
		String period = Masters.period(p[1]), st = p[2] == null ? "" : p[2].trim();
		ArrayList out = new ArrayList();
		Vector rc = MasicSearch.records("uliprctrl@unitlink", 0, p[0].trim());
		for (int i = 0; i < rc.size(); i++) {
			Record r = (Record) rc.elementAt(i);
			String cs = Masters.val(r, "currentStatus");
			// When statuses are given, a blank currentStatus is skipped, because indexOf("") would
			// match every list. For example "PBE" keeps rows in status P, B or E.
			if (!Masters.period(Masters.val(r, "payPeriod")).equals(period) || (st.length() > 0 && (cs.length() == 0 || st.indexOf(cs) < 0)))
				continue;
			UlipReceipt u = new UlipReceipt();
			u.setUliprctrl((Uliprctrl) BeanRecord.toBean(r, Uliprctrl.class));
			ArrayList riders = new ArrayList();
			// The riders are found by the receipt's rpNo, not by the policy.
			Vector rd = MasicSearch.records("uliprprider@unitlink", 0, Masters.val(r, "rpNo"));
			for (int j = 0; j < rd.size(); j++)
				riders.add(BeanRecord.toBean((Record) rd.elementAt(j), Uliprprider.class));
			u.setUliprprider(riders);
			out.add(u);
		}
		return out;
	}
}
