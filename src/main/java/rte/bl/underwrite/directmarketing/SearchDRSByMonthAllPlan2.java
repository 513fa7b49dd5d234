/*
 * Builds a thirteen-row monthly premium table for one channel by delegating. For each plan code in
 * DMUtility.taxPlan and then paPlan, it runs SearchNewPremium and adds the returned per-month
 * amounts into one thirteen-slot column array, chosen by the plan code's second letter.
 * addIntoVector then turns those columns into rows, one per month plus a total row, each with a
 * row sum in slot 8. clearAllArray must run before the searches so the columns start at "0".
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import receipt.ReceiptManagerClient;

import utility.cfile.CFile;
import utility.underwrite.DMUtility;

public class SearchDRSByMonthAllPlan2 implements Task {
	Vector info = new Vector();
	ReceiptManagerClient sreceipt = new ReceiptManagerClient();
	Mrecord dmapp;
	Mrecord ordmast;
	Mrecord pdhist;
	Mrecord mkmaster;
	String[] planDA = new String[13];
	String[] planDB = new String[13];
	String[] planDC = new String[13];
	String[] planDD = new String[13];
	String[] planDE = new String[13];
	String[] planDF = new String[13];
	String[] planAnother = new String[13];
	String[] sumAllPlan = new String[13];

	public Result execute(Object parameter) {
		if (!(parameter instanceof String[]))
			return new Result(M.stou("Parameter must be Vector"), -1);

		String str[] = (String[]) parameter;
		try {
			System.out.println(" =========== SearchDRSByMonthAllPlan2 ================ ");
			String yyyymm = str[0];
			String channel = str[1];
			String yearsOfPlan = str[2];

			// Only the application file is checked; if it cannot be opened, the exception ends in
			// the catch below and execute returns -1.
			openfile(yyyymm);
			clearAllArray();
			System.out.println("Open File success !!!!");
			// Call SearchNewPremium with the tax plans
			DMUtility duti = new DMUtility();
			String[] taxPlan = duti.taxPlan;
			System.out.println("----------------------------> step 1");
			startSearch(yyyymm, channel, yearsOfPlan, taxPlan);
			// Call SearchNewPremium with the PA plans
			String[] paPlan = duti.paPlan;
			System.out.println("----------------------------> step 2");
			// A later plan whose second letter matches an earlier one is added to that earlier column.
			startSearch(yyyymm, channel, yearsOfPlan, paPlan);
			// Add Array into Vector
			System.out.println("----------------------------> step 3");
			addIntoVector();
			System.out.println("============ End RTE SearchDRSByMonthAllPlan2 ============");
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
		clearStringArray(planDA, "0");
		clearStringArray(planDB, "0");
		clearStringArray(planDC, "0");
		clearStringArray(planDD, "0");
		clearStringArray(planDE, "0");
		clearStringArray(planDF, "0");
		clearStringArray(planAnother, "0");
		clearStringArray(sumAllPlan, "0");
	}

	public void openfile(String yyyymm) throws Exception {
		dmapp = CFile.opens("dmapplication" + yyyymm.substring(2) + "@unwmarkettrans");
		if (dmapp == null || dmapp.lastError() != 0) {
			throw new Exception(M.stou("Can not Opens File ") + "dmapplication" + yyyymm.substring(2)
					+ "@unwmarkettrans");
		}
		pdhist = CFile.opens("padirecthist@thailife");
		mkmaster = CFile.opens("dmmaster@unwmarketmaster");
		ordmast = CFile.opens("ordmast@thailife");
	}

	public void startSearch(String yyyymm, String channel, String yearsOfPlan, String[] input) throws Exception {
		// call SearchNewPremium
		String[] inStr = new String[4];
		inStr[0] = yyyymm;
		inStr[2] = channel;
		inStr[3] = yearsOfPlan;
		for (int i = 0; i < input.length; i++) {
			System.out.println("PlanCode = " + input[i].trim());
			inStr[1] = input[i].trim(); // plan code
			SearchNewPremium srNew = new SearchNewPremium();
			Result resultNew = srNew.execute(manit.rte.UserInfo.getInstance(), inStr);
			// Element 1 of the returned vector is taken as the plan's per-month amounts; if the
			// result does not hold such a vector, the exception ends in the catch of execute.
			Vector resVe = (Vector) resultNew.value();
			String[] sArr = (String[]) resVe.elementAt(1);
			display(sArr);
			// Copies the amounts into a zero-filled thirteen-slot array, so a shorter result is
			// padded with "0"; more than thirteen values would overrun it.
			String[] narr = new String[13];
			clearStringArray(narr, "0");
			display(narr);
			for (int bb = 0; bb < sArr.length; bb++) {
				narr[bb] = sArr[bb];
			}
			display(narr);
			addArrayPlan(inStr[1], narr);
		}
	}

	private void display(String[] v) {
		for (int i = 0; i < v.length; i++) {
			System.out.println("sArr = [" + i + "] = " + v[i]);
		}

	}

	// add array
	public void addArrayPlan(String planCode, String[] sArr) throws Exception {
		// E.g. "DE" adds to planDE, and a code whose second letter is not A to F goes to
		// planAnother.
		switch (planCode.charAt(1)) {
		case 'A':
			// The values are added item by item into the column array, so columns do not share
			// one array.
			addInto(planDA, sArr);
			break;
		case 'B':
			addInto(planDB, sArr);
			break;
		case 'C':
			addInto(planDC, sArr);
			break;
		case 'D':
			addInto(planDD, sArr);
			break;
		case 'E':
			addInto(planDE, sArr);
			break;
		case 'F':
			addInto(planDF, sArr);
			break;
		default:
			addInto(planAnother, sArr);

		}
	}

	/**
	 * src must have at least as many slots as target, thirteen here.
	 */
	private void addInto(String[] target, String[] src) {
		for (int k = 0; k < target.length; k++) {
			target[k] = M.addnum(target[k], src[k]);
		}
	}

	// add into vector
	public void addIntoVector() throws Exception {
		for (int i = 0; i < 13; i++) {
			String[] ds = new String[9];
			clearStringArray(ds, "0");
			// Index 12 becomes the total row with its label; indexes 0 to 11 become month rows
			// labelled from i + 1.
			if (i == 12) {
				ds[0] = M.stou("ÃÇÁ");
			} else {
				ds[0] = M.itoc(i + 1);
			}
			ds[1] = planDA[i];
			ds[2] = planDB[i];
			ds[3] = planDC[i];
			ds[4] = planDD[i];
			ds[5] = planDE[i];
			ds[6] = planDF[i];
			ds[7] = planAnother[i];
			// Slot 8 is the sum of the seven plan columns, e.g. 100 in planDA and 50 in planDF
			// give 150.
			for (int lp = 1; lp < 8; lp++) {
				ds[8] = M.addnum(ds[8], ds[lp]);
			}
			info.addElement(ds);

		}
		System.out.println("info.size() = " + info.size());
	}

	public void displayArray(String[] Ar) throws Exception {
		for (int dis = 0; dis < Ar.length; dis++) {
			System.out.println("a [" + dis + "] = " + Ar[dis]);
		}
	}

	/**
	 * Fills every slot with v.
	 */
	public void clearStringArray(String[] sArr , String v ){
		int len = sArr.length ;
		for(int lp = 0 ; lp < len ; lp++){
			sArr[lp] = v;
		}
	}
}
