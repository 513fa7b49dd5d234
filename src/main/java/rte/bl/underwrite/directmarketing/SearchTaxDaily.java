/*
 * Builds a daily report of direct-marketing policies for one date into a temporary record file,
 * then hands it to the report writer and records a status. makeReport takes the date parts and
 * either a two-digit policy-number prefix or RENEW from its arguments and runs one of two
 * searches: a walk over monthly application files starting three months back, or a walk over a
 * yearly renewal file. Each search creates the temp file it fills, so makeReport checks, writes
 * and closes temp only after the search has run. The master and policy files held as fields are
 * shared lookups that each equal call repositions.
 */
package rte.bl.underwrite.directmarketing;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

public class SearchTaxDaily implements UnwRpt {

	Mrecord dmapp; // สำหรับอ่านไฟล์ dmapplicationYYMM 
	/**
	 * The constructor opens this with key index 1; the renewal search switches it to index 0
	 * before looking up by policy number.
	 */
	Mrecord dmmst	= CFile.opens("dmmaster@cunderwrite");
	Mrecord ordmast= CFile.opens("ordmast@mstpolicy");
	Mrecord indmast = CFile.opens("indmast@mstpolicy");
	
	/**
	 * Stays null until a search method builds it; makeReport depends on that having happened.
	 */
	TempMasicFile temp; 

	public SearchTaxDaily() throws Exception {
		
		dmmst.start(1);
	}
	
	@Override
	public void makeReport(String[] args) throws Exception {
		String appserv = args[0];
		String filename = args[1];

		// args[5] is either RENEW or the prefix code passed on to startSearch.
		if(args[5].compareTo("RENEW")==0){
			startSearchRenewPA(args[2],args[3],args[4]);//yyyy,mm,dd
		}else{
			startSearch(args[2],args[3],args[4],args[5]);//yyyy,mm,dd,code
		}
		System.out.println("Hello args5");
		// Status 1 marks a report with rows and 2 an empty one; temp is closed in both cases.
		if(temp.fileSize()!=0){
			RteRpt.recToTemp(temp, filename);
			System.out.println("write status report -----complete");
			RteRpt.insertReportStatus(appserv, filename, 1);
			System.out.println("write status report -----complete");
		}else{
			RteRpt.insertReportStatus(appserv, filename, 2);
		}
		
		temp.close();
		
	}

	private void startSearch(String yyyy,String mm,String dd,String code) throws Exception{
		System.out.println("Hello startSearch");
		String yymm = yyyy.substring(2, 4) + mm;
		System.out.println("build temp file.........");
		// start reading from the application file three months before the requested date
		yymm = DateInfo.nextMonth(yyyy+mm+dd,-3);
		// Keeps characters 2 to 5 of the shifted date, the two-digit year and month that name the
		// monthly application file.
		yymm= yymm.substring(2, 4) + yymm.substring(4, 6) ;
System.out.print("-----Year ---- "+yymm);
		dmapp = CFile.opens("dmapplication"+yymm+"@cunderwrite");
		
		
		Mrecord  dmn= CFile.opens("dmnewcasepayment@cunderwrite");
		Mrecord  dmt= CFile.opens("dmtransferbanknewcase@cunderwrite");
		Mrecord  dmc= CFile.opens("dmcounterservice@cunderwrite");
		Mrecord  dmr= CFile.opens("dmrecuringnewcase@cunderwrite");
		Mrecord  dmd= CFile.opens("dmnewcasedebit@cunderwrite");
		// New-case payment records are later looked up by application reference number through key
		// index 2.
		dmn.start(2);
		
		System.out.println("------dmapplication---------");
		dmapp.start(1);
		
		temp = new TempMasicFile("dmapp",new String[]{"policyNo","firstName","lastName","planCode","lifeSum","lifePremium","totalPremium","realPremium","discount","creditNo","channelCode","sex","mode","paymentType","payDate"}
	  	,new int[]{8,30,30,4,9,9,9,9,9,20,3,1,1,1,8});
		temp.keyField(false,false,new String[]{"policyNo","planCode"});
		temp.buildTemp();
		
		System.out.println(code + "code ++++++++++++++++++++++++++++");
		boolean getYear = true;
		// Positions on the first key not below the prefix; the inner loop ends once a policy
		// number no longer starts with it.
		boolean ok = dmapp.equalGreat(code);
		String poli="";
		String month="";
		String year="";
		// Each pass reads one monthly file and then moves to the next month while that file's
		// status check passes, so the scan runs from three months back through the last
		// consecutive month found.
		while( getYear ){
			while (ok && dmapp.get("policyNo").substring(0,2).equals(code)) {
				System.out.println("-------PolicyNo1---------"+dmapp.get("policyNo"));
				// Prefix 92 is matched on policyDate and every other prefix on effectiveDate, both
				// as an exact 8-character match with yyyymmdd.
				if( M.cmps("92", code) == 0 ){
					if (!M.match(8, dmapp.get("policyDate"), 0 , (yyyy + mm + dd), 0)) {
						ok = dmapp.next();
						continue;
					} else {
						if (!dmapp.get("policyNo").substring(0,2).equals(code)) {
							ok=dmapp.next();
							continue;
						}
					}
				} else {
					if (!M.match(8, dmapp.get("effectiveDate"), 0 , (yyyy + mm + dd), 0)) {
						ok = dmapp.next();
						continue;
					} else  {
						if (!dmapp.get("policyNo").substring(0,2).equals(code)) {
							ok=dmapp.next();
							continue;
						}
					}
				}
				
				System.out.println("-------PolicyNo3---------"+dmapp.get("policyNo"));
				String strMode = "0";
				temp.set("policyNo",dmapp.get("policyNo"));
				temp.set("firstName",dmapp.get("firstName"));
				temp.set("lastName",dmapp.get("lastName"));
				temp.set("planCode",dmapp.get("planCode"));
				temp.set("lifeSum",dmapp.get("lifeSum"));
				temp.set("mode",dmapp.get("mode"));
				temp.set("paymentType",dmapp.get("paymentType"));
				
				// Yields the installment multiplier: 12 for mode 1 on plans DB, DC or an
				// individual DM plan, otherwise 1.
				switch( M.ctoi(dmapp.get("mode")) ){
				
				case 0:  strMode="1"; break;  //Annual
				case 1:
				   strMode="1"; //halfAnn
						
				   if(temp.get("planCode").trim().compareTo("DB")==0 || temp.get("planCode").trim().compareTo("DC")==0 || DMUtility.dmIndPlan(temp.get("planCode")) ){
					   strMode="12"; 
				   }				   		
					
				    break;
				default: // inst
					strMode="1";
				}
				System.out.println(strMode+"   strMode");
				String allPremium="0";
				
				// Starts from life plus rider premium; for prefix-92 policies found in indmast
				// this is replaced by the master premium for the policy's pay period.
				allPremium=M.addnum(dmapp.get("lifePremium"),dmapp.get("riderPremium"));
				
				if(M.cmps(dmapp.get("policyNo").substring(0,2), "92")==0){ 
					
					if(indmast.equal(dmapp.get("policyNo"))){
						allPremium=calPa(dmapp.get("policyNo"),indmast.get("payPeriod"));
					}
				  
				}else{
					
					if(ordmast.equal(dmapp.get("policyNo"))){
						System.out.println(" ----- Cal Total Pay "+calTotalPay(dmapp.get("effectiveDate"),ordmast.get("dueDate")));
						
					}
					
				}
				
				allPremium=M.setlen(allPremium,9);
				temp.set("lifePremium",	 M.setlen(allPremium,9));
				// For prefixes 90 and 91 only lifePremium is scaled below, so totalPremium and
				// realPremium keep this single-installment amount and discount stays zero.
				temp.set("totalPremium", temp.get("lifePremium"));
				temp.set("realPremium", temp.get("lifePremium"));
				temp.set("discount", "000000000");
				if(code.equals("90")  ){
					// Dates are compared as strings, so any effective date on or after this value
					// uses multiplier 1; earlier ones use strMode, e.g. 000001000 times 12 gives
					// 12000.
					if(M.cmps(dmapp.get("effectiveDate"),"25520625")>=0){
							temp.set("lifePremium", M.multiply(allPremium,"1",0));
						}else{
							temp.set("lifePremium", M.multiply(allPremium,strMode,0));
						}
				}
				else if(code.equals("91")){
					// Multiplier 12 applies when strMode is 12; otherwise mode 1 gives 1 and any
					// other mode gives 2.
					if(M.cmps(strMode,"12")==0)
						temp.set("lifePremium", M.multiply(allPremium,strMode,0));
					else{
						if(M.cmps(dmapp.get("mode"),"1")==0)
							temp.set("lifePremium", M.multiply(allPremium,"1",0));
						else
							temp.set("lifePremium", M.multiply(allPremium,"2",0));
					}
					
					
				}	
				
				else if(code.equals("92")  ){
					temp.set("lifePremium", M.multiply(allPremium,"1",0));
					temp.set("totalPremium", temp.get("lifePremium"));
					temp.set("realPremium", temp.get("lifePremium"));
					temp.set("discount", "000000000");
					// Mode 1 gives a yearly total with 5% off, e.g. allPremium 500: total 6000,
					// discount 300, life and real premium 5700.
					if(M.cmps(dmapp.get("mode"),"1")==0 ){
						temp.set("totalPremium",M.setlen(		M.multiply(allPremium,"12",0),9 ));
						
						temp.set("lifePremium",M.setlen(M.subnum(M.multiply(allPremium,"12",0),M.multiply(M.multiply(allPremium,"12",0),"0.05",0)),9));
						temp.set("realPremium", temp.get("lifePremium"));
						
						temp.set("discount", M.setlen(M.subnum(temp.get("totalPremium"),temp.get("realPremium")),9));
					}else if(M.cmps(dmapp.get("mode"),"2")==0 &&   M.cmps(dmapp.get("planCode").trim(),"DN2")==0  ){
						temp.set("totalPremium",M.setlen(		M.multiply(allPremium,"6",0),9 ));
						
						temp.set("lifePremium",M.setlen(M.subnum(M.multiply(allPremium,"6",0),M.multiply(M.multiply(allPremium,"6",0),"0.05",0)),9));
						temp.set("realPremium", temp.get("lifePremium"));
						
						temp.set("discount", M.setlen(M.subnum(temp.get("totalPremium"),temp.get("realPremium")),9));
					}else if(M.cmps(dmapp.get("mode"),"5")==0 &&   M.cmps(dmapp.get("planCode").trim(),"DN2")==0  ){
						temp.set("totalPremium",M.setlen(		M.multiply(allPremium,"24",0),9 ));
						
						temp.set("lifePremium",M.setlen(M.subnum(M.multiply(allPremium,"24",0),M.multiply(M.multiply(allPremium,"24",0),"0.10",0)),9));
						temp.set("realPremium", temp.get("lifePremium"));
						
						temp.set("discount", M.setlen(M.subnum(temp.get("totalPremium"),temp.get("realPremium")),9));
					
					}
					
					
				}
				
					String str="",payDate="00000000";
					// The reference is tried as stored, with leading zeros dropped through an
					// integer, and sized to 8, and is skipped entirely when it is all zeros.
					if (  (dmn.equal(dmapp.get("appRefNo")) || dmn.equal(M.ctoi(dmapp.get("appRefNo"))+"") ||dmn.equal(M.setlen(dmapp.get("appRefNo"),8)) ) && !M.itis(dmapp.get("appRefNo"),'0')) {
						System.out.println("policyNo > "+dmapp.get("policyNo")+" appRefNo : "+dmapp.get("appRefNo"));
						// Only the creditNo string depends on the plan codes matching; the key and
						// pay-date search below run for any payment record found.
						if(dmapp.get("planCode").trim().compareTo(dmn.get("planCode").trim())==0)
							str=dmn.get("paymentType")+dmn.get("channelCode")+dmn.get("referenceNo1")+dmn.get("referenceNo2");
						
							String keyCode=dmn.get("channelCode").trim()+dmn.get("referenceNo1").trim()+dmn.get("referenceNo2").trim() ;
							
							Mrecord pc= dmr; // ค่าเริ่มต้น
							 // The first character of the application's payment type selects the
							 // payment file: 1 or 2 recurring, 3 bank transfer, 4 counter service,
							 // 5 debit, and anything else falls back to recurring.
							 if( dmapp.get("paymentType").startsWith("1") || dmapp.get("paymentType").startsWith("2") ){
								 pc = dmr;
							 }else if(dmapp.get("paymentType").startsWith("3")){
								 pc = dmt;
							 }else if(dmapp.get("paymentType").startsWith("4") ){
								pc = dmc;
							 }else if(dmapp.get("paymentType").startsWith("5")){
								pc = dmd; 
							 }
							 
							
							boolean z= pc.equalGreat(keyCode);
							// payDate ends as the date of the last record, in key order, that
							// shares the channel and both references; with no match it stays
							// 00000000.
							while(z && pc.get("channelCode").trim().equals( dmn.get("channelCode").trim())
									&& pc.get("referenceNo1").trim().equals(dmn.get("referenceNo1").trim())
									&& pc.get("referenceNo2").trim().equals(dmn.get("referenceNo2").trim())){
								payDate=pc.get("payDate");
								z=pc.next();
							}
							
						
					}	
							
					System.out.println("str check : "+str);
					temp.set("creditNo", str);
					temp.set("payDate", payDate);
					temp.set("channelCode",dmapp.get("channelCode"));
					temp.set("sex",dmapp.get("sex"));
				
				
				temp.insert();
				ok = dmapp.next();
			} //while
			// Rolls month 12 over to month 01 of the next year, e.g. 2412 becomes 2501, while 2403
			// becomes 2404.
			if(M.cmps(yymm.substring(2, 4),"11")>0){
				yymm = M.setlen(M.itoc(M.ctoi(yymm.substring(0, 2)) + 1), 2) +"01" ;
				System.out.println("+++YYMM+++ "+yymm);
			}else {
				yymm = yymm.substring (0,2) + M.setlen(M.itoc(M.ctoi(yymm.substring(2,4)) + 1), 2);
				System.out.println("Month incre "+yymm);
			}
			
			int f1 = Masic.fileStatus("dmapplication"+yymm+"@cunderwrite");
			System.out.println("---------------fileStatus------------------ "+f1);
			// A status above 1 means the next monthly file can be opened; otherwise the year loop
			// ends.
			if( f1 > 1 ) {
				dmapp = CFile.opens("dmapplication"+yymm+"@cunderwrite");
				dmapp.start(1);
				ok = dmapp.equalGreat(code);
			}else{
				getYear = false;
			}
			
		} //while get year
		
		
		
	}
	
	//--------------------------------------------------------------
	//	RENEW PA
	//--------------------------------------------------------------
	private void startSearchRenewPA(String yyyy,String mm,String dd) throws Exception{
		System.out.println("Hello startSearchRenewPA:"+yyyy);
		
		// Renewals are kept in one file per four-digit year.
		Mrecord dmrenew = CFile.opens("dmrenewpa"+yyyy+"@cunderwrite");
		dmrenew.start(1);
				
		Mrecord dmcredit = CFile.opens("dmcreditcard@cunderwrite");
		Mrecord name = CFile.opens("name@mstperson");
		Mrecord person = CFile.opens("person@mstperson");
		Mrecord payment  = CFile.opens("temprppayment@dmapp");		
		Mrecord rider = CFile.opens("rider@mstpolicy");
		
		dmmst.start(0);
		
		temp = new TempMasicFile("dmapp",new String[]{"policyNo","firstName","lastName","planCode","lifeSum","lifePremium","creditNo","channelCode","sex"}
	  	,new int[]{8,30,30,4,9,9,20,3,1});
		temp.keyField(false,false,new String[]{"policyNo","planCode"});
		temp.buildTemp();
		
	
		String poli="";
		String month="";
		String year="";
		// Seeks with a key of Y plus the date and reads forward until the first record whose
		// policyDate differs.
		boolean ok = dmrenew.equalGreat("Y"+yyyy+mm+dd);
		while (ok && dmrenew.get("policyDate").compareTo(yyyy+mm+dd)==0) {
			System.out.println("-------PolicyNo1---------"+dmrenew.get("policyNo"));
			// Each renewal must chain through master, policy, name and person records; any missing
			// link skips it.
			if(!dmmst.equal(dmrenew.get("policyNo"))){
				ok = dmrenew.next();
				continue;
			}
			System.out.println("-------PolicyNo2---------"+dmrenew.get("policyNo"));
			if(!ordmast.equal(dmrenew.get("policyNo"))){
				ok = dmrenew.next();
				continue;
			}
			System.out.println("-------PolicyNo3---------"+dmrenew.get("policyNo"));
			if(!name.equal(ordmast.get("nameID"))){
				ok = dmrenew.next();
				continue;
			}
			System.out.println("-------PolicyNo4---------"+dmrenew.get("policyNo"));
			if(!person.equal(name.get("personID"))){
				ok = dmrenew.next();
				continue;
			}
			// DD is tried before AD, and the rider file stays on whichever one matched, so lifeSum
			// takes that rider's sum.
			if( !rider.equal(dmrenew.get("policyNo")+ "DD ") && !rider.equal( dmrenew.get("policyNo")+ "AD ")  ){
				ok = dmrenew.next();
				continue;
			}
			
			System.out.println("-------PolicyNo5---------"+dmrenew.get("policyNo"));
			String strMode = "0";
			temp.set("policyNo",dmrenew.get("policyNo"));
			temp.set("firstName",name.get("firstName"));
			temp.set("lastName",name.get("lastName"));
			temp.set("planCode",ordmast.get("planCode"));
			temp.set("lifeSum",rider.get("riderSum"));

			// The mode comes from the DM master record, using the same multiplier rule as the
			// application search.
			switch( M.ctoi(dmmst.get("mode")) ){
			
			case 0:  strMode="1"; break;  //Annual
			case 1:
			   strMode="1"; //halfAnn
					
			   if(temp.get("planCode").trim().compareTo("DB")==0 || temp.get("planCode").trim().compareTo("DC")==0 || DMUtility.dmIndPlan(temp.get("planCode")) ){
				   strMode="12"; 
			   }				   		
				
			    break;
			default: // inst
				strMode="1";
			}
			System.out.println(strMode+"   strMode");
			String allPremium="0";
			
			allPremium=dmrenew.get("premium");
			
			temp.set("lifePremium", M.multiply(allPremium,strMode,0));
			temp.set("creditNo","0000000000000000");
			// The credit number is filled only when the payment for the current pay period is paid
			// by method 1 and a card record exists; otherwise it stays all zeros.
			if(payment.equal( ordmast.get("policyNo") + ordmast.get("payPeriod") ) && payment.get("payBy").charAt(0)=='1'){
				if(dmcredit.equal(ordmast.get("policyNo"))){
					temp.set("creditNo",dmcredit.get("creditNo"));	
				}
					
			}
			temp.set("channelCode",dmmst.get("channelCode"));
			temp.set("sex",person.get("sex"));
			temp.insert();
			
			ok = dmrenew.next();
		} //while
		
		
	}
	
	/**
	 * Gets the premium from the master premium table for the policy's type and the given pay
	 * period, passing true as the last argument.
	 */
	public String calPa( String policyNo, String payPeriod ) throws Exception {
		System.out.println("=============================CalPa============================ "+policyNo+ " "+payPeriod);
		String premium = "0";
		premium = DMUtility.getMasterPremium(DMUtility.getPolicyTypeByPolicy(policyNo) , policyNo, payPeriod, true);
		System.out.println("-------- Premium --------------" + premium);
		
		return premium;
	}
	
	/**
	 * Subtracts only the month digits, e.g. effective 20240315 and due 20240915 give 6; no year
	 * wrap is applied, so a due month earlier in the calendar gives a negative difference.
	 */
	public String calTotalPay( String eff, String due ){
		String monthEff = eff.substring(4, 6);
		String monthDue = due.substring(4, 6);
		return M.subnum(monthDue, monthEff);
	}
}//end class
