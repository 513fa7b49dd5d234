/*
 * Confirms a refusal, postponement or cancellation of a pre-underwriting application and issues
 * its book and letter. reconfirmRefuse first looks up the application, its owner, its pending
 * pre-underwriting entry, its draft book and the refuse record, and stops with code 9 when any
 * lookup misses. It then picks a process ID from the refuse status and records a premium return
 * when the application has been paid. Next it inserts a job and writes the book, its detail lines
 * and its extra text into this year's files under the refuse record's book number. Last, it
 * registers the book and letter in the pools, removes the pre-underwriting entry and may reset the
 * fund adjustment for SET plans.
 */
package rte.bl.underwrite.preunderwrite;

import insure.PlanType;

import java.io.BufferedReader;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;
import rte.RteException;
import rte.bl.underwrite.book.BookNumber;
import rte.bl.underwrite.book.GetSectionCode;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;
import utility.underwrite.UNW;

public class ReConfirmRefuse extends Mrte {
	public boolean paramOK(Object obj) {
		return CheckParam.checkStringArray(obj, 0);
	}

	/**
	 * Expects three arguments in this order: application number, reference number, book reference;
	 * with fewer, an ArrayIndexOutOfBoundsException is thrown before any file is opened.
	 */
	public static void main(String[] arg) throws Exception {
		String applNo = arg[0];
		String refNo = arg[1];
		String bookRef = arg[2];
		new ReConfirmRefuse().reconfirmRefuse(applNo,refNo,bookRef);
	}

	/**
	 * Prints the prompt followed by a colon on the same line and returns the next line typed, or
	 * null at end of input.
	 */
	public static String getStr(BufferedReader input, String message) throws Exception {
		System.out.print(message+":");
		return input.readLine();
	}
	
	/**
	 * Returns null for any input, so the confirmation runs only through reconfirmRefuse, either
	 * directly or from main.
	 */
	public Object result(Object obj) throws Exception {
		String[] prm = (String[]) obj;
		return null;
	}	
				
	/**
	 * Returns refuseId, year, issued book number and letter number, in that order; bookRef must
	 * have at least one character, because its remainder is the draft book key.
	 */
	public String[] reconfirmRefuse(String applNo,String refNo,String bookRef) throws Exception {
//	gath application record
		Mrecord appln = CFile.opens("cunderwrite","appln"+applNo);
		// Every lookup below is keyed by refNo or a key built from it, so a wrong reference number
		// stops the run here, before anything is written.
		if (!appln.equal(refNo)) {
			throw new RteException(M.stou(""),9);
		}
		String underwriter = appln.get("underwriter");
		String letterType = "";
		String forAR = "";
		String status = "";
		Mrecord appOwner = CFile.opens("cunderwrite",""+applNo);
		if (!appOwner.equal(new StringBuffer().append(refNo).append("").toString())) {
			throw new RteException(M.stou(""),9);
		}
		// Splits the owner's address, tumbon and zip code into two lines, which are stored later
		// on the letter pool entry.
		String[] abk =UNW.format2LineAddress(appOwner.get("address"),appOwner.get("tumbon"),appOwner.get("zipCode"));
		String add1 = abk[0];
		String add2 = abk[1];		
System.out.println("confirm A");
System.out.println("CONFIRM "+ applNo+" "+ refNo +" " +underwriter+" "+bookRef+" "+letterType+" "+forAR+" "+add1+" "+add2);
		String today = DateInfo.sysDate();		
		// The first four characters of the system date form the year; it selects the yearly
		// bookdetail, othertext and ubook files and fills every yyyy field written below.
		String yyyy = today.substring(0,4);
		Mrecord preunderwrt = CFile.opens("cunderwrite","preunderwrt");
		// The pending entry's key is the underwriter followed by refNo; the same key is built
		// again at the end, where the entry is deleted.
		if (!preunderwrt.equal(new StringBuffer().append(underwriter).append(refNo).toString())) {
			throw new RteException(M.stou(""),9);
		}		
		Mrecord appbook = CFile.opens("cunderwrite","appbook"+applNo);
		// The first character of bookRef is dropped to get the draft book key; for example,
		// "X000123" is looked up as "000123". The same substring is reused for copying the
		// details.
		if (!appbook.equal(bookRef.substring(1))) {
			throw new RteException(M.stou(""),9);
		}
		Mrecord refuse = CFile.opens("cunderwrite","refuse");
		refuse.start(1);
		if (!refuse.equal(refNo)) {
			// This lookup stops the run through exit with code 9, while the checks above throw
			// RteException with the same code.
			exit(M.stou("NO refuse"),9);
		}
System.out.println("confirm A.1");
		String refStatus = refuse.get("status");
		String processID;
		// The first character of the refuse status chooses the job: Z or S means postpone, C or R
		// means cancel, and anything else means refuse. For example, a status starting with R
		// gives CANCEL_PRE. An empty status would throw StringIndexOutOfBoundsException.
		if (refStatus.charAt(0)=='Z'||refStatus.charAt(0)=='S') {
			processID = ProcessID.POSTPONE_PRE;
		} else if (refStatus.charAt(0)=='C'||refStatus.charAt(0)=='R') {
			processID = ProcessID.CANCEL_PRE;
		} else {
			processID = ProcessID.REFUSE_PRE;
		}
		
//	open job file of the application
System.out.println("confirm A.2");
		CFile.opens("cunderwrite","job"+applNo);
		
//	open book detail in printing file
		Mrecord bookdetail  = CFile.opens("cunderwrite","bookdetail"+yyyy);
		Mrecord othertext  = CFile.opens("cunderwrite","othertext"+yyyy);
		Mrecord ubook       = CFile.opens("cunderwrite","ubook"+yyyy);		
		
//	book detail in appl file 
System.out.println("confirm A.3");		
		Mrecord appbookdetail  = CFile.opens("cunderwrite","appbookdetail"+applNo);
		Mrecord appothertext  = CFile.opens("cunderwrite","appothertext"+applNo);		
		Mrecord bookpool = CFile.opens("cunderwrite","bookpool");
System.out.println("confirm A.4");		
		Mrecord letterpool = CFile.opens("cunderwrite","letterpool");		
System.out.println("confirm B1");
		// This book number from the refuse record keys every new row in ubook, bookdetail,
		// othertext and bookpool, and it is written back onto appbook.
		String bookNo = refuse.get("bookNo");
System.out.println("confirm B "+bookNo);
		String seqNo;
//	generate underwriting request letter
System.out.println("confirm B2");
		// A fresh letter number is drawn on each call; it ends up on ubook, on the job text and on
		// the letter pool entry.
		String letterNo = BookNumber.getLetterNumber();	
System.out.println("confirm B3");
		String refuseId = refuse.get("refuseId");
System.out.println("");
//	record premium return when the application has been paid
		if (!M.itis(appln.get("payDate"),'0')) {
System.out.println("");
			Mrecord returnpremium = CFile.opens("cunderwrite","returnpremium");
System.out.println("");
			if (returnpremium.equal(bookRef)) {
				returnpremium.delete();
			}
System.out.println("");
			returnpremium.set(' ');
			returnpremium.set("bookNo",bookNo);
System.out.println("");
			returnpremium.set("refuseID",refuseId);
System.out.println("");
			returnpremium.set("sendDate",today);
System.out.println("");
			returnpremium.set("returnDate","00000000");
			returnpremium.set("rushDate","00000000");
			returnpremium.set("recorder","0000000");
			returnpremium.set("remark","");
System.out.println("");
			returnpremium.insert();
		}
System.out.println("confirm D");		
		// The job text joins bookNo, refuseId and letterNo with slashes; the sequence number
		// returned is stored on the ubook row.
		seqNo = InsertJob.insertJob(applNo,refNo,processID,today,bookNo+"/"+refuseId+"/"+letterNo);

		// set(' ') blanks the whole record first, so no field left over from a previous use of the
		// handle reaches the new row.
		ubook.set(' ');
		ubook.set("bookNo",bookNo);
		ubook.set("bookType",appbook.get("bookType"));
		ubook.set("letterNo",letterNo);
		ubook.set("","0000");
		ubook.set("rushBook","000000");
		ubook.set("section",GetSectionCode.getSectionCode(appln.get("branch")));
		ubook.set("referenceNo",refNo);
		ubook.set("",appln.get(""));
		ubook.set("firstName",appln.get("firstName"));
		ubook.set("lastName",appln.get("lastName"));
		ubook.set("sendDate",today);
		ubook.set("employeeID",underwriter);
		ubook.set("insuredType",appbook.get("insuredType"));
		ubook.set("",applNo);
		ubook.set("receiveDate",M.clears('0',8));
		ubook.set("jobNo","00");
		ubook.set("seqNo",seqNo);
		// letterType and forAR are never reassigned after they are declared, so they keep their
		// initial values on every path below.
		ubook.set("status",letterType);
		ubook.set("branch",appln.get("branch"));
		ubook.set("portBranch",appln.get("branch"));
		ubook.insert();
		// Stamping year and book number on appbook links the draft book to the issued one.
		appbook.set("yyyy",yyyy);
		appbook.set("",bookNo);
		appbook.update();
System.out.println("confirm E");
//		copy book detail
		String abook = bookRef.substring(1);
		// great positions the cursor from the draft key, and the loop copies rows only while their
		// bookNo still equals it. Each copied line keeps its message type, sequence and code but
		// is renumbered under the issued bookNo.
		boolean more = appbookdetail.great(abook);
		
		while (more&&appbookdetail.get("bookNo").compareTo(abook)==0) {
			bookdetail.set(' ');
			bookdetail.set("bookNo",bookNo);
			bookdetail.set("messageType",appbookdetail.get("messageType"));
			bookdetail.set("sequence",appbookdetail.get("sequence"));
			bookdetail.set("messageCode",appbookdetail.get("messageCode"));
			bookdetail.insert();
			more=appbookdetail.next();
		}
System.out.println("confirm F");
//Copy othertext
		more = appothertext.great(abook);
		while (more&&appothertext.get("bookNo").compareTo(abook)==0) {
			othertext.set(' ');
			othertext.set("bookNo",bookNo);
			othertext.set("messageType",appothertext.get("messageType"));
			othertext.set("sequence",appothertext.get("sequence"));
			othertext.set("message",appothertext.get("message"));
			othertext.insert();
			more=appothertext.next();
		}
System.out.println("confirm G");		
//		record book for the branch
		if (letterType.compareTo("")==0||letterType.compareTo("")==0) {
			Mrecord hbotobr = CFile.opens("cunderwrite","hbotobr");
			hbotobr.set("portBranch",appln.get("branch"));
			hbotobr.set("yyyy",yyyy);
			hbotobr.set("bookNo",bookNo);
			hbotobr.insert();
		}
System.out.println("confirm H");	
//add book to the book pool
		bookpool.set(' ');
		bookpool.set("yyyy",yyyy);
		bookpool.set("bookNo",bookNo);
		bookpool.set("sendDocDate",today);
		bookpool.set("receiveDocDate","00000000");
		bookpool.set("employeeID",underwriter);
		bookpool.set("printStatus",(letterType.compareTo("")==0)?"":"");
		bookpool.insert();
//-----------------------------------------------------------------------------------
//Send letter information to LETTERPOOL
//-----------------------------------------------------------------------------------
		letterpool.set(' ');
		letterpool.set("yyyy",yyyy);
		letterpool.set("letterNo",letterNo);
		letterpool.set("referenceNo",refNo);
		letterpool.set("address1",add1);
		letterpool.set("address2",add2);
		letterpool.set("sendToInsuredDate",today);
		letterpool.set("receiveDateFromInsured","00000000");
		letterpool.set("status","1");
		letterpool.set("printStatus","");
		letterpool.set("remark","");
		letterpool.set("letterType","05");
		if (forAR!=null)letterpool.set("forAr",forAR);
		letterpool.insert();

		// The pending entry is deleted only after all other records are written, so if an earlier
		// step throws, the entry is kept and a rerun passes the lookup above again.
		if (preunderwrt.equal(new StringBuffer().append(underwriter).append(refNo).toString())) {
			preunderwrt.delete();
		}
//reset fund adjustment for SET plans
		if (appln.get("status").compareTo("")!=0) {
			if (PlanType.isSETPlan(appln.get("planCode"))) {
				Mrecord adjustfund = CFile.opens("cunderwrite","adjustfund");
				if (adjustfund.equal(new StringBuffer().append(applNo).append(refNo).toString())) {
					adjustfund.set("approveAmount",M.clears('0',9));
					adjustfund.update();
				}
			}
		}
		return new String[] {refuseId,yyyy,bookNo,letterNo};
	}
}
