/*
 * Builds a report of direct-marketing policies in one channel whose next premium falls due in a
 * date range, filtered by policy-number prefix and payment type. makeReport calls startSearch,
 * which builds a temp keyed on dueDate, policyNo and planCode and then calls searchData.
 * searchData walks the channel's master records and resolves each policy in ordmast, or else in
 * indmast. It derives the due date and period, fills card, account or zeroed payment details plus
 * ID, plan type and phones, and inserts the row. The master files are opened once in the
 * constructor and shared by every method, while the monthly application and phone files are opened
 * and closed per row.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.underwrite.DMUtility;

public class SearchReportInsNotPass implements UnwRpt {

	Mrecord dmapp;
	Mrecord dmmast;
	Mrecord dmcredit;
	Mrecord dmphone;
	Mrecord ordmast;
	Mrecord indmast;
	Mrecord dmacc;
	Mrecord namef;
	Mrecord person;
	
	TempMasicFile temp;

	/**
	 * Parallel with tlen: the field at each index is built with the length at the same index, so
	 * both arrays must change together.
	 */
	String[] tfield = new String[]
	{"policyNo","dueDate","planCode","homePhone","mobilePhone",
	"creditNo","payPeriod","planType","expiryDate","effectiveDate",
	"premium","bankCode","idNo"};
	
	int[] tlen = new int[]
	{8,8,4,30,30,20,2,1,4,8,10,3,13};
	
	boolean remote = false;

	public SearchReportInsNotPass() throws Exception{
		ordmast = CFile.opens("ordmast@mstpolicy");
		indmast = CFile.opens("indmast@mstpolicy");
		dmmast = CFile.opens("dmmaster@cunderwrite");
		dmcredit = CFile.opens("dmcreditcard@cunderwrite");
		dmacc = CFile.opens("dmaccpremium@cunderwrite");
		person  = CFile.opens("person@mstperson");
		namef  = CFile.opens("name@mstperson");
		// searchData positions dmmast with equal(channel) and walks forward while channelCode
		// matches, so it depends on the record order in force after start(5).
		dmmast.start(5);
	}


	/**
	 * Positional arguments are server, output file name, channel, start date, end date,
	 * two-character policy-number prefix and payment type. The status written is 1 whether or not
	 * rows were found, and exceptions are not caught here, so temp is left open when one is
	 * thrown.
	 */
	public void makeReport(String s[]) throws Exception {
	String appserv = s[0];
	String filename = s[1];
										 	

		System.out.println("before into startSearch process");
		System.out.println("args "+s[2]);
		startSearch(s[2],s[3],s[4],s[5],s[6]);
		System.out.println("End startSearch process! ");
		
		RteRpt.recToTemp(temp,filename);
		System.out.println("write record --> complete");

		RteRpt.insertReportStatus(appserv,filename,1);
		System.out.println("write status report --> complete");
		
		temp.close();		
		
	}
	private void startSearch(String channelCode,String startDate,String endDate,String policy,String plan)
		throws Exception {

		temp = new TempMasicFile("rptcunw",tfield,tlen);
		temp.keyField(false,false,new String[] {"dueDate","policyNo","planCode"});
		temp.buildTemp();
		System.out.println(" can build Temp in startSearch");
		searchData(channelCode,startDate,endDate,policy,plan);
		System.out.println(" temp size = "+temp.fileSize());
	
	}
	public void searchData(String channel,String startDate,String endDate,String policy,String plan) throws Exception {
	
	boolean ok = false;
	String getPeriod = "0000";
	String indDue = "";

		// ok stays true only while the cursor sits on a record. Every path through the loop must
		// set it from dmmast.next(), or the same record would be revisited without end.
		ok = dmmast.equal(channel);

			while(ok && dmmast.get("channelCode").equals(channel)) {
					System.out.println("---------channel------------"+dmmast.get("channelCode"));
					System.out.println("++++++++++++before++++++++++"+dmmast.get("policyNo"));
					System.out.println("++++++++++++before++++++++++"+startDate+"  "+endDate);
					// Only policies whose first two characters equal the policy argument and whose
					// paymentType equals plan go on. A payStatus of "C" is dropped by the empty
					// branch.
					if(dmmast.get("policyNo").substring(0,2).equals(policy)) {
						System.out.println("---Plan--"+plan);
						System.out.println("---Get Plan---"+dmmast.get("paymentType"));
						if(dmmast.get("paymentType").equals(plan)) {
							if(dmmast.get("payStatus").equals("C")) {
							
							}else {
								if(ordmast.equal(dmmast.get("policyNo")))  {
									System.out.println("++++++++++++behind++++++++++"+ordmast.get("policyNo"));
								
									System.out.println("++++++++++++behind++++++++++"+ordmast.get("dueDate"));
									// The period from Insure.nextPayPeriod qualifies only if its
									// first two characters are "01". The characters after them
									// become the payPeriod column.
									getPeriod = Insure.nextPayPeriod(ordmast.get("payPeriod"),ordmast.get("mode"));
									System.out.println("=============policyStatus==============="+ordmast.get("policyStatus1"));
									System.out.println("=============getPeriod==================" + getPeriod);
									// A policyStatus1 of "#" excludes the policy through the empty
									// branch.
									if(ordmast.get("policyStatus1").equals("#")) {

									}else {
										System.out.println("look is");
										if(getPeriod.substring(0,2).equals("01")) {
		
											System.out.println("============behind====Peroid============"+getPeriod);
											System.out.println("+++++++++Pass DueDate++++++++++++++"+ordmast.get("planCode").length());

											temp.set("dueDate",ordmast.get("dueDate"));
									
											temp.set("policyNo",ordmast.get("policyNo"));
											temp.set("planCode",ordmast.get("planCode"));
											// The ID comes from person.referenceID, reached
											// through nameID and then personID. A missing name or
											// person record, or a reference starting with "TL",
											// gives thirteen zeros instead.
											if(namef.equal(ordmast.get("nameID"))) {
												if(person.equal(namef.get("personID"))) {
													if(M.cmps("TL",person.get("referenceID").substring(0,2)) != 0) {
														temp.set("idNo",person.get("referenceID"));
													}else {
														temp.set("idNo",M.clears('0',13));
													}
												}else {
													temp.set("idNo",M.clears('0',13));
												}
											}else {
												temp.set("idNo",M.clears('0',13));
											}
											temp.set("payPeriod",getPeriod.substring(2));

											temp.set("effectiveDate",ordmast.get("effectiveDate"));
										
											// For prefix "90" only plan code "DG" goes through
											// calPa and other plans take lifePremium directly.
											// Every other prefix always uses calPa.
											if(policy.equals("90")) {
												if(ordmast.get("planCode").equals("DG")) {
													temp.set("premium",calPa(ordmast.get("policyNo"),ordmast.get("payPeriod")));
												}else {
													temp.set("premium",ordmast.get("lifePremium"));
												}
											}else {
												temp.set("premium",calPa(ordmast.get("policyNo"),ordmast.get("payPeriod")));
											}
									
											// Plan "1" with a card record tests a date built from
											// the due date's first six characters plus characters
											// 2 to 3 of requestDate. For example, "200603" and
											// "25" give "20060325". The other branches test
											// dueDate as it stands.
											if(plan.equals("1") && dmcredit.equal(ordmast.get("policyNo"))) {
												if(M.cmps(ordmast.get("dueDate").substring(0,6)+dmcredit.get("requestDate").substring(2,4),startDate)<0 ||
			  										M.cmps(ordmast.get("dueDate").substring(0,6)+dmcredit.get("requestDate").substring(2,4),endDate) > 0) {
													// continue skips the dmmast.next() at the end of the
													// loop, so the cursor must advance here. The values
													// already set in temp for this policy are not
													// inserted.
													ok = dmmast.next();
													continue;
												}
												temp.set("creditNo",dmcredit.get("creditNo"));
												temp.set("expiryDate",dmcredit.get("expiryDate"));
												temp.set("bankCode",M.clears('0',3));
										
											}else if(plan.equals("3") && dmacc.equal(ordmast.get("policyNo"))) {
												if(M.cmps(ordmast.get("dueDate"),startDate)<0 ||
			  										M.cmps(ordmast.get("dueDate"),endDate) > 0) {
													ok = dmmast.next();
													continue;
												}
												temp.set("creditNo",dmacc.get("accountNo"));
												temp.set("bankCode",dmacc.get("bankCode"));
												temp.set("expiryDate",M.clears('0',4));
											}else{
									
												// With no matching card or account record, or with
												// any other plan, the same range test applies to
												// dueDate and the payment columns are filled with
												// zeros.
												if(M.cmps(ordmast.get("dueDate"),startDate)<0 ||
				  									M.cmps(ordmast.get("dueDate"),endDate) > 0) {
														ok = dmmast.next();
														continue;
												}
												temp.set("creditNo",M.clears('0',16));
												temp.set("bankCode",M.clears('0',3));
												temp.set("expiryDate",M.clears('0',4));
											}
											// The first four characters of referenceNo pick this
											// policy's monthly application and phone files; the
											// files are opened for this row only.
											dmapp = CFile.opens("dmapplication"+dmmast.get("referenceNo").substring(0,4)+"@cunderwrite");
											dmphone = CFile.opens("dmphone"+dmmast.get("referenceNo").substring(0,4)+"@cunderwrite");
									
											dmapp.start(1);
											if(dmapp.equal(ordmast.get("policyNo"))) 	{
												temp.set("planType",dmapp.get("planType"));
											}else {
												temp.set("planType",M.clears('0',1));
											}

											// Home phone prefers the H1 entry and falls back to
											// O1. Mobile uses M1. A missing entry gives ten zeros.
											if(dmphone.equal(dmapp.get("applicationNo") +"H1")) {
												temp.set("homePhone",dmphone.get("phoneNo"));
											}else if(dmphone.equal(dmapp.get("applicationNo") +"O1")) { 
												temp.set("homePhone",dmphone.get("phoneNo"));
											}else {
												temp.set("homePhone",M.clears('0',10));
											}
											if(dmphone.equal(dmapp.get("applicationNo") +"M1")) {
												temp.set("mobilePhone",dmphone.get("phoneNo"));
											}else {
												temp.set("mobilePhone",M.clears('0',10));
											}
											// Both per-row files are closed before the insert, so
											// the next qualifying record opens them again.
											dmapp.close();
											dmphone.close();
											temp.insert();
										}
									}
								}else if(indmast.equal(dmmast.get("policyNo")))  {

										// Policies absent from ordmast are looked up in indmast.
										// Their due date is derived by getDueInd instead of being
										// read from a stored dueDate.
										indDue = getDueInd(indmast.get("payPeriod"),indmast.get("policyNo"));
										System.out.println("++++++++++++behind++++++++++"+ordmast.get("policyNo"));
									
										System.out.println("++++++++++++behind++++++++++"+indDue);
									
										getPeriod = getNextPeriodInd(indmast.get("payPeriod"));
										System.out.println("=============policyStatus==============="+indmast.get("policyStatus1"));
										System.out.println("=============getPeriod==================" + getPeriod);
										if(indmast.get("policyStatus1").equals("#")) {

										}else {
											System.out.println("look is");
											// An indmast policy qualifies only when the year of
											// its next period equals the year of its
											// effectiveDate. The two characters after the year
											// become the payPeriod column.
											if(getPeriod.substring(0,4).equals(indmast.get("effectiveDate").substring(0,4))) {
		
												System.out.println("============behind====Peroid============"+getPeriod);
												System.out.println("+++++++++Pass DueDate++++++++++++++");
												temp.set("dueDate",indDue);
									
												temp.set("policyNo",indmast.get("policyNo"));
												temp.set("planCode",indmast.get("planCode"));
												if(namef.equal(indmast.get("nameID"))) {
													if(person.equal(namef.get("personID"))) {
														if(M.cmps("TL",person.get("referenceID").substring(0,2)) != 0) {
															temp.set("idNo",person.get("referenceID"));
														}else {
															temp.set("idNo",M.clears('0',13));
														}
													}else {
														temp.set("idNo",M.clears('0',13));
													}
												}else {
													temp.set("idNo",M.clears('0',13));
												}
											
												temp.set("payPeriod",getPeriod.substring(4));

												temp.set("effectiveDate",indmast.get("effectiveDate"));
														
												// indmast policies always take lifePremium, with no
												// calPa lookup.
												temp.set("premium",indmast.get("lifePremium"));
											
									
												if(plan.equals("1") && dmcredit.equal(indmast.get("policyNo"))) {
													// These are the same range tests as on the ordmast
													// path, applied to the derived indDue instead of a
													// stored dueDate.
													if(M.cmps(indDue.substring(0,6)+dmcredit.get("requestDate").substring(2,4),startDate)<0 ||
			  												M.cmps(indDue.substring(0,6)+dmcredit.get("requestDate").substring(2,4),endDate) > 0) {
														ok = dmmast.next();
														continue;
													}
													temp.set("creditNo",dmcredit.get("creditNo"));
													temp.set("expiryDate",dmcredit.get("expiryDate"));
													temp.set("bankCode",M.clears('0',3));
										
												}else if(plan.equals("3") && dmacc.equal(indmast.get("policyNo"))) {
													if(M.cmps(indDue,startDate)<0 ||
			  												M.cmps(indDue,endDate) > 0) {
														ok = dmmast.next();
														continue;
													}
													temp.set("creditNo",dmacc.get("accountNo"));
													temp.set("bankCode",dmacc.get("bankCode"));
													temp.set("expiryDate",M.clears('0',4));
												}else{
									
													if(M.cmps(indDue,startDate)<0 ||
				  													M.cmps(indDue,endDate) > 0) {
														ok = dmmast.next();
														continue;
													}
													temp.set("creditNo",M.clears('0',16));
													temp.set("bankCode",M.clears('0',3));
													temp.set("expiryDate",M.clears('0',4));
												}
												dmapp = CFile.opens("dmapplication"+dmmast.get("referenceNo").substring(0,4)+"@cunderwrite");
												dmphone = CFile.opens("dmphone"+dmmast.get("referenceNo").substring(0,4)+"@cunderwrite");
									
														dmapp.start(1);
												if(dmapp.equal(indmast.get("policyNo"))) 	{
													temp.set("planType",dmapp.get("planType"));
												}else {
													temp.set("planType",M.clears('0',1));
												}

												if(dmphone.equal(dmapp.get("applicationNo") +"H1")) {
													temp.set("homePhone",dmphone.get("phoneNo"));
												}else if(dmphone.equal(dmapp.get("applicationNo") +"O1")) { 
													temp.set("homePhone",dmphone.get("phoneNo"));
												}else {
													temp.set("homePhone",M.clears('0',10));
												}
												if(dmphone.equal(dmapp.get("applicationNo") +"M1")) {
													temp.set("mobilePhone",dmphone.get("phoneNo"));
												}else {
													temp.set("mobilePhone",M.clears('0',10));
												}
												dmapp.close();
												dmphone.close();
												temp.insert();
											}
										}
									
								
								}
							}
						}
					}

					ok = dmmast.next();	
			}
	}
	/**
	 * Delegates to DMUtility.getMasterPremium; the initial "0" is always replaced by its result.
	 */
	public String calPa(String policyNo,String payPeriod) throws Exception {
		String premium = "0";
		premium = DMUtility.getMasterPremium(policyNo,payPeriod);
		return premium;
	}
	/**
	 * Passes the period in characters 4 to 5 of payPeriod through M.inc. When the result compares
	 * above "12", the period wraps to "01" and the year also goes through M.inc. For example, year
	 * "2005" with a period that comes out as "13" yields "200601". The day comes from characters 2
	 * to 3 of the card requestDate, or is "01" when there is no card record. The lookup also moves
	 * the shared dmcredit cursor.
	 */
	public String getDueInd(String payPeriod,String policyNo) {
		String day = "01";
		String year = payPeriod.substring(0,4);
		String period = payPeriod.substring(4,6);

			period = M.inc(period);
			if(M.cmps(period,"12") > 0) {
				period = "01";
				year = M.inc(year);
			}
			if(dmcredit.equal(policyNo)) {
				day = dmcredit.get("requestDate").substring(2,4);
			}
			return year+""+period+""+day;
	}
	/**
	 * Uses the same period rollover as getDueInd but returns only the year followed by the period,
	 * with no day and no dmcredit lookup.
	 */
	public String getNextPeriodInd(String payPeriod) {
		String year = payPeriod.substring(0,4);
		String period = payPeriod.substring(4,6);

			period = M.inc(period);
			if(M.cmps(period,"12") > 0) {
				period = "01";
				year = M.inc(year);
			}
			
			return year+""+period;
	}
}
