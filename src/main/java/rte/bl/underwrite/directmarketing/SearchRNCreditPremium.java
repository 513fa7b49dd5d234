/*
 * Answers a remote request keyed by a credit card number with one String[] per linked policy. Each
 * array holds policy number, name, plan, mode, next pay period and premium. dmcreditcard is read
 * from the first match on key 1 until the card number changes. Master data for each policy comes
 * from the remote SearchMasterByPolicyNo call, and a non-zero status aborts the whole request.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import java.util.Vector;

import layout.master.Rordmast;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;

import rte.Mrte;

import utility.cfile.CFile;
import utility.rteutility.PublicRte;
import utility.underwrite.DMUtility;

public class SearchRNCreditPremium extends Mrte {
	/**
	 * Only String parameters, taken as the card number, are accepted.
	 */
	public boolean paramOK(Object ob) {
		if (ob instanceof String)
			return true;
		else
			return false;
	}
	public Object result(Object ob) throws Exception {
		String creditNo = (String) ob;
		Vector vResult = new Vector();
		Mrecord credit = CFile.opens("dmcreditcard@cunderwrite");
		credit.start(1);
		Rordmast ordmast;
		Record ordRec;
		String premium;
		
		for(boolean cdOk = credit.equal(creditNo); cdOk;) {
			if (M.cmps(credit.get("creditNo"),creditNo)==0) {
				Vector vMst = new Vector();
				Result result = PublicRte.getClientResult("searchcunderwrite",
						"rte.search.underwrite.master.SearchMasterByPolicyNo",
						credit.get("policyNo"));
				// A failed master lookup throws with its status and value, so no partial list is
				// returned.
				if (result.status() != 0)
					throw new Exception("ERROR in SearchRNCreditPremium  status= "
							+ result.status() + ": " + result.value().toString());
				vMst =  (Vector) result.value();
				ordmast = new Rordmast();
				ordRec = ordmast.copy();		
				// The first element of the remote result is the raw master record, laid into the
				// Rordmast layout.
				ordRec.putBytes((byte[]) vMst.elementAt(0));
				premium = ordRec.get("lifePremium");
				// Policies starting with "91" report accidentPremium instead of lifePremium.
				if(M.match(2,ordRec.get("policyNo"),0,"91",0))
					premium = ordRec.get("accidentPremium");
				String[] sData = {
						ordRec.get("policyNo"),
						DMUtility.getMasterName(ordRec.get("policyNo"),2),
						ordRec.get("planCode"),
						ordRec.get("mode"),
						Insure.nextPayPeriod(ordRec.get("payPeriod"),ordRec.get("mode")),
						premium
						};
				vResult.addElement(sData);
			} else
				break;
			cdOk = credit.next();
		}
		credit.close();
		return vResult;
	}
}
