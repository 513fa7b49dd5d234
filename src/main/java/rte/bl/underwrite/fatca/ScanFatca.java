/*
 * Totals one person's policy money for the calendar year up to a calculation date: dividends,
 * gross proceeds and account balance, all held as two-decimal strings. calculate() sets a window
 * from the first day of calDate's year to calDate. It fetches the person's policy records from a
 * remote search as four groups and passes each non-empty group to scanData with a type letter.
 * scanData reads the indexed files opened once in the no-argument constructor and adds each
 * policy's in-window amounts into shared fields. calculate then adds certificate cash values and a
 * claim amount, so referenceID and calDate must be set before calling it.
 */
package rte.bl.underwrite.fatca;

import insure.Insure;

import java.util.Vector;

import layout.master.Rindmast;
import layout.master.Rordmast;
import layout.master.Rwhlmast;
import layout.universal.Runiversallife;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;

import rte.bl.grouplife.mortgage.SearchCVByPerson;
import rte.bl.service.CalculateExtendedTable;

import utility.claim.Claim;
import utility.rteutility.PublicRte;
import utility.service.ServiceCentralize;
import utility.support.AccDateInfo;
import utility.support.DateInfo;

public class ScanFatca {

	private String			referenceID			= "";
	private String			personID			= "";
	private String			calDate				= "";
	private String			dividend			= "0.00";
	private String			interest			= "0.00";
	private String			grossProceed		= "0.00";
	private String			accountBalance		= "0.00";
	
	/**
	 * Placeholder of eight zero characters until calculate derives the yyyymmdd window bounds from
	 * calDate.
	 */
	private String			startDate			= M.clears('0',8);
	private String			endDate				= M.clears('0',8);
	
	private Mrecord			nameFile			= null;
	private Mrecord			psFile				= null;
	/**
	 * A second handle on the person file; only this one gets start(1), and calculate looks it up
	 * by referenceID while psFile is looked up by the personID from the name file.
	 */
	private Mrecord			psFile1				= null;
	private Mrecord			payFile				= null;
	private Mrecord			idvFile				= null;
	private Mrecord			odvFile				= null;
	private Mrecord			wdvFile				= null;
	private Mrecord			cfFile				= null;
	private Mrecord			ueFile				= null;
	private Mrecord			iavFile				= null;
	private Mrecord			oavFile				= null;
	private Mrecord			wavFile				= null;
	private Mrecord			rmFile				= null;
	private Mrecord			penFile				= null;
	
	private CalculateExtendedTable cet			= null; 
	
	/**
	 * Opens every file handle scanData needs. An exception is printed and swallowed, so handles
	 * after the failing open stay null.
	 */
	public ScanFatca(){
		try {
			nameFile	= Masic.opens("name@mstperson");
			psFile		= Masic.opens("person@mstperson");
			psFile1		= Masic.opens("person@mstperson");
			psFile1.start(1);
			payFile		= Masic.opens("paycmastord@mstpolicy");
			idvFile		= Masic.opens("dvmastindi@mstpolicy");
			odvFile		= Masic.opens("dvmastordo@mstpolicy");
			wdvFile		= Masic.opens("dvmastwhlw@mstpolicy");
			cfFile		= Masic.opens("cashrefund@srvservice");
			ueFile		= Masic.opens("statusue@srvservice");
			iavFile		= Masic.opens("refundind@srvservice");
			oavFile		= Masic.opens("refundord@srvservice");
			wavFile		= Masic.opens("refundwhl@srvservice");
			rmFile		= Masic.opens("refundmaster@newservice");
			penFile		= Masic.opens("annuitymast@mstpolicy");
			cet 		= new CalculateExtendedTable();
			
		}catch(Exception e){
			e.printStackTrace(System.out);
		}
	}
	/**
	 * Builds a separate fully opened instance, runs calculate on it and prints its getters; the
	 * object under construction keeps its defaults and opens no files.
	 */
	public ScanFatca(String referenceID,String calDate){

			ScanFatca fatca = new ScanFatca();
			fatca.setReferenceID(referenceID);
			fatca.setCalDate(calDate);
			fatca.calculate();
			System.out.println("---------------------- result -----------------------");
			System.out.println("getDividend = "+ fatca.getDividend());
			System.out.println("getInterest = "+ fatca.getInterest());
			System.out.println("getGrossProceed = "+ fatca.getGrossProceed());
			System.out.println("getAccountBalance = "+ fatca.getAccountBalance());
	}

	public void calculate(){
		Vector empty = new Vector();
		System.out.println("referenceID = "+referenceID+", calDate = "+calDate);
		// Resetting the accumulators lets calculate run again on the same instance without adding
		// to the previous run's totals.
		dividend		= "0.00";
		interest		= "0.00";
		grossProceed	= "0.00";
		accountBalance	= "0.00";
		// pension is reset here, not in scanData, because each scanData call adds into it and only
		// reports its own increase.
		pension			= "0.00";
		endDate		 	= calDate;					//---- to date -----
		// Keeps the four-character year of calDate and appends 0101, so the window always starts
		// on January 1 of that year.
		startDate	 	= endDate.substring(0,4) + "0101"; 			//---- start of year -----

		try{
			// A nonzero status returns at once, which also skips the account-balance and claim
			// steps below.
			Result result	= ServiceCentralize.callSearchRte("blmaster", "rte.bl.underwrite.directmarketing.SearchMasterByIDNo","searchmaster", new String[] {referenceID}, PublicRte.isRemote());
			if (result.status() != 0) return;
			// The four vectors hold raw record bytes; their order fixes the type letters O, I, W
			// and U passed to scanData.
			Vector [] vec 		= (Vector[])result.value();
			Vector ordVec 		= vec[0];
			Vector indVec 		= vec[1];
			Vector whlVec 		= vec[2];
			Vector uniVec 		= vec[3];
			System.out.println("VECTOR "+ordVec.size()+" "+indVec.size()+" "+whlVec.size()+" "+uniVec.size());
			
			if (ordVec.size() !=0) scanData("O",ordVec,referenceID);
			if (indVec.size() !=0) scanData("I",indVec,referenceID);
			if (whlVec.size() !=0) scanData("W",whlVec,referenceID);
			if (uniVec.size() !=0) scanData("U",uniVec,referenceID);
			
		}catch(Exception e){
			e.printStackTrace(System.out);
		}
		/*
		 *	getAccountBalance
		 */
		try{	
			SearchCVByPerson scvp	= new SearchCVByPerson();
			personID 				= "";
			// If no person record matches, personID stays empty and is still passed to the
			// cash-value search.
			if (psFile1.equal(referenceID)){
				personID 			= psFile1.get("personID");	
			}
			System.out.println("personID = "+personID+", calDate = "+calDate);
			
			Result result 			= scvp.execute(new String[] {personID, calDate});
			System.out.println("SearchCVByPeriod result.status = "+result.status());
			if (result.status() == 0){
				Vector certVec 		= (Vector) result.value();
				System.out.println("certVec size = "+certVec.size());
				if(!certVec.isEmpty()){
					for (int i = 0; i < certVec.size(); i++){
						// Each element is a String array: index 2 adds to accountBalance and index
						// 3 adds to grossProceed.
						String [] credit 		 = (String [] ) certVec.elementAt(i);
						accountBalance 			 = M.addnum(accountBalance,credit[2], 2);
						grossProceed			 = M.addnum(grossProceed,credit[3], 2);
					}
				}
			}else{
				System.out.println("error = "+result.value().toString());
			}
		}catch(Exception e){
			e.printStackTrace(System.out);
		}
		/*
		 *	getGrossProceed
		 */
		try{
			// The claim amount is looked up for the window's year only and added to grossProceed
			// after all policy scans.
			String deadAmount 	= new Claim().searchAmountByPersonalID(referenceID,startDate.substring(0,4));
			System.out.println("deadAmount = "+deadAmount);
			grossProceed 		= M.addnum(grossProceed,deadAmount,2);
			System.out.println("grossProceed = "+grossProceed);
		}catch(Exception e){
			e.printStackTrace(System.out);
		}
	}
	
	/**
	 * Package-level state shared across scanData calls: pension accumulates over every type in one
	 * calculate, while loanAmount and cashValue keep only the last policy's value; getValues reads
	 * them.
	 */
	String pension 		= "0.00";
	String loanAmount	= "0.00";
	String cashValue	= "0.00";
	/**
	 * Decodes each record with the layout for its type, skips excluded statuses, and for each
	 * accepted policy sums in-window amounts from the payment, dividend, loan, refund, pension,
	 * surrender and maturity files. At the end it folds the totals into grossProceed, and adds
	 * cash values to accountBalance as it goes.
	 */
	private void scanData(String type, Vector vec,String refID) throws Exception {
		String personalID		= "";
		// Snapshot of the shared pension total, so only this call's pension increase is added to
		// grossProceed at the end.
		String pensionBefore	= pension;
		String cashReturn  		= "0.00";
		String year 			= "0";
		String day				= M.clears('0',8);
		String month 			= "00";
		String day2 			= "000";
		String dueDate			= "";
		String paycond 			= "0.00";
		// Local dividend shadows the field; the field is updated once from it after the loop.
		String dividend 		= "0.00";
		String cashRefund 		= "0.00";
		String advanceRefund 	= "0.00";
		String happyRefund 		= "0.00";
		String surender 		= "0.00";
		String mature 			= "0.00";
		String effectDate		= M.clears('0',8);
		String totalLoan		= "0.00";
		byte [] year3			= new byte[2];
		byte [] day3			= new byte[3];
		Record rec				= null;
		Rordmast rordmast		= new Rordmast();
		Rindmast rindmast		= new Rindmast();
		Rwhlmast rwhlmast		= new Rwhlmast();
		Runiversallife ruMast	= new Runiversallife();
		
		// Local instance shadows the cet field; only this one is used for cash values.
		CalculateExtendedTable	cet		= new CalculateExtendedTable();
				
		for (int i = 0;i<vec.size();i++){
			String mode="0";
			if (type.equals("O")){
				rordmast.setRecord((byte[])vec.elementAt(i));
				rec 		= rordmast.copy();
				mode		= rec.get("mode");
				dueDate		= rec.get("dueDate");
				
			}
			if (type.equals("I")){
				rindmast.setRecord((byte[])vec.elementAt(i));
				rec 		= rindmast.copy();
				dueDate		= DateInfo.nextMonth(rec.get("payPeriod")+"01",1); //  next modal
			}
			if (type.equals("W")){
				rwhlmast.setRecord((byte[])vec.elementAt(i));
				rec 		= rwhlmast.copy();
				mode		= rec.get("mode");
				dueDate		= rec.get("dueDate");
			}
			if (type.equals("U")){
				ruMast.setRecord((byte[])vec.elementAt(i));
				rec 		= ruMast.copy();
				mode		= rec.get("mode");
				dueDate		= rec.get("dueDate");
			}
			System.out.println("==========================================================================");
			System.out.println("policyNo = "+rec.get("policyNo"));
			// policyInConditionAll decides whether the policy contributes at all;
			// policyInCondition below narrows which ones add a cash value.
			if (policyInConditionAll(rec.get("policyStatus1"),rec.get("policyStatus2"))){
				year		= "00";
				day2		= "000";
				// Fills year3 with two bytes of elapsed years and day3 with three bytes of extra
				// days from effectiveDate to calDate.
				DateInfo.calDay(rec.get("effectiveDate"),calDate,year3,day3);
				
				year		= new String(year3);
				day2		= new String(day3);
				System.out.println("year = "+year+", day = "+day2);
				// A policy counts only when both its name record and that name's person record are
				// found; psFile stays positioned there for the sex field used later.
				if (nameFile.equal(rec.get("nameID")) && psFile.equal(nameFile.get("personID"))){
						String year7  = "00000";
						// Table key of years plus days, e.g. year "05" and day "120" give "05120".
						String keyCetType = M.setlen(year,2)+M.setlen(day2,3);
						// Each scan loop seeks the first key at or after the policy number and
						// stops once policyNo differs, so it reads only that policy's rows.
						for (boolean pay = payFile.equalGreat(rec.get("policyNo"));
								 pay && payFile.get("policyNo").equals(rec.get("policyNo"));
								 pay = payFile.next()) {
							
							// Rows with payFlag "2" are excluded; amount and interest both count.
							if (Insure.inInterval(startDate,endDate,payFile.get("payDate")) && !payFile.get("payFlag").equals("2"))
								paycond = M.addnum(M.addnum(paycond,payFile.get("amount"),2),payFile.get("interest"),2);
						}
						// Type U has no dividend file, so its dividend stays 0.00.
						if (type.equals("I")) {
							for (boolean pay = idvFile.equalGreat(rec.get("policyNo"));
								 pay && idvFile.get("policyNo").equals(rec.get("policyNo"));
								 pay = idvFile.next()) {
								if (Insure.inInterval(startDate,endDate,idvFile.get("payDate")) && !idvFile.get("payFlag").equals("2"))
									dividend = M.addnum(M.addnum(dividend,idvFile.get("amount"),2),idvFile.get("interest"),2);
							}
						}else if (type.equals("O")) {
							for (boolean pay = odvFile.equalGreat(rec.get("policyNo"));
								 pay && odvFile.get("policyNo").equals(rec.get("policyNo"));
								 pay = odvFile.next()) {
								if (Insure.inInterval(startDate,endDate,odvFile.get("payDate")) && !odvFile.get("payFlag").equals("2"))
									dividend = M.addnum(M.addnum(dividend,odvFile.get("amount"),2),odvFile.get("interest"),2);
							}
						}else if (type.equals("W")) {
							for (boolean pay = wdvFile.equalGreat(rec.get("policyNo"));
								 pay && wdvFile.get("policyNo").equals(rec.get("policyNo"));
								 pay = wdvFile.next()) {
								if (Insure.inInterval(startDate,endDate,wdvFile.get("payDate")) && !wdvFile.get("payFlag").equals("2"))
									dividend = M.addnum(M.addnum(dividend,wdvFile.get("amount"),2),wdvFile.get("interest"),2);
							}
						}
						// totalLoan sums each policy's loans, while the loanAmount field is
						// overwritten per policy.
						loanAmount = findLoan(type,rec.get("policyNo")); 
						totalLoan = M.addnum(totalLoan,loanAmount,2);
						// The seek key is prefixed with "CP", but the loop continues only while
						// the row's policyNo field equals the bare policy number.
						for (boolean pay = cfFile.equalGreat("CP" +rec.get("policyNo"));
						 	 pay && cfFile.get("policyNo").equals(rec.get("policyNo"));
							 pay = cfFile.next()) {
							if (Insure.inInterval(startDate,endDate,cfFile.get("payDate")))
								cashRefund = M.addnum(cashRefund,cfFile.get("amount"),2);
						}
						// One status record per policy; its cash return plus interest counts only
						// when payReturnDate is in the window.
						if (ueFile.equal(rec.get("policyNo")))
							if (Insure.inInterval(startDate,endDate,ueFile.get("payReturnDate")))
								cashReturn = M.addnum(M.addnum(cashReturn,ueFile.get("cashReturn"),2),ueFile.get("cashReturnInt"),2);
						
						if (type.equals("I")) {
							for (boolean pay = iavFile.equalGreat(rec.get("policyNo"));
								 pay && iavFile.get("policyNo").equals(rec.get("policyNo"));
								 pay = iavFile.next()) {
								if (Insure.inInterval(startDate,endDate,iavFile.get("refundDate")))
									advanceRefund = M.subnum(M.addnum(advanceRefund,iavFile.get("returnPremium"),2),iavFile.get("deductDiscount"),2);
							}
						}else if (type.equals("O")) {
							for (boolean pay = oavFile.equalGreat(rec.get("policyNo"));
								 pay && oavFile.get("policyNo").equals(rec.get("policyNo"));
								 pay = oavFile.next()) {
								if (Insure.inInterval(startDate,endDate,oavFile.get("refundDate")))
									advanceRefund = M.addnum(advanceRefund,oavFile.get("returnPremium"),2);
							}
						}else if (type.equals("W")) {
							for (boolean pay = wavFile.equalGreat(rec.get("policyNo"));
								 pay && wavFile.get("policyNo").equals(rec.get("policyNo"));
								 pay = wavFile.next()) {
								if (Insure.inInterval(startDate,endDate,wavFile.get("refundDate")))
									advanceRefund = M.subnum(M.addnum(advanceRefund,wavFile.get("returnPremium"),2),wavFile.get("deductDiscount"),2);
							}
						}
						for (boolean pay = rmFile.equalGreat(rec.get("policyNo"));
								 pay && rmFile.get("policyNo").equals(rec.get("policyNo"));
								 pay = rmFile.next()) {
							if (Insure.inInterval(startDate,endDate,rmFile.get("receiveDate")))
								happyRefund = M.addnum(M.addnum(happyRefund,rmFile.get("amount"),2),rmFile.get("interest"),2);
						}
						
						// Adds into the shared pension field, not a local, so the end-of-method
						// delta against pensionBefore is what reaches grossProceed.
						for (boolean pay = penFile.equalGreat(rec.get("policyNo"));
								 pay && penFile.get("policyNo").equals(rec.get("policyNo"));
								 pay = penFile.next()) {
							if (Insure.inInterval(startDate,endDate,penFile.get("payDate")) && !penFile.get("payFlag").equals("2")){
								pension = M.addnum(pension,penFile.get("amount"),2);
								pension = M.addnum(pension,penFile.get("interest"),2);
							}
						}
						
						// A surrender counts only when its status date is in the window; the
						// transaction files are per accounting period, named from the type letter
						// and that date's period.
						if(rec.get("policyStatus1").equals("S")){
							if (Insure.inInterval(startDate,endDate,rec.get("policyStatusDate1"))){
								String accDate = AccDateInfo.checkAccDate(rec.get("policyStatusDate1"));
								// srtran
								Mrecord srtran = Masic.opens("srtran"+type.toLowerCase()+accDate+"@srvservice");
								
								if (srtran.equal(rec.get("policyNo") + rec.get("policyStatusDate1")))
									surender = M.addnum(surender,srtran.get("surAmount"),2);
								
								// rider
								if (Masic.fileStatus("returnrider"+accDate+"@srvservice")>=2) {
								   Mrecord rider = Masic.opens("returnrider"+accDate+"@srvservice");
								   
								   for (boolean pass = rider.equalGreat(rec.get("policyNo"));
									     pass && rider.get("policyNo").equals(rec.get("policyNo"));
										 pass = rider.next()) {
									if (Insure.inInterval(startDate,endDate,rider.get("transactionDate")))
										surender = M.addnum(surender,rider.get("returnPremium"),2);
								   }	
								} // careplan
								if (Masic.fileStatus("careplan"+accDate+"@srvservice")>=2) {
									Mrecord careplan = Masic.opens("careplan"+accDate+"@srvservice");
								   
								   for (boolean pass = careplan.equalGreat(rec.get("policyNo"));
									     pass && careplan.get("policyNo").equals(rec.get("policyNo"));
										 pass = careplan.next()) {
									if (Insure.inInterval(startDate,endDate,careplan.get("transactionDate"))){
										surender = M.addnum(M.addnum(surender,careplan.get("receiveAmount"),2),careplan.get("topup"),2);
									}
								   }	
								}
							}
						}
						if(rec.get("policyStatus1").equals("M")){
							String dateM="";
							// With a blank second status the maturity date is policyStatusDate1,
							// otherwise policyStatusDate2; that date picks both the window test
							// and the period file.
							if (rec.get("policyStatus2").equals(" "))
								dateM = rec.get("policyStatusDate1");
							else
								dateM = rec.get("policyStatusDate2");
							
							if (Insure.inInterval(startDate,endDate,dateM)){
								String accDate = AccDateInfo.checkAccDate(dateM);
								//mttran
								Mrecord mttran = Masic.opens("mttran"+type.toLowerCase()+accDate+"@srvservice");
								if (mttran.equal(rec.get("policyNo") + dateM)) 
										mature = M.addnum(M.addnum(mature,mttran.get("matureAmount"),2),mttran.get("addAmount"),2);
							}
						}
						
						System.out.println("loanAmount = "+totalLoan);
						System.out.println("paycond = "+paycond);
						System.out.println("dividend = "+dividend);
						System.out.println("cashRefund = "+cashRefund);
						System.out.println("cashReturn = "+cashReturn);
						System.out.println("advancePremium = "+advanceRefund);
						System.out.println("happyRefund = "+happyRefund);
						System.out.println("pension = "+pension);
						System.out.println("surender = "+surender);
						System.out.println("mature = "+mature);
						
						// A cash value failure is printed and leaves cashValue at 0.00, so that
						// policy adds nothing to accountBalance.
						if (policyInCondition(rec.get("policyStatus1"),rec.get("policyStatus2"))){
							cashValue="0.00";
							try{
								cashValue = cet.cashValueInOrd(rec.get("planCode"),psFile.get("sex"),rec.get("sum"),rec.get("insuredAge"),keyCetType,rec.get("effectiveDate"),mode,'D',true);
								System.out.println("cashValue = "+cashValue);
							}catch(Exception e){
								e.printStackTrace(System.out);
							}
							accountBalance = M.addnum(accountBalance,cashValue,2);			
						}
				}
			}
		}
		System.out.println("--------------------------------------");
		System.out.println("loanAmount = "+totalLoan);
		System.out.println("paycond = "+paycond);
		System.out.println("dividend = "+dividend);
		System.out.println("cashRefund = "+cashRefund);
		System.out.println("cashReturn = "+cashReturn);
		System.out.println("advancePremium = "+advanceRefund);
		System.out.println("happyRefund = "+happyRefund);
		System.out.println("pension = "+pension);
		System.out.println("surender = "+surender);
		System.out.println("mature = "+mature);
		// These locals cover every record of this type, so each call adds one batch of totals to
		// grossProceed.
		grossProceed = M.addnum(grossProceed,totalLoan,2);
		grossProceed = M.addnum(grossProceed,paycond,2);
		grossProceed = M.addnum(grossProceed,dividend,2);
		this.dividend = M.addnum(this.dividend,dividend,2);
		grossProceed = M.addnum(grossProceed,cashRefund,2);
		grossProceed = M.addnum(grossProceed,cashReturn,2);
		grossProceed = M.addnum(grossProceed,advanceRefund,2);
		grossProceed = M.addnum(grossProceed,happyRefund,2);
		// Adds only this call's pension growth: with pensionBefore 100.00 and pension 250.00,
		// 150.00 is added.
		grossProceed = M.addnum(grossProceed,M.subnum(pension,pensionBefore,2),2);
		grossProceed = M.addnum(grossProceed,surender,2);
		grossProceed = M.addnum(grossProceed,mature,2);
		
		System.out.println("grossProceed = "+grossProceed);
	}
	/**
	 * Walks the accounting periods from startDate's to endDate's. For each period it sums the
	 * policy's loan request amounts plus the magnitude of its negative loan-transaction interest.
	 */
	private String findLoan(String type,String policyNo) throws Exception {
		String total	   = "0.00";
		String firstAccDate  = AccDateInfo.checkAccDate(startDate) ;
		String lastAccDate   = AccDateInfo.checkAccDate(endDate) ;
		String accDate		= firstAccDate; 
		String fileName	    = "lnrqst"+type.toLowerCase()+accDate+"@srvservice";
		String fileName2	    = "lnrtrn"+type.toLowerCase()+accDate+"@srvservice";
		Mrecord lf			= null;
		Mrecord lf2			= null;
		// Only the first period's request file is checked; if its status is below 2 the result is
		// 0.00 and later periods are not read.
		if (Masic.fileStatus(fileName)<2) return total;
		System.out.println("accDate = "+accDate+", lastAccDate = "+lastAccDate);	
		while (M.cmps(accDate,lastAccDate)<=0) {
			lf = Masic.opens(fileName);
			lf2 = Masic.opens(fileName2);
			
			for (boolean pass = lf.equalGreat(policyNo);
				   pass && lf.get("policyNo").equals(policyNo);
				  pass = lf.next())
				total = M.addnum(total, lf.get("loanAmount"),2);
			
			for (boolean pass = lf2.equalGreat(policyNo);
				   pass && lf2.get("policyNo").equals(policyNo);
				 pass = lf2.next())
				if (M.cmps(lf2.get("interest"),"0") < 0)
					total = M.addnum(total, lf2.get("interest").substring(1),2);

			// The next period's file names are built here, ready for the loop test against
			// lastAccDate.
			accDate 	   = AccDateInfo.nextAccDate(accDate);
			fileName	    = "lnrqst"+type.toLowerCase()+accDate+"@srvservice";
			fileName2	    = "lnrtrn"+type.toLowerCase()+accDate+"@srvservice";
		}
		return total;
	} 
	/**
	 * Status M with second status C is excluded and M with U included; otherwise the listed
	 * first-status letters are excluded and every other letter qualifies for a cash value. An
	 * empty policyStatus1 throws at charAt(0).
	 */
	private boolean policyInCondition(String policyStatus1,String policyStatus2) {
		if (policyStatus1.equals("M") && policyStatus2.equals("C")) return false;
		else if (policyStatus1.equals("M") && policyStatus2.equals("U")) return true;
		switch (policyStatus1.charAt(0)){
		case 'D': case 'G': case 'X': case 'K': case '*': 
		 case 'Y': case 'N': 
		case '#': case 'Z': case 'P': case 'V':
	         return false;
		}
		return true;
	}
	/**
	 * Looks only at the first letter of policyStatus1; the listed letters drop the policy from
	 * every total in scanData, and all others are scanned.
	 */
	public boolean policyInConditionAll(String policyStatus1,String policyStatus2) {
		switch (policyStatus1.charAt(0)){
		case 'D': case 'G':  
	    case '#': case 'Z':
	    case 'N': case 'V': case 'X': case 'W':
			return false;
		}
		return true;
	}
	public void setReferenceID(String refID){
		referenceID	= refID;
	}
	public void setCalDate(String cDate){
		calDate		= cDate;
	}
	public String getDividend(){ 
		return dividend;
	}
	public String getInterest(){
		return interest;
	}
	public String getGrossProceed(){
		return grossProceed;
	}
	public String getAccountBalance(){
		return accountBalance;
	}
	/**
	 * Order is pension, dividend, loanAmount, grossProceed; loanAmount is the last scanned
	 * policy's loan, not a total.
	 */
	public String [] getValues(){
		return new String[] {pension,dividend,loanAmount,grossProceed};
	}
}
