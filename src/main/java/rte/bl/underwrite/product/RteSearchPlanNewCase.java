/*
 * Builds a temporary summary of new cases for a pay-date range: a case count, an annualized
 * premium and a sum for each plan code and channel code, returned as the temp's name with its
 * field layout. execute opens the source files, builds the temp, then passes the request to
 * searchAgent or searchNonAgent according to the first argument. Both search methods seed the temp
 * with one zero row per requested plan/channel pair. They then walk date-ordered records and add
 * to those rows through updateAgentTemp or updateNonAgentTemp, with premiums annualized by
 * calAmountTL. The temp, field and len are instance state shared by every method, so the temp must
 * be built before any search or update call.
 */
package rte.bl.underwrite.product;

import insure.PlanType;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import rte.bl.underwrite.TempMasicFile;

import utility.cfile.CFile;
import utility.support.Branch;
import utility.support.TextUtility;
import utility.underwrite.ProductFunction;

public class RteSearchPlanNewCase implements Task {
	
	/**
	 * Record handles opened by setOpenFile; the three payment files get their index there, while
	 * nbApplication and newCasePayment get theirs inside the search methods.
	 */
	Mrecord newCasePayment ;
	Mrecord counterService ;
	Mrecord recurringNewCase ;
	Mrecord transferBankNewCase ;
	Mrecord nbApplication ;
	Mrecord braFile ;
	Mrecord nbRider ;
	Mrecord saleChannel ;
	Mrecord spareRecord ;
	/**
	 * Result table; the update methods look rows up by a 4-character plan code followed by the
	 * 3-character channel.
	 */
	TempMasicFile tmp ;
	Result result ;
	
	/**
	 * field and len run in parallel: each width in len belongs to the field at the same position,
	 * and both go back to the caller with the temp name.
	 */
	String[] field ;
	int[] len ;
	/**
	 * Plan codes the caller listed with a blank channel; only searchNonAgent fills it and only
	 * updateNonAgentTemp reads it.
	 */
	Vector vrider ;
	
	/**
	 * arg must be Object[]{operation, Vector of String[]{planCode, channel}, start date, end
	 * date}. Any exception becomes a Result carrying the message and code -1. An unrecognised
	 * operation name returns null.
	 */
	public Result execute(Object arg) {
		System.out.println("--------------------------- RteSearchPlanNewCase -------------------");	
		result = null ;
		try {
			// open file
			setOpenFile();
			
			// create temp
			field = new String[] {"planCode","case","premium","sum","channel"} ;
			// Widths are 4 for the plan, 7 for case, 15 for premium, 40 for sum and 3 for channel.
			// The lookup keys built in the update methods (4 + 3 characters) depend on the first
			// and last of these.
			len = new int[] {4,7,15,40,3} ;
			tmp = new TempMasicFile("rptcunw",field,len);
			// The first key, planCode then channel, is the one that equal(key) in the update
			// methods searches.
			tmp.keyField(false, false, new String[] {"planCode","channel"});
			tmp.keyField(true, true, new String[] {"channel","case","premium"});
			// Keys must be declared before buildTemp, and buildTemp must run before any set or
			// insert.
			tmp.buildTemp();
			
			System.out.println("--------->> createTemp");
			
			// set params
			Object[] objtmp = (Object[]) arg ;
			if(objtmp[0].equals("searchAgent")) {
				result = searchAgent((Vector)objtmp[1],(String)objtmp[2],(String)objtmp[3]);
			} else if(objtmp[0].equals("searchNonAgent")) {
				result = searchNonAgent((Vector)objtmp[1],(String)objtmp[2],(String)objtmp[3]);
			}
		} catch(Exception e) {
			result = new Result(e.getMessage(),-1);
		}
		
		return result ;
	}

	/**
	 * start(n) selects the index that later equalGreat/next calls walk: 3 for counterService, and
	 * 1 for both recurringNewCase and transferBankNewCase, which are keyed by channel then pay
	 * date.
	 */
	public void setOpenFile() throws Exception {
		newCasePayment = CFile.opens("dmnewcasepayment@cunderwrite");
		counterService = CFile.opens("dmcounterservice@cunderwrite");
			counterService.start(3);
		recurringNewCase = CFile.opens("dmrecuringnewcase@cunderwrite");
			recurringNewCase.start(1);
		transferBankNewCase = CFile.opens("dmtransferbanknewcase@cunderwrite");
			transferBankNewCase.start(1);
		nbApplication = CFile.opens("nbapplication@cbranch");
		nbRider = CFile.opens("nbrider@cbranch");
		braFile = CFile.opens("brafile@commontable");
		saleChannel = CFile.opens("dmsalechannel@cunderwrite");
	}

	/**
	 * Seeds a row for every requested pair, then scans each branch that is neither ADC nor BD. For
	 * each such branch it adds that branch's applications paid between spdate and epdate, all
	 * under channel "000".
	 */
	public Result searchAgent(Vector vplan,String spdate,String epdate)
		throws Exception {
			
		System.out.println("---------->> searchAgent : vplan = " + vplan.size() +
												" " + spdate + " - " + epdate);
		
		// set temp with plan
		for(int i = 0 ; i < vplan.size() ; i++) {
			String[] data = (String[])vplan.get(i) ;
			tmp.set("planCode",data[0].trim());
			tmp.set("case",M.setlen("0",7));
			tmp.set("premium",M.setlen("0",15));
			tmp.set("sum","0");
			// The channel is stored untrimmed, so later keys must match it exactly.
			tmp.set("channel",data[1]);
			tmp.insert();
		}
		
		// Index 4 orders applications by branch then pay date, so equalGreat(branch + spdate)
		// lands on the branch's first application on or after the start date.
		nbApplication.start(4);
		boolean _braFile = braFile.first() ;
		while(_braFile) {
			// ADC and BD branches are left to searchNonAgent, which takes exactly those through
			// getBranchNonAgent.
			if(!(Branch.isADC(braFile.get("branch")) || 
			Branch.isBD(braFile.get("branch")))) {
				boolean _nbApplication = nbApplication.equalGreat(braFile.get("branch") + spdate) ;
				while(_nbApplication) {
					// Because of the index order, the first record from another branch or beyond
					// epdate ends this branch's scan.
					if(!nbApplication.get("caseOwnerBranch").equals(braFile.get("branch")) || 
					M.cmps(nbApplication.get("payDate"),spdate) < 0 ||
					M.cmps(nbApplication.get("payDate"),epdate) > 0) break ;
					
					System.out.println("--------->> tempPol = " + nbApplication.get("tempPolicyNo"));
					
					// case 1 if plancode is package or industrial do this
					// get premium and sum for insert tmp
					// plan then channel is 000
					if(PlanType.isPackagePlan(nbApplication.get("planCode")) || 
						PlanType.isIndustrialPlan(nbApplication.get("planCode"))) {
						String upremium = "0" ;
						String usum = "0" ;
						
						// Riders are positioned by tempPolicyNo, and the loop stops at the first
						// rider of another policy.
						boolean _nbRider = nbRider.equalGreat(nbApplication.get("tempPolicyNo")) ;
						while(_nbRider) {
							if(!nbApplication.get("tempPolicyNo").equals(nbRider.get("tempPolicyNo"))) break ;
							if(PlanType.isPAPlan(nbApplication.get("planCode")) && 
									nbRider.get("contract").trim().equals("DD")) {
									usum = nbRider.get("sum") ;
								} else if(!PlanType.isPAPlan(nbApplication.get("planCode")) &&
									nbRider.get("contract").startsWith(M.stou("\u00aa\u00c7"))) {
									usum = nbRider.get("sum") ;
								}
							// Example: riders paying 100 and 50 on monthly mode '0' give 1200 +
							// 600 = 1800.
							upremium = M.addnum(upremium,calAmountTL(nbRider.get("premium"),nbApplication.get("mode"))) ;
							_nbRider = nbRider.next();
						}
						
						updateAgentTemp(nbApplication.get("planCode").trim(),"000",upremium,usum);
					// case 2 add each rider's premium and sum
					// under the plan or the rider contract
					} else {
						// Otherwise each rider counts as its own case. A rider whose contract has
						// the encoded prefix is credited to the application's plan code; any other
						// rider is credited to its own contract code. Codes without a seeded row
						// are dropped.
						boolean _nbRider = nbRider.equalGreat(nbApplication.get("tempPolicyNo")) ;
						while(_nbRider) {
							if(!nbApplication.get("tempPolicyNo").equals(nbRider.get("tempPolicyNo"))) break ;
							String upremium = calAmountTL(nbRider.get("premium"),nbApplication.get("mode")) ;
							if(nbRider.get("contract").startsWith(M.stou("\u00aa\u00c7"))) {
									updateAgentTemp(nbApplication.get("planCode").trim(),"000",upremium,nbRider.get("sum"));
								} else {
									updateAgentTemp(nbRider.get("contract").trim(),"000",upremium,nbRider.get("sum"));
								}
							_nbRider = nbRider.next();
						}
					}
					
					_nbApplication = nbApplication.next();
				}
			}
			_braFile = braFile.next();
		}
		
		// Code 1 with an encoded message when the temp holds no rows. Otherwise code 0 with the
		// temp name and layout. Seeded zero rows count toward the size.
		if(tmp.fileSize() <= 0) {
			result = new Result(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5"),1);
		} else {
			result = new Result(new Object[] {tmp.name(),field,len},0) ;
		}
		return result ;
	}
	
	/**
	 * Builds the key from the plan code fitted to 4 characters plus the channel. A found row gets
	 * one more case plus the premium and sum; for a key with no row, nothing happens.
	 */
	public void updateAgentTemp(String planCode,String channelCode,
											String upremium,String usum) 
		throws Exception {
			
		String key = TextUtility.fillString(planCode,4,false) + channelCode ;
		boolean found = tmp.equal(key) ;
		if(found) {
			// The count rises by exactly one per call, whatever the premium.
			tmp.set("case",M.setlen(M.addnum(tmp.get("case"),"1"),7));
			tmp.set("premium",M.setlen(M.addnum(tmp.get("premium"),upremium),15));
			// Unlike case and premium, the sum is not resized to its column width.
			tmp.set("sum",M.addnum(tmp.get("sum"),usum));
			tmp.update();
		}
	}

	/**
	 * Credits three payment sources (counter service, recurring and bank transfer) under channel
	 * "999", matching each one to its newCasePayment record. It then adds applications from ADC
	 * and BD branches under a channel derived from each plan code.
	 */
	public Result searchNonAgent(Vector vplan,String spdate,String epdate)
		throws Exception {

		System.out.println("---------->> searchNonAgent : vplan = " + vplan.size() + " " + spdate + " - " + epdate);
		
		vrider = new Vector() ;
		// set temp with plan
		for(int i = 0 ; i < vplan.size() ; i++) {
			String[] data = (String[])vplan.get(i) ;
				
			// A blank channel marks a rider-only code. It is not seeded, but updateNonAgentTemp
			// creates its row on the first hit, under whatever channel that hit carries.
			if(data[1].trim().length() == 0) {
				vrider.add(data[0].trim());
			} else {
				tmp.set("planCode",data[0].trim());
				tmp.set("case",M.setlen("0",7));
				tmp.set("premium",M.setlen("0",15));
				tmp.set("sum","0");
				tmp.set("channel",data[1]);
				tmp.insert();
			}
		}
			
		System.out.println("------->> vrider.size = " + vrider.size());
		// Index 0 serves the equal(channelCode + referenceNo1 + referenceNo2) lookups below.
		newCasePayment.start(0) ;
		
		// counterService is ordered by pay date, so the scan starts at spdate and the else branch
		// ends it at the first record outside the range.
		boolean _counterService = counterService.equalGreat(spdate) ;
		while(_counterService) {
			if(M.cmps(counterService.get("payDate"),spdate) >= 0 &&
				M.cmps(counterService.get("payDate"),epdate) <= 0) {
					
					// Only payments that have a newCasePayment record with the same channel and
					// reference numbers count; premium, mode, plan and sum all come from that
					// record.
					if(newCasePayment.equal(counterService.get("channelCode")  + 
						counterService.get("referenceNo1") + 
						counterService.get("referenceNo2"))) { 
						
							String upremium = calAmountTL(newCasePayment.get("amountTL"),newCasePayment.get("mode")) ;
							updateNonAgentTemp(newCasePayment.get("planCode").trim(),"999",upremium,newCasePayment.get("sum"));
						}
				}
			else break;
			_counterService = counterService.next() ;
		}
		
		boolean _saleChannel = saleChannel.first() ; 
		while(_saleChannel) {
			// Only channels whose status starts with 'Y' are scanned. An empty status throws here,
			// and execute turns that into a -1 result.
			if(saleChannel.get("status").charAt(0) == 'Y') {
				// Seeks this channel's first record on or after spdate; a channel change or a date
				// out of range ends the loop.
				boolean _recurringNewCase = recurringNewCase.equalGreat(saleChannel.get("channelCode") + spdate) ; 
				while(_recurringNewCase) {
					if(!recurringNewCase.get("channelCode").equals(saleChannel.get("channelCode")) ||
						M.cmps(recurringNewCase.get("payDate"),spdate) < 0 ||
						M.cmps(recurringNewCase.get("payDate"),epdate) > 0) break ;
							
							if(newCasePayment.equal(recurringNewCase.get("channelCode") + 
							recurringNewCase.get("referenceNo1") + 
							recurringNewCase.get("referenceNo2"))) { 
								String upremium = calAmountTL(newCasePayment.get("amountTL"),newCasePayment.get("mode")) ;
								updateNonAgentTemp(newCasePayment.get("planCode").trim(),"999",upremium,newCasePayment.get("sum"));
							}
					
					_recurringNewCase = recurringNewCase.next() ;
				}
				
				// Same walk and matching as the recurring file, over bank-transfer payments.
				boolean _transferBankNewCase = transferBankNewCase.equalGreat(saleChannel.get("channelCode") + spdate) ;
				while(_transferBankNewCase) {
					if(!transferBankNewCase.get("channelCode").equals(saleChannel.get("channelCode")) ||
						M.cmps(transferBankNewCase.get("payDate"),spdate) < 0 ||
						M.cmps(transferBankNewCase.get("payDate"),epdate) > 0) break ;
						
							if(newCasePayment.equal(transferBankNewCase.get("channelCode") + 
							transferBankNewCase.get("referenceNo1") + 
							transferBankNewCase.get("referenceNo2"))) { 
								String upremium = calAmountTL(newCasePayment.get("amountTL"),newCasePayment.get("mode")) ;
								updateNonAgentTemp(newCasePayment.get("planCode").trim(),"999",upremium,newCasePayment.get("sum"));
							}
	
					_transferBankNewCase = transferBankNewCase.next() ;
				}
			}
			_saleChannel = saleChannel.next() ;
		}
		
		// Index 4 is selected again so that branch + spdate seeks work as in searchAgent.
		nbApplication.start(4);
		Vector vbranch = getBranchNonAgent() ;
		for(int i = 0 ; i < vbranch.size() ; i++) {
			String branch = (String)vbranch.get(i) ;
			boolean _nbApplication = nbApplication.equalGreat(branch + spdate) ;
			while(_nbApplication) {
				if(!nbApplication.get("caseOwnerBranch").equals(branch) || 
					M.cmps(nbApplication.get("payDate"),spdate) < 0 ||
					M.cmps(nbApplication.get("payDate"),epdate) > 0) break ;
					
					// The channel comes from the plan code and is used for both cases below.
					String channelCode = ProductFunction.channelCodeFromPlan(nbApplication.get("planCode")) ;
					
					// case 1 if plancode is package or bank MRTA do this
					// get premium and sum for insert tmp
					if(PlanType.isPackagePlan(nbApplication.get("planCode")) || 
						PlanType.isBankMRTA(nbApplication.get("planCode"))) {
						String usum = "0" ;
						String upremium = "0" ;
						boolean _nbRider = nbRider.equalGreat(nbApplication.get("tempPolicyNo")) ;
						while(_nbRider) {
							if(!nbApplication.get("tempPolicyNo").equals(nbRider.get("tempPolicyNo"))) break ;
							
							if(PlanType.isPAPlan(nbApplication.get("planCode")) && 
								nbRider.get("contract").trim().equals("DD")) {
									usum = nbRider.get("sum") ;
								} else if(!PlanType.isPAPlan(nbApplication.get("planCode")) &&
									nbRider.get("contract").startsWith(M.stou("\u00aa\u00c7"))) {
										usum = nbRider.get("sum") ;
									}
									
							upremium = M.addnum(upremium,calAmountTL(nbRider.get("premium"),nbApplication.get("mode"))) ;
							_nbRider = nbRider.next() ;
						}
						
						// add amountTL(premium) and sum to the plan
						// under the channelCode found from the plancode
						
						updateNonAgentTemp(nbApplication.get("planCode").trim(),channelCode,upremium,usum);
					// case 2 add each rider's premium and sum
					// under the plan or the rider contract
					} else {
						// Each rider is credited separately, using the same contract-prefix rule
						// as searchAgent but with the derived channel.
						boolean _nbRider = nbRider.equalGreat(nbApplication.get("tempPolicyNo")) ;
						while(_nbRider) {
							if(!nbApplication.get("tempPolicyNo").equals(nbRider.get("tempPolicyNo"))) break ;
							String upremium = calAmountTL(nbRider.get("premium"),nbApplication.get("mode")) ;
							
							if(nbRider.get("contract").startsWith(M.stou("\u00aa\u00c7"))) {
									updateNonAgentTemp(nbApplication.get("planCode").trim(),channelCode,upremium,nbRider.get("sum"));
								} else {
									updateNonAgentTemp(nbRider.get("contract").trim(),channelCode,upremium,nbRider.get("sum"));
								}	
							
							_nbRider = nbRider.next();
						}
					}
		
					_nbApplication = nbApplication.next();
			}
		}
		
		// Same outcome codes as searchAgent.
		if(tmp.fileSize() <= 0) {
			result = new Result(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5"),1);
		} else {
			result = new Result(new Object[] {tmp.name(),field,len},0) ;
		}
		return result ;
	}
	
	/**
	 * Behaves like updateAgentTemp, but when no row exists and the trimmed plan code is in vrider,
	 * it inserts a row with case 1. Example: with "R1" in vrider, a first call with premium 600
	 * inserts R1 with case 1 and premium 600; a second call with 300 finds that row and makes it
	 * case 2, premium 900.
	 */
	public void updateNonAgentTemp(String planCode,String channelCode,
											String upremium,String usum) 
		throws Exception {
			
		String key = TextUtility.fillString(planCode,4,false) + channelCode ;
		boolean found = tmp.equal(key) ;
		if(found) {
			tmp.set("case",M.setlen(M.addnum(tmp.get("case"),"1"),7));
			tmp.set("premium",M.setlen(M.addnum(tmp.get("premium"),upremium),15));
			tmp.set("sum",M.addnum(tmp.get("sum"),usum));
			tmp.update();
		} else if(vrider.contains(planCode)) {
			tmp.set("planCode",planCode);
			tmp.set("case",M.setlen("1",7));
			tmp.set("premium",M.setlen(upremium,15));
			tmp.set("sum",usum);
			tmp.set("channel",channelCode);
			tmp.insert();
		}
	}
	
	/**
	 * Returns all ADC branch codes followed by all BD branch codes, keeping duplicates.
	 */
	public Vector getBranchNonAgent() {
		Vector vbranch = new Vector();
		String[] adcbranch = Branch.ADC_BRANCH ;
		String[] bdbranch = Branch.BD_BRANCH ;
		
		for(int i = 0 ; i < adcbranch.length ; i++) 
			vbranch.add(adcbranch[i]);
		for(int i = 0 ; i < bdbranch.length ; i++)
			vbranch.add(bdbranch[i]);
			
		return vbranch ;
	}
	
	/**
	 * Annualizes an amount by the first character of mode: '0' multiplies by 12, '2' by 2 and '4'
	 * by 4, while '1' and '9' leave it unchanged. Any other mode returns an empty string. Example:
	 * 250 on mode '4' gives 1000.
	 */
	public String calAmountTL(String usum,String mode) 
		throws Exception {
			
		String tmp = "" ;
		switch(mode.charAt(0)) {
			case '0' :	//month
				tmp = M.multiply(usum,"12",0) ;
				break ;
			case '1' :	// year
				tmp = usum ;
				break;
			case '2' :	// half
				tmp = M.multiply(usum,"2",0) ;
				break;
			case '4' :	// quarter
				tmp = M.multiply(usum,"4",0) ;
				break ;
			case '9' : 	// specific
				tmp = usum ;
				break ;
		}
		return tmp ;
	}
}
