/*
 * Collects direct-marketing applications into a temp file for card printing and hands it to the
 * report writer. makeReport takes the user, report name, start date, end date and policy-type
 * letter, then calls startSearch. startSearch fills the temp file and finishes by recording status
 * 1 when rows exist or 2 when none do, then closing the temp file. Applications live in monthly
 * files named by a four-character year-month. In date mode, startSearch scans up to three
 * consecutive months. In policy mode, it reads the single application that the master row points
 * to.
 */
package rte.bl.underwrite.directmarketing;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

public class SearchDetailForPrintCard implements UnwRpt {
	Mrecord dmapp,dmrem,dmsp,dmmst,dmrider;
	Mrecord ms;
	TempMasicFile temp; 	
	/**
	 * Opens the master file and selects index 1 before any search runs.
	 */
	public SearchDetailForPrintCard() throws Exception{
		System.out.println("-----SearchDetailNBForRN--- befor openfile");

		 dmmst  = CFile.opens("dmmaster@cunderwrite");

		System.out.println("-----SearchDetailNBForRN--- after openfile");

		 dmmst.start(1);

		System.out.println("-----SearchDetailNBForRN--- end openfile");

	}// end of constructor method

	@Override
	public void makeReport(String[] param) throws Exception {
		String user = param[0];
		String appName = param[1];
		String startDate = param[2];
		String endDate = param[3];
		String policyType = param[4];

		this.startSearch(startDate,endDate,policyType);
		// Status 1 marks a report with rows and status 2 marks an empty one; the temp file is
		// closed in both cases.
		if(temp.fileSize()!=0) {
			RteRpt.recToTemp(temp,appName);
			System.out.println("write status report -----complete");
			RteRpt.insertReportStatus(user,appName,1);
			System.out.println("write status report -----complete");
		} else {
			RteRpt.insertReportStatus(user,appName,2);
		}
		temp.close();
	}// end of makeReport method 

	// endDate starting with "9" is a single policy number instead of a date
	private void startSearch(String startDate,String endDate,String policyType)	throws Exception {
		System.out.println("Hello startSearch");

    	System.out.println("build temp file.........");   	
		// The temp file has eleven fixed-width fields, with policyNo as the key, in this field
		// order.
		temp = new TempMasicFile(
			"dmapp",
			new String[]{"policyNo","effectiveDate","preName","firstName","lastName","planCode","mode","planType","sum","premium","channelCode"},
			new int[]{8,8,20,30,30,4,1,1,9,9,3});
		temp.keyField(true,false,new String[]{"policyNo"});
		temp.buildTemp();

		boolean getYear  = true;
		String poli = "";
		String month = "";
		String year  = "";

		System.out.println("startDate----:"+startDate);
		String yyyymm = startDate;
		ms = CFile.opens("dmmaster@cunderwrite");
		String yymm;
		// Three passes cover the month before startDate, its month and the month after. nextMonth
		// shifts the date, and characters 2 to 5 give the two-digit year plus month that appear in
		// the file names.
		for(int nMonth=-1;nMonth<2;nMonth++){		
			yymm = DateInfo.nextMonth(yyyymm,nMonth);
			yymm = yymm.substring(2,6);
			if(!endDate.startsWith("9")) {
				dmapp  = CFile.opens("dmapplication"+yymm+"@cunderwrite");
				dmsp   = CFile.opens("dmspouse"+yymm+"@cunderwrite");
				dmrem  = CFile.opens("dmremark"+yymm+"@cunderwrite");
				dmrider = CFile.opens("dmrider"+yymm+"@cunderwrite");
					System.out.println("------dmapplication"+yymm+"--------- month:"+nMonth);
				dmapp.start(1);
				boolean st = dmapp.first();
				while(st){
					System.out.println("------PolicyNo1---------"+dmapp.get("policyNo"));
					// Application rows whose policy number is all zeros are skipped.
					if(!M.itis(dmapp.get("policyNo"),'0')){
						System.out.println("------PolicyType:"+policyType+" planCode:"+dmapp.get("planCode")+" "
							+dmapp.get("effectiveDate"));
						if (
							(policyType.charAt(0)!='P' || DMUtility.dmPAPlan(dmapp.get("planCode"))) &&
							(policyType.charAt(0)!='O' || DMUtility.dmTaxPlan(dmapp.get("planCode"))) &&
							(policyType.charAt(0)!='I' || DMUtility.dmIndPlan(dmapp.get("planCode"))) &&
							(M.cmps(dmapp.get("policyDate"),startDate)>=0) &&
							(M.cmps(dmapp.get("policyDate"),endDate)<=0)) {
	
								System.out.println("------PolicyNo3---------"+dmapp.get("policyNo"));
								String strMode = "0";
								String seqNo = "0";
	
		
								temp.set("policyNo",dmapp.get("policyNo"));
								temp.set("effectiveDate",dmapp.get("effectiveDate"));
								temp.set("preName",dmapp.get("preName"));
								temp.set("firstName",dmapp.get("firstName"));
								temp.set("lastName",dmapp.get("lastName"));
								temp.set("planCode",dmapp.get("planCode"));
								temp.set("sum","000000000");
								if (policyType.charAt(0)=='P') {
									System.out.println("------appNo---------"+dmapp.get("applicationNo")+"ME "+yymm);
									// For PA requests the rider sum comes from the rider row keyed
									// by application number plus "ME "; otherwise the sum stays
									// all zeros.
									if(dmrider.equal(dmapp.get("applicationNo")+"ME ")) {
										temp.set("sum",dmrider.get("riderSum"));
									}
								}
								temp.set("mode",dmapp.get("mode"));
								temp.set("planType",dmapp.get("planType"));
								// Life and rider premiums are added and fitted to the
								// nine-character premium field.
								String allPremium = M.addnum(dmapp.get("lifePremium"),dmapp.get("riderPremium"));
								allPremium = M.setlen(allPremium,9);
								temp.set("premium",allPremium);
								temp.set("channelCode",dmapp.get("channelCode"));
								temp.insert();
								
								// An application with a spouse adds a second row: a copy of the
								// insured's row with the spouse's names and mode "S".
								if(dmapp.get("spouse").charAt(0)=='Y' && dmsp.equal(dmapp.get("applicationNo"))) {
									Record tRec = temp.copy();
									tRec.set("preName",dmsp.get("preName"));
									tRec.set("firstName",dmsp.get("firstName"));
									tRec.set("lastName",dmsp.get("lastName"));	
									tRec.set("mode","S");
									temp.insert(tRec);
								}

							
						}
					}
					st = dmapp.next();
				}//end while
			} else {
				// In policy mode, only the middle pass does any work.
				if(nMonth!=0) continue;
				String appNo="";
				// The master row's referenceNo gives the month file in its first four characters
				// and the application key in the rest. If no master row is found, yymm keeps the
				// value derived from startDate and appNo stays empty.
				if (ms.equal(endDate)) {
					yymm = ms.get("referenceNo").substring(0,4);
					appNo = ms.get("referenceNo").substring(4);
				}
				dmapp  = CFile.opens("dmapplication"+yymm+"@cunderwrite");
				dmsp   = CFile.opens("dmspouse"+yymm+"@cunderwrite");
				dmrem  = CFile.opens("dmremark"+yymm+"@cunderwrite");
				dmrider = CFile.opens("dmrider"+yymm+"@cunderwrite");
					System.out.println("------dmapplication"+yymm+"--------- month:"+nMonth);			
					System.out.println("appNo : "+appNo);		
				if(dmapp.equal(appNo.trim())) {
					// In this mode, policyDate must equal startDate exactly, and the plan must
					// suit the type letter; otherwise the pass ends without adding a row.
					if (
						(policyType.charAt(0)=='P' && !DMUtility.dmPAPlan(dmapp.get("planCode"))) ||
						(policyType.charAt(0)=='O' && !DMUtility.dmTaxPlan(dmapp.get("planCode"))) ||
						(policyType.charAt(0)=='I' && !DMUtility.dmIndPlan(dmapp.get("planCode"))) ||
						(M.cmps(dmapp.get("policyDate"),startDate)!=0)) {
						continue;
					}

							String strMode = "0";
							String seqNo = "0";

							temp.set("policyNo",dmapp.get("policyNo"));
							temp.set("effectiveDate",dmapp.get("effectiveDate"));
							temp.set("preName",dmapp.get("preName"));
							temp.set("firstName",dmapp.get("firstName"));
							temp.set("lastName",dmapp.get("lastName"));
							temp.set("planCode",dmapp.get("planCode"));
							temp.set("sum","000000000");
							if (policyType.charAt(0)=='P') {
								if(dmrider.equal(dmapp.get("applicationNo")+"ME ")) {
									temp.set("sum",dmrider.get("riderSum"));
								}
							}
							temp.set("mode",dmapp.get("mode"));
							temp.set("planType",dmapp.get("planType"));
							String allPremium = M.addnum(dmapp.get("lifePremium"),dmapp.get("riderPremium"));
							allPremium = M.setlen(allPremium,9);
							temp.set("premium",allPremium);
							temp.set("channelCode",dmapp.get("channelCode"));
							temp.insert();
							if(dmapp.get("spouse").charAt(0)=='Y' && dmsp.equal(dmapp.get("applicationNo"))) {
								Record tRec = temp.copy();
								tRec.set("preName",dmsp.get("preName"));
								tRec.set("firstName",dmsp.get("firstName"));
								tRec.set("lastName",dmsp.get("lastName"));	
								tRec.set("mode","S");
								temp.insert(tRec);						
							}

				}				
			}
			dmapp.close();
			dmrider.close();
			dmrem.close();	
	
			// Increments the year-month and rolls a month of 13 into January of the next year, for
			// example 2412 to 2413 to 2501. This value only decides whether another month file
			// exists; the next pass recomputes yymm from startDate.
			yymm = M.inc(yymm);		
			if(M.cmps(yymm.substring(2,4),"13")==0){
				yymm = M.setlen(M.itoc(M.ctoi(yymm.substring(0,2))+1),2)+"01";
			}

				System.out.println("Month incre "+yymm);
			// The search stops early when the following month's application file does not exist.
			if(!CFile.isFileExist("dmapplication"+yymm+"@cunderwrite")) break;
		}
	}// end of startSearch method 
}
