/*
 * Collects in-force direct-marketing policies due for billing up to a given date into a temp file
 * keyed by day, plan and policy. The constructor opens the policy master and three
 * direct-marketing files and at once runs startCreateFile. startCreateFile scans one policy-number
 * block and then a fixed list, calling checkAndInsertTemp for each positioned master record.
 * checkAndInsertTemp reads whatever ord, dmmast and credit currently hold, so ord must already be
 * positioned by the caller.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.TempMasicFile;
import rte.search.underwrite.master.SearchMasterName;

import utility.cfile.CFile;

/**
 * Builds a renewal billing temp file as a side effect of construction; any exception during open
 * or build is thrown to the caller.
 */
public class SearchForRenewal {
	Mrecord ord = null;
	Mrecord rppay = null;
	Mrecord dmmast = null;
	Mrecord credit = null;
	TempMasicFile temp = null;
	int count = 0;

	public SearchForRenewal(String realDate, String typeSearch,
			String chkBilling) throws Exception {
		try {  
			ord = CFile.opens("ordmast@thailife");
			rppay = CFile.opens("dmrppayment@unwmarketmaster");
			dmmast = CFile.opens("dmmaster@unwmarketmaster");
			credit = CFile.opens("dmcreditcard@unwmarketmaster");

			this.startCreateFile(realDate, typeSearch, chkBilling);
		} catch (Exception e) {
			throw e;
		}
	}

	private void startCreateFile(String realDate, String typeSearch,
			String chkBilling) throws Exception {

		String fieldName[] = { "transDate", "planCode", "policyNo",
				"payPeriod", "insName", "creditNo", "bankCode", "expiryDate",
				"channelCode", "premium", "mode" };
		// Widths follow the order of fieldName. transDate is 2 wide because it holds only the part
		// of a date after its first six characters.
		int lnField[] = { 2, 4, 8, 4, 50, 20, 3, 4, 3, 9, 1 };
		String key[] = { "transDate", "planCode", "policyNo" };

		temp = new TempMasicFile("rptunw", fieldName, lnField);
		temp.keyField(false, false, key);
		temp.buildTemp();

		boolean b = false;
		String stPol = "90";

		// A typeSearch starting with T reads policies after 90000000 and any other value reads
		// after 91000000. The loop stops once the first two digits leave that prefix.
		if (typeSearch.charAt(0) == 'T') {
			b = ord.great("90000000");
			stPol = "90";
		} else {
			b = ord.great("91000000");
			stPol = "91";
		}

		for (; b && M.match(2, ord.get("policyNo"), 0, stPol, 0); b = ord
				.next()) {
			checkAndInsertTemp(realDate, typeSearch, chkBilling);
		}

		// fixed list of policies that are always checked as well
		String[] policy = { "21331056", "21357933",
		 "21332955", "21336464",
		 "21339318", "21327964",
		 "21324248" };

		for (int i = 0; i < policy.length; i++) {
			if (ord.equal(policy[i])) {
				checkAndInsertTemp(realDate, typeSearch, chkBilling);
			}
		}

		System.out.println("End of Create File");
	}

	private void checkAndInsertTemp(String realDate, String typeSearch,
			String chkBilling) throws Exception {
		String effdate;

		effdate = ord.get("dueDate");

		// Each check below returns without inserting. The policy must be in the DM master with a
		// payment type equal to chkBilling's first character, pay status P and policy status I.
		// Its due month, the first six characters, must not be later than realDate's.
		if (!dmmast.equal(ord.get("policyNo")))
			return;

		if (dmmast.get("paymentType").charAt(0) != chkBilling.charAt(0))
			return;

		if (dmmast.get("payStatus").charAt(0) != 'P')
			return;

		if (ord.get("policyStatus").charAt(0) != 'I')
			return;

		if (M.cmps(effdate.substring(0, 6), realDate.substring(0, 6)) > 0)
			return;

		String bankCode = "000";
		String creditNo = "";
		String expiryDate = "";
		String transDate = effdate.substring(6);

		// Billing type 1 needs a credit-card row whose number is neither blank nor all zeros and
		// whose request day is not after realDate's day part. That request day then replaces the
		// due day as transDate. Other billing types compare the due day with realDate's day
		// instead.
		if (chkBilling.charAt(0) == '1') {

			if (!credit.equal(ord.get("policyNo")))
				return;

			if (credit.get("creditNo").trim().length() == 0)
				return;
			if (M.itis(credit.get("creditNo"), '0'))
				return;

			if (M.cmps(credit.get("requestDate"), realDate.substring(6)) > 0)
				return;

			creditNo = credit.get("creditNo");
			transDate = credit.get("requestDate");
			bankCode = credit.get("bankCode");
			expiryDate = credit.get("expiryDate");

		} else {
			if (M.cmps(effdate.substring(6), realDate.substring(6)) > 0)
				return;
		}

		String period = Insure.nextPayPeriod(ord.get("payPeriod"), ord
				.get("mode"));

		// Only for type T, a payment already stored in rppay under the policy number plus the next
		// pay period excludes the policy.
		boolean r = false;
		if (typeSearch.charAt(0) == 'T') {
			r = rppay.equal(ord.get("policyNo") + period);
		}

		if (r)
			return;

		Vector vName = new Vector();
		String name = "";

		SearchMasterName mstName = new SearchMasterName();
		mstName.getMasterName(vName, ord.get("policyNo"));

		// The name is filled only when the lookup yields exactly three parts, joined as first and
		// second, a space, then third. Otherwise it stays empty.
		if (vName.size() == 3) {
			name = (String) vName.elementAt(0) + (String) vName.elementAt(1)
					+ " " + (String) vName.elementAt(2);
		}

		temp.set("transDate", transDate);
		temp.set("planCode", ord.get("planCode"));
		temp.set("policyNo", ord.get("policyNo"));
		temp.set("payPeriod", Insure.nextPayPeriod(ord.get("payPeriod"), ord
				.get("mode")));
		temp.set("insName", name);

		temp.set("creditNo", creditNo);
		temp.set("bankCode", bankCode);
		temp.set("expiryDate", expiryDate);
		temp.set("channelCode", dmmast.get("channelCode"));
		temp.set("mode", ord.get("mode"));
		temp.set("premium", ord.get("lifePremium"));

		temp
				.insert();
		count++;
		System.out.println(" insert File policyNo:" + temp.get("policyNo"));
	}
}
