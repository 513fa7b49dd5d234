/*
 * Tallies policy statuses, year by year, for one series of policy numbers and returns one summary
 * array per year. execute picks a start number from the String parameter, resets the shared fields
 * and calls startSearch. startSearch walks month keys from "4511", reads each month's application
 * list through SelectDmapplicationYYMMCunderwrite and looks up each listed policy's ordmast
 * record. Per-month slots in info are folded into total, and total is pushed onto vec whenever the
 * two-digit year part of the key changes. display only prints vec, and execute then wraps vec in a
 * Result.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.internal.SelectDmapplicationYYMMCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;

public class SearchHGetPolicyStatus implements TaskUsr
{
	  /**
	   * Result rows built by startSearch: one 16-element String array per two-digit year part,
	   * where slot 0 is the year label and slots 1 to 15 come from the status switch. It is
	   * replaced in each execute.
	   */
	  Vector vec;
	  
	  /**
	   * The caller's UserInfo, kept so startSearch can pass it to getOrdmastRecordByPolicyNo.
	   */
	  UserInfo user;
	  
	  PolicyData polData;
	  
	  CunderwriteCenter unw;
	  
	  /**
	   * Returns code -1 for a non-String parameter or for any exception from the search, 2 with a
	   * message when vec is empty, and 0 with vec otherwise.
	   */
	  public Result execute(UserInfo user, Object Obj) {
		String okemon;
		Object object1;
		if (!(Obj instanceof String))
			return new Result(M.stou("Parameter must be String "), -1); 
		okemon = (String)Obj;
		System.out.println("okemon =  " + okemon);
		try {
			System.out.println(" =========== NEW SearchHGetPolicyStatus ================== ");
			this.user = user;
			this.polData = new PolicyData();
			this.unw = new CunderwriteCenter();
			System.out.println("can opens File Success !!!!");
			this.vec = new Vector();
			// The parameter selects the start key: "0" gives "90000000", "1" gives "91000000", and
			// any other value keeps "00000000". startSearch also uses the first two characters as
			// the prefix a listed policy must share to be counted.
			String st = "00000000";
			if (okemon.compareTo("0") == 0) {
				st = "90000000";
			} else if (okemon.compareTo("1") == 0) {
				st = "91000000";
			} 
			startSearch(st);
			System.out.println("info.size () = " + this.vec.size());
			display();
			System.out.println(" ==================================================== ");
		} catch (Exception e) {
			return new Result(e.getMessage(), -1);
		} 
		if (this.vec.size() == 0) {
			object1 = new Result(M.stou("ไม่พบข้อมูลที่ต้องการค้นหา"), 2);
		} else {
			object1 = new Result(this.vec, 0);
		} 
		return (Result)object1;
	} 
	  
	  /**
	   * policyNo serves twice: as the position given to equalGreat, and through its first two
	   * characters as the filter on each listed policy. The walk begins at the fixed key "4511",
	   * with month "45" as the current year part.
	   */
	  private void startSearch(String policyNo) throws Exception {
		String month = "45";
		String yymm = "";
		yymm = "4511";
		String[] info = new String[16]; initArray(info);
		String[] total = new String[16]; initArray(total);
		int count = 0;
		String skey = "";
		// Slot 0 carries the year label, "25" plus the first two characters of yymm; "4511" gives
		// "2545". addArray copies this slot into total instead of combining it.
		info[0] = "25" + yymm.substring(0, 2);
		System.out.println("---------------------month"+info[0]);
		SelectDmapplicationYYMMCunderwrite selApp = new SelectDmapplicationYYMMCunderwrite();
		Record ordmast = null;
		XTempList xnewRec = null;
		while (true) {
			System.out.println("--------------> Year is " + yymm);
			try {
				xnewRec = selApp.selectAllByPolicyNo(yymm);
			} catch (Exception e) {
				System.out.println("Market:--" + skey + " " + e.getMessage());
				xnewRec = null;
			} 
			System.out.println("---------------------month"+yymm);

			System.out.println(" **************** policyNo = " + policyNo);
			// If the select above threw, xnewRec is null here for any month and this call
			// fails, which ends the whole task with code -1.
			boolean st = xnewRec.equalGreat(policyNo);
			// The scan runs from the equalGreat position to the end of the list. Rows with a
			// different prefix are skipped but do not end the scan, and "00000000" rows are always
			// skipped.
			while (st) {
				System.out.println("st " + st);
				if (xnewRec.get("policyNo").compareTo("00000000") != 0) {
					System.out.println("policyNo = " + policyNo.substring(0, 2));
					System.out.println("newRecor = " + xnewRec.get("policyNo").substring(0, 2));
					if (policyNo.substring(0, 2).compareTo(xnewRec.get("policyNo").substring(0, 2)) == 0) {
						// When no master record is found, the policy is left out of every slot,
						// including 1 and 15.
						ordmast = polData.getOrdmastRecordByPolicyNo(this.user, xnewRec.get("policyNo"));
						if (ordmast != null) {
							System.out.println(" policyNo = " + xnewRec.get("policyNo") + "  -- " + ordmast.get("policyStatus1").trim());
							info[1] = M.addnum(info[1], "1");
							System.out.println("ordmast.charAt(0) =" + ordmast.get("policyStatus1").trim());
							// Only the first character of policyStatus1 picks the slot: I→2, L→3,
							// A→4, D→5, E→6, O→7, S→8, T→9, U→10, X→11, #→12, W→13, and any other
							// character →14. Slot 1 before the switch and slot 15 after it are
							// updated for every policy that reaches here.
							switch (ordmast.get("policyStatus1").charAt(0)) {
								case '#':
									info[12] = M.addnum(info[12], "1");
									System.out.println("CASe # " + info[12]);
									break;
								case 'A':
									info[4] = M.addnum(info[4], "1");
									break;
								case 'T':
									info[9] = M.addnum(info[9], "1");
									break;
								case 'U':
									info[10] = M.addnum(info[10], "1");
									System.out.println(" CASE U " + info[10]);
									break;
								case 'W':
									info[13] = M.addnum(info[13], "1");
									System.out.println("_____________> CASE W  " + info[13]);
									break;
								case 'L':
									info[3] = M.addnum(info[3], "1");
									break;
								case 'I':
									info[2] = M.addnum(info[2], "1");
									break;
								case 'D':
									info[5] = M.addnum(info[5], "1");
									break;
								case 'E':
									info[6] = M.addnum(info[6], "1");
									break;
								case 'S':
									info[8] = M.addnum(info[8], "1");
									break;
								case 'X':
									info[11] = M.addnum(info[11], "1");
									break;
								case 'O':
									info[7] = M.addnum(info[7], "1");
									break;
								default:
									System.out.println("______________> ANOTHER CASE = " + ordmast.get("policyStatus1").trim());
									info[14] = M.addnum(info[14], "1");
									break;
							} 
							info[15] = M.addnum(info[15], "1");
						} 
					} 
				} 
				st = xnewRec.next();
			} 
			System.out.println(" month of ===============================" + yymm);
			for (int y = 0; y < info.length; y++)
				System.out.print(" | " + "[ " + y + "]  =  " + info[y]); 
			// total is changed in place and returned, so the same array keeps gathering months
			// until it is pushed onto vec.
			total = addArray(info, total);
			yymm = M.inc(yymm);
			// When the key's last two characters are "13", or the key equals characters 2 to 5 of
			// DateInfo.sysDate(), the key is rebuilt as M.inc of its year part followed by "01".
			if (M.cmps(yymm.substring(2), "13") == 0 || M.cmps(yymm, DateInfo.sysDate().substring(2, 6)) == 0)
				yymm = M.inc(yymm.substring(0, 2)) + "01"; 
			System.out.println(" ++++++++++++++ > " + month.compareTo(yymm.substring(0, 2)));
			// A change in the year part flushes total to vec before the break test, so the last
			// year is stored even when the loop ends right after.
			if (month.compareTo(yymm.substring(0, 2)) != 0) {
				for (int y = 0; y < total.length; y++)
					System.out.print(" | " + "[ " + y + "]  =  " + total[y]); 
				this.vec.addElement(total);
				// A new array is required because vec still references the one just added; reusing
				// it would let the next year's months change the stored row.
				total = new String[16]; initArray(total);
				month = yymm.substring(0, 2);
				System.out.println("------ > Stup 4 + " + month +" = " + month.length());
			} 
			if (M.cmps(yymm, DateInfo.sysDate().substring(2, 6)) > 0) {
				break;
			}
			// info is replaced rather than cleared, so each month starts with "0" in every slot.
			// Slot 0 takes the label of the new key's year.
			info = new String[16]; initArray(info);
			count = 0;
			info[0] = "25" + yymm.substring(0, 2);
			System.out.println("------ > Stup 7");
		} 
		System.out.println("BEFORE  BREAK !!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
		System.out.println("FINISH SEARCH");
	  } 
	  
	  /**
	   * Slot 0 is copied from sArray, and every other slot becomes M.addnum of total and sArray.
	   * total itself is modified and returned.
	   */
	  private String[] addArray(String[] sArray, String[] total) throws Exception {
		for (int s = 0; s < total.length; s++) {
			if (s == 0) {
				total[s] = sArray[s];
			} else {
				total[s] = M.addnum(total[s], sArray[s]);
			} 
		} 
		for (int y = 0; y < total.length; y++)
			System.out.print(" | " + "[ " + y + "]  =  " + total[y]); 
		return total;
	} 
	  
	  /**
	   * Sets every slot to "0", the starting value that M.addnum is applied to.
	   */
	  private void initArray(String[] array) throws Exception {
		for (int m = 0; m < array.length; m++)
			array[m] = "0"; 
	} 
	  
	  /**
	   * Prints each stored year array slot by slot. execute calls it only for logging, and its
	   * output does not affect the Result.
	   */
	  public void display() throws Exception {
		for (int i = 0; i < this.vec.size(); i++)
		{
			String[] arrInfo = (String[]) this.vec.elementAt(i);
			for (int n = 0; n < arrInfo.length; n++)
				System.out.println("a[" + n + "] = " + arrInfo[n]); 
		} 
	} 
}
