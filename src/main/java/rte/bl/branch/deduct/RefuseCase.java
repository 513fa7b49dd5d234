package rte.bl.branch.deduct;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import rte.Mrte;
import rte.search.MasicSearch;
import utility.support.DateInfo;

/**
 * Closes a refused new case at the branch. Parameter: the temp policy number. The case
 * (nbapplication) takes status "R" and its open submits (dsubmit@cbranch, not cancelled) become
 * cancelled "C" so their premium is no longer counted as revenue. Result: Integer, the submits
 * cancelled.
 */
public class RefuseCase extends Mrte
{
	public boolean paramOK(Object param)
	{
		return param instanceof String;
	}

	public Object result(Object param) throws Exception
	{
		String temp = ((String) param).trim();
		Mrecord app = MasicSearch.find("nbapplication@cbranch", 0, temp);
		// exit throws, so app is never used when null.
		if (app == null)
			exit("Branch case not found : " + temp);
		// The case is refused and saved before the submits, so it stays refused even when no
		// submit can be cancelled.
		app.set("applicationStatus", "R");
		if (!app.update())
			exit("Update nbapplication error : " + app.lastError());
		Mrecord d = Masic.opens("dsubmit@cbranch");
		int n = 0;
		if (d.lastError() == 0) {
			// The read follows key 1. The loop ends at the first record of another tempPolicyNo.
			d.start(1);
			for (boolean ok = d.equal(temp); ok && d.get("tempPolicyNo").trim().equals(temp); ok = d.next()) {
				// Submits already cancelled are skipped and not counted.
				if (d.get("currentStatus").trim().equals("C"))
					continue;
				d.set("currentStatus", "C");
				d.set("adjustDate", DateInfo.sysDate());
				// A failed update is not counted and does not stop the loop.
				if (d.update())
					n++;
			}
		}
		return new Integer(n);
	}
}
