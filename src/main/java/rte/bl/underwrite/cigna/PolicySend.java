/*
 * Lists policies in the cigmaster file that appear in a monthly daily file, named from the first
 * six characters of the date string. Rows are read from the key "798O" plus the rest of the date
 * onward while regionCode, policyType and policyDate still equal it. Each row gives seven strings,
 * ending with the insured's zip code or "00000" when no address record exists.
 */
package rte.bl.underwrite.cigna;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class PolicySend extends Mrte {
	public boolean paramOK(Object param) {
		return param instanceof String;
	}
	public Object result(Object param) throws Exception {
		String date = param.toString();
		Mrecord daily = CFile.opens("cunderwrite", "daily" + date.substring(0, 6));
		Mrecord cigna = CFile.opens("cigna", "cigmaster");
		cigna.start(1);
		Vector rObj = new Vector();
		String target = "798O" + date.substring(6);
		int i = 0;
		boolean r = daily.great(target);
		while (r && (daily.get("regionCode") + daily.get("policyType") + daily.get("policyDate")).compareTo(target) == 0) {
			if (cigna.equal(daily.get("policyNo"))) {
				String[] res = new String[7];
				res[0] = daily.get("policyNo");
				res[1] = daily.get("insuredName");
				res[2] = daily.get("planCode");
				res[3] = daily.get("lifeSum");
				res[4] = daily.get("totalPremium");
				res[5] = daily.get("effectiveDate");
				res[6] = "00000";
				Mrecord adr = Masic.opens("adr" + daily.get("yymm") + "@cunderwrite");
				// The address record is keyed by application number plus "I1" in a file named from
				// the row's yymm.
				if (adr.equal(daily.get("applicationNo") + "I1"))
					res[6] = adr.get("zipCode");
				System.out.print(res[0] + "\r");
				i++;
				rObj.add(res);
			}
			r = daily.next();
		}
		return rObj;
	}
}
