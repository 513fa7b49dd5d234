/*
 * Builds a temporary report file of MRTA reinsurance transactions for one month and returns the
 * file's name in the Result. execute unpacks the four parameters, then creates and keys the temp
 * file. It opens the reinsurance, monthly transaction and yearly account-list files and hands off
 * to startSearch. startSearch walks the transactions and inserts one temp row per record, joining
 * a reinsurance lookup for the account code with an account-list lookup for the premiums.
 */
package rte.bl.underwrite.mrtareinsurance;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import rte.bl.underwrite.TempMasicFile;

import utility.cfile.CFile;
import utility.support.TextUtility;
import utility.underwrite.MrtaReinsFunction;

public class MrtaRteReportTM implements Task {

	static final long serialVersionUID = 25550720001L;
	Mrecord trans, acc, reins;
	TempMasicFile temp;
	/**
	 * Field widths, matched by index to field; both arrays hold 14 entries, so accountCode is 4
	 * wide, name is 80 and each premium column is 13.
	 */
	int len[] = { 4, 4, 8, 1, 8, 80, 2, 13, 13, 13, 13, 13, 13, 20 };
	String field[] = { "accountCode", "policyNo", "certNo", "reType",
			"effectiveDate", "name", "altCode", "premiumLife", "premiumTpd",
			"premiumAcc", "extraPmLife", "extraPmTpd", "extraPmAcc", "remark" };
	String yyyymm, policyNo, month, quater;

	/**
	 * Expects Object[] {yyyymm, policyNo, quater, month}. A non-array returns code -1, any
	 * exception during setup or search returns its message with code 2, and success returns the
	 * temp file name with code 0.
	 */
	public Result execute(Object param) {
		if (!(param instanceof Object[]))
			return new Result("Invalid Parameter  : Object [] ", -1);
		try {
			Object[] o = (Object[]) param;
			yyyymm = (String) o[0];
			policyNo = (String) o[1];
			quater = (String) o[2];
			month = (String) o[3];
			temp = new TempMasicFile("rptcunw", field, len);
			// Rows are keyed on accountCode, policyNo, certNo and reType, the four columns that
			// both branches of startSearch set for every row.
			temp.keyField(false, false, new String[] { "accountCode",
					"policyNo", "certNo", "reType" });
			temp.buildTemp();

			// ----- open file-----
			reins = CFile.opens("mrtareinsure" + "@cunderwrite");
			trans = CFile.opens("mrtatmtrans" + yyyymm + "@cunderwrite");
			// The account list is opened per year, using only the first four characters of yyyymm,
			// while the transaction file uses all of yyyymm.
			acc = CFile.opens("mrtaacclist" + yyyymm.substring(0, 4)
					+ "@cunderwrite");
			startSearch(yyyymm, policyNo, quater, month);
			reins.close();
			trans.close();
			acc.close();

			return new Result(temp.name(), 0);
		} catch (Exception e) {
			return new Result(e.getMessage(), 2);
		}
	}

	private void startSearch(String yyyymm, String policyNo, String quater,
			String month) throws Exception {
		// An empty policyNo reports every transaction record; otherwise only records of that
		// policy under the three company codes below are reported.
		if (policyNo.length() == 0) {
			for (boolean st = trans.first(); st; st = trans.next()) {
				// When a reinsurance record exists for policyNo+certNo, the account code is
				// derived from it; otherwise the column holds "XXXX", which fills its width of 4.
				if (reins.equal(trans.get("policyNo") + trans.get("certNo"))){
					temp.set("accountCode",MrtaReinsFunction.getMrtaAccountCode(trans.get("policyNo"),
							reins.get("commencementDate"),trans.get("reType"),reins.get("companyCode")));
				}
				else
					temp.set("accountCode", "XXXX");
				temp.set("reType", trans.get("reType"));
				temp.set("policyNo", trans.get("policyNo"));
				temp.set("certNo", trans.get("certNo"));

				// The account-list key is quater, month, companyCode, policyNo, certNo and the
				// literal "001". A miss writes "0.00" into all six premium columns, so the row
				// still has values there.
				if (acc.equal(quater + month + trans.get("companyCode")
						+ trans.get("policyNo") + trans.get("certNo") + "001")) {
					temp.set("premiumLife", acc.get("premiumLife"));
					temp.set("premiumTpd", acc.get("premiumTpd"));
					temp.set("premiumAcc", acc.get("premiumAcc"));
					temp.set("extraPmLife", acc.get("extraPmLife"));
					temp.set("extraPmTpd", acc.get("extraPmTpd"));
					temp.set("extraPmAcc", acc.get("extraPmAcc"));
				} else {
					temp.set("premiumLife", "0.00");
					temp.set("premiumTpd", "0.00");
					temp.set("premiumAcc", "0.00");
					temp.set("extraPmLife", "0.00");
					temp.set("extraPmTpd", "0.00");
					temp.set("extraPmAcc", "0.00");
				}
				temp.set("effectiveDate", trans.get("effectiveDate"));
				temp.set("name", trans.get("name"));
				temp.set("altCode", trans.get("altCode"));
				temp.set("remark", trans.get("remark"));
				temp.insert();
			}
		} else {
			// Each code is 4 characters, matching companyCode filled to 4 in the loop test; for
			// policyNo "1234" the first search key is "SR  1234".
			String cpCode[] = { "SR  ", "SCOR", "TR  " };
			for (int i = 0; i < 3; i++) {
				String key = cpCode[i] + policyNo;
				// equalGreat positions on the first record at or after key. The loop stops at the
				// first record whose filled companyCode plus policyNo differs, so it relies on
				// matching records lying next to each other.
				boolean ok = trans.equalGreat(key);
				while (ok && M.cmps(key, TextUtility.fillString(
						trans.get("companyCode"), 4, false)
						+ trans.get("policyNo")) == 0) {
					if (reins.equal(trans.get("policyNo") + trans.get("certNo"))){
						temp.set("accountCode",MrtaReinsFunction.getMrtaAccountCode(trans.get("policyNo"),
								reins.get("commencementDate"),reins.get("reType"),reins.get("companyCode")));
					}
					else
						temp.set("accountCode", "XXXX");
					temp.set("reType", trans.get("reType"));
					temp.set("policyNo", trans.get("policyNo"));
					temp.set("certNo", trans.get("certNo"));

					if (acc.equal(quater + month + trans.get("companyCode")
							+ trans.get("policyNo") + trans.get("certNo")
							+ "001")) {
						temp.set("premiumLife", acc.get("premiumLife"));
						temp.set("premiumTpd", acc.get("premiumTpd"));
						temp.set("premiumAcc", acc.get("premiumAcc"));
						temp.set("extraPmLife", acc.get("extraPmLife"));
						temp.set("extraPmTpd", acc.get("extraPmTpd"));
						temp.set("extraPmAcc", acc.get("extraPmAcc"));
					} else {
						temp.set("premiumLife", "0.00");
						temp.set("premiumTpd", "0.00");
						temp.set("premiumAcc", "0.00");
						temp.set("extraPmLife", "0.00");
						temp.set("extraPmTpd", "0.00");
						temp.set("extraPmAcc", "0.00");
					}
					temp.set("effectiveDate", trans.get("effectiveDate"));
					temp.set("name", trans.get("name"));
					temp.set("altCode", trans.get("altCode"));
					temp.set("remark", trans.get("remark"));
					temp.insert();
					// Advancing here is what ends the loop, either at the end of the file or on
					// the first non-matching key.
					ok = trans.next();
				}
			}
		}
	}
}
