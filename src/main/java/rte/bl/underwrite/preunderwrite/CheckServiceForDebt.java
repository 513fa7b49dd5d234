/*
 * Asks the blservice routine FindDecrementSum whether a policy's sum was decreased during the year
 * ending on the system date. haveDecreaseSum is the synchronized public entry, and main runs the
 * same check for a policy number given on the command line.
 */
package rte.bl.underwrite.preunderwrite;

import manit.rte.Result;

import utility.rteutility.PublicRte;
import utility.support.DateInfo;

public class CheckServiceForDebt extends RteDebtForSales 
{
	CheckServiceForDebt() throws Exception {
	}

	public synchronized boolean haveDecreaseSum(String policyno) throws Exception {
		return isDecreaseSum(policyno);
	}

	boolean isDecreaseSum(String policyno) {
		Result rs;

		String todate = DateInfo.sysDate();
		// The window runs from one year before the system date up to the system date itself.
		String fromdate = DateInfo.nextYear(todate, -1);

		rs =
			PublicRte.getResult(
				"blservice",
				"rte.bl.service.FindDecrementSum",
				new String[] { "O", policyno, fromdate, todate, "Y" });
					
		System.out.println(new StringBuffer().append("rs - ").append(rs.status()).toString());
						
		// The result is true only when the call returns status 0 and its value equals
		// Boolean.TRUE; any other status or value gives false.
		if(rs.status() == 0) 
			if (rs.value().equals(Boolean.TRUE)) System.out.println("Decrease Sum");  //decrease sum
			else return false;  //no decrease sum
		else 
			return false;

		return true;
	}

	public static void main(String[] aa) {
		try {
			new CheckServiceForDebt().isDecreaseSum(aa[0]);
		} catch (Exception e) {
			System.out.println(new StringBuffer().append("ee - ").append(e.getMessage()).toString());
		}
	}
}
