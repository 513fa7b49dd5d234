/*
 * Builds a first-year premium report for direct-marketing applications of one plan that took
 * effect in a requested month. result reads that month's application table and the next month's,
 * and matches each application to its individual or ordinary master record and its receipts. It
 * then totals first-year premium, free-look cancellations, early lapses and receipts grouped into
 * payment periods 1 to 20, counted from the effective month by getPeriodInPayment. Depending on
 * the option, the caller gets either a 30-entry summary array or the per-policy detail rows
 * followed by a cancellation table keyed by status month.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;
import insure.PlanSpec;
import insure.PlanType;
import insure.TLPlan;

import java.util.Vector;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.internal.SelectDmapplicationYYMMCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

public class BlRteDMFirstYearPM extends MrteUsr {

	Vector vDT = new Vector() ;
	String Time = "" ;

	/**
	 * result casts the parameter to String[] and reads indexes 0 to 3 with no checks of its own,
	 * so this test is its only guard.
	 */
	public boolean paramOK (Object param) {
		System.out.println("---->>>checkParam") ;
		return CheckParam.checkStringArray(param,4) ;  //yyyymm,channel,planCode,Option
	}

	/**
	 * Counts are kept as four-digit zero-padded strings and premiums as nine-digit ones, re-padded
	 * with setlen after each update; all totals below carry across both monthly passes.
	 */
	public Object result (Object param) throws Exception {
		String[] sParam         	= (String[]) param ;
		String yyyymm           	= sParam[0]  ;
		String channel 					 = sParam[1].trim()  ;
		String planCode 				 = sParam[2].trim()  ;
		String option 					 = sParam[3]  ;
		String totalCase 				 = "0000" ;
		String totalFYPremium		 = "000000000" ;
		String feelookCase 			 = "0000" ;
		String totalFLPremium		 = "000000000" ;
		String lapeCase					 = "0000" ;
		String totalLapePremium		 = "000000000" ;
		String period01 			   = "000000000" ;
		String period02 			   = "000000000" ;
		String period03 			   = "000000000" ;
		String period04 			   = "000000000" ;
		String period05 			   = "000000000" ;
		String period06 			   = "000000000" ;
		String period07 			   = "000000000" ;
		String period08 			   = "000000000" ;
		String period09 			   = "000000000" ;
		String period10 			   = "000000000" ;
		String period11 			   = "000000000" ;
		String period12 			   = "000000000" ;
		String period13 			   = "000000000" ;
		String period14 			   = "000000000" ;
		String period15 			   = "000000000" ;
		String period16 			   = "000000000" ;
		String period17 			   = "000000000" ;
		String period18 			   = "000000000" ;
		String period19 			   = "000000000" ;
		String period20 			   = "000000000" ;
		Vector vReturn           = new Vector() ;
		// sCancel is indexed by the month of the master's policyStatusDate1, so status months 01
		// to 12 fill rows 1 to 12; columns are 0 free-look count, 1 free-look first-year premium,
		// 2 lapse count, 3 lapse first-year premium, 4 premium paid before lapse, 5 unpaid lapse
		// premium.
		String[][] sCancel 		   = new String[13][6] ;
		for (int i = 0 ; i < 13 ; i++) {
			for (int j = 0 ; j < 6 ; j++) {
				sCancel[i][j] = "000000000" ;
			}
		}
		try {
			PolicyData polData = new PolicyData () ;
			CunderwriteCenter cunderCenter  = new CunderwriteCenter() ;
			SelectDmapplicationYYMMCunderwrite selDmapp = new SelectDmapplicationYYMMCunderwrite() ;
			// appMonth keeps the requested month while yyyymm advances, so both passes select
			// applications effective in the requested month; the second pass only adds those
			// stored in the following month's table.
			String appMonth = yyyymm ;
			System.out.println("---->>>checkParam 4") ;
			for (int loop = 0 ; loop < 2 ; loop++) {
				System.out.println("---->>>yyyymm:" + yyyymm) ;
				String year = appMonth.substring(0,4) ;
				// The table name is "dmapplication" plus yymm, so 202403 looks up
				// dmapplication2403. yyyymm advances whether or not the table exists.
				if (DBFactory.isExist ("dmapplication" + yyyymm.substring(2),"cunderwrite")) {
					// idx numbers the detail rows and is declared per table, so the sequence
					// restarts in the second month's table.
					String idx = "00" ;
					XTempList xdmapp = selDmapp.selectAllByPolicyNo (yyyymm.substring(2)) ;
					boolean st = xdmapp.first() ;
					while (st) {
						// A row is taken only if M.itis(policyNo,'0') is false, its plan code
						// equals the parameter, its effectiveDate yyyymm equals appMonth, and its
						// channel matches when the channel parameter is numeric; a non-numeric
						// channel accepts every channel.
						if (!M.itis(xdmapp.get("policyNo"),'0') && xdmapp.get("planCode").compareTo(planCode) == 0 &&
								(!M.numeric(channel) || xdmapp.get("channelCode").compareTo(channel) == 0) &&
								M.cmps(appMonth,xdmapp.get("effectiveDate").substring(0,6)) == 0) {
							Vector vResult = new Vector () ;
							Record masterFile = null ;
							String policyType = "O" ;
							// DM individual plans read the individual master and receipts with
							// type "I", others the ordinary master with "O". Without a master
							// record the row is skipped before totalCase and idx advance, so it
							// appears nowhere in the report.
							if (PlanType.isDMINDPlan (xdmapp.get("planCode"))) {
								Record indmast = polData.getIndmastRecordByPolicyNo (user,xdmapp.get("policyNo")) ;
								if (indmast == null)
								{ st = xdmapp.next() ; continue ;}
								vResult = SearchReceipt.searchReceipt ("I",xdmapp.get("policyNo"),"999") ;
								masterFile = indmast ; 
								policyType = "I" ;
							} else {
								Record ordmast    = polData.getOrdmastRecordByPolicyNo (user,xdmapp.get("policyNo")) ;
								if (ordmast == null)
								{ st = xdmapp.next() ; continue ;}
								System.out.println("----T4") ;
								vResult = SearchReceipt.searchReceipt ("O",xdmapp.get("policyNo"),"999") ;
								masterFile = ordmast ;        
							}
							String[] pmData  = new String[12] ;
							totalCase = M.inc(totalCase)  ;
							// fyPM is one installment built from life and rider premium; totalFYPM
							// first takes it times the mode and may be replaced by the branches
							// below.
							String fyPM = M.setlen(M.addnum(xdmapp.get("lifePremium"),xdmapp.get("riderPremium")),9) ;
							String totalFYPM = M.multiply(fyPM,xdmapp.get("mode"),0) ;
							String totalFLPM = "000000000" ;
							String totalLPPM = "000000000" ;
							String[] pmPeriod = new String[20] ;
							for (int p = 0 ; p < pmPeriod.length ; p++) {
								pmPeriod[p] = "000000000" ;
							}
							// Mode '0', and plans DB and DC, use twelve installments; the lapse
							// test below likewise treats mode '0' as twelve payments a year,
							// against 2 and 4 for modes '2' and '4'.
							if (xdmapp.get("mode").charAt(0) == '0' ||
									M.cmps(xdmapp.get("planCode").trim(),"DB") == 0 || M.cmps(xdmapp.get("planCode").trim(),"DC") == 0) {
								totalFYPM = M.multiply(fyPM,"12",0) ;
							} else {
								// Mode '1' DN policies take the annual premium from
								// DMUtility.getPremium; typeOfPlan becomes "2" when lifePremium
								// reaches 000007980 and otherwise stays "1".
								if (xdmapp.get("mode").charAt(0) == '1' && M.cmps(xdmapp.get("planCode").trim(),"DN") == 0) {
									String typeOfPlan = "1" ;
									if (xdmapp.get("mode").charAt(0) == '0' && M.cmps(xdmapp.get("lifePremium"),"000000700") >= 0) {
										typeOfPlan = "2" ;
									} else if (xdmapp.get("mode").charAt(0) == '1' && M.cmps(xdmapp.get("lifePremium"),"000007980") >= 0) {
										typeOfPlan = "2" ;
									}	
									totalFYPM  = DMUtility.getPremium (xdmapp.get("planCode"),xdmapp.get("planType"),typeOfPlan,xdmapp.get("mode"),false) ;
								} else {
									totalFYPM = M.multiply(fyPM,xdmapp.get("mode"),0) ;
								}
							}   
												totalFYPM = M.setlen(totalFYPM,9) ;
												totalFYPremium = M.setlen(M.addnum(totalFYPM,totalFYPremium),9) ;
												// pStatusM selects the sCancel row, so
												// policyStatusDate1 must hold a month from 00 to 12
												// at positions 4-6 or the index falls outside the 13
												// rows.
												String pStatusM = masterFile.get("policyStatusDate1").substring(4,6) ;
											  System.out.println("-------4- policyStatus:" + masterFile.get("policyStatus1")) ;
												// Status '#' counts as free-look: every receipt
												// amount data[4] goes into the policy's and the
												// report's free-look totals, and this branch does
												// not place receipts into payment periods.
												if (masterFile.get("policyStatus1").charAt(0) == '#') {
													System.out.println("-------5")  ;
													feelookCase = M.inc(feelookCase) ;
													for (int j = 0 ; j < vResult.size() ; j++) {
														String[] data = (String[]) vResult.elementAt(j) ;
														totalFLPM = M.setlen(M.addnum(totalFLPM,data[4]),9) ;
														totalFLPremium = M.setlen(M.addnum(totalFLPremium,data[4]),9) ;
													}
													System.out.println("----1--policyNo---" + masterFile.get("policyNo") + " " + masterFile.get("policyStatus1")) ;
													sCancel[M.ctoi(pStatusM)][0] = M.inc(sCancel[M.ctoi(pStatusM)][0]) ;
													System.out.println("----2--policyNo---" + masterFile.get("policyNo") + " " + masterFile.get("policyStatus1") + "  " + totalFYPM) ;
													sCancel[M.ctoi(pStatusM)][1] = M.setlen(M.addnum(sCancel[M.ctoi(pStatusM)][1],totalFYPM),9) ;
													System.out.println("----3--policyNo---" + masterFile.get("policyNo") + " " + masterFile.get("policyStatus1") + "  totFL:" + sCancel[M.ctoi(pStatusM)][1]) ;
												} else {
													System.out.println("LKDN--policyNo---" + masterFile.get("policyNo") + " " + masterFile.get("policyStatus1")) ;
													// The status is looked up as a substring of "LKDN",
													// so the single-letter statuses L, K, D and N all
													// qualify.
													int idof = "LKDN".indexOf(masterFile.get("policyStatus1")) ;
													System.out.println("indexOf policyStatus:" + idof) ;
													if ("LKDN".indexOf(masterFile.get("policyStatus1")) >= 0) {
														String mode = "0" ;
														String noPay = "0" ;
														// Ordinary policies get the paid installments from
														// Insure.calNoOfPayFromPayPeriod with the master's
														// mode. Individual policies keep mode "0" and count
														// months from effectiveDate to payPeriod; for
														// example, 202401 to 202406 gives 5, which becomes
														// 06 after the increment.
														if (policyType.charAt(0) == 'O') {
															mode = masterFile.get("mode") ;
															noPay = Insure.calNoOfPayFromPayPeriod(mode,masterFile.get("payPeriod")) ;
														} else {
															noPay = M.setlen(M.itoc((M.ctoi(masterFile.get("payPeriod").substring(0,4)) - M.ctoi(masterFile.get("effectiveDate").substring(0,4))) * 12
																	+ M.ctoi(masterFile.get("payPeriod").substring(4,6)) - M.ctoi(masterFile.get("effectiveDate").substring(4,6))),2) ;
															noPay = M.inc(noPay) ;
														}
														System.out.println(masterFile.get("policyNo") + " mode:" + mode + " " + noPay + " " + masterFile.get("payPeriod")) ;
														// A lapse is counted only when fewer than a year's
														// installments were paid under modes '0', '2' or
														// '4'; a policy in any other mode, including '1', is
														// never counted as lapsed here.
														if ((mode.charAt(0) == '0' && M.ctoi(noPay) < 12) || (mode.charAt(0) == '2' && M.ctoi(noPay) < 2) ||
																(mode.charAt(0) == '4' && M.ctoi(noPay) < 4)) {
															lapeCase = M.inc(lapeCase) ;
															// lapePeriod is the number of first-year
															// installments left unpaid, and lapePremium is fyPM
															// times that. For example, a monthly policy with
															// fyPM 600 and 3 payments leaves 9 unpaid, giving a
															// lapse premium of 5400 and a payBeforeLapse of 1800
															// out of 7200.
															String lapePeriod = M.subnum(mode,noPay) ;
															if (mode.charAt(0) == '0') {
																lapePeriod = M.subnum("12",noPay) ;
															}
															String lapePremium  = M.multiply(fyPM,lapePeriod,0) ;
															totalLPPM = M.setlen(M.addnum(totalLPPM,lapePremium),9) ;
															totalLapePremium = M.setlen(M.addnum(totalLapePremium,lapePremium),9) ;
															// totalLPPM starts at zero for each policy, so here
															// it equals this policy's lapePremium.
															String payBeforeLapse = M.setlen(M.subnum(totalFYPM,totalLPPM),9) ;
															
															System.out.println("----4--policyNo---" + masterFile.get("policyNo") + " " + masterFile.get("policyStatus1") + " " + masterFile.get("policyStatusDate1") + " " + pStatusM) ;
															sCancel[M.ctoi(pStatusM)][2] = M.inc(sCancel[M.ctoi(pStatusM)][2]) ;
															System.out.println("----5--policyNo---" + masterFile.get("policyNo") + " " + masterFile.get("policyStatus1")) ;
															sCancel[M.ctoi(pStatusM)][3] = M.setlen(M.addnum(sCancel[M.ctoi(pStatusM)][3],totalFYPM),9) ;
															System.out.println("----6--policyNo---" + masterFile.get("policyNo") + " " + masterFile.get("policyStatus1")) ;
															// This column adds the current policy to the row's
															// previous value.
															sCancel[M.ctoi(pStatusM)][4] = M.setlen(M.addnum(sCancel[M.ctoi(pStatusM)][4],payBeforeLapse),9) ;
															System.out.println("----7--policyNo---" + masterFile.get("policyNo") + " " + masterFile.get("policyStatus1")) ;
															sCancel[M.ctoi(pStatusM)][5] = M.setlen(M.addnum(sCancel[M.ctoi(pStatusM)][5],totalLPPM),9) ;
															System.out.println("----8--policyNo---" + masterFile.get("policyNo") + " " + masterFile.get("policyStatus1")) ;
														}
													}
													// Every policy that is not free-look, lapsed or not,
													// has its receipts spread over periods; data[0] is
													// the pay period, data[1] the pay date, data[3] the
													// mode passed on and data[4] the amount.
													for (int j = 0 ; j < vResult.size() ; j++) {
														System.out.println("size:" + vResult.size() + " " + j) ;
														String[] data = (String[]) vResult.elementAt(j) ;
														String payPeriod = data[0] ;
														String payDate = data[1] ;
														if  (policyType.charAt(0) != 'O' || payPeriod.charAt(1) == '1') {    //if order Policy then first Payperiod must start at 1 only
															// Receipts whose payPeriod is later than the yyyymm
															// twelve months after effectiveDate are left out of
															// the periods.
															String maxFYPeriod = DateInfo.nextMonth(masterFile.get("effectiveDate"),12) ;
															if (M.cmps(payPeriod,maxFYPeriod.substring(0,6)) <= 0) {
																System.out.println("----- step 8--4:" + masterFile.get("policyNo") + " " + policyType + " " + masterFile.get("effectiveDate") + " " +payPeriod + " " + payDate + " " + data[3]) ;
																String effDate = masterFile.get("effectiveDate") ;
																// A policy whose effective year differs from the
																// requested month's year is only logged, and its receipt is
																// not placed in any period.
																if (effDate.substring(0,4).compareTo(year) != 0) { //Error effective date has d/m error, skip it but print message to be correct first
																	effDate = year.substring(0,4) + masterFile.get("effectiveDate").substring(4) ;
																	System.out.println("----ERROR effDate====" + " policyNo:" + masterFile.get("policyNo") + " effDate:" + masterFile.get("effectiveDate")) ;
																} else {
																	// Each amount is added both to the report-wide
																	// periodNN total and to this policy's pmPeriod slot;
																	// a period number above 20 matches no periodNN
																	// branch and fails the pmPeriod guard, so it is
																	// dropped.
																	String periodNo = getPeriodInPayment (policyType,effDate,payPeriod,payDate,data[3]) ;
																	System.out.println("----- step 9:periodNo:" + periodNo + " " + data[4]) ;
																	if (M.cmps(periodNo,"01") == 0) {
																		period01 = M.setlen(M.addnum(data[4],period01),9) ;
																	} else if (M.cmps(periodNo,"02") == 0) {
																		period02 = M.setlen(M.addnum(data[4],period02),9) ;
																	} else if (M.cmps(periodNo,"03") == 0) {
																		period03 = M.setlen(M.addnum(data[4],period03),9) ;
																	} else if (M.cmps(periodNo,"04") == 0) {
																		period04 = M.setlen(M.addnum(data[4],period04),9) ;
																	} else if (M.cmps(periodNo,"05") == 0) {
																		period05 = M.setlen(M.addnum(data[4],period05),9) ;
																	} else if (M.cmps(periodNo,"06") == 0) {
																		period06 = M.setlen(M.addnum(data[4],period06),9) ;
																	} else if (M.cmps(periodNo,"07") == 0) {
																		period07 = M.setlen(M.addnum(data[4],period07),9) ;
																	} else if (M.cmps(periodNo,"08") == 0) {
																		period08 = M.setlen(M.addnum(data[4],period08),9) ;
																	} else if (M.cmps(periodNo,"09") == 0) {
																		period09 = M.setlen(M.addnum(data[4],period09),9) ;
																	} else if (M.cmps(periodNo,"10") == 0) {
																		period10 = M.setlen(M.addnum(data[4],period10),9) ;
																	} else if (M.cmps(periodNo,"11") == 0) {
																		period11 = M.setlen(M.addnum(data[4],period11),9) ;
																	} else if (M.cmps(periodNo,"12") == 0) {
																		period12 = M.setlen(M.addnum(data[4],period12),9) ;
																	} else if (M.cmps(periodNo,"13") == 0) {
																		period13 = M.setlen(M.addnum(data[4],period13),9) ;
																	} else if (M.cmps(periodNo,"14") == 0) {
																		period14 = M.setlen(M.addnum(data[4],period14),9) ;
																	} else if (M.cmps(periodNo,"15") == 0) {
																		period15 = M.setlen(M.addnum(data[4],period15),9) ;
																	} else if (M.cmps(periodNo,"16") == 0) {
																		period16 = M.setlen(M.addnum(data[4],period16),9) ;
																	} else if (M.cmps(periodNo,"17") == 0) {
																		period17 = M.setlen(M.addnum(data[4],period17),9) ;
																	} else if (M.cmps(periodNo,"18") == 0) {
																		period18 = M.setlen(M.addnum(data[4],period18),9) ;
																	} else if (M.cmps(periodNo,"19") == 0) {
																		period19 = M.setlen(M.addnum(data[4],period19),9) ;
																	} else if (M.cmps(periodNo,"20") == 0) {
																		period20 = M.setlen(M.addnum(data[4],period20),9) ;
																	} 
																	if (M.ctoi(periodNo) <= pmPeriod.length) {
																		pmPeriod[M.ctoi(periodNo) - 1] = M.addnum(pmPeriod[M.ctoi(periodNo) - 1],data[4]) ;
																		System.out.println("----- step 10:periodNo:" + pmPeriod[M.ctoi(periodNo) - 1]) ;
																	}
																}
															}
														}
													}
													System.out.println("----- : next Rec" ) ; 
												}
							System.out.println("----- step11:") ;
							idx = M.inc(idx) ;
							System.out.println("----- step 12:idx:" + idx) ;
							// Columns are 0 sequence, 1 effective date, 2 policy no, 3-4 name, 5
							// pay years, 6-8 first-year, free-look and lapse premium, 9 first-year
							// premium minus gTotal, 10-11 status and its date, 12-31 periods 1 to
							// 20, 32 gTotal.
							String[] sDetail = new String[33] ;
							sDetail[0] = idx ;	  //Seq
							sDetail[1] = xdmapp.get("effectiveDate") ;	 //effectiveDate
							sDetail[2] = xdmapp.get("policyNo") ;				 //Policy No
							System.out.println("----- step 13:idx:" + idx) ;
					//								 Name taken from the master record
							Vector vName = DMUtility.getMasterNameVector (xdmapp.get("policyNo")) ;
							// The name parts are elements 1 and 2 of the returned vector; when the
							// vector is empty, columns 3 and 4 stay null.
							if (!vName.isEmpty()) {
								sDetail[3] = (String) vName.elementAt(1) ;
								sDetail[4] = (String) vName.elementAt(2) ;
							}
							System.out.println("----- step 14:idx:" + idx) ;
							TLPlan tlp = PlanSpec.getPlan(xdmapp.get("planCode")) ;                                            
							sDetail[5] = tlp.payYear(xdmapp.get("insuredAge")) ;                                               //payYear
							// Plan DQ replaces the plan's pay years with "2" when lifeSum lies
							// between 000250000 and 000400000 inclusive, and with "1" otherwise.
							if (xdmapp.get("planCode").trim().compareTo("DQ") == 0) {   
								sDetail[5] = "1" ;
								if (M.cmps(xdmapp.get("lifeSum"),"000250000") >= 0 && M.cmps(xdmapp.get("lifeSum"),"000400000") <= 0) {
									sDetail[5] = "2" ;
								}
							}
							sDetail[6] = totalFYPM ;                                                               //Total First Year Premium
							sDetail[7] = totalFLPM ;                                                               //Total Feelook Premium
							sDetail[8] = totalLPPM ;                                                               //Total Lapse Premium
							sDetail[10] = masterFile.get("policyStatus1") ;                                        //Policy Status
							sDetail[11] = masterFile.get("policyStatusDate1") ;                                    //Policy Status Date
							String gTotal = "000000000" ;
							System.out.println("----- step 15:idx:" + idx) ;
							// Mode '1' DN policies put the whole first-year premium in period 1,
							// replacing any receipts placed there; the report-wide period01 keeps
							// the receipt amounts.
							if (xdmapp.get("mode").charAt(0) == '1' && M.cmps(xdmapp.get("planCode").trim(),"DN") == 0) {
								pmPeriod[0] = totalFYPM ;
							}
									// gTotal sums the 20 per-period amounts of this policy, and
									// column 9 is computed from it afterwards.
									for (int pm = 0 ; pm < pmPeriod.length ; pm++) {
										sDetail[pm + 12] = pmPeriod[pm] ;
										gTotal = M.setlen(M.addnum(gTotal,pmPeriod[pm]),9) ;
									}
									System.out.println("----- step 16:idx:" + idx) ;
									sDetail[32] = gTotal ;
									sDetail[9] = M.subnum(totalFYPM,gTotal) ;
									vReturn.addElement(sDetail) ;
							System.out.println("--month:" + yyyymm.substring(4) + " " + totalCase + " " + feelookCase + " " + lapeCase + " " + totalFYPremium + " " + period01) ;
						}
						st = xdmapp.next() ;
					}
					System.out.println("-1--yyyymm:" + yyyymm) ;
				}
				// yyyymm advances after each pass whether or not a table was found, so after the
				// loop it is two months past the requested month.
				yyyymm = DateInfo.nextMonth(yyyymm) ;
				System.out.println("-2--yyyymm:" + yyyymm) ;
			}
		} catch (Exception e) {
			// Any failure is rethrown as a new Exception whose message is "Error" followed by the
			// original message.
			throw new Exception ("Error" + e.getMessage()) ;
		}
		// Option 'M' returns the detail rows with sCancel appended as the last element; the
		// printing loop covers only the rows from the month of the advanced yyyymm through 12. Any
		// other option returns only the 30-entry summary and drops the detail rows.
		if  (option.charAt(0) == 'M') {
			for (int row = M.ctoi(yyyymm.substring(4)) ; row < 13 ; row++) {
				System.out.println("====Month:" + row) ;
				for (int x = 0 ; x < 6 ; x++) {
					System.out.println("===>sCancel---" + x + ":" + sCancel[row][x]) ;
				}
			}
			vReturn.addElement(sCancel) ;
			return vReturn ;
		}

		String[] sReturn = new String[30] ;
		sReturn[0] = totalCase ;
		sReturn[1] = totalFYPremium ;
		sReturn[2] = feelookCase ;
		sReturn[3] = totalFLPremium ;
		sReturn[4] = lapeCase ;
		sReturn[5] = totalLapePremium ;
		// Empty cases are the free-look plus lapse counts and empty premium their premiums; the
		// in-force values are the totals minus these.
		sReturn[6] = M.setlen(M.addnum(feelookCase,lapeCase),9) ;                            //empty case
		sReturn[7] = M.setlen(M.addnum(totalFLPremium,totalLapePremium),9) ;                  //empty premium
		sReturn[8] = M.setlen(M.subnum(sReturn[0],sReturn[6]),9) ;                            //Inforce Case
		sReturn[9] = M.setlen(M.subnum(totalFYPremium,sReturn[7]),9) ;                        //Inforce Premium
		// Entries 10 to 29 hold the report-wide periods 01 to 20 in order.
		sReturn[10] = period01 ;                        //period data
		sReturn[11] = period02 ;
		sReturn[12] = period03 ;
		sReturn[13] = period04 ;
		sReturn[14] = period05 ;
		sReturn[15] = period06 ;
		sReturn[16] = period07 ;
		sReturn[17] = period08 ;
		sReturn[18] = period09 ;
		sReturn[19] = period10 ;
		sReturn[20] = period11 ;
		sReturn[21] = period12 ;
		sReturn[22] = period13 ;
		sReturn[23] = period14 ;
		sReturn[24] = period15 ;
		sReturn[25] = period16 ;
		sReturn[26] = period17 ;
		sReturn[27] = period18 ;
		sReturn[28] = period19 ;
		sReturn[29] = period20 ;
		return sReturn ;
	}

	/**
	 * Returns the two-digit period of a receipt: period 1 is the effective month, and the count
	 * rises by one for each month up to payDate's month, so effective 202403 and payDate 202405
	 * give "03". A payDate before the effective month returns "01" unless the mode and policy-type
	 * test sets the period from payPeriod characters 2-6 instead.
	 */
	public String getPeriodInPayment (String typeOfPolicy,String effectiveDate,String payPeriod,String payDate,String mode) {
		int month = 1 ;
		String nMonth = effectiveDate.substring(0,6) ; 
		if (nMonth.compareTo(payDate.substring(0,6)) > 0) {
			if (mode.charAt(0) == 0 && typeOfPolicy.charAt(0) == 'O') {
				month = M.ctoi(payPeriod.substring(2,6)) ;
			}
			return M.setlen(M.itoc(month),2) ;
		}
		// The 20 cap ends the walk at "21", which result leaves out of every period; nMonth moves
		// forward one month per step through DateInfo.nextMonth.
		while (M.cmps(nMonth,payDate.substring(0,6)) != 0) {
    	nMonth = DateInfo.nextMonth(nMonth) ;
    	month++ ;
    	if (month > 20)  {
    		return M.setlen(M.itoc(month),2) ;
    	}
    	System.out.println(month + "-----checkMount:" + nMonth + "----payDate:" + payDate) ;
    }
		return M.setlen(M.itoc(month),2) ;
	}
}
