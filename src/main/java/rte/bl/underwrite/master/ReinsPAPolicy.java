/*
 * Finds PA, DM PA and cancer YRT policies, plus TE07 on the branch path, whose period was paid on
 * a processing date, and records them for reinsurance. Payments come first from each open branch's
 * account file, then from the ORE file for the period. For each payment, orctrl is walked backward
 * from the policy's highest key to find a paid, cleared entry. Cleared entries become rekpfile
 * records, while DM plans go through insertDMFile and a dmMaster update instead. Uncleared
 * payments are appended as policyNo:moneyOk lines to two text files. The ordmast, orctrl, rekpfile
 * and dmMaster cursors are shared by both passes.
 */
package rte.bl.underwrite.master;

import insure.PlanType;

import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import utility.branch.cheque.ChequeService;
import utility.cfile.CFile;
import utility.support.DateInfo;

class ReinsPAPolicy {
  public static void main(String[] args) {
  	try {
  		ReinsPAPolicy cs = new ReinsPAPolicy();
  		// Needs two arguments, the flag and the run date; a missing one raises an exception that
  		// ends the process with status 2, as does any failure rethrown below.
  		cs.reinsPAPolicy(args[0],args[1]);
  	  System.exit(0);
  	} catch (Exception ex) {
  		System.out.println("Error - " + ex.getMessage());
  		System.exit(2);
  	}
  }
  
  /**
   * Uses the day before the system date as the run date.
   */
  void reinsPAPolicy(String pFlag) {
  	reinsPAPolicy(pFlag,M.nextdate(DateInfo.sysDate(),-1));
  }
  
  void reinsPAPolicy(String pFlag,String runDate) {
  	try {
			String yyyyMmDd = runDate;
			String period = DateInfo.getDefaultPeriod(runDate);
			// Flag B takes the processing date from DateInfo.getSubmitDate and the period from
			// that date; otherwise a period whose day part is above 15 is moved to day 30, e.g.
			// one ending 22 becomes one ending 30.
			if (pFlag.charAt(0) == 'B') {
				yyyyMmDd = DateInfo.getSubmitDate(false,runDate);
				period = DateInfo.getDefaultPeriod(yyyyMmDd);
			} else {
				if (M.ctoi(period.substring(6)) > 15)
					period = period.substring(0,6) + "30";
			}
			// Both files are opened in append mode, so reruns for the same date add lines rather
			// than replace them.
			FileOutputStream credit = new FileOutputStream(
					"/home/oper/credit" + yyyyMmDd + ".txt",true);
			FileOutputStream chequeF = new FileOutputStream(
					"/home/oper/chequenotok.txt",true);
						
			System.out.println("Run at data = " + yyyyMmDd + " period = "
					+ period + " runDate = " + runDate);
			Mrecord brafile  = CFile.opens("brafile@commontable");
			
			//extract data from ACPAY 
			Mrecord acpay = null;
			 
			// Flag S reads the period's account file from the acpay store; every other flag reads
			// the cbranch copy.
			if (pFlag.charAt(0) != 'S')
				acpay = CFile.opens("ac" + period + "@cbranch");
			else	
				acpay = CFile.opens("ac" + period + "@acpay");
				
			Mrecord rekpfile  = CFile.opens("rekpfile@cunderwrite");
			Mrecord ordMast   = CFile.opens("ordmast@mstpolicy");
			Mrecord orctrl    = CFile.opens("orctrl@receipt");
			orctrl.start(1);
			//master file for check is renew policy
			Mrecord dmMaster = CFile.opens("dmmaster@cunderwrite");

			//-- ---------------------------------------------------
			//-- Lookup each branch close yesterday process
			//-- ---------------------------------------------------
			for (boolean hasBranch = brafile.first(); hasBranch ; hasBranch = brafile.next()) {
				if (brafile.get("opened").charAt(0) == 'Y') {
					int preSize = 0;
					int postSize = 0;
					// The cursor starts after the key made of branch and date, and the loop runs
					// only while payDate equals the processing date.
					boolean have = acpay.great(brafile.get("branch") + yyyyMmDd);
					while (have && M.cmps(acpay.get("payDate"),yyyyMmDd) == 0) {
						if (acpay.get("acType").compareTo("422") == 0 || 
								acpay.get("acType").compareTo("426") == 0)	{
							// Have Ac in acpay
							if (ordMast.equal(acpay.get("policyNo"))) {
								//track to orctrl go get last payPeriod
								Record copy = null;
								boolean wasOk = false;
								if (orctrl.great(acpay.get("policyNo") + "9999"))
									wasOk = orctrl.previous();
								while (wasOk && orctrl.get("policyNo").compareTo(acpay.get("policyNo")) == 0) {
									// An entry is skipped unless it carries the policy's current
									// payPeriod, the plan is not TE06, the current status is P, B
									// or E and the original status is N, X or A.
									if (ordMast.get("payPeriod").compareTo(orctrl.get("payPeriod")) != 0) {
										wasOk = orctrl.previous(); continue;
									}
									// Dont have TE06
									if (ordMast.get("planCode").compareTo("TE06") == 0) {
										wasOk = orctrl.previous(); continue;
									}
									if ("PBE".indexOf(orctrl.get("currentStatus")) < 0 || 
											"NXA".indexOf(orctrl.get("originalStatus")) < 0) {
										wasOk = orctrl.previous(); continue;
									}
	            	  String chkok = orctrl.get("moneyOk");
									if (orctrl.get("policyNo").compareTo("82107575") == 0) {
										System.out.println(runDate.compareTo(M.nextdate(orctrl.get("payDate"),3)) >= 0);
									}
									
									// Money status C counts as cleared once the run date is at
									// least three days after payDate; Q asks ChequeService and
									// counts as cleared when its answer starts with '1'. Any other
									// value is kept as it is.
									if (orctrl.get("moneyOk").charAt(0) == 'C' && 
											runDate.compareTo(M.nextdate(orctrl.get("payDate"),3)) >= 0) {
										chkok = "Y";
									} else if (orctrl.get("moneyOk").charAt(0) == 'Q') {
										String savePay1 = ChequeService.isPass(orctrl.get("submitNo"),
												orctrl.get("rpNo"),orctrl.get("payDate"));
										System.out.println("Pay BY Cheque Pass -- " + savePay1);
										chkok = savePay1.charAt(0) == '1' ? "Y" : orctrl.get("moneyOk");
									}
									// An uncleared entry is logged, C to the credit file and
									// anything else to the cheque file, each as policyNo:moneyOk
									// followed by a newline, and the walk moves to the previous
									// entry.
									if (chkok.charAt(0) != 'Y') {
										if ("PBE".indexOf(orctrl.get("currentStatus")) >= 0) {
		    						if (chkok.charAt(0) == 'C') {
		      					credit.write((orctrl.get("policyNo") + ":" + orctrl.get("moneyOk"))
											.getBytes());
		      					credit.write((10));
											} else {
		      					chequeF.write((orctrl.get("policyNo") + ":" + orctrl.get("moneyOk"))
												.getBytes());
		      					chequeF.write((10));
											}
										}
										wasOk = orctrl.previous(); continue;
									}
									if (PlanType.isPAPlan(ordMast.get("planCode")) ||
											PlanType.isDMPAPlan(ordMast.get("planCode")) ||
											PlanType.isCancerYRT(ordMast.get("planCode")) ||
									    ordMast.get("planCode").compareTo("TE07") == 0) { 
					        
								    System.out.println("COPY- " + orctrl.get("rpNo") + " " + orctrl.get("payPeriod") + " " + orctrl.get("policyNo"));
									  copy = orctrl.copy();  //this period is paid
									  break;
									} else {
										wasOk = orctrl.previous();
									}
								}
								// preSize counts payments with a cleared period and postSize
								// counts records actually written; the labeled block lets a
								// duplicate leave before postSize is raised, and the two totals
								// are compared per branch.
								if (copy != null) broke: {
									preSize++;
									if (rekpfile.equal(copy.get("policyNo"))) {
										// check policy dup same jor72 success dont same receipt and re-ins before
										if (rekpfile.get("receipt").compareTo(ordMast.get("rpNo")) == 0 && 
												rekpfile.get("receipt").compareTo(copy.get("rpNo")) == 0)
											break broke;
										// Any other existing entry is removed so the insert below
										// does not collide with it.
										rekpfile.delete();
									}
									
									//insert or update rekpfile
									rekpfile.set('0');
									rekpfile.set("policyNo",acpay.get("policyNo"));
									rekpfile.set("branch",acpay.get("forBranch"));
									//efectiveDate is last payPeriod.
									String res = M.dec(M.addnum(copy.get("effectiveDate").substring(0,4),
																										copy.get("payPeriod").substring(0,2)));
									res = res + copy.get("effectiveDate").substring(4);
									if (copy.get("effectiveDate").substring(4,8).compareTo("0229") == 0) {
										int n = DateInfo.daysInMonth(res);
										res = res.substring(0,6) + M.setlen(M.itoc(n),2);
									}
									rekpfile.set("effectiveDate", res);
									rekpfile.set("planCode",ordMast.get("planCode"));
									rekpfile.set("age",M.setlen(M.dec(M.addnum(ordMast.get("insuredAge"),copy.get("payPeriod").substring(0,2))),2));
									System.out.println("rein = " + brafile.get("branch") + " " + copy.get("policyNo") + " " + copy.get("payPeriod") + " " + ordMast.get("effectiveDate") + " "
											+ res);
									// Special Add for renew dm
									rekpfile.set("premium",copy.get("premium"));
									rekpfile.set("flag","N");
									rekpfile.set("receipt",copy.get("rpNo"));
									// Non-DM plans get reserve 3 and are counted only if the
									// insert succeeds.
									if (!PlanType.isDMPlan(ordMast.get("planCode"))) {
										rekpfile.set("reserve","3");
										if (rekpfile.insert())
											postSize++;
									} else {
										//this is dm book
										if (dmMaster.equal(ordMast.get("policyNo"))) {
											// DM plans need a second walk of orctrl for an entry
											// paid on the account's payDate with period suffix 01;
											// only then are the renewal row and dmMaster date
											// written and counted, so a DM policy without such an
											// entry leaves preSize above postSize.
											boolean baa = orctrl.great(acpay.get("policyNo") + "9999"); 
											if (baa) baa = orctrl.previous();
											while (baa && orctrl.get("policyNo").compareTo(ordMast.get("policyNo")) == 0) {
												if (acpay.get("payDate").compareTo(orctrl.get("payDate")) == 0 &&
														orctrl.get("payPeriod").substring(2).compareTo("01") == 0) {
													System.out.println("IS DM RENEW 01 At Branch");
													rekpfile.set("policyDate",orctrl.get("payDate"));
													insertDMFile(rekpfile.copy(),dmMaster.get("referenceNo").substring(0,4));
													dmMaster.set("effectiveDate",rekpfile.get("effectiveDate"));
													dmMaster.update();
													postSize++;
													break;
												}
												baa = orctrl.previous();  
											}								        	
										}
									}
								}
							}
						}
						have = acpay.next();
					}
					if (preSize != postSize) 
						System.out.println("Have error --> " + brafile.get("branch") + "fromAc = "
										+ preSize + " insert rekpfile --> " + postSize);
				}
			}
	    brafile.close();
	    int rein = 0;
	    //-- ------------------------------------------------
	    //-- Extract data from ORE 
	    //-- ------------------------------------------------
	    if (period.substring(6,8).compareTo("15") > 0)
		    period = period.substring(0,6) + "30";
    	Mrecord ore = Masic.opens("ore" + period + "@srvservice");

	    // Every ORE row is read, and only those whose transactionDate equals the processing date
	    // are handled; TE07 is not among the accepted plans in this pass.
	    for (boolean hasOre = ore.first(); hasOre ; hasOre = ore.next()) {
    		if (M.cmps(ore.get("transactionDate"),yyyyMmDd) == 0) {
    		  if (ordMast.equal(ore.get("policyNo"))) {
    		  	// Dont have TE06 by omit
    				if (ordMast.get("planCode").compareTo("TE06") == 0)
    					continue;
    				if (PlanType.isPAPlan(ordMast.get("planCode"))  ||
    						PlanType.isDMPAPlan(ordMast.get("planCode")) ||
    						PlanType.isCancerYRT(ordMast.get("planCode"))) {
    					System.out.println("ORE - " + ore.get("policyNo"));
    					//insert rekpfile
    					Record copy = null;
    					boolean wasOk = false;
    					if (orctrl.great(ore.get("policyNo") + "9999"))
    						wasOk = orctrl.previous();
    					while (wasOk && orctrl.get("policyNo").compareTo(ore.get("policyNo")) == 0) {
    						// Unlike the branch pass, this walk does not compare payPeriod with
    						// the policy's; it takes the latest P, B or E entry with original
    						// status N, X or A whose money has cleared.
    						if ("PBE".indexOf(orctrl.get("currentStatus")) >= 0) {
				    		  if ("NXA".indexOf(orctrl.get("originalStatus")) < 0) {
	    						wasOk = orctrl.previous(); continue;
				    		  }
				    		  if (orctrl.get("moneyOk").charAt(0) == 'C' && 
				    		  		runDate.compareTo(M.nextdate(orctrl.get("payDate"),3)) >= 0) {
					    				// The cleared status is written only into the orctrl
					    				// buffer so the check below sees it; no orctrl update is
					    				// made here.
					    				orctrl.set("moneyOk","Y");
					    		} else if (orctrl.get("moneyOk").charAt(0) == 'Q') {
	  				      	String savePay1 = ChequeService.isPass(orctrl.get("submitNo"),
	  				      			orctrl.get("rpNo"),orctrl.get("payDate"));
	  				      	System.out.println("Pay BY Cheque Pass -- " + savePay1);
	  				      	orctrl.set("moneyOk",savePay1.charAt(0) == '1' ? "Y" : orctrl.get("moneyOk"));
					    		} 				      
				    		  // Every uncleared entry in this pass goes to the credit file,
				    		  // whatever its money status.
				    		  if (orctrl.get("moneyOk").charAt(0) != 'Y') {
				    		  	if ("PBE".indexOf(orctrl.get("currentStatus")) >= 0) {
													credit.write((orctrl.get("policyNo") + ":" + orctrl.get("moneyOk"))
														.getBytes());
													credit.write((10));
				    		  	}
	    						wasOk = orctrl.previous(); continue;
				    		  }
    							if (PlanType.isPAPlan(ordMast.get("planCode")) ||
    									PlanType.isDMPAPlan(ordMast.get("planCode")) ||
											PlanType.isCancerYRT(ordMast.get("planCode"))) { 
   							  copy = orctrl.copy();
    								break;
    							} 
    						}
    						wasOk = orctrl.previous();
    					}
    					if (copy != null) {
  	    				// A duplicate with the same receipt moves on to the next ORE row.
  	    				if (rekpfile.equal(copy.get("policyNo"))) {
			    				// check policy dup same jor72 success dont same receipt and re-ins before
			    				if (rekpfile.get("receipt").compareTo(ordMast.get("rpNo")) == 0 && 
												  rekpfile.get("receipt").compareTo(copy.get("rpNo")) == 0)
												continue;
			    				rekpfile.delete();
  	    				}
			    			
											//insert or update in rekpfile
											rekpfile.set('0');
											rekpfile.set("policyNo",ore.get("policyNo"));
											rekpfile.set("branch",ordMast.get("branch"));
											//efectiveDate is last payPeriod.
											String res = M.dec(M.addnum(copy.get("effectiveDate").substring(0,4),
																												copy.get("payPeriod").substring(0,2)));
											res = res + copy.get("effectiveDate").substring(4);
									    if (copy.get("effectiveDate").substring(4,8).compareTo("0229") == 0) {
									    	int n = DateInfo.daysInMonth(res);
									    	res = res.substring(0,6) + M.setlen(M.itoc(n),2);
									    }
											rekpfile.set("effectiveDate", res);
											rekpfile.set("planCode",ordMast.get("planCode"));
											rekpfile.set("age",M.setlen(M.dec(M.addnum(ordMast.get("insuredAge"),copy.get("payPeriod").substring(0,2))),2));
											System.out.println("rein = " + brafile.get("branch") + " " + copy.get("policyNo") + " " + copy.get("payPeriod") + " " + 
													ordMast.get("effectiveDate") + " "  + res);
											// Special Add for renew dm
											rekpfile.set("premium",copy.get("premium"));
											rekpfile.set("flag","N");
											rekpfile.set("receipt",copy.get("rpNo"));
											// rein counts only non-DM inserts; DM renewals written
											// below are not part of the total printed at the end.
											if (!PlanType.isDMPlan(ordMast.get("planCode"))) {
												rekpfile.set("reserve","3");
												if (rekpfile.insert())
													rein++;
											} else {
												//this is dm book
												if (dmMaster.equal(ordMast.get("policyNo"))) {
													// Uses the ORE row's policyNo and
													// transactionDate.
													boolean baa = orctrl.great(ore.get("policyNo") + "9999"); 
													if (baa) baa = orctrl.previous();
													while (baa && orctrl.get("policyNo").compareTo(ordMast.get("policyNo")) == 0) {
														if (ore.get("transactionDate").compareTo(orctrl.get("payDate")) == 0 &&
																orctrl.get("payPeriod").substring(2).compareTo("01") == 0) {
															System.out.println("IS DM RENEW 01 At Branch");
															rekpfile.set("policyDate",orctrl.get("payDate"));
															insertDMFile(rekpfile.copy(),dmMaster.get("referenceNo").substring(0,4));
															dmMaster.set("effectiveDate",rekpfile.get("effectiveDate"));
															dmMaster.update();
															break;
														}
														baa = orctrl.previous();  
													}								        	
												}
											}
											
	    					}
    					//end of PA
				    }
    			//end of at branch	
    			}
    		}
    	}
    	ore.close();
	    System.out.println("From Ore - " + rein);
    }catch (Exception se){
    	System.out.println("Error = " + se.getMessage());
    	throw new RuntimeException(se.getMessage());
    }
  }
  
  
  /**
   * Writes one renewal row to the current year's dmrenewpa file with fixed flag, pFlag and bookNo,
   * and copies the effective date into the application file when the policy is there; both files
   * are opened and closed on each call.
   */
  void insertDMFile(Record rekp, 
      String yymm) {
	Mrecord dm = Masic.opens("dmrenewpa" + 
	      DateInfo.sysDate().substring(0,4) + "@cunderwrite");
	Mrecord bt = Masic.opens("dmapplication" + yymm + "@cunderwrite");
	bt.start(1);
	String tag[] = { "policyNo", "policyDate", "branch", "effectiveDate", "planCode", "premium",
	     "flag", "bookNo" };
	dm.set(' ');
	for (int i = 0; i < tag.length; i++)
		dm.set(tag[i],rekp.get(tag[i]));
	dm.set("flag","Y");
	dm.set("pFlag","1");
	dm.set("bookNo","01010");
	dm.set("rpNo",rekp.get("receipt"));
	dm.set("insuredAge",rekp.get("age"));
	dm.set("yymm",yymm);
	dm.insert();
	//update efective in master
	if (bt.equal(rekp.get("policyNo"))) {
		bt.set("effectiveDate",rekp.get("effectiveDate"));
		bt.update();
	}
	dm.close();
	bt.close();
   
  }
	
}
