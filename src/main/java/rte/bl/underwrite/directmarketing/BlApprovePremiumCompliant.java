/*
 * Approves direct-marketing premium payments and records them. result unpacks a five-element
 * parameter array. Only when the payment-method code starts with '3' does it run
 * approveBillPayment. approveBillPayment builds a keyed temporary file of the submitted payments,
 * filled from policy master records, and passes each row to updateMasterFile. It then queues SMS
 * notices and inserts a bill-payment detail record. The fields unwCenter, polData, bankCode and
 * acPayDate are set by result and approveBillPayment and read by the helpers, so those helpers
 * depend on that earlier setup.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import layout.bean.cunderwrite.DmbillpaymentdetailBean;
import layout.bean.cunderwrite.DmbillpaymentdetailRecord;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.BillingCollectionData;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.PolicyData;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

public class BlApprovePremiumCompliant extends MrteUsr {
	CunderwriteCenter unwCenter;
	PolicyData polData;
	BillingCollectionData billData;
	String bankCode;
	/**
	 * Receives one {policyNo, payPeriod, message} array for each input row whose policy is found
	 * in neither the ordinary nor the individual master.
	 */
	Vector vReturn=new Vector();
	String userID = "";
	int acStart=7;
	int acEnd=9;
	/**
	 * acPayDate starts as all zeros; result overwrites it with the caller's date before
	 * approveBillPayment checks it.
	 */
	String viaBank="",acPayDate="00000000";
	/**
	 * Passes the expected element count 5, matching the five slots that result casts.
	 */
	public boolean paramOK(Object param) {
		System.out.println("-before CheckParam----------:");
		return CheckParam.checkObjectArray(param, 5) ;
	}
	
	/**
	 * Expects {userID, payBy, Vector of String[] rows, pay date, bank code}. A '3' code returns a
	 * plain Boolean; every other code returns Result(true, 1) without touching any data. An empty
	 * payBy makes charAt(0) throw.
	 */
	public Object result(Object obj) throws Exception {
		System.out.println("Direct "+DateInfo.sysTime(6));		
		Result result=null;
		Object[] ob=(Object[])obj;
		userID=(String)ob[0];
		String payBy=(String)ob[1];
		Vector vData=(Vector) ob[2];
		String date=(String)ob[3];
		bankCode = (String) ob[4];
		
		// This local shadows the viaBank field, so the field keeps its empty value; the looked-up
		// value is only printed.
		String viaBank=DMUtility.getViaBank(bankCode,"");
	System.out.println("viaBank : "+viaBank);
		acPayDate=date;
	System.out.println("payBy : "+payBy+" bankCode : "+bankCode);
		if( payBy.charAt(0)=='3' ){
			return new Boolean( approveBillPayment(vData,date) );
		}else{
			result = new Result(new Boolean(true),1);
		}
		return result;
	}
	
	/**
	 * Recreates the data-access helpers on each call, builds the temp file, then handles each row
	 * in turn before sending SMS and writing the bill-payment record. Returns true whenever no
	 * step throws.
	 */
	boolean approveBillPayment(Vector data,String date) throws Exception {
		 System.out.println("-------date "+date);
		unwCenter = new CunderwriteCenter(); 
		polData = new PolicyData();
		billData = new BillingCollectionData(); 
		
		// When M.itis reports the date as made of '0' characters, today's system date is used
		// before the default period is derived.
		if( M.itis(acPayDate,'0') ) acPayDate=DateInfo.sysDate();
		DateInfo.getDefaultPeriod(acPayDate);
		
		TempFile payFile = null;
		System.out.println("---------before getTempPayment---------");
		payFile = getTempPayment(data,date);
		System.out.println("========= Temp payFile ============"+payFile.fileSize());
		String[] str;
		Vector vPSMS=new Vector();
		Vector vBill=new Vector();
		for( boolean st=payFile.first();st; st=payFile.next() ){
			System.out.println("-------payFile--------"+payFile.get("policyNo")+"  "+payFile.get("payPeriod"));
			updateMasterFile(payFile.tempRecord());
			System.out.println("updateMasterFile Check");
			
			// The same {policyNo, payPeriod, payDate, amount} array goes into both vectors, so the
			// SMS and bill-payment steps see identical values.
			str=new String[]{payFile.get("policyNo"),payFile.get("payPeriod"),payFile.get("payDate"),payFile.get("amount")};
			vPSMS.add(str);
			vBill.add(str);
		}
		// send SMS
		prepareToSendSMS(vPSMS);
		updateBillpayment(vBill);
		return true;
	}
	
	
	/**
	 * Builds one detail record from the first array in vBill only. Amount is copied into both
	 * amount and premium, with error flag 0, account flag N and status P. An empty vBill makes
	 * get(0) throw before any insert.
	 */
	void updateBillpayment(Vector vBill) throws Exception {
		boolean insertOK=true;
	Record billRec=DmbillpaymentdetailRecord.getRecord(DmbillpaymentdetailBean.newInstance());
		String[] arr=(String[])vBill.get(0);
		billRec.set("policyNo",arr[0]);
		billRec.set("payPeriod",arr[1]);
		billRec.set("payDate",arr[2]);
		billRec.set("bankCode",bankCode);
		billRec.set("accountNo","");
		billRec.set("amount",arr[3]);
		billRec.set("premium",arr[3]);
		billRec.set("err","0");
		billRec.set("errDetail","");
		billRec.set("discount","0");
		billRec.set("accFlag","N");
		billRec.set("status","P");
		// Any insert failure is caught and replaced by a fixed-message Exception, so the original
		// cause is not passed on.
		try {
			DmbillpaymentdetailBean bean=DmbillpaymentdetailRecord.getDmbillpaymentdetailBean(billRec);
			unwCenter.insertDmbillpaymentdetail(user,bean);
		} catch (Exception e) {
			insertOK=false;
		}
		if( !insertOK ) 
			throw new Exception(M.stou("ปรับปรุง แฟ้ม bill payment ไม่สำเร็จ"));
	}
	
	
	
	/**
	 * Calls the PrepareToSendSMS service twice with the same rows, first with codes B/2/P and then
	 * BR/2/S. A non-zero status throws the service's message, so a failed first call skips the
	 * second.
	 */
	void prepareToSendSMS(Vector vPSMS) throws Exception {
		Result res = PublicRte.getResult("blcunderwrite","rte.bl.underwrite.directmarketing.PrepareToSendSMS",new Object[]{"B","2",vPSMS,"P"});
		if( res.status() != 0 )
			throw new Exception((String)res.value());
		
		res = PublicRte.getResult("blcunderwrite","rte.bl.underwrite.directmarketing.PrepareToSendSMS",new Object[]{"BR","2",vPSMS,"S"});
		if( res.status() != 0 )
			throw new Exception((String)res.value());
		System.out.println("After Send SMS ");
	}
	
	/**
	 * Each input row is {policyNo, payPeriod, amount, payDate}. Field widths follow lnField, for
	 * example 8 characters for policyNo and 6 for payPeriod. The single key is policyNo followed
	 * by payPeriod.
	 */
	TempFile getTempPayment(Vector data,String date) throws Exception {
		String[] fieldName = {"addressType","policyNo", "payPeriod", "amount", "effectiveDate", "mode"   , "creditNo", "payDate"};
		int[]    lnField   = {1            ,8           , 6           , 9       , 8               , 1 , 20        , 8     };
		String[] key = {"policyNo","payPeriod"};
		TempFile temp = new TempFile(fieldName,lnField);
		temp.setNoOfKey(1);
		temp.setKey(0,key);
		
		Record ordRec;
		Record indRec;
		System.out.println("-------Data "+data.size());
		for( int i=0; i<data.size();i++){
			String[] arr=(String[])data.elementAt(i);
			// policyNo is stored first so that getAddressType can read it back from the temp
			// buffer.
			temp.set("policyNo",arr[0]);
			System.out.println("-------temp policyNo ---- "+temp.get("policyNo")+"  "+arr[0]);
			ordRec=polData.getOrdmastRecordByPolicyNo(user,arr[0]);	
			indRec=polData.getIndmastRecordByPolicyNo(user,arr[0]);	
			if( ordRec==null && indRec ==null ) {
				vReturn.addElement(new String[]{arr[0],arr[1],M.stou("ไม่พบข้อมูลกรมธรรม์ในแฟ้มข้อมูลหลัก")});
				continue;
			}
			temp.set("addressType",getAddressType(temp.get("policyNo")));
			temp.set("payPeriod",arr[1]);
			temp.set("amount",arr[2]);
			// An ordinary record wins when both exist; individual policies always get mode 0.
			if( ordRec!=null ){
				temp.set("effectiveDate",ordRec.get("effectiveDate"));
				temp.set("mode",ordRec.get("mode"));
			}else if( indRec!=null ){
				temp.set("effectiveDate",indRec.get("effectiveDate"));
				temp.set("mode","0");
			}
			temp.set("creditNo","");
			temp.set("payDate",arr[3]);
			
			temp.add();
		}
		return temp;
	}
	
	/**
	 * Returns 0 when the ordinary policy's contact address tumbon is Bangkok or a parcel-boundary
	 * area according to AddressFnc, otherwise 1. Policies found only in the individual master,
	 * unknown policies and missing addresses all give 1.
	 */
	public String getAddressType(String policyNo) throws Exception {
		String addrType="1";
		Record ordRec=polData.getOrdmastRecordByPolicyNo(user,policyNo);	
		if( ordRec!=null ){
			Record adrRec=polData.getAddressRecordByAddressID(user,ordRec.get("contactAddressID"));
			if( adrRec!=null )
				if( (AddressFnc.itisBangkok(adrRec.get("tumbon"))||AddressFnc.itisBoundaryForParcel(adrRec.get("tumbon"))) )
					addrType="0";
		}
		return addrType;
	}
	
	public void updateMasterFile(Record record) throws Exception {
		throw new Error("Unresolved compilation problems: \n\tac cannot be resolved to a variable\n\tac cannot be resolved to a variable\n\tordmast cannot be resolved to a variable\n\tindmast cannot be resolved to a variable\n\trp cannot be resolved to a variable\n\ttemprp cannot be resolved to a variable\n\tordmast cannot be resolved to a variable\n\taddr cannot be resolved to a variable\n\tdmmast cannot be resolved to a variable\n\trp cannot be resolved to a variable\n\ttemprp cannot be resolved to a variable\n\tordmast cannot be resolved to a variable\n\taddr cannot be resolved to a variable\n\tdmmast cannot be resolved to a variable\n\trpind cannot be resolved to a variable\n\ttemprp cannot be resolved to a variable\n\tindmast cannot be resolved to a variable\n\taddr cannot be resolved to a variable\n\tdmmast cannot be resolved to a variable\n");
	}
	
	
	
	
	/**
	 * A second policy character of '2' selects type I, otherwise O. Status 0 returns the service's
	 * Vector; any other status throws with the value as its message. A policyNo shorter than two
	 * characters makes charAt(1) throw.
	 */
	public Vector getAllRP( String policyNo , Vector tvrprider) throws Exception {
		String userName = "";
		System.out.println("before............................................RtePrintReceiptBySubmit");
		System.out.println( "-------TTTT---------");
		//1.RegionalCode  2.policyPreFix  3.policyNo  4.user  5.Vector rv  6.userName  7.typePrint 8.Host
		String policyType = "O" ;
		if( policyNo.charAt(1)=='2') policyType = "I" ;
		
		Result res = PublicRte.getResult( "blreceipt","rte.bl.receipt.RtePrintReceiptBySubmit", new Object[]{"801",policyType,policyNo,userID,tvrprider,userName,"P","rpprintqueue@bra801app"} );
		System.out.println("after............................................RtePrintReceiptBySubmit------22299887") ;
		System.out.println( "--res.status= "+res.status() );
		if( res.status() != 0 ) {
			System.out.println( "--before return  "+ (String)res.value() );
			throw new Exception( (String)res.value() );
		}
		System.out.println( "--before return  "+ (Vector)res.value() );
		return (Vector)res.value() ;
	}

	/**
	 * Returns false when a receipt with currentStatus P already exists for this policy and period,
	 * and true otherwise. A '2' as the second policy character selects irctrl, otherwise orctrl.
	 * The scan starts on key 1 at policyNo+payPeriod and stops at the first record for another
	 * policy or period.
	 */
	boolean checkReceipt( String policyNo,String payPeriod ) throws Exception {
		Mrecord receipt = null;
		Mrecord mord = CFile.opens("ordmast@mstpolicy");
		if( policyNo.charAt(1)=='2' ){//Individual
			receipt = CFile.opens("irctrl@receipt");
		}else{
			receipt = CFile.opens("orctrl@receipt");
		}
		
		receipt.start(1); 
		for(boolean ok=receipt.equalGreat(policyNo+payPeriod);ok;ok=receipt.next()){

	if( M.cmps(policyNo,receipt.get("policyNo"))!=0||
							M.cmps(payPeriod,receipt.get("payPeriod"))!=0 )
							 break;
			
			if( policyNo.charAt(1)=='2' ){//Individual
				if( receipt.get("policyNo").equals(policyNo)
					&& receipt.get("payPeriod").equals(payPeriod) 
					&& receipt.get("currentStatus").equals("P") ){
					return false;					
				}
			}else{//Ordinary
				// For ordinary policies the receipt's trimmed mode must also equal the ordmast
				// mode. If ordmast has no such policy, the receipt does not count.
				if(mord.equal(policyNo)){
					System.out.println("BlApprove "+mord.get("mode")+"  :  "+receipt.get("mode"));
					if( M.cmps(mord.get("mode").trim(),receipt.get("mode").trim())==0 
							&& receipt.get("policyNo").equals(policyNo) && receipt.get("payPeriod").equals(payPeriod) 
							&& receipt.get("currentStatus").equals("P") ){
						return false;
					}
				}	
			}						
		}
		return true;
	}
	
	public String getDueInd(String policyNo,String payPeriod) throws Exception {
		throw new Error("Unresolved compilation problems: \n\tdcredit cannot be resolved to a variable\n\tdcredit cannot be resolved\n\tdcredit cannot be resolved\n");
	}
	
	/**
	 * Moves a six-character year-month period forward one month, using M.inc on the digit strings.
	 * Month 05 becomes 06 in the same year, while month 12 becomes 01 and the year is incremented.
	 */
	public String getNextPeriodInd(String payPeriod){
		String y=payPeriod.substring(0,4);
		String p=payPeriod.substring(4,6);
		p=M.inc(p) ;
		if( M.cmps(p,"12")>0 ){
			p="01" ;
			y=M.inc(y) ;
		}
		return y+p ;
	}
}
