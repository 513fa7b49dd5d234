/*
 * Builds a temporary report of credit-card premium payments for one policy code, date range and
 * bank selector, then records whether the report has rows. makeReport opens the payment file for
 * the code and calls startSearch. startSearch creates the shared temp file and picks one path: the
 * EDC card files when the start date is at or after a fixed cutoff, otherwise the receipt-control
 * files, scanned through createFileInd for code "92" and through createFile for other codes. Each
 * path filters receipts against master, recurring and credit-card records held in fields opened by
 * the constructor, and inserts matching rows into temp. makeReport then copies temp to the named
 * report and writes its status.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;
import insure.PlanType;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.branch.SMFunction;
import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

/**
 * Record handles are shared by all search methods; temp is only created inside startSearch, so
 * makeReport must run before addOrctrl or any other method that writes to temp.
 */
public class SearchCreditReport implements UnwRpt{
	
	Mrecord 			dmmaster			= null;
	Mrecord				rppay				= null;
	Mrecord				dmcredit			= null;
	Mrecord				recur				= null;
	Mrecord				orc					= null;
	Mrecord				omast				= null;
	Mrecord				imast				= null;
	Mrecord				irc					= null;
	Mrecord				edc					= null;
	Mrecord				det					= null;
	/**
	 * Name of the receipt file that orc is open on; checkPApay reopens orc only when asked for a
	 * different file.
	 */
	String				orcFile				= null;
	
	TempMasicFile 		temp				= null;
	
	boolean 			remote = false;
	
	/**
	 * Opens the master, credit-card, recurring, ordinary-master and individual-master files once;
	 * every later lookup reuses these handles and their current record.
	 */
	public SearchCreditReport() throws Exception{
	
		dmmaster	= CFile.opens("dmmaster@cunderwrite");
		dmcredit	= CFile.opens("dmcreditcard@cunderwrite");
		recur		= CFile.opens("dmrecuring@cunderwrite");
		omast		= CFile.opens("ordmast@mstpolicy");
		imast		= CFile.opens("indmast@mstpolicy");
	}
	/**
	 * args holds the app server, output file name, policy code, start date, end date and bank
	 * selector, in that order; startSearch receives the last four.
	 */
	public void makeReport(String[] args) throws Exception {
		String appserv		= args[0];
		String filename		= args[1];
		String code			= args[2];
		
		// Only code "90" reads dmrppayment; any other code, such as "91" or "92", reads papayment.
		if(M.cmps(code,"90") == 0 )
			rppay			= CFile.opens("dmrppayment@cunderwrite");
		else
			rppay			= CFile.opens("papayment@cunderwrite");
		dmcredit			= CFile.opens("dmcreditcard@cunderwrite");
		
		rppay.start(3);
		startSearch(args[2],args[3],args[4],args[5]);
		System.out.println(temp.fileSize() + "----------------------fileSize");
		// A temp file with rows is copied to the named report and marked with status 1; an empty
		// one gets status 2 and no copy.
		if(temp.fileSize() != 0) {
			RteRpt.recToTemp(temp,filename);
			System.out.println("write status report -----complete");
			RteRpt.insertReportStatus(appserv,filename,1);
			System.out.println("write status report -----complete");	
		} else {
			RteRpt.insertReportStatus(appserv,filename,2);
		}
		temp.close();
	}
	
	
	private void startSearch(String code,String startYYMMDD,String endYYMMDD,String bank) throws Exception {
		System.out.println("build temp file.........");
		System.out.println(code);
		System.out.println(startYYMMDD);
		System.out.println(endYYMMDD);
		String date=startYYMMDD;
		
		// Nine fixed-width fields: payDate 8, policyNo 8, payPeriod 6, creditNo 20, premium 9,
		// planCode 4, interest 9, discount 9, firstYear 1. Only createFileCredit sets discount and
		// firstYear.
		temp = new TempMasicFile("dmapp",new String[] {"payDate","policyNo","payPeriod","creditNo","premium","planCode","interest","discount","firstYear"},
														new int[] { 8,8,6,20,9,4,9,9,1});
		
			temp.keyField(false,false,new String[] { "payDate","policyNo","payPeriod"});
			temp.keyField(false,false,new String[] {"policyNo","payPeriod" });
			temp.buildTemp();
			
			// Dates compare as text, which orders correctly only because both sides are
			// eight-digit strings.
			if(startYYMMDD.compareTo("25551207") >= 0) {
					createFileCredit(code,startYYMMDD.trim(),endYYMMDD.trim(),bank);
			}
			else {
				if (code.equals("92")){
					createFileInd(code,startYYMMDD,endYYMMDD,"irctrl",bank);
					// The second file name adds the first four characters of the start date, so
					// "25540101" also searches "irctrl2554" after the base file.
					createFileInd(code,startYYMMDD,endYYMMDD,"irctrl"+startYYMMDD.substring(0,4),bank);
				} else {
					createFile(code,startYYMMDD,endYYMMDD,"orctrl",bank);
					createFile(code,startYYMMDD,endYYMMDD,"orctrl"+startYYMMDD.substring(0,4),bank);
				}
				
			}
		
	}

	/**
	 * Walks dmedc from the first key at or after startDate while payDate stays within the
	 * inclusive range, so it depends on dmedc being keyed by payDate.
	 */
	private void createFileCredit(String code,String startDate,String endDate,String bank) throws Exception {
	 
		System.out.println("createFileCredit");
		edc = Masic.opens("dmedc@cunderwrite");
		det = Masic.opens("dmedcdetail@cunderwrite");
		String planCode = "";
		
		// Selector "1" becomes "011" and "2" becomes "025"; any other value is compared with
		// bankCode unchanged.
		if(bank.equals("1")) {
			bank = "011";
		} else if(bank.equals("2")){
			bank = "025";
		}
		System.out.println("bankcode : " + bank + " start:" + startDate + " endDate:" +endDate);
		boolean x=false;
		x = edc.equalGreat(startDate);
		while (x&&edc.get("payDate").compareTo(startDate) >= 0 &&  edc.get("payDate").compareTo(endDate) <= 0) {
			System.out.println( edc.get("policyNo") + " " + edc.get("approveCode") );
			planCode = "";
			if(dmmaster.equal(edc.get("policyNo"))){
				planCode = dmmaster.get("planCode");
			}
				
			// Drops policies that start with "9" unless they start with the requested code; for
			// code "91", "91…" and non-9 policies pass but "90…" and "92…" do not.
			if(!((edc.get("policyNo").startsWith("9") && !edc.get("policyNo").startsWith(code)))){
				if(M.cmps(bank,edc.get("bankCode")) == 0 ){
					// Code "90" drops plans that PlanType reports as both PA and DM PA; code "91"
					// keeps only plans that are either; other codes get no plan filter.
					if("90".equals(code)) {
						if(PlanType.isPAPlan(planCode) && PlanType.isDMPAPlan(planCode)) {
							x = edc.next();
							continue;
						}
					} else if("91".equals(code)) {
						System.out.println( edc.get("policyNo") + " planCode : " + PlanType.isPAPlan(planCode) + "   " + PlanType.isDMPAPlan(planCode) );
						if(!(PlanType.isPAPlan(planCode) || PlanType.isDMPAPlan(planCode))) {
							x = edc.next();
							continue;
						}
					}
					// The effective date falls back to a fixed default when the policy has no
					// dmmaster record, and it feeds the first-year flag below.
					String effectiveDate = "00000000";
					if(dmmaster.equal(edc.get("policyNo"))){
						effectiveDate = dmmaster.get("effectiveDate");
					}
					int periodAmt = 0;
					// Positions on the first detail at or after the policy number and walks that
					// policy's details, inserting one temp row for each detail whose approveCode
					// matches the EDC row; periodAmt counts those rows.
					boolean z = det.equalGreat(edc.get("policyNo"));
					while ( z && edc.get("policyNo").equals(det.get("policyNo")) ) {
						if(det.get("approveCode").equals(edc.get("approveCode"))) {
							String policyType = DMUtility.getPolicyTypeByPolicy(edc.get("policyNo"));
							String firstYear = SMFunction.getPremiumFlag(policyType,effectiveDate,det.get("payPeriod"));
							temp.set("payDate",edc.get("payDate"));
							temp.set("policyNo",edc.get("policyNo"));
							temp.set("payPeriod",det.get("payPeriod"));
							temp.set("creditNo",edc.get("creditNo"));
							temp.set("premium",det.get("premium"));
							temp.set("planCode",planCode);
							temp.set("interest",det.get("interest"));
							temp.set("discount","0");
							temp.set("firstYear",firstYear);
							temp.insert();
							periodAmt++;
						}
						z = det.next();
					}
					System.out.println("periodAmt : " + periodAmt);
					// For "92" policies with exactly 12 matched periods, only the temp row at the
					// first key sorting after the bare policy number gets a discount of
					// premium×12×0.05 at scale 0; a premium of 1000 gives 12000 and then 600.
					temp.start(1);
					if(periodAmt == 12 && edc.get("policyNo").startsWith("92") && temp.great(edc.get("policyNo"))) {
						
						String discount = M.multiply(M.multiply(temp.get("premium"),"12",0),"0.05",0);
						System.out.println("temp policyNo : " + temp.get("policyNo") + " edc policyNo : " + edc.get("policyNo") + " discount : " + discount );
						temp.set("discount",discount);
						temp.update();
					}
				}
			}
			x = edc.next();
		}
	}

	
	/**
	 * Scans receipt control from the first policy at or after "90" (code "90") or "91" (any other
	 * code) while the first two policy characters equal the code.
	 */
	private void createFile(String code,String startYYMMDD,String endYYMMDD,String file,String bank) throws Exception {		
		
		Mrecord orctrl = CFile.opens(file+"@receipt");
		orctrl.start(1);
		boolean ok  =false;
		String policyType = "";
		if(code.equals("90")) {
			ok = orctrl.equalGreat("90");policyType = "O";
		} else {
			ok = orctrl.equalGreat("91");policyType = "PA";
		}                          
	
		while (ok &&orctrl.get("policyNo").substring(0,2).equals(code))   {
			
			System.out.println("======================  First =======================");
			System.out.println("-------- status 	" +orctrl.get("currentStatus"));
			System.out.println("-------- payDate 	" +orctrl.get("payDate"));
			System.out.println("-------- policyNo 	" +orctrl.get("policyNo"));
			System.out.println("======================  End =======================");
			
			// Looks up the recurring record by policy plus period; st and recur's current record
			// drive the bank filter further down.
			boolean st= recur.equal(orctrl.get("policyNo")+orctrl.get("payPeriod"));
			System.out.println("---check recuring---policyNo+period:" +orctrl.get("policyNo")+" " +orctrl.get("payPeriod"));
			System.out.println("---bank:" + bank+"---haveRecur:"+st);
			// "90" policies skip early periods, compared as text: below "0102" when the effective
			// date is at or after the fixed date, otherwise below "0103".
			if(orctrl.get("policyNo").substring(0,2).equals("90")){
				
				if (M.cmps(orctrl.get("effectiveDate"),"25520727")>=0){
					if(M.cmps(orctrl.get("payPeriod"),"0102")<0 )
					{
						ok = orctrl.next();
						continue;	
					}
				}
				else{
					if(M.cmps(orctrl.get("payPeriod"),"0103")<0 )
					{
						ok = orctrl.next();
						continue;	
								
					}
				}
			}
			
			else
			{
				// Other codes are reported only when checkPApay finds the same receipt, including
				// rpNo, and accepts it.
				System.out.println("-------checkPA policyNo -------- "+orctrl.get("policyNo") + "  "+orctrl.get("payPeriod"));
				if(!checkPApay(orctrl.get("policyNo"),orctrl.get("payPeriod"),startYYMMDD.substring(0,4),file,orctrl.get("rpNo")))
				{
					System.out.println("--------policyNo behind nana orctrl"+orctrl.get("policyNo") + "  "+orctrl.get("payPeriod"));
					ok = orctrl.next();
					continue;
				}
			
			}
			
			
			
			
			// A selector starting with '1' drops periods that have a recurring record with status
			// P. A selector starting with '2' keeps only periods that have such a record with
			// payDate inside the range. Any other selector skips the recurring check.
			if(bank.charAt(0)=='1' && st ){
				if(recur.get("status").equals("P")){
					ok = orctrl.next();
					continue;
				}	
			}
											
			else if(bank.charAt(0)=='2' ) {
				
					if(!st){
						
						ok = orctrl.next();
						continue;
					}
				
					System.out.println("------ PAYDATE "+orctrl.get("payDate")+" "+recur.get("payDate"));
					System.out.println("------ Status "+recur.get("status"));
					if( M.cmps(startYYMMDD,recur.get("payDate"))>0 || M.cmps(endYYMMDD,recur.get("payDate"))<0 || !(recur.get("status").equals("P"))){
						System.out.print("--- spilt ");
						ok = orctrl.next();
						continue;				
					}
			}
			// Only receipts with status P and payDate inside the inclusive range go on; among
			// those, policies whose dmmaster paymentType is not "1" are dropped, and policies with
			// no dmmaster record are not filtered here.
			if( M.cmps(orctrl.get("currentStatus") ,"P" ) == 0)
			{
			
				
				if( M.cmps(startYYMMDD,orctrl.get("payDate"))<=0  &&  M.cmps(endYYMMDD,orctrl.get("payDate")) >=0 	)
				{
						if(dmmaster.equal(orctrl.get("policyNo"))){
							if (M.cmps(dmmaster.get("paymentType"),"1") != 0){
								ok = orctrl.next();
								continue;
							}
						}
						temp.set("payDate",orctrl.get("payDate"));
						temp.set("policyNo",orctrl.get("policyNo"));
						temp.set("payPeriod",orctrl.get("payPeriod"));
						temp.set("premium",orctrl.get("premium"));
						System.out.println("------ plan");
						temp.set("planCode",dmmaster.get("planCode"));
						
						// Lateness counts only when the due date is before the pay date. Beyond 90
						// days, element 4 of getPayPremium supplies the interest: a period due on
						// the 1st of one month and paid four months later qualifies. Otherwise
						// interest is "0".
						String dueDate = Insure.dueDate(orctrl.get("mode"), orctrl.get("effectiveDate"), orctrl.get("payPeriod")) ;
						int day = 0;
						if( dueDate.compareTo(orctrl.get("payDate")) < 0 ){
							day = DateInfo.calDay(Insure.dueDate(orctrl.get("mode"), orctrl.get("effectiveDate"), orctrl.get("payPeriod")) ,orctrl.get("payDate"));
						}
						if( day > 90 ) {
							String[] interest = DMUtility.getPayPremium(DMUtility.getPolicyTypeByPolicy(temp.get("policyNo")),temp.get("policyNo"),temp.get("payPeriod"),temp.get("payDate"));
							temp.set("interest",interest[4]);
						} else {
							temp.set("interest","0");
						}
						// Falls back to twenty '0' characters when the policy has no credit-card
						// record.
						if(dmcredit.equal(orctrl.get("policyNo"))) {
							temp.set("creditNo",dmcredit.get("creditNo"));
						} else {
							temp.set("creditNo",M.clears('0',20));
						}
						temp.insert();
						System.out.println("---------temp insert" + temp.fileSize());
						ok = orctrl.next();
						// After every insert that brings the row count to a multiple of 100, the
						// loop pauses one second.
						if(temp.fileSize() % 100 ==0)
						Thread.sleep(1000);
						
						
						
						
				}
				else ok = orctrl.next();
				}
			else ok = orctrl.next();
		}	
		
	}
	
	/**
	 * Decides whether a PA receipt is reported. It first finds the receipt with the same policy,
	 * period and rpNo: in "orctrl" by one key lookup, and in year files by scanning the policy to
	 * its first record with that period. DC and DB plans in a period starting "01" are then
	 * checked against period "0112"; other cases need a period of at least "0103".
	 */
	boolean checkPApay(String policyNo,String payPeriod,String yyyymm,String file,String rpNo) throws Exception {
	
		System.out.println("----Ch "+ policyNo+"  " +payPeriod + "  " + rpNo);
		// orc is cached across calls and reopened only when the file changes; start(1) below
		// resets the index each call.
		if (orc == null || !file.equals(orcFile)) {
			orc = CFile.opens(file+"@receipt");
			orcFile = file;
		}
		boolean ok  =false;
		orc.start(1);
		
		if (!file.equals("orctrl"))
		{
			ok = orc.equal(policyNo );
			
			while (ok&&orc.get("policyNo").equals(policyNo) ) 
			{
				System.out.println("---file " + file +"  "+orc.get("policyNo"));
			
				if(payPeriod.equals(orc.get("payPeriod")))			
				break;
			
				ok = orc.next();
			}
		}
		else
		{
			ok = orc.equal(policyNo+payPeriod+rpNo);
		}
		System.out.println("----Ch "+ orc.get("policyNo")+"  " +orc.get("payPeriod") + "  " + orc.get("rpNo"));
		// A year-file match found by period alone must also carry the same rpNo, or the receipt is
		// rejected.
		if((ok&&orc.get("policyNo").equals(policyNo) && orc.get("payPeriod").equals(payPeriod) && orc.get("rpNo").equals(rpNo)))
		{
			// Plan codes are trimmed, so padded "DC" or "DB" values still match.
			if(omast.equal(policyNo)&&(omast.get("planCode").trim().equals("DC")|| omast.get("planCode").trim().equals("DB")))
			{
				
				
				if(orc.get("payPeriod").substring(0,2).equals("01"))
				{
					System.out.println("---- payDate "+orc.get("payDate"));
					String pay = orc.get("payDate");
					
					System.out.println("  file " + file);
					if (file.equals("orctrl"))
					{
						System.out.println("----------- 1 ");
						
							// These equalGreat calls move orc, so pay takes the "0111" date when
							// that record exists. The receipt is then rejected when "0112" shares
							// that pay date.
							boolean ce =orc.equalGreat(policyNo+"0111");
							if( ce&&orc.get("policyNo").equals(policyNo)&& orc.get("payPeriod").equals("0111") ){

								pay=orc.get("payDate");
							}
							 ce =orc.equalGreat(policyNo+"0112");
								if( ce&&(orc.get("policyNo").equals(policyNo))&& (orc.get("payPeriod").equals("0112")) ){
									System.out.println("----------- 2 ");
									if (pay.equals(orc.get("payDate"))){
									return false;
									}
							
									if( M.cmps(payPeriod,"0103")>=0)
									return true;
									else 
									return false;
							
								}
								else
								{
									// Re-reads the original receipt because the "0111" and "0112"
									// probes moved orc away from it.
									orc.equal(policyNo+payPeriod+rpNo);
									System.out.println("----------- 3 "+ orc.get("payPeriod"));
									System.out.println("-----------pay 3 " + (M.cmps(orc.get("payPeriod"),"0103")>=0));
									if( M.cmps(orc.get("payPeriod"),"0103")>=0)
									return true;
									else
										return false;
								}
					}
					else
					{
						// In year files, the first "0112" record for the policy with the same pay
						// date as this receipt rejects it. Without such a record the result
						// depends on whether the period is at least "0103".
						System.out.println("----------- 4 " );
						boolean ce ;
						ce = orc.equal(policyNo);
						
						while (ce&&orc.get("policyNo").equals(policyNo))
						{
							if(orc.get("payPeriod").equals("0112"))
							{
								if (pay.equals(orc.get("payDate"))){
									return false;
								}
								else
								{
									if( M.cmps(payPeriod,"0103")>=0)
										return true;
									else 
										return false;
								}
							}
							
							
							ce = orc.next();
						}
						if(!ce || !orc.get("policyNo").equals(policyNo))
						{
							if( M.cmps(payPeriod,"0103")>=0)
								return true;
							else 
							return false;
						}
					}
						
				}
				else
				{
					return true;
				}
			}
		
			// Plans other than DC or DB are accepted only for periods from "0103" on.
			if( M.cmps(orc.get("payPeriod"),"0103")>=0)
			return true;
			else 
			return false;
						
		}
		else 
		{
			return false;
		}				

	
	}
	
	
	/**
	 * Appends one policy's receipts from the given file. Each must have a period of at least
	 * "0103", a status starting with 'P', a payDate in range and an ordmast record. The plan code
	 * comes from ordmast and interest is always "0".
	 */
	public void addOrctrl(String policyNo,String file,String startYYMMDD,String endYYMMDD) throws Exception{
		System.out.println("999999  ");
		Mrecord orctrl = CFile.opens(file+"@receipt");
		orctrl.start(1);
		boolean ok1 = false;
		
		ok1 = orctrl.equalGreat(policyNo);
		while(ok1 && orctrl.get("policyNo").equals(policyNo) ){
			
			
				if( M.cmps(orctrl.get("payPeriod"),"0103")>=0) 
				{
					if(orctrl.get("currentStatus").charAt(0) != 'P'){
						ok1 = orctrl.next();
						continue;
					}
					if(M.cmps(startYYMMDD,orctrl.get("payDate")) <= 0 && M.cmps(endYYMMDD,orctrl.get("payDate")) >= 0 ){
						if(omast.equal(orctrl.get("policyNo"))){
							
							temp.set("payDate",orctrl.get("payDate"));
							temp.set("policyNo",orctrl.get("policyNo"));
							temp.set("payPeriod",orctrl.get("payPeriod"));
							temp.set("premium",orctrl.get("premium"));
							temp.set("planCode",omast.get("planCode"));
							temp.set("interest","0");
							if(dmcredit.equal(orctrl.get("policyNo"))) {
								temp.set("creditNo",dmcredit.get("creditNo"));
							} else {
								temp.set("creditNo",M.clears('0',20));
							}
							
							System.out.println(" =====policyNo insert===== " + orctrl.get("policyNo"));
							System.out.println(" =====temp size===== " + temp.fileSize());
							temp.insert();
							
							ok1 = orctrl.next();
						}
						else {
							
							ok1 = orctrl.next();
						}
					}
					else {
							ok1 = orctrl.next();
					}
				}
				else {
					
					ok1 = orctrl.next();
				}
			
		}
	}
	

	/**
	 * Scans individual receipt control from the first policy at or after "92" while the prefix
	 * equals the code; receipts whose policy has no indmast record are skipped.
	 */
	private void createFileInd(String code,String startYYMMDD,String endYYMMDD,String file,String bank) throws Exception {
		
		Mrecord irctrl = CFile.opens(file+"@receipt");
		Mrecord recurind = CFile.opens("dmrecuringind@cunderwrite");
		irctrl.start(1);
		boolean ok  =false;
		
		String period = "";
		
		ok = irctrl.equalGreat("92");
	
		while (ok &&irctrl.get("policyNo").substring(0,2).equals(code))  {
		
			System.out.println("======================  First =======================");
			System.out.println("-------- status  Ind   " +irctrl.get("currentStatus"));
			System.out.println("-------- payDate Ind   " +irctrl.get("payDate"));
			System.out.println("-------- policyNo Ind  " +irctrl.get("policyNo"));
			System.out.println("======================  End =======================");
			if(imast.equal(irctrl.get("policyNo"))){
				// Builds a threshold period from the indmast effective date: its first four
				// characters followed by M.addnum applied to its month digits and "01". Earlier
				// payPeriods are skipped below.
				period = imast.get("effectiveDate").substring(0,4) + M.addnum(imast.get("effectiveDate").substring(4,6),"01");
				System.out.println("-----Period ind "+period);
				boolean st= recurind.equal(irctrl.get("policyNo")+irctrl.get("payPeriod"));
				System.out.println("-ind--check recuring---policyNo+period:" +irctrl.get("policyNo")+" " +irctrl.get("payPeriod"));
				System.out.println("-ind--bank:" + bank+"---haveRecur:"+st);
				if(irctrl.get("policyNo").substring(0,2).equals("92")){
					if(M.cmps(irctrl.get("payPeriod"),period)<0 )
					{
						ok = irctrl.next();
						continue;					
					}
				}
				
				if(bank.charAt(0) == '1' && st ){
					if(recurind.get("status").equals("P")){
						ok = irctrl.next();
						continue;
					}	
				}
								
				else if(bank.charAt(0) == '2') {
				
						if(!st){
						
							ok = irctrl.next();
							continue;
						}
					
						System.out.println("------ PAYDATE "+irctrl.get("payDate")+" "+recurind.get("payDate"));
						System.out.println("------ Status "+recurind.get("status"));
						if( M.cmps(startYYMMDD,recurind.get("payDate"))>0 || M.cmps(endYYMMDD,recurind.get("payDate"))<0 || !(recurind.get("status" ).equals("P") ) ){
							System.out.print("--- spilt ");
							ok = irctrl.next();
							continue;				
						}
				}
				if( M.cmps(irctrl.get("currentStatus"),"P") != 0){
					ok = irctrl.next();
					continue;
				}
				if( M.cmps(startYYMMDD,irctrl.get("payDate"))<=0  &&  M.cmps(endYYMMDD,irctrl.get("payDate")) >=0 	){
							if(dmmaster.equal(irctrl.get("policyNo"))){
								if (M.cmps(dmmaster.get("paymentType"),"1") != 0){
									ok = irctrl.next();
									continue;
								}
					
							}
							temp.set("payDate",irctrl.get("payDate"));
							temp.set("policyNo",irctrl.get("policyNo"));
							temp.set("payPeriod",irctrl.get("payPeriod"));
							// The premium is not taken from the receipt; calPa looks it up for the
							// period after indmast's payPeriod, so "255412" asks for "255501".
							temp.set("premium",calPa(imast.get("policyNo"),getNextPeriodInd(imast.get("payPeriod"))));
							System.out.println("------ plan");
							temp.set("planCode",dmmaster.get("planCode"));
							
							temp.set("interest","0");
							if(dmcredit.equal(irctrl.get("policyNo"))) {
								temp.set("creditNo",dmcredit.get("creditNo"));
							} else {
								temp.set("creditNo",M.clears('0',20));
							}
							
							temp.insert();
							System.out.println("---------temp insert" + temp.fileSize());
							ok = irctrl.next();
							// Pauses only once, when the row count equals exactly 100.
							if(temp.fileSize() == 100)
								Thread.sleep(1000);
				}
				else ok = irctrl.next();
			}else{
				ok = irctrl.next();
			}
		}
	}
	/**
	 * Splits a six-character period into a four-character year and a two-character month and
	 * increments the month with M.inc. When the result sorts after "12", the month becomes "01"
	 * and the year is incremented too.
	 */
	public String getNextPeriodInd(String payPeriod) {
		
		String year = payPeriod.substring(0,4);
		String period = payPeriod.substring(4,6);
		
		period = M.inc(period);
		if( M.cmps(period,"12") > 0 ) {
			period ="01";
			year = M.inc(year);
		}
		
		return year+period;
	}
	/**
	 * Returns DMUtility.getMasterPremium for the policy and period; the initial "0" is always
	 * overwritten by that result.
	 */
	public String calPa(String policyNo,String payPeriod) throws Exception {
		System.out.println("=============================CalPa============================");
			String premium = "0";
			premium = DMUtility.getMasterPremium(policyNo,payPeriod);
		System.out.println("-------- Premium --------------"+premium);
		return premium;
	}
}
