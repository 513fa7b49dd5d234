/*
 * Builds and queues SMS payment reminders for direct-marketing policies. main takes a run date and
 * works out a send date one day later and a check date eight days later. processForSendWarning
 * then runs the credit-card search, the cash/debit scan of the master files, or both, depending on
 * the letters in payType. Each search returns String[] rows of {paymentType, policyNo, premium,
 * dueDate, payPeriod}, which are passed in that order to sendSMSWarning; it looks the policy up
 * again in dmmast, picks a message by payment type and hands it to addToForSend. The Mrecord
 * fields act as shared cursors: each get reads whichever record the last equal, great, last or
 * next call positioned.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.bl.underwrite.TempMasicFile;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

class SMSWarningPayment {    
	Mrecord 	ordmast;	// normal policy master file
	Mrecord 	indmast;	// individual policy master file
	Mrecord 	dmmast;		// Direct Marketing policy master file
	Mrecord 	dmcredit;	// Direct Marketing policy master credit file
	Mrecord 	dmacc;		// Direct Marketing policy Direct debit file 
	Mrecord 	fsms;		// short message file
	Mrecord 	fsend;		// messages waiting to be sent
	Mrecord 	fseq;		// message sequence number
	/**
	 * Set by processForSendWarning and read by sendSMSWarning and addToForSend for the reference
	 * number and the queued send date, so it must be set before any message is built.
	 */
	String		sendDate;
	String		checkDate;
	
	/**
	 * All eight files are opened up front; if any open throws, the message is printed and the JVM
	 * exits with status 1, so a constructed object has every file open.
	 */
	SMSWarningPayment(){
		System.out.println("------ -- 1");
		try{
			ordmast = (Mrecord)CFile.opens("ordmast@mstpolicy");
			indmast = (Mrecord)CFile.opens("indmast@mstpolicy");
			dmmast  = (Mrecord)CFile.opens("dmmaster@cunderwrite");
			dmcredit  = (Mrecord)CFile.opens("dmcreditcard@cunderwrite");
			dmacc = (Mrecord)CFile.opens("dmaccpremium@cunderwrite");
			
		 	fsms  = (Mrecord)Masic.opens("shortmsg@cusms");
		 	fsend = (Mrecord)Masic.opens("forsend@cusms");
		 	fseq  = (Mrecord)Masic.opens("seqno@cusms");
		}catch(Exception e){
		 	System.out.println("ERROR:" + e.getMessage());
		 	System.exit(1);
		}
	}
	
	/**
	 * The credit branch runs when payType contains "C" and the cash branch when it contains "D";
	 * "CD" runs both, credit first, and a payType with neither letter queues nothing.
	 */
	public void processForSendWarning(String payType, String sendDate,String checkDate)throws Exception{
		
		Vector vCredit 	= new Vector();
		Vector vCash 	= new Vector();
		this.sendDate   = sendDate;
		this.checkDate 	= checkDate;
		System.out.println("----PayType:" + payType);
		if(payType.indexOf("C")>=0){		
			System.out.println("----Send Credit Warning :" + payType);
			vCredit = sendCreditWarning(sendDate,checkDate);
			for(int i=0;i<vCredit.size();i++){
				String[] sData = (String[])vCredit.elementAt(i);					
				System.out.println("SMSMsg: send "+ sData[0] + " " + sData[1] + " " + sData[3] + " " + sData[2]);
				sendSMSWarning(sData[0],sData[1],sData[2],sData[3],sData[4]);	
			}	
		}
		
		if(payType.indexOf("D")>=0){
			System.out.println("----Send Cash  Warning :" + payType);
			vCash = sendCashWarning(sendDate,checkDate);
			System.out.println(">>> vCash : " + vCash.size());
			for(int i=0;i<vCash.size();i++){
				String[] sData = (String[])vCash.elementAt(i);
				System.out.println("SMSMsg: send "+ sData[0] + " " + sData[1] + " " + sData[3] + " " + sData[2]);			
				sendSMSWarning(sData[0],sData[1],sData[2],sData[3],sData[4]);	
			}
		}
	}
	
	/**
	 * Collects credit-card reminders from three searches, one per policy-number prefix; every row
	 * it keeps has payment type "1". A row is kept only when its policy status starts with 'I',
	 * its due date equals checkDate and lifePremium fails the M.itis test with '0'.
	 */
	public Vector sendCreditWarning(String sendDate, String checkDate)throws Exception{
		
		System.out.println("------ -- smsWarningPayment sendDate:" + sendDate + " checkDate:" + checkDate);
		
		Vector vSend = new Vector();		
		SearchReportCreditCard scd = new SearchReportCreditCard();
		TempMasicFile tcd ;
		// This first search covers checkDate, while the next two cover sendDate; all three still
		// keep only rows whose due date equals checkDate.
		tcd = scd.searchPolicy("90000000",checkDate,checkDate,"notBank","00");				
		for (boolean st = tcd.first(); st; st = tcd.next()) {
			if(tcd.get("policyStatus").charAt(0)=='I'){					
				// One fixed policy number is left out of this search and another out of the next.
				if(M.cmps(checkDate,tcd.get("due")) == 0 && tcd.get("policyNo").compareTo("90040746")!=0	&& !M.itis(tcd.get("lifePremium"),'0')){
					System.out.println("policyNo:" + tcd.get("policyNo") + " " + tcd.get("payPeriod") + " " + tcd.get("due") + " " +tcd.get("policyStatus"));
					// The period sent for group-prefixed policies comes from Insure.nextPayPeriod
					// on the current period and payment mode.
					String payPeriod = Insure.nextPayPeriod(tcd.get("payPeriod"),tcd.get("mode"));		
					String[] sdata = {"1",tcd.get("policyNo"),tcd.get("lifePremium"),tcd.get("due"),payPeriod};
					vSend.add(sdata);
				}
			}
		}
		tcd = scd.searchPolicy("91000000",sendDate,sendDate,"notBank","00");
		for (boolean st = tcd.first(); st; st = tcd.next()) {
			if(tcd.get("policyStatus").charAt(0)=='I'){	
				if(M.cmps(checkDate,tcd.get("due")) == 0 && tcd.get("policyNo").compareTo("91026905")!=0 && !M.itis(tcd.get("lifePremium"),'0')){
				 	System.out.println("policyNo:" + tcd.get("policyNo") + " " + tcd.get("payPeriod") + " " + tcd.get("due") + " " +tcd.get("policyStatus"));				 	
				 	String payPeriod = Insure.nextPayPeriod(tcd.get("payPeriod"),tcd.get("mode"));
					String[] sdata = {"1",tcd.get("policyNo"),tcd.get("lifePremium"),tcd.get("due"),payPeriod};
					vSend.add(sdata);
				}	  
			}	  
		}
		//---individual policy paid by credit card
		tcd = scd.searchPolicy("92000000",sendDate,sendDate,"notBank","00");
		for (boolean st = tcd.first(); st; st = tcd.next()) {
			if(tcd.get("policyStatus").charAt(0)=='I'){	
				if(M.cmps(checkDate,tcd.get("due")) == 0 && !M.itis(tcd.get("lifePremium"),'0')){
				 	System.out.println("policyNo:" + tcd.get("policyNo") + " " + tcd.get("payPeriod") + " " + tcd.get("due") + " " +tcd.get("policyStatus"));				 	
				 	String payPeriod = DateInfo.nextMonth(tcd.get("payPeriod"));
				 	// For individual policies the period is worked out from the effective date:
				 	// payPeriod is moved one month, then calyymmdd is given the effective date and
				 	// the first day of that month.
				 	String yymmdd = DateInfo.calyymmdd(tcd.get("effectiveDate"),payPeriod + "01");
				 	// The first two and the next two characters of calyymmdd's result are each
				 	// passed through M.inc and M.setlen to two places and joined into a
				 	// four-character period.
				 	String nextPayPeriod = M.setlen(M.inc(yymmdd.substring(0,2)),2) + M.setlen(M.inc(yymmdd.substring(2,4)),2);
					String[] sdata = {"1",tcd.get("policyNo"),tcd.get("lifePremium"),tcd.get("due"),nextPayPeriod};					
					vSend.add(sdata);
				}	  
			}	  
		}
		
		return vSend;
		
	}
	
	/**
	 * Scans ordmast from key 90000000 and indmast from 92000000. A policy qualifies when status1
	 * starts with 'I', dmmast holds it, its paymentType is not '1', its payStatus starts with 'P',
	 * and, for type '3', dmaccpremium also holds it. Qualifying policies also need a matching due
	 * date and a usable mobile number.
	 */
	public Vector sendCashWarning(String sendDate, String checkDate)throws Exception{
		
		Vector vSend = new Vector();
		
		String transferDate = DateInfo.lastDayOfMonth(checkDate);
		String paymentType  = "3";
		
		System.out.println("transferDate : " + transferDate);
		
		// move the transfer date back to the last working day
		if(DateInfo.isHoliday(transferDate)){
			boolean bd = true;
			while(bd){
				transferDate = DateInfo.nextDay(transferDate, -1);
				bd = DateInfo.isHoliday(transferDate);
			}
		}
		if(transferDate.substring(0,6).compareTo("255512") == 0){transferDate = "25551226";}
		for(boolean st = ordmast.great("90000000"); st; st = ordmast.next()){
			System.out.println("policyNo : " + ordmast.get("policyNo"));
			// Keys are read in order, so the first policy number not starting with '9' ends the
			// scan.
			if(ordmast.get("policyNo").charAt(0) != '9'){
				break;
			}else{
				if(ordmast.get("policyStatus1").charAt(0) == 'I'){
					//check if not in dmmaster file
					if(!dmmast.equal(ordmast.get("policyNo"))){
						System.out.println("not have in dmmaster file PolicyNO:" + ordmast.get("policyNo"));
					}else if(dmmast.get("paymentType").charAt(0) != '1' && dmmast.get("payStatus").charAt(0) == 'P'){
						//--- check if not in DMACCPREMIUM
						if(dmmast.get("paymentType").charAt(0) == '3' && !dmacc.equal(dmmast.get("policyNo"))){
							System.out.println("pay by direct debit but not found in dmaccpremium POLICYNO:" + dmmast.get("policyNo"));
						}else if(dmmast.get("policyNo").compareTo("91026905") == 0 ){
							continue;
						}else{ 
								
							String dueDate		= ordmast.get("dueDate");
							paymentType 		= dmmast.get("paymentType");
							
							// A due date exactly 25 days before today's system date (not the run
							// date) means a late second reminder. Debit policies (type '3') get
							// none; others are tagged "X", which selects the short message in
							// sendSMSWarning.
							if (dueDate.compareTo(DateInfo.nextDay(DateInfo.sysDate(),-25))==0) {
								if(dmmast.get("paymentType").charAt(0) == '3'){
									continue;
								}else{
									paymentType = "X";									
								}
							}else{
								// This one policy ignores its due date and is sent only when
								// sendDate's characters from index 6 equal "01"; every other
								// policy must have its due date equal to checkDate.
								if(M.cmps(dmmast.get("policyNo"),"90065650") == 0 ){									
									if(M.cmps(sendDate.substring(6),"01")!=0) continue;
									System.out.println("-policyNo : " + dmmast.get("policyNo"));
									System.out.println("-sendDate : " + sendDate);
									System.out.println("-dueDate  : " + dueDate);									
									System.out.println("-------------------------");
								}else{
									if(dueDate.compareTo(checkDate)!=0) continue;
									System.out.println("policyNo : " + dmmast.get("policyNo"));
									System.out.println("sendDate : " + sendDate);
									System.out.println("dueDate  : " + dueDate);
									System.out.println("-------------------------");
								}
								
							}	
							// The trimmed mobile number must be exactly 10 characters and fail the
							// M.itis test with '0'; otherwise the policy is silently skipped.
							if(dmmast.get("mobilePhone").trim().length() == 10 && !M.itis(dmmast.get("mobilePhone").trim(),'0')){			
								System.out.println("policyNo:" + ordmast.get("policyNo") + " checkDate:" + checkDate + " dueDate:" + dueDate + " paymentType:" + paymentType);			 				
								String payPeriod =	Insure.nextPayPeriod(ordmast.get("payPeriod"),ordmast.get("mode"));
								
								//check master table
								String premium = DMUtility.getMasterPremium(dmmast.get("policyNo"),payPeriod);
								System.out.println("ord premium : " + premium);
								if(!M.itis(premium,'0')){
									String[] sdata = {paymentType,dmmast.get("policyNo"),premium,dueDate,payPeriod};
									vSend.add(sdata);
								}
							}
						}
					}
				}
			}
		}
		//---individual	
		for(boolean st = indmast.great("92000000"); st;st = indmast.next()){
			if(indmast.get("policyNo").charAt(0) != '9'){				
				break;
			}else{
				if(indmast.get("policyStatus1").charAt(0) == 'I'){
					//--- check in dmmaster	
					if(!dmmast.equal(indmast.get("policyNo"))){
						System.out.println("not have in dmmaster file PolicyNO:" + indmast.get("policyNo"));
					}else if(dmmast.get("paymentType").charAt(0) != '1' && dmmast.get("payStatus").charAt(0) == 'P'){
						//--- check if not in DMACCPREMIUM
						if(dmmast.get("paymentType").charAt(0) == '3' && !dmacc.equal(dmmast.get("policyNo"))){
							System.out.println("SMSMsg:pay by direct debit but not found in dmaccpremium POLICYNO:" + dmmast.get("policyNo"));
						}else{
							//--- check mobile phone no
							if(dmmast.get("mobilePhone").trim().length() == 10 && !M.itis(dmmast.get("mobilePhone").trim(),'0')){							
								//--- check due date
								String dueDate = DateInfo.nextMonth(indmast.get("payPeriod")+"01");
								paymentType = dmmast.get("paymentType");					
								if (dueDate.compareTo(DateInfo.nextDay(DateInfo.sysDate(),-25))==0) {
									if(dmmast.get("paymentType").charAt(0) == '3'){
										continue;
									}else{
										paymentType = "X";
									}
								}else if(dueDate.compareTo(checkDate)!=0){
									continue;
								}										
								System.out.println("policyNo:" + indmast.get("policyNo") +  " checkDate:" + checkDate);
								String payPeriod = DateInfo.nextMonth(indmast.get("payPeriod"));
								String yymmdd 	 = DateInfo.calyymmdd(indmast.get("effectiveDate"),payPeriod+"01");
								String nextPayPeriod = M.setlen(M.inc(yymmdd.substring(0,2)),2) + M.setlen(M.inc(yymmdd.substring(2,4)),2);

								String premiumTest = DMUtility.getMasterPremium(dmmast.get("policyNo"),payPeriod);	
								String premium = premiumTest;
								if(!M.itis(premium,'0')){	
									System.out.println(">>>>>>>>>>>>>>> payPeriod : " + payPeriod + " next payPeriod : " + nextPayPeriod);
									System.out.println(">>>>>>>>>>>>>>> policyNo : " + dmmast.get("policyNo") + " premium : " + premium);	
									System.out.println(">>>>>>>>>>>>>>> policyNo : " + dmmast.get("policyNo") + " premium : " + premiumTest);	
									if(dmmast.get("mode").charAt(0) == '1'){
										premium = M.multiply(premium, "12", 2);
										premium = M.multiply(premium, "0.95", 0);
									}
									System.out.println("ind premium : " + premiumTest);
									String[] sdata = {paymentType,dmmast.get("policyNo"),premiumTest,dueDate,payPeriod};							
									vSend.add(sdata);
								}	
							}
						}
					}
				}
			}
		}
		return vSend;
	}
	
	/**
	 * The message is chosen by dmmast's paymentType, not by the paymentType argument, which is
	 * only tested for 'X' in the type-'2' branch. Nothing is queued when the premium passes the
	 * M.itis test with '0', when dmmast lacks the policy, when the phone is not 10 characters,
	 * when a type-'1' policy has no dmcreditcard record, or when the type is not '1', '2' or '3'.
	 */
	void sendSMSWarning(String paymentType,String policyNo,String premium,String dueDate,String payPeriod){
		
		System.out.println("premium check : " + policyNo + " >> " + premium);
		if(M.itis(premium.trim(),'0')){
			return;
		}
		
		String	sDueDate   = DateInfo.formatDate(0, dueDate);
		String	sPrem	   = M.edits(premium) + M.stou("บาท ");
		
		System.out.println("----------in sendsms sendDate:" + sendDate);
		// The reference is the policy number, "W" and characters 2 to 5 of sendDate; for policy P
		// and sendDate "abcdefgh" it is P + "W" + "cdef".
		String	refNo	   =  policyNo + "W" + sendDate.substring(2,6);
		String  sPeriod	  =	payPeriod;
		String  nextDueDate	= "";
		String  msg = "";		
		
		//find next due date
		if(policyNo.startsWith("92")){
			nextDueDate = DateInfo.nextDay(dueDate, 60);
		}else{
			nextDueDate = DateInfo.nextDay(dueDate, 31);
		}
		
		System.out.println("policyNo  : " + policyNo);
		System.out.println("payPeriod : " + sPeriod);
		System.out.println("payPeriod : " + sPeriod);
		System.out.println("dueDate : " + dueDate);
		System.out.println("nextDueDate : " + nextDueDate);
		System.out.println("RefNo1 : ");
		System.out.println("RefNo2 : ");
		System.out.println("premium : " + premium);
		// This equal call re-positions dmmast, so the reads below do not depend on where the cash
		// scan left the cursor.
		if (dmmast.equal(policyNo)) {
			if(dmmast.get("mobilePhone").trim().length() != 10){
				return;
			}
			String	mbPhone = dmmast.get("mobilePhone");
			String	name    = DMUtility.getMasterName(policyNo);
			if(dmmast.get("paymentType").charAt(0) == '1'){
				if(!dmcredit.equal(policyNo)){
					System.out.println("not have in dmcreditcard file PolicyNO:" + policyNo);
					return;
				}else{
					msg =  M.stou("กรมธรรม์ "
							+ policyNo
							+ "ถึงกำหนดชำระด้วยบัตรเครดิตวันที่")
							+ "(" + sDueDate
							+ ") "
							+ sPrem;
				}
				
				addToForSend(mbPhone, name, msg, refNo, sendDate);
			}else if(dmmast.get("paymentType").charAt(0) == '2'){
				String	outPhone = "02-0000000";
				// The phone number in the message stays at its default unless the period starts
				// with "01"; in that case the first element of DMUtility.getOutsourcePhone for the
				// policy's channel code is used.
				if(payPeriod.substring(0,2).equals("01")){
					String[] arr = DMUtility.getOutsourcePhone(dmmast.get("channelCode").trim());
					outPhone = arr[0].trim();
				}
				if(paymentType.charAt(0)=='X'){
			        msg = M.stou("กรมธรรม์")
				   		+policyNo
				   		+M.stou("ครบชำระ ")
				   		+sDueDate
				   		+M.stou(" ขออภัยหากชำระแล้ว สอบถาม "
				   		+outPhone);	
				 	System.out.println(">>>>>msg2 : " + msg);
				}else{
					msg = M.stou("กรมธรรม์ ")+policyNo+M.stou(" ครบชำระ ")+sDueDate
							+ M.stou(" ลูกค้าสามารถชำระเบี้ยประกันต่ออายุข้อ (2) ของ บมจ.ตัวอย่าง ณ  เคาน์เตอร์เซอร์วิสหมายเลขอ้างอิง ")+"801"+policyNo+"0\n"
							+ M.stou("หมายเลขอ้างอิง 9999")+"\n"
							+ M.stou("หมายเลขอ้างอิง ")+sPrem;
					System.out.println(">>>>>msg1 : " + msg);
			    }
				addToForSend(mbPhone, name, msg, refNo, sendDate);
			}else if(dmmast.get("paymentType").charAt(0) == '3'){
				msg = M.stou("ทางบมจ.ตัวอย่าง จะทำการหักบัญชีเงินฝากของท่าน กรมธรรม์ " + policyNo
						+ " ตามวันครบกำหนดชำระ " + sDueDate
						+ " จำนวนเงิน " + sPrem
						+ " สอบถาม 020000000");
				System.out.println("msg3 : " + msg);
				addToForSend(mbPhone, name, msg, refNo, sendDate);			
			}
		}else{
			System.out.println("not have in dmmaster file PolicyNO:" + policyNo);
		}
		System.out.println("sendDate : " + sendDate);
	}
	
	/**
	 * Draws a sequence number and writes one shortmsg row and one forsend row. The seqno lock is
	 * taken before the last record is read and released after the incremented value is written
	 * back. If seqno has no last record, "00001" is used and nothing is written to seqno.
	 */
	void addToForSend(String phoneNo,String name,String message,String referenceNo,String sendDate){
		String lastSeq = "00001";
		fseq.lock();
		if(fseq.last()){
			lastSeq = M.inc(fseq.get("seqNo"));
			fseq.set("seqNo",lastSeq);
			fseq.update();
		}
		fseq.release();
		
		fsms.set('0');
		fsms.set("sendDate"	,sendDate);
		fsms.set("transDate",DateInfo.sysDate());
		fsms.set("seqNo"	,lastSeq);
		fsms.set("receiver"	,phoneNo);
		fsms.set("smsType"	,"DM08");
		fsms.set("message"	,message);
		fsms.set("salesName",name);
		fsms.set("referenceNo",referenceNo);
		
		// Insert failures are only printed; the method carries on and callers get no signal.
		if(!fsms.insert())
			System.out.println("fail to insert shortmsg:" + fsms.lastError());
				
		fsend.set(' ');
		// The forsend row copies transDate and seqNo from the shortmsg record set above, so these
		// lines must follow those assignments.
		fsend.set("transDate",fsms.get("transDate"));
		fsend.set("seqNo",fsms.get("seqNo"));
		
		if(!fsend.insert())
			System.out.println("fail to insert forsend:" + fsend.lastError());
		
	}
	
	/**
	 * args[0] replaces today's system date as the run date and args[1] replaces the default
	 * payType "CD". The process exits with 0 after processing and with 1 on any exception.
	 */
	public static void main(String args[]) {
		try {
			String toDate = DateInfo.sysDate();
			String payType = "CD";
			if (args.length > 0) {
				toDate = args[0];
			}
			if(args.length > 1){
				payType = args[1];
			}
			
			SMSWarningPayment smswarn = new SMSWarningPayment();			
			String sendDate = DateInfo.nextDay(toDate, 1);
			// With a run date of day d, reminders are queued for sending on d+1 and cover dues
			// falling on d+8.
			String checkDate = DateInfo.nextDay(toDate, 8);
			System.out.println("sendDate : " + sendDate);
			System.out.println("-------- smsWarningPayment---CheckDate:" + checkDate);
			smswarn.processForSendWarning(payType,sendDate, checkDate);
			System.exit(0);
		} catch (Exception e) {
	 		System.out.println("Error SMSWarningPayment:" + e.getMessage());
	 		System.exit(1);
		}
	}
	
}
