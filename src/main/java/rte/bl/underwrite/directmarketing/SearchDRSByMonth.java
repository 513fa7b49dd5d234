/*
 * Builds a month-by-month premium table for one channel. For each month of the year in the first
 * parameter, it scans that month's application file and keeps policies found in both master files
 * whose effective month equals the requested yyyymm. It then sums the matching receipt amounts
 * into a nine-slot row, split by the second letter of the plan code. Each row is added into
 * sumTotal and appended to info, which execute returns with the total row last.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import receipt.ReceiptManagerClient;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.DateInfo;

public class SearchDRSByMonth implements Task {
	/**
	 * Rows handed to the caller, each a nine-slot String array; it is never cleared, so a second
	 * execute on the same instance appends after the earlier rows.
	 */
	Vector info = new Vector();
	Mrecord dmmast;
	Mrecord ordmast;
	Mrecord mkmaster;
	String channelCode = "";
	String yPeriod = "";
	String yyyymm = "";
	String year = "";
	String[] sumTotal;
	ReceiptManagerClient sreceipt;
	TempFile sort ;

	public Result execute(Object parameter) {
		if (!(parameter instanceof String[]))
			return new Result(M.stou(" Parameter must be Array of String "), -1);
		String[] str = (String[]) parameter;
		try {

			System.out.println("============= Begin RTE SearchDRSByMonth ============");
			dmmast = CFile.opens("dmmaster@unwmarketmaster");
			ordmast = CFile.opens("ordmast@thailife");
			mkmaster = CFile.opens("dmmaster@unwmarketmaster");
			sreceipt = new ReceiptManagerClient();
			// str needs at least three entries; yyyymm is a six-character year and month such as
			// "202403".
			yyyymm = str[0];
			channelCode = str[1];
			yPeriod = str[1];
			year = str[2];
			sumTotal = new String[9];
			clearStringArray(sumTotal);
			System.out.println("ayPeriod = " + yPeriod);
			// Months run from 1 up to but not including iMm: all twelve for a past year, but for
			// the current system year only earlier months, e.g. a system date in May gives months
			// 1 to 4, and January gives no month rows at all.
			int iMaxMonth = 1;
			int iMm = 13;
			if (yyyymm.substring(0, 4).compareTo(DateInfo.sysDate().substring(0, 4)) == 0) {
				iMm = M.ctoi(DateInfo.sysDate().substring(4, 6));
			}
			for (int m = iMaxMonth; m < iMm; m++) {
				// Builds the two-digit-year month key, e.g. str[0] "202403" and m 7 give "2407",
				// which names the application file scanned.
				startSearchMonth(str[0].substring(2, 4) + M.itoc(m, 2));
			}

			// addArray also summed the month labels held in slot 0, so the total label can only be
			// written after every month has been added.
			sumTotal[0] = M.stou("ÃÇÁ");
			info.addElement(sumTotal);
			System.out.println("============= End RTE SearchDRSByMonth ============");

		} catch (Exception e) {
			return new Result(e.getMessage(), -1);
		}
		if (info != null) {
			return new Result(info, 0);
		} else {
			return new Result(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e3\u00b9\u00aa\u00e8\u00c7\u00a7\u00b7\u00d5\u00e8\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3\u00a4\u00e9\u00b9\u00cb\u00d2 "), 2);
		}
	}

	/**
	 * Appends one row for the month yymm: slot 0 is the month, slots 1 to 6 plan letters A to F,
	 * slot 7 any other letter, slot 8 the row total.
	 */
	public void startSearchMonth(String yymm) throws Exception {
		System.out.println("-------------------------------------------------------------------");
		System.out.println("yymm = " + yymm);
		boolean fst;
		Mrecord padirecthist = CFile.opens("dmapplication" + yymm + "@unwmarkettrans");
		String[] month1;
		month1 = new String[9];
		clearStringArray(month1);
		month1[0] = yymm.substring(2);
		fst = padirecthist.first();

		while (fst) {
			if (channelCode.compareTo(padirecthist.get("channelCode")) == 0) {
				if (ordmast.equal(padirecthist.get("policyNo"))) {
					if (mkmaster.equal(padirecthist.get("policyNo"))){
						
						// Compared with the requested yyyymm, not with the month being scanned, so
						// every row draws on policies effective in that one month.
						if (yyyymm.compareTo(ordmast.get("effectiveDate").substring(0, 6)) == 0) {
							System.out.println(" policyNo = " + ordmast.get("policyNo") + " | " + "effectiveDate = "
								+ ordmast.get("effectiveDate") + " | "+" channelCode = "+padirecthist.get("channelCode"));
							Vector vResult = sreceipt.searchReceipt("O", ordmast.get("policyNo"), ordmast
									.get("effectiveDate"), "24");
							for (int rr = 0; rr < vResult.size(); rr++) {
								String[] data = (String[]) vResult.elementAt(rr);
								// Only receipts whose pay date (data[1]) falls in yyyymm count;
								// data[4] is the amount added.
								if (data[1].substring(0, 6).equals(yyyymm)) {
									System.out.println("data  [4] = " + data[4] + " | " + ordmast.get("planCode"));
									// The column comes from the plan code's second character, e.g.
									// "DC" adds to slot 3; the code needs at least two characters.
									switch (ordmast.get("planCode").charAt(1)) {
									case 'A':
										month1[1] = M.addnum(month1[1], data[4]);
										break;
									case 'B':
										month1[2] = M.addnum(month1[2], data[4]);
										break;
									case 'C':
										month1[3] = M.addnum(month1[3], data[4]);
										break;
									case 'D':
										month1[4] = M.addnum(month1[4], data[4]);
										break;
									case 'E':
										month1[5] = M.addnum(month1[5], data[4]);
										break;
									case 'F':
										month1[6] = M.addnum(month1[6], data[4]);
										break;
									default:
										month1[7] = M.addnum(month1[7], data[4]);
									}

									month1[8] = M.addnum(month1[8], data[4]);
								}
							}

							displayArray(month1);

						}
					}
				}

			}

			fst = padirecthist.next();
		}
		// addArray returns a new array, so sumTotal is replaced rather than changed in place.
		sumTotal = addArray(sumTotal, month1);
		info.addElement(month1);
		System.out.println("vector ++++++++> " + info.size());

	}

	// check is plan pa
	public boolean ckPlanPA(String planCode) {
		if (planCode.equals("DB") || planCode.equals("DC") || planCode.equals("DE") || planCode.equals("DF")) {
			return true;
		}
		return false;
	}

	private void displayArray(String[] v) {
		for (int i = 0; i < v.length; i++) {
			System.out.print("ar [" + i + "] = " + v[i]);
		}
		System.out.println("\n");
	}

	private String[] addArray(String[] vec1, String[] vec2) throws Exception {
		String[] vec3 = new String[vec1.length];
		for (int i = 0; i < vec1.length; i++) {
			vec3[i] = M.addnum(vec1[i], vec2[i]);
		}
		return vec3;
	}

	/**
	 * Sets every slot to "0" so M.addnum can accumulate into it.
	 */
	private void clearStringArray(String[] sArr) {
		int len = sArr.length;
		for (int lp = 0; lp < len; lp++) {
			sArr[lp] = "0";
		}
	}
	
	
	// Sorting by payDate
	String[] field1 = {"payDate", "payPeriod", "premium"};
	String[] key1 = {"payDate"};
	int[] len1 = {8, 4, 9};
	
	/**
	 * Builds the sort temp file from field1 and len1 with payDate as its single key; execute does
	 * not call it.
	 */
	public void crateTempSort() throws Exception{
		sort = new TempFile(field1, len1);
		sort.setNoOfKey(1);
		sort.setKey(0, key1);
	}
	

}
