/*
 * Rewrites the saleName of daily report rows whose saleName starts with a digit. The replacement
 * is three values from a GetSaleStruct result, joined with "/". Rows of policyType R look up
 * ordmast by salesID and query with "0000" and that salesID. Other rows query by policyNo.
 */
import manit.Masic;
import manit.Mrecord;

import rte.bl.underwrite.urte.GetSaleStruct;

public class UpdateDailySale {
	public static void main(String[] args) throws Exception {
		Mrecord dailyReport = Masic.opens("daily255204@cunderwrite");
		Mrecord ordmast = Masic.opens("ordmast@mstpolicy");
		GetSaleStruct sales = new GetSaleStruct();

		boolean bd = dailyReport.first();
		while (bd) {
			// An empty saleName throws here and ends the run, since main declares the exception.
			if (Character.isDigit(dailyReport.get("saleName").charAt(0))) {
				String[][] struct = null;
				if (dailyReport.get("policyType").compareTo("R") == 0) {
					if (ordmast.equal(dailyReport.get("salesID").trim())) {
						// get struct from ordmast salesID
						struct = sales.getSales("0000", ordmast.get("salesID"));
					}
				} else {
					// get struct from policy No
					struct = sales.getSales(dailyReport.get("policyNo"));
				}
				// struct stays null when the ordmast lookup fails or getSales returns null; the
				// row is then left unchanged.
				if (struct==null){
					System.out.println(dailyReport.get("policyNo")+"-- null");
				} else {
					// Uses column 1 of rows 1 to 3, so struct needs at least four rows of two
					// columns.
					String s = struct[1][1].trim()+"/"+struct[2][1].trim()+"/"+struct[3][1].trim();
					dailyReport.set("saleName", s);
					dailyReport.update();
					System.out.println(s);
				}
			}
			bd = dailyReport.next();
		}
	}
}
