/*
 * Lists refund candidates for one channel code and effective-date range. The monthly application
 * files for the month before, of and after the start date are scanned for matching channel and
 * in-range effective dates. Each hit is joined to a new-case payment record by its appRefNo. The
 * counter-service payments that share the channel and both reference numbers are then walked, and
 * one 12-field row is emitted for every payment with status "E". Dates are compared as strings, so
 * both bounds must have the same fixed format as the stored effective dates.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class RteSearchNewCaseRefund extends Mrte{
	

	public boolean paramOK(Object o) {
		// Expects exactly three strings: channel code, start date and end date.
		return CheckParam.checkStringArray(o,3);
	}
	public Object result(Object o) throws Exception {
		String[] para = (String[]) o;
		String channelCode = para[0];
		String startDate = para[1];
		String endDate = para[2];
		
		System.out.println("RteSearchNewCaseRefound " + channelCode + " " + startDate + " " + endDate);
		
		Vector vData = searchData(channelCode,startDate,endDate);
		
		System.out.println("vData : " + vData);
		
		return vData;
	}
	
	Vector searchData(String channelCode, String startDate, String endDate)throws Exception{
		Mrecord counter = Masic.opens("dmcounterservice@cunderwrite");
		Mrecord newcase = Masic.opens("dmnewcasepayment@cunderwrite");
		// Switches the new-case file to key number 2 before the equal lookups below.
		newcase.start(2);
		Mrecord dmapp = null;
		
		Vector vData = new Vector();
		
		// scan the month before, of and after the start date
		for(int i=-1; i<2; i++){
			// Characters 2 to 5 of an eight-character yyyymmdd date are the yymm part of the
			// monthly file name.
			String yymm = DateInfo.nextMonth(startDate, i).substring(2, 6);
			System.out.println("YYMM : " + yymm);
			// A month with no application file is skipped instead of being opened.
			if(CFile.isFileExist("dmapplication" + yymm + "@cunderwrite")){
				dmapp = Masic.opens("dmapplication" + yymm + "@cunderwrite");
				for(boolean st = dmapp.first(); st; st = dmapp.next()){
					if(channelCode.compareTo(dmapp.get("channelCode"))==0
							&& M.cmps(dmapp.get("effectiveDate"), startDate)>=0
							&& M.cmps(dmapp.get("effectiveDate"), endDate)<=0){
						System.out.println("policyNo : " + dmapp.get("policyNo") + " eff : " + dmapp.get("effectiveDate") + " appRefNo : " + dmapp.get("appRefNo"));
						// The reference is tried as stored and then set to 8 characters, so either
						// form can match.
						if(newcase.equal(dmapp.get("appRefNo")) || newcase.equal(M.setlen(dmapp.get("appRefNo"), 8))){
							String key = newcase.get("channelCode") + newcase.get("referenceNo1") + newcase.get("referenceNo2");
							System.out.println("key : " + key);
							// equalGreat starts at the first counter record at or after the key,
							// and the loop stops at the first record whose channel or trimmed
							// references differ.
							for(boolean b = counter.equalGreat(key) ; b && newcase.get("channelCode").equals(counter.get("channelCode"))  
							&& newcase.get("referenceNo1").trim().compareTo(counter.get("referenceNo1").trim()) == 0
							&& newcase.get("referenceNo2").trim().compareTo(counter.get("referenceNo2").trim()) == 0 ;b = counter.next()){
								System.out.println(counter.get("channelCode") + counter.get("referenceNo1") + counter.get("referenceNo2") + "   payCode : " + counter.get("payCodePay") + " payStatus : " + counter.get("payStatus"));
								// Each matching payment with status "E" adds its own row, so one
								// policy can appear more than once.
								if(counter.get("payStatus").compareTo("E") == 0 ){
									System.out.println("add");
									vData.add(new String[]{
											dmapp.get("policyNo"),
											newcase.get("channelCode"),
											newcase.get("referenceNo1"),
											newcase.get("referenceNo2"),
											dmapp.get("firstName"),
											dmapp.get("lastName"),
											dmapp.get("planCode"),
											dmapp.get("effectiveDate"),
											newcase.get("amountTL"),
											counter.get("payCodePay"),
											counter.get("amountReceive"),
											counter.get("payDate")}); 
								}
							}
						}
					}
				}
			}
		}
		return vData;
	}
	
}
