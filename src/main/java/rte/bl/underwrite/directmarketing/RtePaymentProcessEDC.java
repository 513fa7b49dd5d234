/*
 * Stores a batch of EDC payment rows in the dmedc file, one record per row, each marked with
 * accFlag N and status P.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

public class RtePaymentProcessEDC extends Mrte {
	public boolean paramOK(Object rowParam) {
		if (rowParam instanceof Vector) {
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * params.get(0) is the Vector of String[] rows, and fixed column positions in each row map to
	 * dmedc fields. Returns "1" once any row is inserted and "0" for an empty list.
	 */
	public Object result(Object rowParam) throws Exception {
		Mrecord edc = Masic.opens("dmedc@cunderwrite");
		Vector params = (Vector) rowParam;
		Vector rows = (Vector)params.get(0);
		String[] row;

		int rowNo = 1;
		String lastRow = "000000000";

		String result = "0";
		for (int i=0;i < rows.size();i++) {
			if (rowNo == rows.size()) {
				lastRow = (String)params.get(1);
			}
			row = (String[])rows.get(i);
			edc.set("policyNo", row[0]);
			edc.set("payPeriod", row[1]);
			edc.set("payDate", row[2]);
			edc.set("bankCode", row[10]);
			edc.set("approveCode", row[3]);
			edc.set("invoidCode", row[4]);
			edc.set("accFlag", "N");
			edc.set("status", "P");
			edc.set("premium", row[5]);
			edc.set("interest", row[9]);
			edc.set("time", row[7]);
			edc.set("userID", row[8]);
			edc.set("fromDate", row[11]);
			edc.set("toDate", row[12]);
			edc.insert();

			rowNo++;
			result = "1";
		}

		return result;
	}

}
