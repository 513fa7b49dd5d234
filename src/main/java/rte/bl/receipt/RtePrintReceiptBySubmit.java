package rte.bl.receipt;

import java.util.Hashtable;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import rte.CheckParam;
import rte.Mrte;
import rte.search.Masters;
import rte.search.receipt.Receipts;
import utility.support.DateInfo;

/**
 * Issues the receipts of submitted premium rows and queues them for printing. Parameter: {branch,
 * policy type, policy number, user ID, Vector of premium rows String[] {payPeriod, planCode or
 * riderType, premium, extraPrem, dueDate, mode} (as CheckPayPremium gives them), user name,
 * receipt status, print queue table}. One receipt a pay period (rpNo = policy number + period) goes
 * to the receipt control file of the policy type, its riders to the rider file, and a line to the
 * print queue. Result: Vector of String[] {rpNo, payPeriod}.
 */
public class RtePrintReceiptBySubmit extends Mrte
{
	public boolean paramOK(Object param)
	{
		// Eight entries are required, and entry 4 must be a Vector because result casts it to one.
		return CheckParam.checkObjectArray(param, 8) && ((Object[]) param)[4] instanceof Vector;
	}

	public Object result(Object param) throws Exception
	{
		Object[] p = (Object[]) param;
		String branch = str(p[0]), type = str(p[1]), policyNo = str(p[2]), userID = str(p[3]);
		Vector rows = (Vector) p[4];
		String userName = str(p[5]), status = str(p[6]), queue = str(p[7]);
		String today = DateInfo.sysDate(), time = DateInfo.sysTime(0);

		Mrecord rc = Masic.opens(Receipts.control(type));
		if (rc.lastError() != 0)
			exit("Cannot open " + Receipts.control(type) + " : " + rc.lastError());
		Mrecord rider = Masic.opens(Receipts.rider(type));
		// An empty queue name means no print queue line is written, but the receipts are still
		// issued.
		Mrecord q = queue.length() == 0 ? null : Masic.opens(queue);
		Mrecord mst = Masters.master(type, policyNo);

		Vector out = new Vector();
		Hashtable done = new Hashtable();
		for (int i = 0; i < rows.size(); i++) {
			String[] r = (String[]) rows.elementAt(i);
			String period = Masters.period(r[0]);
			// Only the first row of a pay period starts a receipt. Later rows of that period are
			// skipped here, because the inner loop already summed them, whatever order the rows
			// come in.
			if (done.get(period) != null)
				continue;
			done.put(period, period);
			String rpNo = policyNo + period;
			String premium = "0", extra = "0";
			int seq = 0;
			// This starts at i, not 0. Any earlier row of this period would have made it a
			// duplicate, so all of its rows lie from i onward.
			for (int j = i; j < rows.size(); j++) {
				String[] s = (String[]) rows.elementAt(j);
				if (!Masters.period(s[0]).equals(period))
					continue;
				premium = M.addnum(premium, s[2].trim());
				extra = M.addnum(extra, s.length > 3 ? s[3].trim() : "0");
				// The row at j == i gets no rider record. Each later row of the period does,
				// numbered 001, 002, and so on after rpNo. A number already on file is not written
				// again.
				if (j > i && rider.lastError() == 0 && !rider.equal(rpNo + Masters.zero(M.itoc(seq + 1), 3))) {
					seq++;
					Masters.blank(rider);
					rider.set("rpNo", rpNo);
					rider.set("seqNo", Masters.zero(M.itoc(seq), 3));
					Masters.put(rider, "planCode", s[1]);
					Masters.put(rider, "riderText", s[2].trim());
					Masters.put(rider, "policyDate", s.length > 4 ? s[4] : "");
					rider.insert();
				}
			}
			String due = r.length > 4 ? r[4] : "";
			String mode = r.length > 5 ? r[5] : Masters.val(mst, "mode");
			// An rpNo already on the control file is left as it is. It is still queued and
			// returned.
			if (!rc.equal(rpNo)) {
				Masters.blank(rc);
				rc.set("rpNo", rpNo);
				rc.set("policyNo", policyNo);
				rc.set("payPeriod", period);
				rc.set("payDate", today);
				rc.set("mode", mode);
				rc.set("premium", premium);
				rc.set("extraPrem", extra);
				rc.set("currentStatus", status);
				rc.set("originalStatus", status);
				rc.set("sysDate", today);
				rc.set("effectiveDate", due);
				rc.set("time", time);
				rc.set("submitBranch", branch);
				Masters.put(rc, "userID", userID);
				if (!rc.insert())
					exit("Insert receipt " + rpNo + " error : " + rc.lastError());
			}
			// A queue file that failed to open is skipped without an error.
			if (q != null && q.lastError() == 0) {
				Masters.blank(q);
				// "00": not printed yet; the queue is looked up by rpFlag "0" (BlPrintReceiptByPolicy)
				Masters.put(q, "timeToPrint", "00");
				Masters.put(q, "policyNo", policyNo);
				Masters.put(q, "payPeriod", period);
				Masters.put(q, "rpNo", rpNo);
				Masters.put(q, "dueDate", due);
				Masters.put(q, "effectiveDate", Masters.val(mst, "effectiveDate"));
				Masters.put(q, "planCode", Masters.val(mst, "planCode"));
				Masters.put(q, "sysDate", today);
				Masters.put(q, "userName", userName);
				Masters.put(q, "branch", branch);
				Masters.put(q, "rpFlag", "0");
				Masters.put(q, "typeOfPolicy", type);
				Masters.put(q, "premium", premium);
				Masters.put(q, "extraPrem", extra);
				Masters.put(q, "mode", mode);
				q.insert();
			}
			out.addElement(new String[] {rpNo, period});
		}
		return out;
	}

	static String str(Object o)
	{
		// null reads as "" and anything else is trimmed, so the fields hold no padding.
		return o == null ? "" : o.toString().trim();
	}
}
