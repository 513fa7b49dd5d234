/*
 * Gathers direct-marketing payments for one bank and date range that are not yet posted, and later
 * marks them posted while writing general-ledger rows. result picks the action from the first
 * parameter: "0" runs searchData, which makes eight payBy* calls and returns their lists of record
 * bytes; "1" returns the next sequence number; "2" runs saveData. saveData receives the GL rows
 * plus the same eight lists shifted one place, sets accFlag to "Y" on each matching stored row
 * through the saveFile* methods, and then inserts the GL rows. Methods that go through unwCenter
 * rely on result having created it first.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import layout.bean.cunderwrite.DmbillinterestBean;
import layout.bean.cunderwrite.DmbillinterestRecord;
import layout.bean.cunderwrite.DmbilloverBean;
import layout.bean.cunderwrite.DmbilloverRecord;
import layout.bean.cunderwrite.DmbillpaymentdetailBean;
import layout.bean.cunderwrite.DmbillpaymentdetailRecord;
import layout.bean.cunderwrite.DmdirectdebitBean;
import layout.bean.cunderwrite.DmdirectdebitRecord;
import layout.bean.cunderwrite.DmedcBean;
import layout.bean.cunderwrite.DmedcRecord;
import layout.bean.cunderwrite.DmedcdetailBean;
import layout.bean.cunderwrite.DmedcdetailRecord;
import layout.bean.cunderwrite.DmnewcasepaymentBean;
import layout.bean.cunderwrite.DmrecuringBean;
import layout.bean.cunderwrite.DmrecuringRecord;
import layout.bean.cunderwrite.DmrecuringindBean;
import layout.bean.cunderwrite.DmrecuringindRecord;
import layout.bean.cunderwrite.DmrecuringnewcaseBean;
import layout.bean.cunderwrite.DmrecuringnewcaseRecord;
import layout.bean.cunderwrite.GlaccBean;
import layout.bean.cunderwrite.GlaccRecord;

import manit.M;
import manit.Record;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectDmbillinterestCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmbilloverCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmbillpaymentdetailCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmdirectdebitCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmedcCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmedcdetailCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmrecuringCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmrecuringindCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmrecuringnewcaseCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmsalechannelCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectGlaccCunderwrite;

import utility.cfile.XTempList;
import utility.support.TextUtility;

public class RteGLAccProcess  extends MrteUsr
{
	/**
	 * Replaced on every call to result; the saveFile* methods, saveData and payByEDCNewCase use
	 * it, so they work only when reached through result.
	 */
	CunderwriteCenter unwCenter;
	Vector vResult = new Vector();
	String option = "1";
	
    /**
     * Accepts any parameter; result casts it to Object[] and reads para[0] as the action code, so
     * a non-array fails there instead.
     */
    public boolean paramOK(Object param)
    {
        return true;
    }
    
	/**
	 * Option "0" expects bank code, start date and end date in para[1..3], "1" expects payment
	 * type and transaction date, and "2" expects the save vector in para[1]. Any other code
	 * returns null. The Boolean wrapper lets the save outcome travel as an Object.
	 */
	public Object result(Object param) throws Exception
	{
	    Object[] para = (Object[]) param;
	    option = (String) para[0];
	    System.out.println("RteGLAccProcess : "+option);
	    unwCenter = new CunderwriteCenter();
	    if(option.compareTo("0") == 0){
			String bankCode = (String) para[1];
			String startDate = (String) para[2];
			String endDate = (String) para[3];
			return searchData(bankCode,startDate,endDate);


		}else if(option.compareTo("1") == 0){
			return getSeqNo((String) para[1],(String) para[2]);
		}else if(option.compareTo("2") == 0){
			return new Boolean(saveData((Vector) para[1]));
		}

		return null;
	}
	
	/**
	 * Index 0 holds the GL row bytes, and indexes 1 to 8 hold the eight lists in searchData's
	 * order: recurring, recurring ind, EDC new case, EDC renewal, bill payment, bill over, bill
	 * interest, direct debit. Empty lists are skipped. Each saveFile* throws when a row has no
	 * stored match, which ends this method before any GL row is inserted; flag updates already
	 * made in this call are left as they are.
	 */
	boolean saveData(Vector vData) throws Exception
	{
	    Vector vSave = (Vector) vData.get(0);
	    Vector vRecO = (Vector) vData.get(1);
	    if(vRecO.size() > 0){
	    	saveFileRecruing(vRecO,"dmrecuring@cunderwrite");
	    }
		Vector vRecI = (Vector) vData.get(2);
		if(vRecI.size() > 0){
	    	saveFileRecruing(vRecI,"dmrecuringind@cunderwrite");
	    }
	    Vector vEdcN = (Vector) vData.get(3); 
	    if(vEdcN.size() > 0){
	        saveFileEdcNewCase(vEdcN);
	    }
	    Vector vEdcR = (Vector) vData.get(4); 
	    System.out.println("vEdcR : "+vEdcR.size());
	    if(vEdcR.size() > 0){
	        // The EDC renewal entry is the two-element vector from payByEDCRenewal, and element 0
	        // holds the DmedcRecord bytes that saveFileEdcRenewal reads.
	        Vector vEdc = (Vector) vEdcR.get(0);
	        saveFileEdcRenewal(vEdc);
	        
	    }
	    Vector vBill = (Vector) vData.get(5); 
	    if(vBill.size() > 0){
	        saveFileBillPayment(vBill);
	    }
	    Vector vBillOver = (Vector) vData.get(6);
	    if(vBillOver.size() > 0){
	        saveFileBillOver(vBillOver);
	    }
	    Vector vBillInt = (Vector) vData.get(7);
	    if(vBillInt.size() > 0){
	        saveFileBillInt(vBillInt);
	    }
	    Vector vDebit = (Vector) vData.get(8); 
	    if(vDebit.size() > 0){
	        saveFileDebit(vDebit);
	    }
	    
	    
	    // Each GL row has its seqNo looked up just before its own insert, so earlier rows of this
	    // loop are already written when the next lookup runs. Any seqNo carried in the bytes is
	    // overwritten.
	    for(int i =0;i < vSave.size();i++){
		    Record rd = GlaccRecord.getRecord(GlaccBean.newInstance());
		    rd.putBytes((byte[]) vSave.get(i));
		    rd.set("seqNo",getSeqNo(rd.get("paymentType"),rd.get("transactionDate")));

		    GlaccBean bean = GlaccRecord.getGlaccBean(rd);
		    unwCenter.insertGlacc(user,bean);
	    }
	    return true;
	}
	
	/**
	 * All saveFile* methods follow this pattern. One Record is refilled from each byte array, and
	 * the stored row is fetched by its key fields, here policyNo and payPeriod. A missing row
	 * aborts with an exception that names the key.
	 */
	void saveFileDebit(Vector vData) throws Exception{
	    Record rd = DmdirectdebitRecord.getRecord(DmdirectdebitBean.newInstance());
	    for(int i =0;i < vData.size();i++){
	        rd.putBytes((byte[]) vData.get(i));
	        Record debitRec = unwCenter.getDmdirectdebitRecordByPayPeriod(user,rd.get("policyNo"),rd.get("payPeriod"));
	        if(debitRec == null){
	            throw new Exception(M.stou("not eq debit "+rd.get("policyNo")+rd.get("payPeriod")));
	        }else{
	            // The bean read before accFlag is set and the one read after it are handed to
	            // update together, as the old and new values.
	            DmdirectdebitBean obean = DmdirectdebitRecord.getDmdirectdebitBean(debitRec);
	            debitRec.set("accFlag","Y");
	            DmdirectdebitBean nbean = DmdirectdebitRecord.getDmdirectdebitBean(debitRec);
	            unwCenter.updateDmdirectdebit(user,obean,nbean);
	        }
	    }
	}
	
	/**
	 * Matches on paymentType, policyNo, payDate and fromDate; the key string is used only in the
	 * error message.
	 */
	void saveFileBillInt(Vector vData) throws Exception{
	    Record rd = DmbillinterestRecord.getRecord(DmbillinterestBean.newInstance());
	    String key = "";
	    for(int i =0;i < vData.size();i++){
	        rd.putBytes((byte[]) vData.get(i));
	        key = rd.get("paymentType")+rd.get("policyNo")+rd.get("payDate")+rd.get("fromDate");
	        Record billintRec = unwCenter.getDmbillinterestRecordByPaymentType(user,rd.get("paymentType"),rd.get("policyNo"),rd.get("payDate"),rd.get("fromDate"));
	        if(billintRec == null){
	            throw new Exception(M.stou("not eq billdetail "+key));
	        }else{
	            DmbillinterestBean obean = DmbillinterestRecord.getDmbillinterestBean(billintRec);
	            billintRec.set("accFlag","Y");
	            DmbillinterestBean nbean = DmbillinterestRecord.getDmbillinterestBean(billintRec);
	            unwCenter.updateDmbillinterestRecordByPaymentType(user,obean,nbean);
	        }
	    }
	}
	
	/**
	 * Matches on policyNo, payPeriod and payDate.
	 */
	void saveFileBillOver(Vector vData) throws Exception{
	    Record rd = DmbilloverRecord.getRecord(DmbilloverBean.newInstance());
	    String key = "";
	    for(int i =0;i < vData.size();i++){
	        rd.putBytes((byte[]) vData.get(i));
	        key = rd.get("policyNo")+rd.get("payPeriod")+rd.get("payDate");
	        Record overRec = unwCenter.getDmbilloverRecordByPolicyNo(user,rd.get("policyNo"),rd.get("payPeriod"),rd.get("payDate"));
	        if(overRec == null){
	            throw new Exception(M.stou("not eq billover "+key));
	        }else{
	            DmbilloverBean obean = DmbilloverRecord.getDmbilloverBean(overRec);
	            overRec.set("accFlag","Y");
	            DmbilloverBean nbean = DmbilloverRecord.getDmbilloverBean(overRec);
	            unwCenter.updateDmbillover(user,obean,nbean);
	        }
	    }
	}
	
	void saveFileBillPayment(Vector vData) throws Exception{
	    Record rd = DmbillpaymentdetailRecord.getRecord(DmbillpaymentdetailBean.newInstance());
	    String key = "";
	    for(int i =0;i < vData.size();i++){
	        rd.putBytes((byte[]) vData.get(i));
	        // payPeriod goes through TextUtility.fillString with width 6 before both the message
	        // key and the lookup, so the stored key is matched in that filled form, not the raw
	        // field.
	        key = rd.get("policyNo")+ TextUtility.fillString(rd.get("payPeriod"),6,false)+rd.get("payDate");
	        Record billRec = unwCenter.getDmbillpaymentdetailRecordByPolicyNo(user,rd.get("policyNo"),TextUtility.fillString(rd.get("payPeriod"),6,false),rd.get("payDate"));
	        if(billRec == null){
	            throw new Exception(M.stou("not eq billdetail "+key));
	        }else{
	            DmbillpaymentdetailBean obean = DmbillpaymentdetailRecord.getDmbillpaymentdetailBean(billRec);
	            billRec.set("accFlag","Y");
	            DmbillpaymentdetailBean nbean = DmbillpaymentdetailRecord.getDmbillpaymentdetailBean(billRec);
	            unwCenter.updateDmbillpaymentdetail(user,obean,nbean);
	        }
	    }
	}
	
	/**
	 * Matches on payDate, policyNo and approveCode.
	 */
	void saveFileEdcRenewal(Vector vData) throws Exception{
	    Record rd = DmedcRecord.getRecord(DmedcBean.newInstance());
	    String key = "";
	    for(int i =0;i < vData.size();i++){
	        rd.putBytes((byte[]) vData.get(i));
	        key = rd.get("payDate")+rd.get("policyNo")+rd.get("approveCode");
	        Record edcRec = unwCenter.getDmedcRecordByPayDate(user,rd.get("payDate"),rd.get("policyNo"),rd.get("approveCode"));
	        if(edcRec == null){
	            throw new Exception(M.stou("not eq dmedc "+key));
	        }else{
	            DmedcBean obean = DmedcRecord.getDmedcBean(edcRec);
	            edcRec.set("accFlag","Y");
	            DmedcBean nbean = DmedcRecord.getDmedcBean(edcRec);
	            unwCenter.updateDmedc(user,obean,nbean);
	        }
	    }
	}
	
	/**
	 * Matches on channelCode, both reference numbers and approveCode; the expiryDate value set
	 * during search plays no part in the lookup.
	 */
	void saveFileEdcNewCase(Vector vData) throws Exception{
	    Record rd = DmrecuringnewcaseRecord.getRecord(DmrecuringnewcaseBean.newInstance());
	    String key = "";
	    for(int i =0;i < vData.size();i++){
	        rd.putBytes((byte[]) vData.get(i));
	        key = rd.get("channelCode") + rd.get("referenceNo1")+ rd.get("referenceNo2")+rd.get("approveCode");
	        Record recuringRec = unwCenter.getDmrecuringnewcaseRecordByChannelCode(user,rd.get("channelCode"),rd.get("referenceNo1"),rd.get("referenceNo2"),rd.get("approveCode"));
	        if(recuringRec == null){
	            throw new Exception(M.stou("not eq recuringnewcase "+key));
	        }else{
	            DmrecuringnewcaseBean obean = DmrecuringnewcaseRecord.getDmrecuringnewcaseBean(recuringRec);
	            recuringRec.set("accFlag","Y");
	            DmrecuringnewcaseBean nbean = DmrecuringnewcaseRecord.getDmrecuringnewcaseBean(recuringRec);
	            unwCenter.updateDmrecuringnewcase(user,obean,nbean);
	        }
	    }
	}
	
	/**
	 * fileName selects the record type, the lookup and the update. A name starting with
	 * "dmrecuringind" takes the ind variant and anything else takes the plain one. For
	 * "dmrecuring@cunderwrite" the prefix test fails, because the eleventh character is "@" rather
	 * than "i", so the plain branch runs.
	 */
	void saveFileRecruing(Vector vData,String fileName) throws Exception{
	    Record rd = DmrecuringRecord.getRecord(DmrecuringBean.newInstance());
	    if(fileName.startsWith("dmrecuringind")){
	    	rd = DmrecuringindRecord.getRecord(DmrecuringindBean.newInstance());
	    }
	    String key = "";
	    for(int i =0;i < vData.size();i++){
	        rd.putBytes((byte[]) vData.get(i));
	        key = rd.get("policyNo")+ rd.get("payPeriod");
	        Record recuringRec = null;
	        if(fileName.startsWith("dmrecuringind")){
	        	recuringRec = unwCenter.getDmrecuringindRecordByPolciyNo(user,rd.get("policyNo"),rd.get("payPeriod"));
	        }else{
	        	recuringRec = unwCenter.getDmrecuringRecordByPolciyNo(user,rd.get("policyNo"),rd.get("payPeriod"));
	        }
	        if(recuringRec == null){
	            throw new Exception(M.stou("not eq recuring "+key));
	        }else{
            	if(fileName.startsWith("dmrecuringind")){
            		DmrecuringindBean obean = DmrecuringindRecord.getDmrecuringindBean(recuringRec);
		            recuringRec.set("accFlag","Y");
		            DmrecuringindBean nbean = DmrecuringindRecord.getDmrecuringindBean(recuringRec);
		            unwCenter.updateDmrecuringind(user,obean,nbean);
            	}else{
		            DmrecuringBean obean = DmrecuringRecord.getDmrecuringBean(recuringRec);
		            recuringRec.set("accFlag","Y");
		            DmrecuringBean nbean = DmrecuringRecord.getDmrecuringBean(recuringRec);
		            unwCenter.updateDmrecuring(user,obean,nbean);
            	}
	        }
	    }
	}
	
	/**
	 * Calls every reader with the same bank and date range, then adds the lists in a fixed order
	 * that differs from the call order: direct debit is read fifth but stored last, at index 7.
	 * saveData depends on this order shifted by one place.
	 */
	private Vector searchData(String bankCode, String startDate, String endDate) throws Exception
	{
	    System.out.println("searchDate bankCode "+bankCode+" startDate : "+startDate+" endDate : "+endDate);
	    Vector vData = new Vector();
	    Vector vRecO = payByRecuringRenewal(bankCode,startDate,endDate,"dmrecuring@cunderwrite");
	    Vector vRecI = payByRecuringRenewal(bankCode,startDate,endDate,"dmrecuringind@cunderwrite");
	    Vector vEdcN = payByEDCNewCase(bankCode,startDate,endDate);
	    Vector vEdcR = payByEDCRenewal(bankCode,startDate,endDate);
	    Vector vDebit = payByDirectDebit(bankCode,startDate,endDate);
	    Vector vBill = payByBillpayment(bankCode,startDate,endDate);
	    Vector vBillOver = payByBillOver(bankCode,startDate,endDate);
	    Vector vBillInt = payByBillInterest(bankCode,startDate,endDate);
	    vData.add(vRecO);
	    vData.add(vRecI);
	    vData.add(vEdcN);
	    vData.add(vEdcR);
	    vData.add(vBill);
	    vData.add(vBillOver);
	    vData.add(vBillInt);
	    vData.add(vDebit);
	    return vData;
	}
	
	/**
	 * Returns two elements: the DmedcRecord bytes first and the matching detail bytes second. A
	 * dmedc row qualifies when its bankCode equals the argument, its status is exactly "P" and its
	 * accFlag does not start with 'Y'. An empty accFlag would make charAt(0) throw.
	 */
	private Vector payByEDCRenewal(String bankCode,String startDate,String endDate) throws Exception{
	    Vector vEdc = new Vector();
	    Vector vDetail = new Vector();
	    SelectDmedcCunderwrite selDmedc = new SelectDmedcCunderwrite();
	    SelectDmedcdetailCunderwrite selDmedcdetail = new SelectDmedcdetailCunderwrite();
	    
	    XTempList xdmpay = selDmedc.selectBetweenPayDate(startDate,endDate);
	    for (boolean st = xdmpay.first(); st ; st = xdmpay.next()){
	        if(xdmpay.get("bankCode").compareTo(bankCode) == 0 && xdmpay.get("status").compareTo("P") == 0 && xdmpay.get("accFlag").charAt(0) != 'Y'){
	            XTempList xdetail = selDmedcdetail.selectByPolicyNo(xdmpay.get("policyNo"));
	            for (boolean b = xdetail.first(); b ; b = xdetail.next()){
	                // The dmedc row is added once for each detail that shares its approveCode, so
	                // two matching details give two copies of the same dmedc bytes.
	                if(xdetail.get("approveCode").compareTo(xdmpay.get("approveCode")) == 0){
	                    vEdc.add(xdmpay.getRecord(DmedcRecord.getRecord(DmedcBean.newInstance())).getBytes());
	                    // Before the detail is serialized, its approveCode is replaced by payDate
	                    // without its first two characters, so the detail bytes no longer carry
	                    // the matched code.
	                    xdetail.set("approveCode",xdmpay.get("payDate").substring(2));
	                    vDetail.add(xdetail.getRecord(DmedcdetailRecord.getRecord(DmedcdetailBean.newInstance())).getBytes());
	                }
	            }
	        }
	    }
	    
	    Vector vData = new Vector();
	    vData.add(vEdc);
	    vData.add(vDetail);
	    
	    return vData;
	}
	
	/**
	 * The date query is not limited by bank. A row is kept when bankCode equals the argument,
	 * status does not start with 'N' and accFlag does not start with 'Y'. fileName chooses the
	 * plain or ind table in the same way as in saveFileRecruing.
	 */
	private Vector payByRecuringRenewal(String bankCode,String startDate,String endDate,String fileName) throws Exception{
	    System.out.println("payByRecuringRenewal "+fileName);
	    Vector vRec = new Vector();
	    SelectDmrecuringCunderwrite selDmrec = new SelectDmrecuringCunderwrite();
	    SelectDmrecuringindCunderwrite selDmrecind = new SelectDmrecuringindCunderwrite();
	    XTempList xdmpay = null;
	    Record rec = null;
	    if(fileName.startsWith("dmrecuringind")){
	    	xdmpay = selDmrecind.selectBetweenPayDate(startDate,endDate);
	    	rec = DmrecuringindRecord.getRecord(DmrecuringindBean.newInstance());
	    }else{
	    	xdmpay = selDmrec.selectBetweenPayDate(startDate,endDate);
	    	rec = DmrecuringRecord.getRecord(DmrecuringBean.newInstance());
	    }
	    for (boolean st = xdmpay.first(); st ; st = xdmpay.next()){
	        if(xdmpay.get("bankCode").compareTo(bankCode) == 0 && xdmpay.get("status").charAt(0) != 'N' && xdmpay.get("accFlag").charAt(0) != 'Y'){
	            vRec.add(xdmpay.getRecord(rec).getBytes());
	        }
	    }
	    return vRec;
	}
	
	/**
	 * The query already filters by bank and date range, so only accFlag is tested here;
	 * payByBillInterest and payByBillpayment work the same way.
	 */
	private Vector payByBillOver(String bankCode,String startDate,String endDate) throws Exception{
	    Vector vOver = new Vector();
	    SelectDmbilloverCunderwrite selOver = new SelectDmbilloverCunderwrite();
	    XTempList xdmover = selOver.selectByBankCodeBetweenPayDate(bankCode,startDate,endDate);
	    for (boolean st = xdmover.first(); st ; st = xdmover.next()){
	        if(xdmover.get("accFlag").charAt(0) != 'Y'){
	            vOver.add(xdmover.getRecord(DmbilloverRecord.getRecord(DmbilloverBean.newInstance())).getBytes());
	        }
	    }
	    
	    return vOver;
	}
	
	private Vector payByBillInterest(String bankCode,String startDate,String endDate) throws Exception{
	    Vector vInt = new Vector();
	    SelectDmbillinterestCunderwrite selInt = new SelectDmbillinterestCunderwrite();
	    XTempList xdmint = selInt.selectByBankCodeBetweenPayDate(bankCode,startDate,endDate);
	    for (boolean st = xdmint.first(); st ; st = xdmint.next()){
	        if(xdmint.get("accFlag").charAt(0) != 'Y'){
	            vInt.add(xdmint.getRecord(DmbillinterestRecord.getRecord(DmbillinterestBean.newInstance())).getBytes());
	        }
	    }
	    
	    return vInt;
	}
	
	private Vector payByBillpayment(String bankCode,String startDate,String endDate) throws Exception{
	    Vector vBill = new Vector();
	    
	    SelectDmbillpaymentdetailCunderwrite selDmpay = new SelectDmbillpaymentdetailCunderwrite();
	    XTempList xdmpay = selDmpay.selectByBankCodeBetweenPayDate(bankCode,startDate,endDate);
	    for (boolean st = xdmpay.first(); st ; st = xdmpay.next()){
	        if(xdmpay.get("accFlag").charAt(0) != 'Y'){
	            vBill.add(xdmpay.getRecord(DmbillpaymentdetailRecord.getRecord(DmbillpaymentdetailBean.newInstance())).getBytes());
	        }
	    }
	    return vBill;
	}
	
	/**
	 * Applies the same bank, status and accFlag tests as payByRecuringRenewal, to direct-debit
	 * rows.
	 */
	private Vector payByDirectDebit(String bankCode,String startDate,String endDate) throws Exception{
	    Vector vDebit = new Vector();
	    
	    SelectDmdirectdebitCunderwrite selDmpay = new SelectDmdirectdebitCunderwrite();
	    XTempList xdmpay = selDmpay.selectBetweenPayDate(startDate,endDate);
	    for (boolean st = xdmpay.first(); st ; st = xdmpay.next()){
	        if(xdmpay.get("bankCode").compareTo(bankCode) == 0 && xdmpay.get("status").charAt(0) != 'N' && xdmpay.get("accFlag").charAt(0) != 'Y'){
	            vDebit.add(xdmpay.getRecord(DmdirectdebitRecord.getRecord(DmdirectdebitBean.newInstance())).getBytes());
	        }
	    }
	    return vDebit;
	}
	
	/**
	 * Runs one date-range query for each sale channel that selectAll returns and keeps the rows of
	 * the given bank. A row is included only when a matching new-case payment exists and accFlag
	 * is not exactly "Y"; this test compares the whole string, not the first character.
	 */
	private Vector payByEDCNewCase(String bankCode,String startDate,String endDate) throws Exception{
	    Vector vEdc = new Vector();
	    SelectDmrecuringnewcaseCunderwrite selDmpay = new SelectDmrecuringnewcaseCunderwrite();
	    SelectDmsalechannelCunderwrite selChannel = new SelectDmsalechannelCunderwrite();
	    
	    XTempList xchannel = selChannel.selectAll();
	    for (boolean chOk = xchannel.first(); chOk ; chOk = xchannel.next()){
	        XTempList xdmpay = selDmpay.selectByChannelCodeBetweenPayDate(xchannel.get("channelCode"),startDate, endDate);
	        for (boolean st = xdmpay.first(); st ; st = xdmpay.next()){
	            if(xdmpay.get("bankCode").compareTo(bankCode) == 0){
	                // The payment lookup runs for every row that matches the bank, before accFlag
	                // is tested.
	                DmnewcasepaymentBean newcaseBean = unwCenter.getDmnewcasepaymentByChannelCode(user,xdmpay.get("channelCode"),xdmpay.get("referenceNo1"),xdmpay.get("referenceNo2"));
	                if(newcaseBean != null && xdmpay.get("accFlag").compareTo("Y") != 0){
	                    // the plan code travels to the caller in the expiryDate field
	                    xdmpay.set("expiryDate",newcaseBean.getPlanCode());
	                    vEdc.add(xdmpay.getRecord(DmrecuringnewcaseRecord.getRecord(DmrecuringnewcaseBean.newInstance())).getBytes());
            
	                }
	            }
	        }
	    }
	    return vEdc;
	}
	
    /**
     * Reads the GL rows with this paymentType and transactionDate. With none it returns "01";
     * otherwise it keeps the seqNo of the last row in list order and returns M.inc of it. The loop
     * calls first() again, so the scan restarts from the top.
     */
    String getSeqNo(String paymentType, String transactionDate) throws Exception{
        System.out.println("getSeqNo : "+paymentType+" "+transactionDate);
        String seqNo = "01";
        SelectGlaccCunderwrite selGlacc = new SelectGlaccCunderwrite();
        XTempList xglacc = selGlacc.selectByPaymentType(paymentType,transactionDate);
        if(!(xglacc.first())){
	        return seqNo;
        }

        for (boolean st = xglacc.first(); st ; st = xglacc.next()){	
            seqNo = xglacc.get("seqNo");
            
        }
        return M.inc(seqNo);
	}
    
    /**
     * Checks bankCode against six codes in turn with M.match and returns the pair for the first
     * match. For example, a code matching "025" yields {"1","1102.02-025.0004"}. When nothing
     * matches it returns acc, whose first element is empty.
     */
    String[] getAccCode(String bankCode){
        String acc[] = new String[]{"","0000000000000000"};
        if(M.match(3,bankCode,0,"025",0)){
            return new String[]{"1","1102.02-025.0004"};
        }else if(M.match(3,bankCode,0,"002",0)){
            return new String[]{"2","1102.02-002.0004"};
        }else if(M.match(3,bankCode,0,"006",0)){
            return new String[]{"3","1102.02-006.0004"};
        }else if(M.match(3,bankCode,0,"011",0)){
            return new String[]{"4","1102.02-011.0007"};
        }else if(M.match(3,bankCode,0,"014",0)){
            return new String[]{"5","1102.02-014.0004"};
        }else if(M.match(3,bankCode,0,"004",0)){
            return new String[]{"6","1102.02-004.0005"};
        }
        return acc;
    }
}
