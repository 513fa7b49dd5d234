/*
 * Posts general-ledger entries for direct-marketing premium payments taken through one bank.
 * result unpacks four string parameters (bank code, transaction date, policy type, pay-by code),
 * builds the query, update and policy helpers, and calls readAccountGL. readAccountGL runs
 * calculateAndInsertAcc once for a single date, or once per day of a month. calculateAndInsertAcc
 * scans one payment table, totals paid rows that have not been posted, and marks each counted row
 * 'Y'. insertGL then writes up to two GLACC rows, using getAccCode for the account and getSeqNo
 * for the sequence number.
 */
package rte.bl.underwrite.directmarketing;

import layout.bean.cunderwrite.DmbillpaymentBean;
import layout.bean.cunderwrite.DmbillpaymentRecord;
import layout.bean.cunderwrite.DmdirectdebitBean;
import layout.bean.cunderwrite.DmdirectdebitRecord;
import layout.bean.cunderwrite.DmrecuringBean;
import layout.bean.cunderwrite.DmrecuringRecord;
import layout.bean.cunderwrite.DmrecuringindBean;
import layout.bean.cunderwrite.DmrecuringindRecord;
import layout.bean.cunderwrite.GlaccBean;
import layout.bean.cunderwrite.GlaccRecord;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.internal.SelectDmbillpaymentCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmdirectdebitCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmrecuringCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmrecuringindCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectGlaccCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

public class RteReadAccountGL extends MrteUsr{
	

	/**
	 * These three helpers stay null until result runs, so readAccountGL and the methods below
	 * depend on result being called first. selGL serves only getSeqNo, unw does every update and
	 * insert, and polData supplies policy master records.
	 */
	SelectGlaccCunderwrite selGL;  
	CunderwriteCenter unw;
	PolicyData polData;
	/**
	 * Accepts the input only when CheckParam.checkStringArray passes for 4 elements, which matches
	 * the four indexes result reads.
	 */
	public boolean paramOK(Object ob){
		return CheckParam.checkStringArray(ob,4);
    }
    
    /**
     * New helper objects are built on every call, so no query or update state carries over from an
     * earlier request.
     */
    public Object result(Object ob) throws Exception{
        String[] param=(String[])ob;      
        String bankCode=param[0];
        String transactionDate=param[1];
        String policyType = param[2];
        String payBy = param[3];
        System.out.println("before Result");        
		selGL = new SelectGlaccCunderwrite();
		unw = new CunderwriteCenter();
		polData = new PolicyData();
        return readAccountGL(bankCode,transactionDate,policyType,payBy);
    }
    
    /**
     * A trimmed six-character transDate is treated as a month. It gets day "01" appended, then
     * calculateAndInsertAcc runs for each day while the first six characters still equal
     * transDate. The loop stops at the first day of the next month. Any other length is processed
     * as one date. Both paths return "success", and exceptions from any day propagate, leaving the
     * days already processed in place.
     */
    public  String readAccountGL(String bankCode, String transDate,String polType,String payBy)throws Exception {
    	if (transDate.trim().length()==6){
    		System.out.println("transDate:"+transDate);
    		String date=transDate+"01";
    		System.out.println("date:"+date);
    		while  (date.substring(0,6).compareTo(transDate)==0){
    			calculateAndInsertAcc(bankCode,date,polType,payBy);
    			date = DateInfo.nextDay(date,1);
    		}
    	}else{
    		calculateAndInsertAcc(bankCode,transDate,polType,payBy);
			return ("success");    		
    	}
		return ("success");
        
    }   
    
    /**
     * Totals are zero-padded digit strings added with M.addnum. Only the 801 first-year and
     * renewal totals, their fees and tamount reach insertGL. tamount adds every 'P' row, whatever
     * its accFlag or plan, and insertGL only prints it.
     */
    void calculateAndInsertAcc(String bankCode,String transactionDate, String policyType, String payBy)throws Exception{
        System.out.println("ACC: after openFile");        
        String amount801F="0000000000000000";
        String amount801R="0000000000000000";
        String fee801F="00000000";
        String fee801R="00000000";
        String amount802F="0000000000000000";
        String amount802R="0000000000000000";
        String fee802F="00000000";
        String fee802R="00000000";
        String tamount="0000000000000000";
        
        // Pay-by '1' reads the recurring tables. Policy type 'I' uses the individual variant, and
        // dmpayRec is the matching empty record template that getRecord fills when the row is
        // copied into a bean.
        if (payBy.charAt(0)=='1'){
        	System.out.println("AC:qC: 111111111111111");
        	SelectDmrecuringCunderwrite selRC = new SelectDmrecuringCunderwrite();
        	SelectDmrecuringindCunderwrite selRCInd = new SelectDmrecuringindCunderwrite();
        	
        	XTempList xdmpay = null;
        	Record dmpayRec = null;
        	
        	if (policyType.charAt(0)=='I'){
        		xdmpay=selRCInd.selectByPayDate(transactionDate,bankCode);
				dmpayRec = DmrecuringindRecord.getRecord(DmrecuringindBean.newInstance());
			}
        	else{
        		xdmpay=selRC.selectByPayDate(transactionDate,bankCode);
				dmpayRec = DmrecuringRecord.getRecord(DmrecuringBean.newInstance());
			}	
			// first() and next() return false once no row remains, so an empty result skips the
			// loop and leads straight to insertGL with zero totals.
			boolean st=xdmpay.first();
			while (st){
				// Only rows with status 'P' are counted.
				if (xdmpay.get("status").charAt(0)=='P'){
					tamount=M.addnum(tamount,xdmpay.get("amount"));
					if (xdmpay.get("accFlag").charAt(0)!='Y'
						&& ( policyType.charAt(0)!='O' || DMUtility.isDMOrdPlanByPolicy(xdmpay.get("policyNo")) )
						&& ( policyType.charAt(0)!='P' || DMUtility.isDMPAPlanByPolicy(xdmpay.get("policyNo")) )
						&& ( policyType.charAt(0)!='I' || DMUtility.isDMIndPlanByPolicy(xdmpay.get("policyNo")) )) {// some dm plan should not be calculated
					    // Type 'I' reads the Indmast master and the others read the Ordmast
					    // master. A row with no master record is neither totalled nor flagged, so
					    // it stays unflagged for a later run.
					    Record mast=null;
					    if (policyType.charAt(0)!='I'){
					    	mast=polData.getOrdmastRecordByPolicyNo(user,xdmpay.get("policyNo"));
						}else{
							mast=polData.getIndmastRecordByPolicyNo(user,xdmpay.get("policyNo"));
						}
					    if (mast!=null) {
					    	// For type 'I', the row is a renewal when payPeriod compares at or
					    	// above the first six characters of effectiveDate passed through
					    	// DateInfo.nextYear(...,1). For other types, it is a renewal when the
					    	// second character of payPeriod is not '1'. For example, "0101" stays
					    	// "F" and "0201" becomes "R".
					    	String premiumType="F";
					    	if (policyType.charAt(0)=='I'){
					    		if (xdmpay.get("payPeriod").compareTo(DateInfo.nextYear(mast.get("effectiveDate").substring(0,6),1))>=0) premiumType="R";
					    	}
					    	else if (policyType.charAt(0)!='I' && xdmpay.get("payPeriod").charAt(1)!='1') 
					    		premiumType="R";
							System.out.println("----- 801 policy "+ mast.get("policyNo")+" "+premiumType.charAt(0)+" "+premiumType.charAt(0)=="F "+xdmpay.get("amount"));
							if (premiumType.charAt(0) == 'F') {
								// Fee and VAT are stripped of their decimal point by M.undot and
								// added into the eight-digit fee totals, and insertGL restores two
								// decimals with M.endot. Only this pay-by '1' branch adds fees, so
								// pay-by '2' and '3' rows reach insertGL with fees of zero.
								amount801F = M.addnum(amount801F,xdmpay.get("amount"));								
								System.out.println("PolicyNO:"+xdmpay.get("policyNo")+"**add Fee:"+fee801F+"+"+M.undot(xdmpay.get("feeAmount")));								
								fee801F=M.addnum(fee801F, M.undot(xdmpay.get("feeAmount")));
								System.out.println("**add vat:"+fee801F+"+"+M.undot(xdmpay.get("vatAmount")));
								fee801F=M.addnum(fee801F, M.undot(xdmpay.get("vatAmount")));
							}else {
								amount801R = M.addnum(amount801R,xdmpay.get("amount"));
								fee801R=M.addnum(fee801R, M.undot(xdmpay.get("feeAmount")));
								System.out.println("PolicyNO:"+xdmpay.get("policyNo")+"**add Fee:"+fee801R+"+"+M.undot(xdmpay.get("feeAmount")));								
								fee801R=M.addnum(fee801R, M.undot(xdmpay.get("vatAmount")));
								System.out.println("**add vat:"+fee801R+"+"+M.undot(xdmpay.get("vatAmount")));
							}
							if (policyType.charAt(0)=='I'){
								// The old bean must be read before accFlag is set so that the
								// update receives the row both before and after the change.
								// Reading both beans after the set would pass two identical beans.
								DmrecuringindBean obean = DmrecuringindRecord.getDmrecuringindBean(xdmpay.getRecord(dmpayRec));
								xdmpay.set("accFlag","Y");
								DmrecuringindBean nbean = DmrecuringindRecord.getDmrecuringindBean(xdmpay.getRecord(dmpayRec));
								unw.updateDmrecuringind(user,obean,nbean);
							}	
							else{
								DmrecuringBean obean = DmrecuringRecord.getDmrecuringBean(xdmpay.getRecord(dmpayRec));
								xdmpay.set("accFlag","Y");
								DmrecuringBean nbean = DmrecuringRecord.getDmrecuringBean(xdmpay.getRecord(dmpayRec));
								unw.updateDmrecuring(user,obean,nbean);	
							}											
						}
					}	
				}//end if
				st=xdmpay.next();
			}//end while
        }else if (payBy.charAt(0)=='2'){
        	System.out.println("AC:qC: 111111111111111");
        	SelectDmbillpaymentCunderwrite sel = new SelectDmbillpaymentCunderwrite();
        	XTempList xdmpay =sel.selectByPayDate(transactionDate,bankCode); 
			boolean st=xdmpay.first();
			while (st){
				if (xdmpay.get("status").charAt(0)=='P'){
					tamount=M.addnum(tamount,xdmpay.get("amount"));
					if (xdmpay.get("accFlag").charAt(0)!='Y'
						&& ( policyType.charAt(0)!='O' || DMUtility.isDMOrdPlanByPolicy(xdmpay.get("policyNo")) )
						&& ( policyType.charAt(0)!='P' || DMUtility.isDMPAPlanByPolicy(xdmpay.get("policyNo")) )
						&& ( policyType.charAt(0)!='I' || DMUtility.isDMIndPlanByPolicy(xdmpay.get("policyNo")) )) {// some dm plan should not be calculated
					    Record mast=null;
					    if (policyType.charAt(0)!='I'){
					    	mast=polData.getOrdmastRecordByPolicyNo(user,xdmpay.get("policyNo"));
						}else{
							mast=polData.getIndmastRecordByPolicyNo(user,xdmpay.get("policyNo"));
						}
					    if (mast!=null) {
					    	String premiumType="F";
					    	if (policyType.charAt(0)=='I'){
					    		if (xdmpay.get("msPayPeriod").compareTo(DateInfo.nextYear(mast.get("effectiveDate").substring(0,6),1))>=0) premiumType="R";
					    	}
					    	else if (policyType.charAt(0)!='I' && xdmpay.get("msPayPeriod").charAt(1)!='1') 
					    		premiumType="R";
							System.out.println("----- 801 policy "+ mast.get("policyNo")+" "+premiumType.charAt(0)+" "+premiumType.charAt(0)=="F "+xdmpay.get("amount"));
							if (premiumType.charAt(0) == 'F') {
								amount801F = M.addnum(amount801F,xdmpay.get("amount"));								
							}else {
								amount801R = M.addnum(amount801R,xdmpay.get("amount"));
							}
							// A fresh empty Dmbillpayment record template is built for each
							// getRecord call, once for the old bean and once for the new one.
							DmbillpaymentBean obean = DmbillpaymentRecord.getDmbillpaymentBean(xdmpay.getRecord(DmbillpaymentRecord.getRecord(DmbillpaymentBean.newInstance())));
							xdmpay.set("accFlag","Y");
							DmbillpaymentBean nbean = DmbillpaymentRecord.getDmbillpaymentBean(xdmpay.getRecord(DmbillpaymentRecord.getRecord(DmbillpaymentBean.newInstance())));
							unw.updateDmbillpayment(user,obean,nbean);	
						}
					}	
				}//end if
				st=xdmpay.next();
			}//end while
        }else if (payBy.charAt(0)=='3'){
        	System.out.println("AC:qC: 111111111111111");
        	SelectDmdirectdebitCunderwrite sel = new SelectDmdirectdebitCunderwrite();
        	XTempList xdmpay =sel.selectByPayDate(transactionDate,bankCode); 
			boolean st=xdmpay.first();
			while (st){
				if (xdmpay.get("status").charAt(0)=='P'){
					// Direct-debit rows add interest on top of amount, both in tamount and in
					// whichever 801 total the row falls into.
					tamount=M.addnum(tamount,xdmpay.get("amount"));
					tamount=M.addnum(tamount,xdmpay.get("interest"));
					if (xdmpay.get("accFlag").charAt(0)!='Y'
						&& ( policyType.charAt(0)!='O' || DMUtility.isDMOrdPlanByPolicy(xdmpay.get("policyNo")) )
						&& ( policyType.charAt(0)!='P' || DMUtility.isDMPAPlanByPolicy(xdmpay.get("policyNo")) )
						&& ( policyType.charAt(0)!='I' || DMUtility.isDMIndPlanByPolicy(xdmpay.get("policyNo")) )) {// some dm plan should not be calculated
					    Record mast=null;
					    if (policyType.charAt(0)!='I'){
					    	mast=polData.getOrdmastRecordByPolicyNo(user,xdmpay.get("policyNo"));
						}else{
							mast=polData.getIndmastRecordByPolicyNo(user,xdmpay.get("policyNo"));
						}
					    if (mast!=null) {
					    	String premiumType="F";
					    	if (policyType.charAt(0)=='I'){
					    		if (xdmpay.get("payPeriod").compareTo(DateInfo.nextYear(mast.get("effectiveDate").substring(0,6),1))>=0) premiumType="R";
					    	}
					    	else if (policyType.charAt(0)!='I' && xdmpay.get("payPeriod").charAt(1)!='1') 
					    		premiumType="R";
							System.out.println("----- 801 policy "+ mast.get("policyNo")+" "+premiumType.charAt(0)+" "+premiumType.charAt(0)=="F "+xdmpay.get("amount"));
							if (premiumType.charAt(0) == 'F') {
								amount801F = M.addnum(amount801F,xdmpay.get("amount"));
								amount801F = M.addnum(amount801F,xdmpay.get("interest"));
								
							}else {
								amount801R = M.addnum(amount801R,xdmpay.get("amount"));
								amount801R = M.addnum(amount801R,xdmpay.get("interest"));
							}
							// As in the other branches, the old bean is read before accFlag
							// becomes 'Y', so the update sees both versions.
							DmdirectdebitBean obean = DmdirectdebitRecord.getDmdirectdebitBean(xdmpay.getRecord(DmdirectdebitRecord.getRecord(DmdirectdebitBean.newInstance())));
							xdmpay.set("accFlag","Y");
							DmdirectdebitBean nbean = DmdirectdebitRecord.getDmdirectdebitBean(xdmpay.getRecord(DmdirectdebitRecord.getRecord(DmdirectdebitBean.newInstance())));
							unw.updateDmdirectdebit(user,obean,nbean);	
						}
					}	
				}//end if
				st=xdmpay.next();
			}//end while
        }
        // A failed GL insert is printed and rethrown. The rows already flagged 'Y' above stay
        // flagged.
        try{
        insertGL(policyType,bankCode,transactionDate,tamount,amount801F,amount801R,fee801F,fee801R);
        }catch (Exception e){
        	System.out.println("Error:"+e.getMessage());
        	throw e;
        }
        
        
    }        
    
    /**
     * Writes one GLACC row for each non-zero 801 total, so a call writes zero, one or two rows,
     * all with partCode "801". The same glacc record is reused, and the renewal row overwrites
     * every field the first-year row set. The amount is cut or padded to 14 digits by M.setlen
     * with ".00" appended, and the fee gets two decimals from M.endot. docDate and docNo are
     * filled with zeros.
     */
    void insertGL (String policyType,String bankCode,String transactionDate,String tamount,String amount801F,String amount801R,String fee801F,String fee801R)throws Exception{
    	System.out.print("Date:"+transactionDate);   
        System.out.println("  Amount:"+tamount);   
    	System.out.println("ACC: amount801F:"+amount801F);
	   	System.out.println("ACC: amount801R:"+amount801R);
    	System.out.println("set 1: fee:"+fee801F);
        System.out.println("policyType:"+policyType);
    	Record glacc = GlaccRecord.getRecord(GlaccBean.newInstance());
    	
    	// M.itis(amount801F,'0') tests the total against the character '0', so an all-zero total
    	// writes no row.
    	if (!M.itis(amount801F,'0')){
			String acc[]=getAccCode(bankCode);
			System.out.println("acc:"+acc[0]+"  "+acc[1]);
			// The sequence number is fetched per row, just before its insert, so the renewal
			// lookup happens after the first-year row is inserted.
			String seqNo=getSeqNo(acc[0],transactionDate);
			glacc.set("paymentType",acc[0]);
			glacc.set("transactionDate",transactionDate);
			System.out.println("seqnO ----- :"+seqNo);
			glacc.set("seqNo",seqNo);
			glacc.set("policyType",policyType);
			glacc.set("premiumType","F");
    		System.out.println("amount:"+amount801F);
			glacc.set("amount",M.setlen(amount801F,14)+".00");
			glacc.set("fee",M.endot(fee801F,2));
			glacc.set("docDate","00000000");
			glacc.set("docNo","00000");
			glacc.set("accode",acc[1]);
			glacc.set("partCode","801");
			System.out.println("before insert");
	    	GlaccBean bean = GlaccRecord.getGlaccBean(glacc);
		    unw.insertGlacc(user,bean);
    	}
    	
    	// The renewal row repeats the first-year steps with premiumType "R" and the renewal
    	// totals.
    	if (!M.itis(amount801R,'0')){
			System.out.println("ACC: before getSeqNo amount801R");
			String acc[]=getAccCode(bankCode);
			String seqNo=getSeqNo(acc[0],transactionDate);
			System.out.println("ACC: amount801R seqNo:"+seqNo);
			glacc.set("paymentType",acc[0]);
			glacc.set("transactionDate",transactionDate);
			glacc.set("seqNo",seqNo);
			glacc.set("policyType",policyType);
			glacc.set("docDate","00000000");
			glacc.set("docNo","00000");
			glacc.set("premiumType","R");
			glacc.set("amount",M.setlen(amount801R,14)+".00");
			glacc.set("fee",M.endot(fee801R,2));
			glacc.set("accode",acc[1]);
			glacc.set("partCode","801");
	    	GlaccBean bean = GlaccRecord.getGlaccBean(glacc);
	    	unw.insertGlacc(user,bean);
    	}
    }
    
    /**
     * Returns "01" when selectByPaymentType finds no rows for this payment type and date.
     * Otherwise it keeps the seqNo of the last row returned and increments it with M.inc, so rows
     * "01" and "02" give M.inc("02"). The result is correct only if the highest number comes last
     * in the query order.
     */
    String getSeqNo(String paymentType,String transactionDate) throws Exception{
    	String seqNo="01";
        XTempList glacc = selGL.selectByPaymentType(paymentType,transactionDate);
		boolean st = glacc.first();
		if (!st) return seqNo;
		while (st){
			seqNo = glacc.get("seqNo");
			st = glacc.next();
		}
		return M.inc(seqNo);
    	
    }
    
    /**
     * Compares the first three characters of bankCode against six fixed codes. Each match returns
     * a pair of payment-type digit and account code, and insertGL writes these as paymentType and
     * accode. A bank code matching none of them gets the default pair in acc.
     */
    String[] getAccCode(String bankCode) {
		String acc[]={"","0000000000000000"};
		if (M.match(3,bankCode,0,"025",0)) return new String[]{"1","1102.02-025.0004"};
		else if (M.match(3,bankCode,0,"002",0)) return new String[]{"2","1102.02-002.0004"};
		else if (M.match(3,bankCode,0,"006",0)) return new String[]{"3","1102.02-006.0004"};
		else if (M.match(3,bankCode,0,"011",0)) return new String[]{"4","1102.02-011.0007"};
		else if (M.match(3,bankCode,0,"014",0)) return new String[]{"5","1102.02-014.0004"};
		else if (M.match(3,bankCode,0,"004",0)) return new String[]{"6","1102.02-004.0005"};
		
		return acc;
    }
    
}
