/*
 * Counts new cases per plan code over a range of pay dates, with their premium and sum totals.
 * result opens the files with setOpenFile, builds the keyed temp table with createTempFile, then
 * calls searchNBApplication once per day and reads the table back. For one day,
 * searchNBApplication takes counter-service payments and the recurring and bank-transfer payments
 * of each active sales channel, each matched to a new-case payment record, and also walks every
 * branch's applications and their riders. Each hit goes through updateDetail into the single row
 * for its plan code, so both setup methods must run first because they fill the shared fields.
 */
package rte.bl.underwrite.report;

import insure.PlanType;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.DateInfo;

public class SearchPlanNewCase extends Mrte{
	Mrecord newCasePayment;
	Mrecord counterService;
	Mrecord recurringNewCase;
	Mrecord transferNewCase;
	Mrecord nbApplication;
	Mrecord branchFile;
	Mrecord nbRider;
	Mrecord salesChannel;
	TempFile tmp;
	
	public boolean paramOK(Object obj){
		return CheckParam.checkStringArray(obj, 2);
	}
	
	public Object result(Object obj) throws Exception{
		Vector resultData = new Vector();
		String[] param = (String[])obj;
		String startDate = param[0];
		String endDate = param[1];
		setOpenFile();
		createTempFile();
		// Each i yields a date from DateInfo.nextDay. The loop stops at the first date that
		// compares greater than endDate as a string, so both dates must be in the same fixed-width
		// form.
		for(int i=0; i < M.ctoi(endDate) ;i++){
			String currDate = DateInfo.nextDay(startDate,i);
			if(M.cmps(currDate,endDate)>0)
				break;
			searchNBApplication(currDate);
		}
		//result
		for(boolean found = tmp.first();found;found=tmp.next()){
			// Rows whose newcase value M.itis matches with '0' are dropped. Each remaining row
			// becomes a {planCode, newcase, premium, sum} array.
			if(M.itis(tmp.get("newcase"),'0')) continue; 
			resultData.add(new String[]{tmp.get("planCode"),tmp.get("newcase"),tmp.get("premium"),tmp.get("sum")});
		}
		return resultData;
	}
	
	public void setOpenFile() throws Exception{
		newCasePayment = CFile.opens("dmnewcasepayment@cunderwrite");
		counterService = CFile.opens("dmcounterservice@cunderwrite");
			// searchNBApplication positions this index with the pay date alone, so its key must
			// lead with payDate.
			counterService.start(3);
		recurringNewCase = CFile.opens("dmrecuringnewcase@cunderwrite");
			recurringNewCase.start(1);//SaleChannelCode,paydate
		transferNewCase = CFile.opens("dmtransferbanknewcase@cunderwrite");	
			transferNewCase.start(1);//SaleChannelCode,paydate
		nbApplication = CFile.opens("nbapplication@cbranch");
		nbRider = CFile.opens("nbrider@cbranch");
		branchFile = CFile.opens("brafile@commontable");
			
		// Other channel
		salesChannel = CFile.opens("dmsalechannel@cunderwrite");
	}
	
	public void searchNBApplication(String currDate) throws Exception{
		System.out.println("newcase : "+currDate);
		// counter service
		newCasePayment.start(0);
		// newCasePayment is set to index 0 just before this loop and is probed with
		// channelCode+referenceNo1+referenceNo2. A payment without a matching new-case record is
		// not counted.
		for(boolean foundCounterService = counterService.equalGreat(currDate);foundCounterService&&counterService.get("payDate").equals(currDate);foundCounterService = counterService.next()){
			if(!newCasePayment.equal(counterService.get("channelCode")+counterService.get("referenceNo1")+counterService.get("referenceNo2")))
				continue;// not the same
			updateDetail(newCasePayment.get("planCode").trim(),newCasePayment.get("amountTL"),newCasePayment.get("sum"));
		} // end counter service
		
		//Other channel
		for(boolean foundSale = salesChannel.first();foundSale;foundSale=salesChannel.next()){
			if(salesChannel.get("status").charAt(0)!='Y') //not active
				continue;
			
			// 1 recurring new case 
			for(boolean foundRecurring = recurringNewCase.equalGreat(salesChannel.get("channelCode")+currDate);
					foundRecurring&&recurringNewCase.get("channelCode").equals(salesChannel.get("channelCode"))&&recurringNewCase.get("payDate").equals(currDate);
					foundRecurring=recurringNewCase.next())
			{
				// The recurring and transfer loops are keyed by channelCode+payDate and stop as
				// soon as either part changes. A match adds the amounts held in the new-case
				// payment record, not those of the channel record.
				if(!newCasePayment.equal(recurringNewCase.get("channelCode")+recurringNewCase.get("referenceNo1")+recurringNewCase.get("referenceNo2")))
					continue;// not the same
				updateDetail(newCasePayment.get("planCode").trim(),newCasePayment.get("amountTL"),newCasePayment.get("sum"));
			} // end find recuring new case
			// 2 transfer bank new case
			for(boolean foundTransfer = transferNewCase.equalGreat(salesChannel.get("channelCode")+currDate);
					foundTransfer&&transferNewCase.get("channelCode").equals(salesChannel.get("channelCode"))&&transferNewCase.get("payDate").equals(currDate);
					foundTransfer=transferNewCase.next())
			{
				if(!newCasePayment.equal(transferNewCase.get("channelCode")+transferNewCase.get("referenceNo1")+transferNewCase.get("referenceNo2")))
					continue;// not the same
				updateDetail(newCasePayment.get("planCode").trim(),newCasePayment.get("amountTL"),newCasePayment.get("sum"));
			} // end find transfer new case
		}// end searching active salechannel
		
		
		// nbapplication----------------
		nbApplication.start(4); //caseOwnerBranch,payDate
		for(boolean foundBranch=branchFile.first();foundBranch;foundBranch=branchFile.next()){//foundBranch means each branch in brafile@commontable
			// equal positions on branch+currDate under index 4. The loop condition rechecks both
			// parts, so the loop stops at the first application of another branch or day.
			for(boolean foundNBAP = nbApplication.equal(branchFile.get("branch")+currDate);
						foundNBAP&&branchFile.get("branch").equals(nbApplication.get("caseOwnerBranch"))&&currDate.equals(nbApplication.get("payDate"))
					;foundNBAP= nbApplication.next())//foundNBAP means each nbapplication of the same branch and same payDate
			{
				// nbrider----------------
				for(boolean foundRider = nbRider.equalGreat(nbApplication.get("tempPolicyNo"));
				foundRider&&nbApplication.get("tempPolicyNo").equals(nbRider.get("tempPolicyNo"));foundRider=nbRider.next()){
					// A rider whose contract starts with this prefix is counted under the
					// application's plan code. Its premium is annualised by calAmountTL unless the
					// plan type begins with 'I'.
					if(nbRider.get("contract").startsWith(M.stou("ªÇ"))){
						String typePlan = ""+PlanType.planType(nbApplication.get("planCode"));
						String oldPremium = "0";
						if(typePlan.charAt(0)=='I'){
							oldPremium = nbRider.get("premium");
						}else{// R,P
							oldPremium = calAmountTL(nbRider.get("premium"),nbApplication.get("mode"));
						}
						updateDetail(nbApplication.get("planCode").trim(),oldPremium,nbRider.get("sum"));
					}else{
						// Any other rider is counted with its own contract code as the plan.
						updateDetail(nbRider.get("contract").trim(),nbRider.get("premium"),nbRider.get("sum"));
					}
				}// end nbrider
			} // end searching nbnewcase
		}//end searching branch file
	} // end searchNBApplication
	
	/**
	 * Adds one new case to the plan's row, creating the row if it is missing, and adds premium and
	 * sum with M.addnum. Example: calls for plan "A1" with premiums 100 and 250 leave newcase 2
	 * and premium 350.
	 */
	public void updateDetail(String plan,String premium,String rsum)throws Exception{
		if(tmp.equal(plan)){
			tmp.set("newcase",M.addnum(tmp.get("newcase"),"1"));
			tmp.set("premium",M.addnum(tmp.get("premium"),premium));
			tmp.set("sum",M.addnum(tmp.get("sum"),rsum));
			tmp.update();
		}else{
			tmp.newRecord();
			tmp.set("planCode",plan);
			tmp.set("newcase","1");
			tmp.set("premium",premium);
			tmp.set("sum",rsum);
			tmp.add();
		}
	}
	
	/**
	 * The single key on planCode lets tmp.equal in updateDetail find the one row per plan.
	 */
	public void createTempFile()throws Exception{
		String[] fields = new String[]{"planCode","newcase","premium","sum"};
		int[] lengths = new int[]{4,9,15,20};
		tmp = new TempFile(fields,lengths);
		tmp.setNoOfKey(1);
		tmp.setKey(0,new String[]{"planCode"});
	}
	
	/**
	 * Multiplies a per-payment premium by the payments per year for the mode, with no decimals.
	 * For example, 1500 in mode '0' gives 18000, and modes '1' and '9' return the amount
	 * unchanged.
	 */
	public String calAmountTL(String amount,String mode)throws Exception{
		String amountTL = "";
		switch(mode.charAt(0)){
			case '0':amountTL = M.multiply(amount,"12",0);break; // monthly
			case '1':amountTL = amount;break;
			case '2':amountTL = M.multiply(amount,"2",0);break;// every 6 month
			case '4':amountTL = M.multiply(amount,"4",0);break;// every 3 month
			case '9':amountTL = amount;break;
		}
		return amountTL;
	}
}
