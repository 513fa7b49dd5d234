/*
 * Builds a pipe-separated payment-warning file in one pass, all of it run from the constructor.
 * The constructor opens the person, policy and direct-marketing files. It works out a send date
 * one day ahead and a check date four days ahead, then runs the credit-card pass and after it the
 * cash and account pass. Both passes write into the same CSV stream. Each line holds
 * customerID|mobile|||policyNo|payment type|premium|due date|birth date|last four card digits,
 * with "0000" in the last field for non-card lines. The two passes read the shared Mrecord fields
 * by positioning them with equal or great and then calling get.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.bl.underwrite.TempMasicFile;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

public class SearchDetailWarningPay {
/**
 * Cursors shared by both passes. A get on ms, credit, acc, nm, ord or ind only reads valid data
 * after an equal or great call on that cursor has returned true.
 */
Mrecord  ord,ind,ms,credit,acc,nm;
FileOutputStream txt;
SearchDetailWarningPay() {
	try {
		nm = CFile.opens("name@mstperson");
		ord = CFile.opens("ordmast@mstpolicy");
		ind = CFile.opens("indmast@mstpolicy");
		ms = CFile.opens("dmmaster@cunderwrite");
		acc = CFile.opens("dmaccpremium@cunderwrite");
		credit = CFile.opens("dmcreditcard@cunderwrite");
		
		/*set date for check*/
		String toDate = DateInfo.sysDate();
		
		// Both dates are measured from the system date. checkDate is the due date that policies
		// must match, and sendDate is used only as the search bounds for two of the credit-card
		// prefixes.
		String sendDate = DateInfo.nextDay(toDate,1);//+1
		String checkDate = DateInfo.nextDay(toDate,4);//+4  
		/*File / Path Name*/
		txt = new FileOutputStream("/home/"+M.userName()+"/Desktop/WarningPayment"+toDate+".csv");
		/*doing process*/
		processSendCredit(sendDate,checkDate);
		// The cash pass runs second, so its lines follow every credit-card line in the file.
		processSendCash(sendDate,checkDate);
	}
	catch(Exception e) {
		// Any exception, including one thrown midway through a pass, is only printed. Lines
		// written before the failure stay in the file.
		System.out.println("Error : "+e.getMessage());
	}
}

public void processSendCredit(String sendDate, String checkDate) throws Exception {
	SearchReportCreditCard scd = new SearchReportCreditCard();
	// arrPolicy and arrDate are parallel. Prefix 90 is searched with checkDate, and prefixes 91
	// and 92 with sendDate, which is used as both the start and end date.
	String []arrPolicy = {"90000000","91000000","92000000"};
	String [] arrDate = {checkDate,sendDate,sendDate};
	/*credit process*/
	for(int i=0 ; i < arrPolicy.length ; i++) {
		System.out.println("CreditCard Policy startsWith : "+arrPolicy[i]);
		TempMasicFile tcd = scd.searchPolicy(arrPolicy[i],arrDate[i],arrDate[i],"notBank","00");
		Mrecord pl = ord;
		// Policies with prefix 92 take their nameID from the ind file; the others use ord.
		if(arrPolicy[i].startsWith("92")) 	pl = ind;
		/*find policy for send*/
		for(boolean st = tcd.first() ; st ; st = tcd.next()) {
			// A row goes on only if its policy status starts with 'I', its due date equals
			// checkDate, and a dmmaster record exists. That last lookup positions ms for the reads
			// that follow.
			if(tcd.get("policyStatus").charAt(0) == 'I' && M.cmps(checkDate,tcd.get("due")) == 0 && ms.equal(tcd.get("policyNo"))) {
				String birthDate = "00000000";				
				// The application file name is built from the first four characters of
				// referenceNo, and the rest of referenceNo is the record key. If the file or
				// record is missing, birthDate keeps its all-zero default.
				if(CFile.isFileExist("dmapplication"+ms.get("referenceNo").substring(0,4)+"@cunderwrite")) {
					Mrecord app = Masic.opens("dmapplication"+ms.get("referenceNo").substring(0,4)+"@cunderwrite");
					if(app.equal(ms.get("referenceNo").substring(4))) birthDate = app.get("birthDate");
					app.close();
				}
				// A line is written only if the trimmed mobile number has at least 9 characters
				// and the policy has a dmcreditcard record, which supplies creditNo below.
				if(ms.get("mobilePhone").trim().length() >= 9 && credit.equal(tcd.get("policyNo"))) {
					String nameID ="";
					if(pl.equal(tcd.get("policyNo")))	nameID = pl.get("nameID");
					String customerID = "0000000000000";
					if(nm.equal(nameID)) customerID = nm.get("personID");
					
					
					// The payment type field is fixed at "1" for card lines, and the premium is
					// the searched row's lifePremium. If no name record matches, customerID keeps
					// its 13 zeros.
					String ss = customerID+"|" +ms.get("mobilePhone").trim()+"|"+"|"+"|"+tcd.get("policyNo")+"|"+"1"+"|"+tcd.get("lifePremium")+"|";
					ss+=DateInfo.formatDate(1,tcd.get("due"))+"|"+DateInfo.formatDate(1,birthDate)+"|";
					// Takes the last four characters of the trimmed card number; a card number
					// shorter than four characters would throw here.
					ss+=credit.get("creditNo").trim().substring(credit.get("creditNo").trim().length()-4);
					txt.write(M.utos(ss+"\n"));
				}
			}
		}
	}
}
public void processSendCash(String sendDate, String checkDate) throws Exception{
	/*account process and mobile phone and not status T*/
	String transferDate = DateInfo.lastDayOfMonth(checkDate);
	// Overwritten from dmmaster before each line is built, so this initial "3" never reaches the
	// file.
	String paymentType = "3";
	
	// Steps back one day at a time until the date is not a holiday, so transferDate becomes the
	// last non-holiday day of checkDate's month.
	if(DateInfo.isHoliday(transferDate)) {
		boolean bd=true;
		while(bd) {
			transferDate = DateInfo.nextDay(transferDate,-1);//before 1
			bd = DateInfo.isHoliday(transferDate);
		}
	}
	/*special date*/
	if(transferDate.substring(0,6).compareTo("255512") == 0) transferDate = "25551226";
	System.out.println("Cash open Ord & TransferDate :"+transferDate);
	// Walks ord in key order from "90000000" and stops at the first policy number that does not
	// start with '9'.
	for(boolean st = ord.great("90000000") ; st ;  st = ord.next()) {
		if(ord.get("policyNo").charAt(0) != '9')	break;
		// Type '1' (card) is excluded because the credit pass covers it. Type '3' also needs a
		// dmaccpremium record, and payStatus must start with 'P'.
		if(ord.get("policyStatus1").charAt(0) == 'I' && ms.equal(ord.get("policyNo")) && 
			ms.get("paymentType").charAt(0) != '1' && ms.get("payStatus").charAt(0) == 'P' &&
			(ms.get("paymentType").charAt(0) != '3' || acc.equal(ms.get("policyNo")))) {
				String dueDate = ord.get("dueDate");
				paymentType = ms.get("paymentType");
			/*find due date special scheme process*/
			if(ms.get("paymentType").charAt(0) == '3') {
				/*only check in last working day */
				if(checkDate.compareTo(transferDate) != 0 || 
					dueDate.substring(0,6).compareTo(transferDate.substring(0,6)) > 0) continue;
				
				/*use transferDate replace for dueDate*/
				dueDate = transferDate;
			}
			else if(dueDate.compareTo(DateInfo.nextDay(DateInfo.sysDate(),-30)) == 0 || dueDate.compareTo(checkDate) != 0) {
				// Types other than '3' are written only when dueDate equals checkDate. A type-3
				// policy is written only when checkDate is the transfer day and its due month is
				// not after the transfer month, and its due field then shows transferDate.
				continue;
			}
			/*checking mobile phone and find premium by method in Insure.java*/
			if(ms.get("mobilePhone").trim().length() >= 9) {
				String birthDate = "00000000";				
				if(CFile.isFileExist("dmapplication"+ms.get("referenceNo").substring(0,4)+"@cunderwrite")) {
					Mrecord app = Masic.opens("dmapplication"+ms.get("referenceNo").substring(0,4)+"@cunderwrite");
					if(app.equal(ms.get("referenceNo").substring(4))) birthDate = app.get("birthDate");
					app.close();
				}
				/*find amount premium*/
				String payPeriod = Insure.nextPayPeriod(ord.get("payPeriod"),ord.get("mode"));
				// The premium comes from the master premium table for the pay period that
				// Insure.nextPayPeriod derives from the policy's current payPeriod and mode.
				String premium = DMUtility.getMasterPremium(ms.get("policyNo"),payPeriod);
				String nameID = ord.get("nameID");
				String customerID = "0000000000000";
				if(nm.equal(nameID)) customerID = nm.get("personID");
				
				String ss = customerID+"|" +ms.get("mobilePhone").trim()+"|"+"|"+"|"+ord.get("policyNo")+"|"+paymentType+"|"+premium+"|";
				ss+=DateInfo.formatDate(1,dueDate)+"|"+DateInfo.formatDate(1,birthDate)+"|0000";
				
				txt.write(M.utos(ss+"\n"));
			}
		}
	}
	/*ind process*/
	System.out.println("Cash open Ind & TransferDate :"+transferDate);
	// Same walk over ind from "92000000". Here the mobile-length rule sits inside the main filter,
	// so a short number skips the policy before any date check is made.
	for(boolean st = ind.great("92000000") ; st ; st = ind.next()) {
		System.out.println("Ind policyNo : "+ind.get("policyNo"));
		if(ind.get("policyNo").charAt(0) != '9')	break;
		
		/*checking mobile phone*/
		if(ind.get("policyStatus1").charAt(0) == 'I' && ms.equal(ind.get("policyNo")) && 
			ms.get("paymentType").charAt(0) != '1' && ms.get("payStatus").charAt(0) == 'P' &&
			(ms.get("paymentType").charAt(0) != '3' || acc.equal(ms.get("policyNo"))) &&
			ms.get("mobilePhone").trim().length() >= 9) {
				/*find due date*/
				String dueDate = DateInfo.nextMonth(ind.get("payPeriod")+"01");
				// The due date is the first day of the month after payPeriod, built by appending
				// "01" and calling nextMonth.
				paymentType = ms.get("paymentType");
			/*find due date special scheme process*/
			if(ms.get("paymentType").charAt(0) == '3') {
				/*only check in last working day */
				if(checkDate.compareTo(transferDate) != 0 || dueDate.substring(0,6).compareTo(transferDate.substring(0,6)) > 0) continue;
				
				/*use transferDate replace for dueDate*/
				dueDate = transferDate;
			}
			else if(dueDate.compareTo(DateInfo.nextDay(DateInfo.sysDate(),-30)) == 0 || dueDate.compareTo(checkDate) != 0) {
				continue;
			}
			
			String birthDate = "00000000";				
			if(CFile.isFileExist("dmapplication"+ms.get("referenceNo").substring(0,4)+"@cunderwrite")) {
				Mrecord app = Masic.opens("dmapplication"+ms.get("referenceNo").substring(0,4)+"@cunderwrite");
				if(app.equal(ms.get("referenceNo").substring(4))) birthDate = app.get("birthDate");
				app.close();
			}
			/*find amount premium*/
			/*if normal*/
			String payPeriod = DateInfo.nextMonth(ind.get("payPeriod"));
			String yymmdd = DateInfo.calyymmdd(ind.get("effectiveDate"),payPeriod+"01");
			// The premium key is built from the first two and next two characters of the yymmdd
			// span between effectiveDate and the next pay month, each run through M.inc and padded
			// to two characters.
			String nextPayPeriod = M.setlen(M.inc(yymmdd.substring(0,2)),2)+M.setlen(M.inc(yymmdd.substring(2,4)),2);
			
			String premium = DMUtility.getMasterPremium(ms.get("policyNo"),nextPayPeriod);
			
			// For mode '1' a yearly amount is written: for example, 1000 becomes 12000 and then
			// 11400 after the 0.95 factor.
			if(ms.get("mode").charAt(0) == '1') {//use full pay in year for year 
				premium = M.multiply(premium,"12",2);
	    		premium = M.multiply(premium,"0.95",0);
	    	}
			String nameID = ind.get("nameID");
			String customerID = "0000000000000";
			if(nm.equal(nameID)) customerID = nm.get("personID");
			
			String ss = customerID+"|" +ms.get("mobilePhone").trim()+"|"+"|"+"|"+ind.get("policyNo")+"|"+paymentType+"|"+premium+"|";
			ss+=DateInfo.formatDate(1,dueDate)+"|"+DateInfo.formatDate(1,birthDate)+"|0000";
			txt.write(M.utos(ss+"\n"));
		}
	}
}
public static void main(String[] args) {
	// Constructing the object does all the work; there is no other entry point.
	new SearchDetailWarningPay();	
}

}
