/*
 * Counts cancelled policies between two keys built from a date and two period values, split by
 * plan code. execute accepts only a String[] and opens canceldmpolicy and ordmast, then calls
 * searchAmountCheck with its first three elements. The 14 counts come back in a Result with code
 * 0; a wrong parameter type, or any exception, gives code -1 with a message.
 */
package rte.bl.underwrite.directmarketing;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class GetAmountCheckToMast implements Task {
    
	Mrecord cancelPol;
	Mrecord ordmast;
	int[] arrInfo;

	public Result execute(Object Obj) {

		if (!(Obj instanceof String[]))
			return new Result(M.stou("Parameter must be String [] cancel date"), -1);

		String[] parameter = (String[]) Obj;
		try {
			System.out.println(" =========== GetAmountCheckToMast ================== ");
			cancelPol = CFile.opens("canceldmpolicy@cunderwrite");
			ordmast = CFile.opens("ordmast@mstpolicy");
			System.out.println("can opens File canceldmpolicy");
			// A parameter array with fewer than three elements throws here and is returned as a -1
			// Result by the catch.
			arrInfo = searchAmountCheck(parameter[0], parameter[1], parameter[2]);
			System.out.println("arrInfo size = " + arrInfo.length);
			System.out.println(" ==================================================== ");

		} catch (Exception e) {
			return new Result(e.getMessage(), -1);
		}
		
		return new Result(arrInfo, 0);
	}

	public int[] searchAmountCheck(String date, String periodF, String periodL) throws Exception {
		
		int countNot = 0;
		int countDA = 0;
		int countDB = 0;
		int countDC = 0;
		int countDD = 0;
		int countDE = 0;
		int countDF = 0;
		int countDG = 0;
		int countDH = 0;
		int countDJ = 0;
		int countDK = 0;
		int countDL = 0;
		int countNoMast = 0;
		int countAllLoad = 0;
		System.out.println(" date = " + date);
		System.out.println(" periodF = " + periodF);
		System.out.println(" periodL = " + periodL);
		System.out.println(" key =     " + date + periodF);
		System.out.println(" check =   " + date + periodL);
		
		// Key 3 is chosen for the range scan, and key 0 is set again once the scan is over.
		cancelPol.start(3);
		
		// If no record lies at or above date+periodF, an exception is thrown, and execute turns it
		// into a -1 Result.
		if(!cancelPol.equalGreat(date + periodF))
			throw new Exception(M.stou("ไม่พบช่วงที่ต้องการค้นหาในฐานข้อมูล"));
		
		boolean st = cancelPol.equalGreat(date + periodF);
		// cancelDate is compared as a string, so the scan stops at the first record above
		// date+periodL.
		while(st && cancelPol.get("cancelDate").compareTo(date + periodL) <= 0) {
			if(ordmast.equal(cancelPol.get("policyNo"))) {
				// Policies with reserve "M" go to countNot, policies absent from ordmast go to
				// countNoMast, and a plan code outside DA to DL is counted only in countAllLoad.
				if(!cancelPol.get("reserve").equals("M")){
					if (cancelPol.get("planCode").equals("DA")) {
						countDA++;
					} else if (cancelPol.get("planCode").equals("DB")) {
						countDB++;
					} else if (cancelPol.get("planCode").equals("DC")) {
						countDC++;
					} else if (cancelPol.get("planCode").equals("DD")) {
						countDD++;
					} else if (cancelPol.get("planCode").equals("DE")) {
						countDE++;
					} else if (cancelPol.get("planCode").equals("DF")) {
						countDF++;
					} else if (cancelPol.get("planCode").equals("DG")) {
						countDG++;
					} else if (cancelPol.get("planCode").equals("DH")) {
						countDH++;
					} else if (cancelPol.get("planCode").equals("DJ")) {
						countDJ++;
					} else if (cancelPol.get("planCode").equals("DK")) {
						countDK++;
					} else if (cancelPol.get("planCode").equals("DL")) {
						countDL++;
					}
					countAllLoad++;
				} else {
					countNot++;
					countAllLoad++;
				}	
			} else {
				countNoMast++;
				countAllLoad++;
			}
			
				
			st = cancelPol.next();	
		}
		
		cancelPol.start(0);
		// Slot 0 holds countNot, slots 1 to 11 hold DA through DL in order, slot 12 holds
		// countNoMast and slot 13 holds the total of all records scanned.
		int[] AmountAll = new int[14];
		AmountAll[0] = countNot;
		AmountAll[1] = countDA;
		AmountAll[2] = countDB;
		AmountAll[3] = countDC;
		AmountAll[4] = countDD;
		AmountAll[5] = countDE;
		AmountAll[6] = countDF;
		AmountAll[7] = countDG;
		AmountAll[8] = countDH;
		AmountAll[9] = countDJ;
		AmountAll[10] = countDK;
		AmountAll[11] = countDL;
		AmountAll[12] = countNoMast;
		AmountAll[13] = countAllLoad;
		
		for(int i=0;i<AmountAll.length;i++){
			System.out.println("amount all [" + i +" ] = " + AmountAll[i]);
		}
		
		return AmountAll;
	}

}
