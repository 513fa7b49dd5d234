/*
 * Finds the sales hierarchy above an agent code and returns, for up to four levels picked by the
 * first letter of each structure ID (B, D, G, L), its ID, full name and phone. It first walks the
 * distributor chain in cunderwrite and, if any record is found there, returns at once without
 * phones. Otherwise it walks a sales structure file, reads names through person and name records,
 * and asks the searchsales service for phones.
 */
package rte.bl.underwrite.application;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;
import utility.underwrite.UNW;

public class TestSaleForApp extends Mrte {

	public boolean paramOK(Object param) {
		return CheckParam.checkStringArray(param, 2);
	}

	public Object result(Object param) throws Exception {
		int index;
		String strID;
		String yymm;
		String submitDate;

		// Row layout is {strID, name, phone, ""}; rows 0 to 3 match prefixes B, D, G and L, and
		// unfilled slots stay "".
		String[][] result = new String[4][];
		for (int i = 0; i < result.length; i++)
			result[i] = new String[] { "", "", "", "" };

		String[] data = (String[]) param;
		// data[0] is the agent code, searched with a "B" prefix; data[1] is yymm.
		String key = "B" + data[0];
		yymm = data[1];
		submitDate = DateInfo.getSubmitDate(false, DateInfo.sysDate());

		Mrecord st = CFile.opens("cunderwrite", "distributor");

		st.start(3);

		boolean found = false;

		// Each pass moves key to the parent ID, so the loop climbs the chain until no record
		// starts with the key.
		while (st.equalGreat(key) && st.get("strID").startsWith(key)) {
			found = true;
			strID = st.get("strID");

			index = strID.startsWith("B") ? 0 : strID.startsWith("D") ? 1
					: strID.startsWith("G") ? 2 : strID.startsWith("L") ? 3
							: -1;

			if (index >= 0) {
				result[index][0] = st.get("strID");
				result[index][1] = UNW.getFullName(st).trim();
			}

			key = st.get("parentStrID");
		}

		if (found)
			return result;

		Mrecord str = null;

		// Uses the monthly "str" file only when yymm is not all zeros and its characters 2 to 6
		// sort before those of the submit date; yymm therefore needs at least six characters.
		if (!M.itis(yymm, '0')
				&& submitDate.substring(2, 6).compareTo(yymm.substring(2, 6)) > 0) {
			str = CFile.opens("sales", "str" + yymm.substring(2, 6));
		} else {
			str = CFile.opens("sales", "struct");
		}

		System.out.println("FIND " + key);

		Mrecord nm = CFile.opens("sales", "name");
		Mrecord ps = CFile.opens("sales", "person");

		while (str.equalGreat(key) && str.get("strid").startsWith(key)) {
			key = str.get("parentStrid");
			strID = str.get("strid");
			System.out.println("CODE = " + strID + " " + key);

			// The key has already moved to the parent, so skipping an unknown prefix still
			// continues the climb.
			index = strID.startsWith("B") ? 0 : strID.startsWith("D") ? 1
					: strID.startsWith("G") ? 2 : strID.startsWith("L") ? 3 : -1;

			System.out.println("IDX = " + index);

			if (index < 0)
				continue;

			result[index][0] = str.get("strid");

			// A name is filled only when both the person and the name record are found.
			if (ps.equal(str.get("salesID")) && nm.equal(ps.get("nameID"))) {
				result[index][1] = UNW.getFullName(nm);
			}
		}

		Vector param2 = new Vector();
		param2.add(yymm);
		param2.add(result[0][0]);
		param2.add(result[1][0]);
		param2.add(result[2][0]);
		param2.add(result[3][0]);

		// Sends yymm and the four IDs; element i of the reply fills result[i][2], and a non-zero
		// status leaves phones blank.
		Result rs1 = PublicRte.getResult("searchsales",
				"rte.search.sales.GetMobilePhone", param2);
		if (rs1.status() == 0) {
			Vector v = (Vector) rs1.value();

			for (int i = 0; i < v.size(); i++) {
				if (v.get(i) != null)
					result[i][2] = v.get(i).toString();
			}
		}

		return result;
	}

	/**
	 * Runs the lookup with the agent code and yymm taken from the command line.
	 */
	public static void main(String[] args) {
		try {
			TestSaleForApp agent = new TestSaleForApp();
			String input[] = new String[2];
			input[0] = args[0];
			input[1] = args[1];
			String result = (String) agent.result(input);
			System.out.println(result);
		} catch (Exception e) {
			System.out.println(e.getMessage());
		}
	}
}
