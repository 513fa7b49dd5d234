/*
 * Approves a batch of direct-marketing renewal premium payments and posts each one to the
 * accounting, policy master and receipt files. result unpacks the parameters, and only a pay
 * method starting with '3' goes on to approveBillPayment. approveBillPayment opens the shared file
 * handles, then builds a temp file keyed on policy and period through getTempPayment. It then
 * calls updateMasterFile for each row, which checks the period against the master, prints receipts
 * through getAllRP and writes through BlRteSubmitPremium. The handles, the open accounting period
 * (ac, acPayDate) and the vReturn error list are shared fields, so approveBillPayment must open
 * the files before the other methods read them.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import java.util.Vector;

import layout.branch.Rtempdsubmit;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;

import rte.CheckParam;
import rte.MrteUsr;

import utility.address.AddressFnc;
import utility.branch.SMFunction;
import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

public class BlApproveRenewalPremium_noSMS extends MrteUsr {
	/**
	 * Record handles shared by all the methods; approveBillPayment opens most of them, getDueInd
	 * opens dcredit, and getAddressType and updateMasterFile depend on where earlier equal calls
	 * left them.
	 */
	Mrecord dmrec, ordmast, dmrecind, indmast, precord, temprp, papay, dmrpp, dmmast, rp, ac, rpind,
	addr, dcredit, ba, ba2;
	String bankCode;
	
	/**
	 * Collects one String[] of {policyNo, payPeriod, message} for each row that is skipped without
	 * being posted.
	 */
	Vector vReturn = new Vector();
	String userID="";
	/**
	 * acStart is the start value passed to insertAcRec for each accounting entry.
	 */
	int acStart = 7, acEnd = 9;
	/**
	 * acPayDate is the pay date whose accounting period the open ac file belongs to; result
	 * overwrites it with the date parameter.
	 */
	String viaBank = "", acPayDate = "00000000";
	
	
	/**
	 * Hands the check to CheckParam with an expected element count of 5, matching the five slots
	 * read in result.
	 */
	public boolean paramOK(Object param ){
		System.out.println("-before CheckParam----------:" );
		return CheckParam.checkObjectArray(param,5);
	}
	
	/**
	 * Parameters in order: user ID, pay method, Vector of String[] payment rows, pay date, bank
	 * code; the bank code also decides viaBank and the payment type written later.
	 */
	public Object result(Object obj) throws Exception {
		
		System.out.println("Direct " + DateInfo.sysTime(6));
		Result result = null;
		
		boolean chkBoolean = false;
		Object  par[] = (Object []) obj;
		
		userID = (String)par[0];
		String payBy=(String)par[1];
		Vector vData = (Vector)par[2];
		String date=(String)par[3];
		
		bankCode = (String)par[4];
		viaBank = DMUtility.getViaBank(bankCode,"");
		
		System.out.println("viaBank : "+ viaBank);
		
		acPayDate = date;
		
		System.out.println("payBy : " + payBy + " bankCode : " + bankCode);
		
		// Pay method '3' returns a bare Boolean rather than a Result; every other method falls
		// through with chkBoolean still false and gets Result(false, 1). An empty payBy throws at
		// charAt.
		if(payBy.charAt(0)=='3')
			return new Boolean(approveBillPayment(vData,date));
		
		
		if(chkBoolean)
			result = new Result(new Boolean(true), 0) ;
		else
			result = new Result(new Boolean(false), 1) ;
		return result;
	}// result
	
	/**
	 * Returns chk, which this method does not change from false; errors appear as thrown
	 * exceptions or as vReturn entries.
	 */
	boolean approveBillPayment(Vector data,String date)throws Exception{
		
		boolean chk=false;
		
		System.out.println("-------date "+ date);
		temprp = CFile.opens("temprppayment@dmapp");
		dmrpp = CFile.opens("dmrppayment@cunderwrite");
		papay = CFile.opens("papayment@cunderwrite");
		dmmast = CFile.opens("dmmaster@cunderwrite");
		ordmast = CFile.opens("ordmast@mstpolicy");
		indmast = CFile.opens("indmast@mstpolicy");
		rp = CFile.opens("orctrl@receipt");
		rpind = CFile.opens("irctrl@receipt");
		addr = CFile.opens("address@mstperson");
		
		ba = CFile.opens("braauthorizedtrans@bra801app");
		ba2 = CFile.opens("braauthorizedtrans2@bra801app");
		
		// With no usable pay date the system date picks the starting accounting period.
		if(M.itis(acPayDate,'0'))
			acPayDate = DateInfo.sysDate();
		
		// The accounting file name is built from the default period of the pay date, so each
		// period has its own dmac file.
		String accDate = DateInfo.getDefaultPeriod(acPayDate);		
		
		ac = CFile.opens("dmac" + accDate + "@cunderwrite");

		System.out.println("---------before getTempPayment---------");
		TempFile payFile = getTempPayment(data,date);
		System.out.println("========= Temp payFile ============"+payFile.fileSize());
		Vector vPSMS = new Vector();
		// Rows come out in key order (policyNo, payPeriod); an exception from updateMasterFile
		// stops the loop, so later rows are not posted.
		for(boolean more=payFile.first();more;more=payFile.next()){
			System.out.println("-------payFile--------"+payFile.get("policyNo")+"  "+payFile.get("payPeriod"));
			updateMasterFile(payFile.tempRecord());
			System.out.println("updateMasterFile Check");
		}		
	
		return chk;
	}

	void prepareToSendSMS(Vector vPSMS) throws Exception{

		Result res = PublicRte.getResult("blcunderwrite",
                "rte.bl.underwrite.directmarketing.PrepareToSendSMS",
                new Object[] { "B","2",vPSMS,"P"});
		if(res.status() != 0 ) {
			throw new Exception ((String)res.value());
		}		
		res = PublicRte.getResult("blcunderwrite",
                "rte.bl.underwrite.directmarketing.PrepareToSendSMS",
                new Object[] { "BR","2",vPSMS,"S"});
		if(res.status() != 0 ) {
			throw new Exception ((String)res.value());
		}
		
		System.out.println("After Send SMS "); 
	}

	/**
	 * Each input element is a String[] of {policyNo, payPeriod, amount, payDate}; the field widths
	 * below are fixed, so longer values are cut to the temp file layout.
	 */
	TempFile getTempPayment(Vector data,String date) throws Exception{
		String [] fieldName = { "addressType","policyNo","payPeriod","amount","effectiveDate","mode","creditNo", "payDate"};
		int [] lnField = { 1,8,6,9,8,1,20,8};
		String [] key = {"policyNo","payPeriod"};
		TempFile temp = new TempFile(fieldName,lnField);
		temp.setNoOfKey(1);
		temp.setKey(0,key);
		System.out.println("-------Data "+data.size());
		for(int i=0;i<data.size();i++){			
			String [] arr = (String [])data.elementAt(i);
			temp.set("policyNo",arr[0]);
			System.out.println("-------temp policyNo ---- "+temp.get("policyNo")+"  "+arr[0]);			
			// A policy found in neither the ordinary nor the individual master is reported in
			// vReturn and left out of the temp file.
			if(!ordmast.equal(arr[0]) && !indmast.equal(arr[0]))
				vReturn.addElement(new String[]{arr[0],arr[1],M.stou("ไม่พบข้อมูลกรมธรรม์ในแฟ้มข้อมูลหลัก")});
				else{
					// getAddressType reads the ordmast record positioned by the equal call just
					// above.
					temp.set("addressType",getAddressType(temp.get("policyNo")));
					temp.set("payPeriod",arr[1]);
					temp.set("amount",arr[2]);
					// The ordinary master is checked first; individual policies take their
					// effective date from indmast and always get mode "0".
					if(ordmast.equal(temp.get("policyNo"))){
						temp.set("effectiveDate",ordmast.get("effectiveDate"));
						temp.set("mode",ordmast.get("mode"));
					}
					else if(indmast.equal(temp.get("policyNo"))){
						temp.set("effectiveDate",indmast.get("effectiveDate"));	
						temp.set("mode","0");
					}
					temp.set("creditNo","");
					temp.set("payDate",arr[3]);
					temp.add();
				}
			}		
		
		return temp;
	}
	
	/**
	 * The policyNo argument is not read; the address comes from the current ordmast record's
	 * contactAddressID. Returns "0" for a Bangkok or parcel-boundary tumbon, otherwise "1",
	 * including when the address is not found.
	 */
	public String getAddressType(String policyNo){
		String addrType = "1";
		if(addr.equal(ordmast.get("contactAddressID"))){			
			if(AddressFnc.itisBangkok(addr.get("tumbon")) || AddressFnc.itisBoundaryForParcel(addr.get("tumbon")))
				addrType = "0";
		}
		return addrType;
	}
	
	
	/**
	 * Posts one payment row: it checks the period, fetches the rider premium and grace data,
	 * prints a receipt, then writes the accounting entry, the master update and the receipt
	 * update, in that order.
	 */
	public void updateMasterFile(Record payFile)throws Exception{

		String accDate = DateInfo.getDefaultPeriod(acPayDate);		
		
		// reopen the accounting file when the pay date moves to another period
		if(payFile.get("payDate").compareTo(acPayDate) != 0 ){
			// Each row can carry its own pay date; e.g. rows of one date followed by rows of
			// another switch ac to the second date's period file before posting.
			ac.close();
			
			acPayDate = payFile.get("payDate");
			
			accDate = DateInfo.getDefaultPeriod(acPayDate);		

			ac = CFile.opens("dmac" + accDate + "@cunderwrite");
		}
		
		System.out.println("PP updateMasterFile : "+payFile.get("policyNo"));

		
		// rpNo defaults to policy plus period until a printed receipt number replaces it; a second
		// policy character of '2' marks an individual ("I") policy.
		String rpNo=payFile.get("policyNo")+payFile.get("payPeriod"),
			mode = payFile.get("mode"), premium = payFile.get("amount"), extraPrem = "0", currentStatus ="P",
		effDate = "", typeOfPolicy = payFile.get("policyNo").charAt(1) == '2' ? "I" : "O";
		String mgrace = "P";
		
		System.out.println("TTT---update master----"+ordmast.get("payPeriod")+"   "+ payFile.get("payPeriod"));
		if(!DMUtility.isDMIndPlanByPolicy(payFile.get("policyNo"))){
			//check current period
			ordmast.equal(payFile.get("policyNo"));
			effDate = ordmast.get("effectiveDate");
			
			System.out.println("------updateMaster "+Insure.nextPayPeriod(ordmast.get("payPeriod"), ordmast.get("mode"))+" "+payFile.get("payPeriod"));
			// The row must be exactly the next period after the master's current one for its mode;
			// otherwise the whole batch aborts.
			if(M.cmps(Insure.nextPayPeriod(ordmast.get("payPeriod"), ordmast.get("mode")), payFile.get("payPeriod")) != 0){
				System.out.println("-----999 ");
				throw new Exception(M.stou("งวดชำระไม่สัมพันธ์กับข้อมูลหลัก") + payFile.get("policyNo") + " "+ payFile.get("payPeriod"));
			}
		}
		else{
			indmast.equal(payFile.get("policyNo"));
			effDate = indmast.get("effectiveDate");
			System.out.println("----- indmast "+indmast.get("payPeriod")+" "+payFile.get("payPeriod"));
			// Individual plans advance one month at a time, so a master period of 202312 accepts
			// only 202401.
			if(M.cmps(getNextPeriodInd(indmast.get("payPeriod")), payFile.get("payPeriod")) != 0){
				throw new Exception(M.stou("งวดชำระไม่สัมพันธ์กับข้อมูลหลัก") + payFile.get("policyNo") + " "+ payFile.get("payPeriod"));
			}
		}
		
		
		//case not PA
		if(!DMUtility.isDMPAPlanByPolicy(payFile.get("policyNo"))){
			Vector tvrprider = new Vector();
			
			String policyType = DMUtility.getPolicyTypeByPolicy(payFile.get("policyNo"));
			Result res = PublicRte.getResult("blservice",
	                "rte.bl.service.renew.CheckPayPremium",
	                new String [] { policyType, payFile.get("policyNo"),payFile.get("payDate"),"N","P"});		
			if(res.status() != 0) throw new Exception((String)res.value());
			// Element 2 of the CheckPayPremium result holds the premium rows and element 1 the
			// grace rows.
			Vector vChkPremium = (Vector)res.value();
			Vector vPrem = (Vector)vChkPremium.elementAt(2);
			Vector vGrace = (Vector)vChkPremium.elementAt(1);
			
			
			Vector allrp = new Vector();
			
			for(int i=0;i<vPrem.size();i++){
				String [] sPrem = (String [])vPrem.elementAt(i);
				// Only premium rows whose first field equals this payment's period are sent for
				// receipt printing.
				if(M.cmps(payFile.get("payPeriod"),sPrem[0]) == 0){
					tvrprider.addElement(sPrem);
				}
			}
			allrp = getAllRP(payFile.get("policyNo"),tvrprider);
			System.out.println("----- after getAllRP ------");
			if(allrp.size() != 0 ){
				// The first returned row's first field is the receipt number used to position rp
				// or rpind; if that record is missing, the row is reported and nothing is posted.
				String [] tstr = (String [])allrp.elementAt(0);
				System.out.println("###########################################"+ tstr[0]+"###############"+tstr[1]);
				if(payFile.get("policyNo").charAt(1)!='2'){
					if(!rp.equal(tstr[0])){
						vReturn.addElement(new String []{payFile.get("policyNo"),payFile.get("payPeriod"),M.stou("เพิ่มข้อมูลใบเสร็จไม่สำเร็จ")});
						return;
					}
				}
				else{
					if(!rpind.equal(tstr[0])){
						vReturn.addElement(new String []{payFile.get("policyNo"),payFile.get("payPeriod"),M.stou("เพิ่มข้อมูลใบเสร็จไม่สำเร็จ")});
						return;
					}
				}
				rpNo = tstr[0];
			}
			
			// Only policies whose second character is '0' take mode, premium and extra premium
			// from the receipt record; other policies keep the temp file values.
			if(payFile.get("policyNo").charAt(1)=='0'){
				mode = rp.get("mode");
				premium = rp.get("premium");
				extraPrem = rp.get("extraPrem");
			}
			for(int i=0;i<vGrace.size();i++){
				String [] grace = (String [])vGrace.elementAt(i);
				// Grace rows match on field 1 against the trimmed period; if several match, the
				// last one's field 5 becomes mgrace.
				if(payFile.get("payPeriod").trim().compareTo(grace[1]) == 0 ){
					mgrace = grace[5];
				}
			}
		}
		
		System.out.println("------before Rtempdsubmit ---- rpNo:" + rpNo + " mode " + mode );
		// add tempDsubmit
		Record dstemp = new Rtempdsubmit();
		
		// Fills the whole record with '0' before the fields are set one by one.
		dstemp.set('0');
		dstemp.set("planCode",DMUtility.getMasterByPolicy(payFile.get("policyNo")).get("planCode"));
		dstemp.set("reference",payFile.get("policyNo"));
		dstemp.set("payPeriod",payFile.get("payPeriod"));
		dstemp.set("sysDate",DateInfo.sysDate());
		dstemp.set("payDate",payFile.get("payDate"));		
		dstemp.set("rpNo",rpNo);	
		dstemp.set("typeOfPolicy",typeOfPolicy);
		dstemp.set("mode",mode);
		dstemp.set("premium",premium);
		dstemp.set("extraPrem",extraPrem);
		dstemp.set("currentStatus",currentStatus);
		
		dstemp.set("paymentType","3");
		// Payment type is 3 unless the bank code is "000", which gives 5.
		if(bankCode.compareTo("000") == 0)
			dstemp.set("paymentType","5");
		dstemp.set("paymentID","000000000000");
		dstemp.set("submitNo","000000000000");
		dstemp.set("submitLinker","000000000000");	
		dstemp.set("submitBranch","801");
		dstemp.set("forBranch","801");
		dstemp.set("mgrace",mgrace);
		dstemp.set("payStatus","R");
		dstemp.set("premiumFlag",SMFunction.getPremiumFlag(dstemp.get("typeOfPolicy"),effDate,dstemp.get("payPeriod")));
		// The status passed on to the accounting, master and receipt updates is "E", which
		// replaces the "P" set above.
		dstemp.set("currentStatus","E");
		
		System.out.println("------after Rtempdsubmit 2");
		// update ac file
		
		Record acRec = SMFunction.initAcRec(ac,dstemp.copy(),dstemp.get("submitNo"));								
		Record acAmount = SMFunction.newAcAmount();
		BlRteSubmitPremium sm = new BlRteSubmitPremium();
		acAmount = SMFunction.sumAcRec(dstemp.copy(),acAmount);
		
		sm.insertAcRec(ac,acRec,acAmount,0,acStart,dstemp.get("planCode"),dstemp.get("submitBranch"),dstemp.get("submitNo"),viaBank);
		
		System.out.println("------before updateMaster ");
		// The master update goes to indmast for individual policies and to ordmast for all others.
		if(payFile.get("policyNo").charAt(1)!='2')
			sm.updateMaster(dstemp.copy(),ordmast);
		else
			sm.updateMaster(dstemp.copy(),indmast);
		
		System.out.println("------before updateReceipt ");
		
		// Policies starting "91" get a receipt update only when checkReceipt finds no paid receipt
		// for that period yet.
		if(payFile.get("policyNo").substring(0,2).equals("91")){
			System.out.println("-----policyNo"+payFile.get("policyNo")+"  ------payPeriod"+payFile.get("payPeriod"));
			System.out.println("-----checkReceipt -------"+checkReceipt(payFile.get("policyNo"),payFile.get("payPeriod")));
			if(checkReceipt(payFile.get("policyNo"),payFile.get("payPeriod")))
				sm.updateReceipt(dstemp.copy(),rp,temprp,ordmast,addr,dmmast);
		}
		else if(!DMUtility.isDMIndPlanByPolicy(payFile.get("policyNo")))
			sm.updateReceipt(dstemp.copy(),rp,temprp,ordmast,addr,dmmast);
		else
			sm.updateReceipt(dstemp.copy(),rpind,temprp,indmast,addr,dmmast);
		
		System.out.println("------after updateMaster ");
	}
	
	/**
	 * Prints receipts for branch 801 into the branch print queue, using the userID saved by
	 * result; a nonzero status is rethrown with the service's message, otherwise its Vector is
	 * returned.
	 */
	public Vector getAllRP(String policyNo,Vector tvrprider)throws Exception{
		String userName = "";
		System.out.println("before............................................RtePrintReceiptBySubmit");
		System.out.println("-------TTTT---------");
		String policyType = "O";
		if(policyNo.charAt(1)=='2')
			policyType = "I";
		Result res = PublicRte.getResult("blreceipt",
                "rte.bl.receipt.RtePrintReceiptBySubmit",
                new Object[] { "801" ,policyType, policyNo, userID, tvrprider , userName , "P" ,"rpprintqueue@bra801app"});
		System.out.println("after............................................RtePrintReceiptBySubmit------22299887");
		
		System.out.println("--res.status= "+res.status());
		if(res.status() != 0) {
			System.out.println("--before return  "+((String)res.value()));
			throw new Exception ((String)res.value());
		}
		System.out.println("--before return  "+((Vector)res.value()));
		return (Vector)res.value();
	}	
	
	/**
	 * Opens its own handles on each call and scans index 1 from policy plus period while both
	 * still match. Returns false when a matching receipt has status "P"; for ordinary policies its
	 * mode must also equal the master's mode. Returns true if no such receipt is found.
	 */
	boolean checkReceipt(String policyNo,String payPeriod)throws Exception{
		Mrecord receipt = null;
		Mrecord mord = CFile.opens("ordmast@mstpolicy");
		if(policyNo.charAt(1)=='2'){
			
			receipt = CFile.opens("irctrl@receipt");
		}
		else{
			
			
			receipt = CFile.opens("orctrl@receipt");
		}
		receipt.start(1);
		boolean found;
		for(found=receipt.equalGreat(policyNo+payPeriod);found && M.cmps(policyNo,receipt.get("policyNo")) == 0 && M.cmps(payPeriod,receipt.get("payPeriod")) == 0;found=receipt.next()){
			if(policyNo.charAt(1)=='2'){				
				if(receipt.get("policyNo").equals(policyNo)&&receipt.get("payPeriod").equals(payPeriod)&&receipt.get("currentStatus").equals("P"))
					return false;
			}else{
				if(mord.equal(policyNo)){
					System.out.println("BlApprove "+mord.get("mode")+"  :  "+receipt.get("mode"));
					if(M.cmps(mord.get("mode").trim(),receipt.get("mode").trim())==0 && receipt.get("policyNo").equals(policyNo)
							&& receipt.get("payPeriod").equals(payPeriod)&&receipt.get("currentStatus").equals("P")){
					return false;
				}
				}
			}
		}
		return true;
		
	}
	
	public String getDueInd(String payPeriod,String policyNo) throws Exception{
		dcredit = CFile.opens("dmcreditcard@cunderwrite");
		// payPeriod is YYYYMM; the due date is the first of the next month unless a credit card
		// record supplies the day.
		String day = "01", year = payPeriod.substring(0,4), period = payPeriod.substring(4,6);
		period = M.inc(period);
		// Rolls the year when the month passes 12: 202312 becomes 20240101 when no card record
		// exists.
		if(M.cmps(period,"12") > 0 ){
			period = "01";
			year = M.inc(year);
		}
		if(dcredit.equal(policyNo))
			day = dcredit.get("requestDate").substring(2,4);
		return year+period+day;
		
	}
	
	/**
	 * Same month step as getDueInd without a day: 202405 gives 202406, and 202412 gives 202501.
	 */
	public String getNextPeriodInd(String payPeriod) {
		String year = payPeriod.substring(0,4), period = payPeriod.substring(4,6);
		period = M.inc(period);
		if(M.cmps(period,"12") > 0 ){
			period = "01";
			year = M.inc(year);
		}
		return year+period;
		
	}
	
}
