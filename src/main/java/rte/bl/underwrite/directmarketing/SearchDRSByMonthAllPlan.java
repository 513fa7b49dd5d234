/*
 * Produces a twelve-month premium table for one channel from the application file of the month
 * given as yyyymm. Each application on that channel that passes the master-file checks and whose
 * effective month matches has its receipts read. Ordinary plans add amounts paid in that same
 * month; when year is "1", plans accepted by chkPlanPA instead add amounts paid in the target
 * year, read back in pay-date order through a temp file. Every amount goes into the row for its
 * pay month and into sumTotal, and the thirteen rows are returned through info.
 */
package rte.bl.underwrite.directmarketing;

import java.io.RandomAccessFile;
import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import receipt.ReceiptManagerClient;

import utility.cfile.CFile;
import utility.cfile.TempFile;

public class SearchDRSByMonthAllPlan implements Task {
	Vector info = new Vector();
	ReceiptManagerClient sreceipt = new ReceiptManagerClient();
	Mrecord dmapp;
	Mrecord ordmast;
	Mrecord pdhist;
	Mrecord mkmaster;
	/**
	 * One nine-slot row per calendar month, plus sumTotal; clearAllArray must run before any
	 * amount is added, so each slot holds "0" and slot 0 holds the row label.
	 */
	String[] month1 = new String[9];
	String[] month2 = new String[9];
	String[] month3 = new String[9];
	String[] month4 = new String[9];
	String[] month5 = new String[9];
	String[] month6 = new String[9];
	String[] month7 = new String[9];
	String[] month8 = new String[9];
	String[] month9 = new String[9];
	String[] month10 = new String[9];
	String[] month11 = new String[9];
	String[] month12 = new String[9];
	String[] sumTotal = new String[9];

	public Result execute(Object parameter) {
		if (!(parameter instanceof String[]))
			return new Result(M.stou("Parameter must be Vector"), -1);

		String str[] = (String[]) parameter;
		try {
			System.out.println(" =========== SearchDRSByMonthAllPlan ================ ");
			// openfile opens pdhist, which loadTemp looks up, so this order is required.
			openfile(str[0]);
			loadTemp();
			clearAllArray();
			System.out.println("Open File success !!!!");
			startsearch(str[0], str[1], str[2]);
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

	public void clearAllArray() throws Exception {
		clearStringArray(month1, "0");
		month1[0] = "1";
		clearStringArray(month2, "0");
		month2[0] = "2";
		clearStringArray(month3, "0");
		month3[0] = "3";
		clearStringArray(month4, "0");
		month4[0] = "4";
		clearStringArray(month5, "0");
		month5[0] = "5";
		clearStringArray(month6, "0");
		month6[0] = "6";
		clearStringArray(month7, "0");
		month7[0] = "7";
		clearStringArray(month8, "0");
		month8[0] = "8";
		clearStringArray(month9, "0");
		month9[0] = "9";
		clearStringArray(month10, "0");
		month10[0] = "10";
		clearStringArray(month11, "0");
		month11[0] = "11";
		clearStringArray(month12, "0");
		month12[0] = "12";
		clearStringArray(sumTotal, "0");
		sumTotal[0] = M.stou("ÃÇÁ");
	}

	public void openfile(String yyyymm) throws Exception {
		// The application file is named by yyyymm without its first two digits, e.g. "202403"
		// opens dmapplication2403@unwmarkettrans; only this file is checked for an open error.
		dmapp = CFile.opens("dmapplication" + yyyymm.substring(2) + "@unwmarkettrans");
		if (dmapp == null || dmapp.lastError() != 0) {
			throw new Exception(M.stou("Can not Opens File ") + "dmapplication" + yyyymm.substring(2)
					+ "@unwmarkettrans");
		}
		pdhist = CFile.opens("padirecthist@thailife");
		mkmaster = CFile.opens("dmmaster@unwmarketmaster");
		ordmast = CFile.opens("ordmast@thailife");
	}

	Vector vResult = new Vector();
	Vector vec = new Vector();
	String policy = "";
	String count = "0";
	boolean fst = false;
	TempFile temp;
	TempFile sort;

	public void startsearch(String yyyymm, String channelCode, String year) throws Exception {
		// Build Temp for sort
		String[] field1 = { "payDate", "payPeriod", "planCode", "premium"};
		String[] key1 = {"payDate"};
		int[] len1 = {8, 4, 4, 9};
		// This local sort hides the field built in loadTemp; only this one is filled and read
		// below.
		TempFile sort = new TempFile(field1, len1);
		sort.setNoOfKey(1);
		sort.setKey(0, key1);
		System.out.println(" Build Temp Srot success !!!");
		System.out.println("yyyymm = " + yyyymm + " / channelCode = " + channelCode + "/year = "+year);

		String count = "";
		String yPeriod ="";
		// A year of "0" keeps yPeriod as the year of yyyymm, and any other value takes the year
		// after it, e.g. "202403" with year "1" gives 2025.
		if (year.compareTo("0") == 0) {
			yPeriod = yyyymm.substring(0, 4);
		} else {
			yPeriod = M.addnum(yyyymm.substring(0, 4),"1");
		}
		System.out.println("ayPeriod = " + yPeriod);
		String policy ="";
		boolean first = dmapp.first();
		while (first) {
			if (dmapp.get("channelCode").compareTo(channelCode) == 0) {
				mkmaster.start(0);
				if (ordmast.equal(dmapp.get("policyNo"))) {
					// Policies whose status is "#" are skipped.
					if (!"#".equals(ordmast.get("policyStatus"))) {
						if (mkmaster.equal(dmapp.get("policyNo"))) {
							// check isPolicyPA
							if (pdhist.equal(ordmast.get("policyNo"))) {
								if (pdhist.get("effectiveDate").substring(0, 6).equals(yyyymm)){
									fst = true;
								} else {
									fst = false;
								}
							} else {
	
								if (!dmapp.get("effectiveDate").substring(0, 6).equals(yyyymm)) {
									fst = false;
								} else {
									fst = true;
								}
							}
							if(fst){
								vResult = sreceipt.searchReceipt("O", dmapp.get("policyNo"), dmapp.get("effectiveDate"), "36");
								for (int rr = 0; rr < vResult.size(); rr++) {
									System.out.println(" i = "+ rr);
									String[] data = (String[]) vResult.elementAt(rr);
									// Case : Plan is PA
									if (chkPlanPA(dmapp.get("planCode").trim()) && year.compareTo("1") == 0) {
										// yPeriod holds four characters, so the year part of the
										// pay date is compared with it.
										if (data[1].substring(0, 4).equals(yPeriod)&&data[0].substring(0, 2).equals("01")) {
											// add to sort
											sort.newRecord();
											// Receipts are parked under the payDate key so they
											// can be read back in date order.
											sort.set("payDate", data[1]);
											sort.set("payPeriod", data[0]);
											sort.set("planCode", dmapp.get("planCode"));
											sort.set("premium", data[4]);
											sort.add();
										}
									} else { //Case :Normal
										System.out.println("data[1].substring(0, 6) = "+ data[1].substring(0, 6));
										System.out.println("yyyymm = "+ yyyymm );
										System.out.println("data[0] = "+ data[0].substring(0, 2) );
										// Ordinary case: the receipt must be paid in yyyymm with a
										// pay period starting "01"; e.g. data[1] "20240315" sends
										// data[4] to the month 3 row.
										if (data[1].substring(0, 6).equals(yyyymm)&&data[0].substring(0, 2).equals("01")) {
											System.out.println(" addddd ");
											addPremiumToArray(dmapp.get("planCode"), data[1].substring(4, 6), data[4]);
											
										}
									}
								}
								// case : PA display data in tempfile
								if (chkPlanPA(dmapp.get("planCode").trim()) && year.compareTo("1") == 0) {
									// Reads the parked receipts oldest first and stops at the
									// first one whose pay period is exactly "0101", so only
									// receipts ordered before it are added.
									boolean sfst = sort.first();
									while (sfst) {
										if (sort.get("payPeriod").equals("0101")){
											break;
										}
										addPremiumToArray(sort.get("planCode"), sort.get("payDate").substring(4, 6), sort.get("premium"));
										sfst= sort.next();
									}
								}
								// Clear all data in sort file
								sort.removeAllData();
							}
						
						}
					}
				}
			}
			first = dmapp.next();

		}
		// The rows are appended once, after the whole application file is scanned.
		addArrayIntoVector();
		System.out.println("------------------------------------------------------------------------------------");
	}

	// Add premium into Array
	public void addPremiumToArray(String planCode, String month, String premium) throws Exception {
		System.out.println("addPremiumToarray" + planCode + " month = " + month + " premium = " + premium);
		// A month outside 1 to 12 matches no case, so its amount goes only into sumTotal.
		switch (M.ctoi(month)) {
		case 1:
			addPremium(month1, planCode, premium);
			break;
		case 2:
			addPremium(month2, planCode, premium);
			break;
		case 3:
			addPremium(month3, planCode, premium);
			break;
		case 4:
			addPremium(month4, planCode, premium);
			break;
		case 5:
			addPremium(month5, planCode, premium);
			break;
		case 6:
			addPremium(month6, planCode, premium);
			break;
		case 7:
			addPremium(month7, planCode, premium);
			break;
		case 8:
			addPremium(month8, planCode, premium);
			break;
		case 9:
			addPremium(month9, planCode, premium);
			break;
		case 10:
			addPremium(month10, planCode, premium);
			break;
		case 11:
			addPremium(month11, planCode, premium);
			break;
		case 12:
			addPremium(month12, planCode, premium);
			break;
		}
		// sumTotal receives every amount, whichever month row was chosen.
		addPremium(sumTotal, planCode, premium);
	}

	// add premium into Array
	public void addPremium(String[] vec, String planCode, String premium) throws Exception {
		// The second character of planCode picks the column, e.g. "DB" goes to slot 2 and any
		// letter other than A to F to slot 7; slot 8 is always the row total.
		switch (planCode.charAt(1)) {
		case 'A':
			vec[1] = M.addnum(vec[1], premium);
			break;
		case 'B':
			vec[2] = M.addnum(vec[2], premium);
			break;

		case 'C':
			vec[3] = M.addnum(vec[3], premium);
			break;
		case 'D':
			vec[4] = M.addnum(vec[4], premium);
			break;
		case 'E':
			vec[5] = M.addnum(vec[5], premium);
			break;
		case 'F':
			vec[6] = M.addnum(vec[6], premium);
			break;
		default:
			vec[7] = M.addnum(vec[7], premium);

		}
		vec[8] = M.addnum(vec[8], premium);

	}

	// add Array into Vector
	public void addArrayIntoVector() throws Exception {
		// The order is fixed as months 1 to 12 and then the total, and the vector holds these same
		// arrays.
		info.addElement(month1);
		info.addElement(month2);
		info.addElement(month3);
		info.addElement(month4);
		info.addElement(month5);
		info.addElement(month6);
		info.addElement(month7);
		info.addElement(month8);
		info.addElement(month9);
		info.addElement(month10);
		info.addElement(month11);
		info.addElement(month12);
		info.addElement(sumTotal);

	}

	// method for displayArray
	public void displayArray(String[] Ar) throws Exception {
		for (int dis = 0; dis < Ar.length; dis++) {
			System.out.println("a [" + dis + "] = " + Ar[dis]);
		}
	}

	// check is plan pa
	public boolean chkPlanPA(String planCode) {
		// True for exactly these four codes; startsearch trims the plan code before calling.
		if (planCode.equals("DB") || planCode.equals("DC") || planCode.equals("DE") || planCode.equals("DF")) {
			return true;
		}
		return false;
	}

	// Temp keyed by policyNo
	String[] field = { "policyNo" };
	String[] key = {"policyNo"};
	int[] len = {8};

	String[] field1 = { "payDate", "payPeriod", "planCode", "premium"};
	String[] key1 = {"payDate"};
	int[] len1 = {8, 4, 4, 9};

	/**
	 * Builds temp and the sort field, then reads a text file line by line. For each line not found
	 * in pdhist, it adds the first eight characters to temp, so such lines need at least eight
	 * characters.
	 */
	public void loadTemp() throws Exception {
		System.out.println(" lodTemp() ");
		temp = new TempFile(field, len);
		temp.setNoOfKey(1);
		temp.setKey(0, key);
		
		// Build Temp for sort
		sort = new TempFile(field1, len1);
		sort.setNoOfKey(1);
		sort.setKey(0, key1);

		RandomAccessFile inFile;
		inFile = new RandomAccessFile("/g/rte/bl/underwrite/directmarketing/PA.txt", "r");
		String line = "";
		while ((line = inFile.readLine()) != null) {
			if (!pdhist.equal(line )) {
				temp.newRecord();
				temp.set("policyNo", line.substring(0,8));
				temp.add();
			}
		}
	}

	/**
	 * Fills every slot with v.
	 */
	public void clearStringArray(String[] sArr, String v) {
		int len = sArr.length;
		for (int lp = 0; lp < len; lp++) {
			sArr[lp] = v;
		}
	}
}
