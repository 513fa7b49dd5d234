/*
 * Records a premium submission for a new-case application and writes its side records. result
 * reads a positional Object[] (option, temp policy, branch, date, pay type, remark, credit name,
 * two temp-file paths, close flag, payment rows and two raw records). It allocates a submit
 * number, stores payment rows, copies each loaded submit row into the submit file, and moves the
 * RP control record to the submitted state. It then stores change and rider records, writes a
 * summary voucher, runs the deduct-revenue service, and advances the application status and
 * queues. Option 'U' switches layouts and files to the universal set through submitLayout,
 * submitFile and summaryFile.
 */
package rte.bl.underwrite.newcase;

import insure.RiderType;

import java.util.Vector;

import layout.branch.Ntchange;
import layout.branch.Rtempdsubmit;
import layout.branch.Rtotal;
import layout.universal.Rtmpuldsubmit;
import layout.universal.Rultotal;

import manit.Layout;
import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.rteutility.PublicRte;
import utility.support.TextUtility;
import utility.underwrite.NBPending;
import utility.underwrite.newcase.NB;

public class RteSubmitPremium extends Mrte{

public RteSubmitPremium() {
	super();
}

public boolean paramOK(Object input){
	return CheckParam.checkObjectArray(input, 0);
}
public Object result(Object input) throws Exception {
	Object[] 		allParam = (Object[])input;
	// Only the first character of element 0 counts; 'U' selects the universal files, any other
	// value the branch ones.
	char 			opt = allParam[0].toString().charAt(0);
	String 			branch = allParam[2].toString(), submitDate = allParam[3].toString(), payType = allParam[4].toString(),
					remark = allParam[5].toString(),
					file = allParam[7].toString(), creditName = allParam[6].toString(), detailFile = allParam[8].toString();
	String			tempPolicyNo = allParam[1].toString();
	// Only a Boolean TRUE counts as closing; any other object, including the string "true", leaves
	// appClose false.
	boolean			appClose = allParam[9].equals(Boolean.TRUE) ;
	Vector			credit = (Vector)allParam[10];
	byte[]			totalData = (byte[])allParam[11];
	byte[]			detailData = (byte[])allParam[12];
	Layout			submitLayout;
	Record			rtotal = null;
	Mrecord			mrec, nbsubmit, summary, nbapp, nbmaster, rider;
	Mrecord			mult = null ;
	boolean			sysadjust = false, isNoFatal = true;
	String			submitNo, seq, chqId;

	System.out.println("Input OK");

	// An "ADJ" prefix marks a system adjustment for submit-number allocation and is stripped, so
	// the rest of the string is used as the branch.
	if(branch.startsWith("ADJ")){
		sysadjust = true;
		branch= branch.substring(3);
	}
	//***** check main file
	nbapp = CFile.opens("cbranch","nbapplication");
	// Every later step reads this positioned nbapplication record and may update it, so a missing
	// application stops the run here.
	if(!nbapp.equal(tempPolicyNo))
		exit(M.stou("\u0e44\u0e21\u0e48\u0e1e\u0e1a\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25 nbapplication"));

	if(opt == 'U'){
		rtotal = new Rultotal();
	}else{
		rtotal = new Rtotal();
	}
	System.out.println("OPTION : "+opt);
	rtotal.putBytes(totalData);
	System.out.println("2OPTION : "+opt);

	submitNo = RteFunction.nextSubmitNo(sysadjust, branch, submitDate);
	chqId = M.clears('0',12);
	//***** update credit and Cheque
	if(!credit.isEmpty()){
		chqId = RteFunction.nextPaymentID(branch, submitDate);
		// A pay type containing the digit 7 stores the rows as credit records; any other pay type
		// stores them as cheques, both under the same submitNo and chqId.
		if(payType.indexOf("7") >= 0){
			CreditFile creditFile = new CreditFile();
			for(int i = 0 ; i < credit.size() ; i++){
				creditFile.insertCreditRecord(submitNo, chqId, creditName, (byte[])credit.get(i));
			}
		}
		else{
			ChequeFile chqFile = new ChequeFile();
			for(int i = 0 ; i < credit.size() ; i++){
				System.out.println("Insert Cheque");
				chqFile.insertCheque(submitNo, chqId, (byte[])credit.get(i));
			}
		}
	}
	//***** fill basic data
	submitLayout = submitLayout(opt);
	nbsubmit = CFile.opens(submitFile(opt));
	summary = CFile.opens(summaryFile(opt));
	mult = CFile.opens("receipt","discountpremium");
	mrec = CFile.opens("receipt","trpctrl");
	Mrecord 		dsubmitLoad = Masic.opent(file,submitLayout);
	dsubmitLoad.layout().fieldName();
	String[]		fields = nbsubmit.layout().fieldName();
	String			sumPremium = "0";
	Record			kResult = null;

	for(boolean found = dsubmitLoad.first() ; found ; found = dsubmitLoad.next()){
		dsubmitLoad.set("submitNo",submitNo);
		dsubmitLoad.set("paymentID", chqId);
		System.out.println("1. in Rte paymnetType :::: " + dsubmitLoad.get("paymentType"));
		//***** a payment type ending with 'P' replaces the loaded one
		if(payType.trim().length() > 1 && payType.charAt(payType.length()-1) == 'P')
			dsubmitLoad.set("paymentType" , payType);

		System.out.println("2. in Rte paymnetType :::: " + dsubmitLoad.get("paymentType"));
		// kResult keeps a copy of the first loaded row; its rpNo, statuses, user and branch fields
		// drive the control, summary and service steps below, so the loaded file needs at least
		// one row.
		if(kResult == null) kResult = dsubmitLoad.copy();
		//***** update Dsm
		if(!(dsubmitLoad.update())){
			exit("Dsm Update " + dsubmitLoad.lastError());
		}
		for(int i = 0; i < fields.length ; i++){
			nbsubmit.set(fields[i],dsubmitLoad.get(fields[i]));
		}
		CFile.insert(nbsubmit);

		// Any row with status B and premiumFlag 1 clears isNoFatal, which later can turn a P
		// submit type into B.
		if(nbsubmit.get("currentStatus").compareTo("B") == 0 &&
  					nbsubmit.get("premiumFlag").compareTo("1") == 0)
  			isNoFatal = false;
  		// sumPremium totals the premiums of all loaded rows and becomes the control record's
  		// premium.
  		sumPremium = M.addnum(sumPremium,nbsubmit.get("premium"));

		if( opt != 'U' ){
  			mult.set("typeOfPolicy", nbsubmit.get("typeOfPolicy"));
  			mult.set("rpNo", nbsubmit.get("rpNo"));
  			mult.set("payPeriod", nbsubmit.get("payPeriod"));
  			mult.set("discount", M.endot(rtotal.get("discountAmount"),6) );
  			mult.set("premiumFlag", nbsubmit.get("premiumFlag"));
  			
  			CFile.insert(mult);
  			mult.insert();
 		}
	}

	//***** update trpControl
	String rpNo = kResult.get("rpNo");
	boolean found = mrec.equal(rpNo);
	// Only the first control record of this RP still in status N is moved to the submitted state;
	// the loop stops right after updating it.
	while(found && mrec.get("rpNo").compareTo(rpNo) == 0){
			if(mrec.get("currentStatus").compareTo("N") == 0){
				mrec.set("currentStatus",kResult.get("currentStatus"));
				mrec.set("originalStatus",kResult.get("originalStatus"));
				mrec.set("policyNo",kResult.get("tempPolicyNo"));
				mrec.set("submitNo",submitNo);
				mrec.set("statusDate",kResult.get("sysDate"));
				mrec.set("premium",sumPremium);
				// An application that already carries a policy number overrides the temporary
				// number just set.
				if(!M.itis(nbapp.get("policyNo"), '0'))
					mrec.set("policyNo" , nbapp.get("policyNo"));

				CFile.update(mrec);
				break;
		}
		found = mrec.next();
	}

	//******* Fill RiderChange
	nbmaster = CFile.opens("cbranch","nbchange"+nbapp.get("recordDate").substring(0,6));
	rider = CFile.opens("cbranch","nbchangerider"+nbapp.get("recordDate").substring(0,6));
	Mrecord detail = null;

	if(opt == 'U'){
    	detail = CFile.opens("universal","uldetdsubmit");
	}
	
	//*****fill seq.

	seq = "1";
	// equalLess on tempPolicyNo+"Z" looks for the record at or below that key, the last stored
	// sequence for this policy when one exists; the tempPolicyNo test rejects another policy's
	// row. Sequence 9 moves to A, others step through M.inc, so 3 becomes 4.
	if(nbmaster.equalLess(tempPolicyNo+"Z") && nbmaster.get("tempPolicyNo").compareTo(tempPolicyNo) == 0){
		if(nbmaster.get("sequence").compareTo("9") == 0)
			seq = "A";
		else
			seq = M.inc(nbmaster.get("sequence"));
	}

	// The caller's raw bytes fill the whole change record before the key fields are overwritten
	// with this call's values.
	nbmaster.putBytes(detailData);
	System.out.println("Change G = "+tempPolicyNo+" "+seq);
	nbmaster.set("tempPolicyNo",tempPolicyNo);
	nbmaster.set("sequence",seq);
	nbmaster.set("submitNo",submitNo);

	CFile.insert(nbmaster);

	String	wSalesBenefit = "0.00" ;
	Mrecord tmpRec = Masic.opent(detailFile, new Ntchange().layout());
	for(boolean isOk = tmpRec.first() ; isOk ; isOk = tmpRec.next()){
    	// Resetting the record first keeps values from the previous rider out of fields not set
    	// below.
    	rider.set('0');
    	rider.set("tempPolicyNo", tempPolicyNo);
    	rider.set("sequence", seq);
    	rider.set("flag", tmpRec.get("flag"));
    	rider.set("payPeriod", tmpRec.get("payPeriod"));
    	rider.set("riderType", tmpRec.get("riderType"));
    	rider.set("sum", getNum(tmpRec.get("sum"),9));
    	rider.set("premium", getNum(tmpRec.get("premium"),9));
    	rider.set("extraPrem", getNum(tmpRec.get("extraPrem"),9));
    	rider.set("saleBenefit", getNum(tmpRec.get("saleBenefit"),10));
    	rider.set("changeType", tmpRec.get("changeType"));
    	rider.set("comRate", getNum(tmpRec.get("comRate"),3));

    	CFile.insert(rider);
    	// prem, exP and sBen are negated for change type T through getNum, so such riders lower
    	// the totals.
    	String prem = getNum(rider.get("changeType"), rider.get("premium"),9);
    	String exP = getNum(rider.get("changeType"),rider.get("extraPrem"),6);
    	String sBen = (getNum(rider.get("changeType"), rider.get("saleBenefit"),8));

    	wSalesBenefit = M.addnum(wSalesBenefit, sBen);
    	if(opt == 'U'){
        	String rId = rider.get("riderType");
        	// Both top-up rider types post under "TP" and any type starting with 'U' under the
        	// life rider type; others keep their own code.
        	if(rId.compareTo(NB.TOP_FIX) == 0 ||
       			rId.compareTo(NB.TOP_ONE) == 0){
        		rId = "TP";
        	}else if(rId.charAt(0) == 'U'){
        		rId = RiderType.LIFE;
        	}

        	// Detail key is rpNo, the type padded to three places by fillString, year "01", then
        	// pay period; a hit adds the amounts to the row, a miss inserts a new one.
        	if(detail.equal(rpNo+TextUtility.fillString(rId,3,false)+"01"+rider.get("payPeriod"))){
				detail.set("premium",M.addnum(detail.get("premium"),prem));
				detail.set("extraPremium",M.setlen(M.addnum(detail.get("extraPremium"),exP),6));
				detail.set("salesBenefit",M.addnum(detail.get("salesBenefit"),sBen));
				detail.update();
			}else{
				detail.set('0');
				detail.set("rpNo",rpNo);
				detail.set("transactionType", rId);
				detail.set("commsYear","01");
				detail.set("sysDate",submitDate);
				detail.set("submitNo" , submitNo);
				detail.set("policyNo", tempPolicyNo);
				detail.set("payPeriod",rider.get("payPeriod"));
				detail.set("payStatus","N");
				detail.set("premium",prem);
				detail.set("extraPremium",exP);
				detail.set("salesBenefit",sBen);
				detail.set("salesBenefitType","C");
				CFile.insert(detail);
			}
    	}
	}

	summary.set('0');
	summary.set("submitBranch", branch);
	summary.set("submitDate" , submitDate);
	summary.set("typeOfPolicy" , kResult.get("typeOfPolicy"));
	summary.set("salesID", rtotal.get("ownerSalesID"));
	summary.set("superSalesID", rtotal.get("superSalesID"));
	summary.set("submitNo" , submitNo);
	summary.set("forBranch" , kResult.get("forBranch"));
	summary.set("fyPremium" , rtotal.get("fyPremium"));
	summary.set("rwPremium" , rtotal.get("rwPremium"));
	summary.set("commission" , rtotal.get("commission")+".00");
	summary.set("travel" , rtotal.get("travel")+".00");
	summary.set("depositAmount" , rtotal.get("depositAmount"));
	summary.set("taxAmount", rtotal.get("taxAmount"));
	summary.set("seizeAmount",rtotal.get("seizeAmount"));
	summary.set("debtAmount" , rtotal.get("debtAmount"));
	summary.set("payStatus","N");
	summary.set("updateStatus" , "N");
	summary.set("recordStatus" , "N");
	summary.set("userID",kResult.get("userID"));
	summary.set("noPrinted","0");
	summary.set("reserve"," ");
	if( opt != 'U' ){
		summary.set("discountAmount", M.setlen(rtotal.get("discountAmount"),8));
	}

	CFile.insert(summary);
	//***** Find Deduct Revenue
	Result	rteMsg;
	rteMsg = PublicRte.getResult("blbranch", "rte.bl.branch.deduct.ConfirmDeductRevenue",
						new String[]{tempPolicyNo,submitNo,submitDate,kResult.get("userID")});
	// A failed deduct service ends the run with its message and status; otherwise its value is a
	// Vector handed back to the caller.
	if(rteMsg.status() != 0) exit(rteMsg.value().toString(), rteMsg.status());
	Vector			deductResult = (Vector)rteMsg.value();

	// A positive seize amount adds a seizefund row for the super sales ID, with commission and
	// seize amount set to six places and given ".00".
	if(M.cmps(rtotal.get("seizeAmount"), "0") > 0){
		Mrecord seizeFile = CFile.opens("cbranch", "seizefund");
		seizeFile.set("branch", branch);
		seizeFile.set("seizeDate", submitDate);
		seizeFile.set("salesID", rtotal.get("superSalesID"));
		seizeFile.set("incomeType", "3");
		seizeFile.set("incomeAmount", M.setlen(rtotal.get("commission"), 6)+".00");
		seizeFile.set("percentSeize", "000");
		seizeFile.set("seizeAmount", M.setlen(rtotal.get("seizeAmount"),6)+".00");
		seizeFile.set("submitNo", submitNo);
		seizeFile.set("reserve", "");
		CFile.insert(seizeFile);
	}

	//************* edit application and insert nbpayinqueue
	Mrecord commOver = CFile.opens("cbranch","commissionover");
	boolean nbOpen = false;
	// Status N or E becomes C and F becomes D; only these three set nbOpen, which later adds the
	// pending entry.
	if(nbapp.get("applicationStatus").compareTo("N") == 0 ||
			nbapp.get("applicationStatus").compareTo("E") == 0 ||
			nbapp.get("applicationStatus").compareTo("F") == 0){
        nbOpen = true;
        nbapp.set("applicationStatus", nbapp.get("applicationStatus").compareTo("F") == 0 ? "D" : "C");
        // Sales benefit summed over all riders of 100000 or more sets submit type B and adds a
        // commissionover row.
        if(M.cmps(wSalesBenefit, "100000") >= 0){
			nbapp.set("submitType","B");
			commOver.set('0');
			commOver.set("tempPolicyNo", tempPolicyNo);
			commOver.set("policyNo",tempPolicyNo);
			commOver.set("userID",kResult.get("userID"));
			CFile.insert(commOver);
		}


		if(M.itis(nbapp.get("payDate"),'0'))
			nbapp.set("payDate",submitDate);

		//***** check premiumFlag
		if(nbapp.get("submitType").compareTo("P") == 0 && !isNoFatal && appClose){
			nbapp.set("submitType","B");
		}
		CFile.update(nbapp);
	}

	// This check runs after the update, so it also holds for an application already in C; nbns101
	// gets at most one row per policy.
	if(nbapp.get("applicationStatus").compareTo("C") == 0){
 		//**** nbns101
 		Mrecord tmp2 = CFile.opens("cbranch","nbns101");
 		tmp2.start(1);
 		if(!tmp2.equal(tempPolicyNo)){
			tmp2.set("branch",branch);
			tmp2.set("tempPolicyNo",tempPolicyNo);
			CFile.insert(tmp2);
 		}
	}

  	//***** nbpayinqueue
  	Mrecord tmpRec2 = CFile.opens("cbranch","nbpayinqueue");
	tmpRec2.set("branch",branch);
	tmpRec2.set("submitNo",submitNo);
	CFile.insert(tmpRec2);

 	//**** insert data in nbpending
	if(nbOpen){
		NBPending.submitPremium(tempPolicyNo, submitNo, branch);
	}

	// A sequence above 1 means earlier changes exist, so a remark with the caller's text is added
	// through another service.
	if(M.cmps(seq, "1") > 0){
  		PublicRte.getResult("blbranch", "rte.bl.branch.newcase.InsertRemark", new String[]{
						tempPolicyNo,kResult.get("userID"),M.stou("\u0e23\u0e31\u0e1a\u0e40\u0e1a\u0e35\u0e49\u0e22\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19\u0e40\u0e1e\u0e34\u0e48\u0e21\u0e40\u0e15\u0e34\u0e21"),remark, null
					});
	}
	return new Object[]{submitNo, deductResult};
}
/**
 * Change type T negates the value by subtracting it from 0 before formatting; other types format
 * it as given.
 */
public String getNum(String type,String orgDetail,int size){
	if(type.compareTo("T") == 0)
		return getNum(M.subnum("0",orgDetail), size);
	return getNum(orgDetail,size);
}
/**
 * Non-negative values go to M.setlen at full width; negatives drop their first character and keep
 * it as '-', so "-5" at size 9 becomes "-" plus M.setlen("5",8).
 */
public String getNum(String orgData,int size){
	if(M.cmps(orgData, "0") >= 0)
		return M.setlen(orgData, size);
	else
		return "-" + M.setlen(orgData.substring(1) , size - 1);
}
private Layout submitLayout(char opt){
	if(opt == 'U')
		return new Rtmpuldsubmit().layout();
	else
		return new Rtempdsubmit().layout();
}

public String submitFile(char opt){
	if(opt == 'U')
		return "uldsubmit@universal";
	return "dsubmit@cbranch";
}
public String summaryFile(char opt){
	if(opt == 'U')
		return "ulsummaryvoucher@universal";
	return "summaryvoucher@cbranch";
}
}
