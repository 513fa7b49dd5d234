package rte.bl.branch.newcase;

import java.util.Vector;

import manit.M;
import manit.Record;
import rte.Mrte;
import rte.search.MasicSearch;
import rte.search.Masters;

/**
 * What the branch has taken for a new case. Parameter: "CHQ" + temp policy number. The case's
 * submitted receipts (dsubmit@cbranch by tempPolicyNo, cancelled ones "C" left out) are summed,
 * premium plus extra premium. Result: Object[] {Boolean: one of them is paid by a cheque not yet
 * cleared (its cheque@cbranch row, by branch and paymentID, has no status yet), String total}.
 */
public class GetPayment extends Mrte
{
	public boolean paramOK(Object param)
	{
		return param instanceof String && ((String) param).startsWith("CHQ");
	}

	public Object result(Object param) throws Exception
	{
		String temp = ((String) param).substring(3).trim();
		String total = "0";
		boolean waiting = false;
		// A blank number returns {FALSE, "0"} without reading dsubmit.
		if (temp.length() == 0)
			return new Object[] {Boolean.FALSE, total};
		Vector rows = MasicSearch.records("dsubmit@cbranch", 1, temp);
		for (int i = 0; i < rows.size(); i++) {
			Record d = (Record) rows.elementAt(i);
			if (Masters.val(d, "currentStatus").equals("C"))
				continue;
			total = M.addnum(total, Masters.val(d, "premium"));
			total = M.addnum(total, Masters.val(d, "extraPrem").length() == 0 ? "0" : Masters.val(d, "extraPrem"));
			String pid = Masters.val(d, "paymentID");
			// A row without paymentID is not looked up in cheque@cbranch and never sets the flag.
			if (pid.length() > 0) {
				// The cheque key is the submit branch padded to 3 characters followed by the
				// paymentID.
				Vector chq = MasicSearch.records("cheque@cbranch", 1, Masters.pad(Masters.val(d, "submitBranch"), 3) + pid);
				// One cheque row with a blank status is enough; once set, the flag stays TRUE for
				// the rest of the call.
				for (int j = 0; j < chq.size(); j++)
					if (Masters.val((Record) chq.elementAt(j), "status").length() == 0)
						waiting = true;
			}
		}
		return new Object[] {new Boolean(waiting), total};
	}
}
