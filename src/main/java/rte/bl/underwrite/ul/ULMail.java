/*
 * Takes a transaction date from the first argument, or the day before the system date. It steps
 * through the uldsubmit rows with that sysDate, then sends a fixed test mail. The constructor runs
 * both steps, and main prints any exception.
 */
package rte.bl.underwrite.ul;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.mail.PostMan;
import utility.mail.TLMail;
import utility.support.DateInfo;

public class ULMail{
  public static void main(String args[]){
    try{
    	Object obj = null;
    	String trnDate;
    	if(args.length > 0)
    		trnDate = args[0];
    	else
    		trnDate = M.nextdate(DateInfo.sysDate(),-1);
      new ULMail(trnDate);
    }catch(Exception e){
      e.printStackTrace();
    }
  }
  private ULMail(String trnDate)throws Exception{
    System.out.println("UL Transaction Date : "+trnDate);
	searchPremium(trnDate);
	sendMail();
	
  }
  private void searchPremium(String date)throws Exception{
  	Vector v = new Vector();
  	Vector all = new Vector();
  	Mrecord app,trp;
    app = CFile.opens("cbranch","nbapplication");
	trp = CFile.opens("cbranch","nbapplication");
	Mrecord uld = CFile.opens("universal","uldsubmit");
	// Key 2 is on sysDate, so matching rows are consecutive and the loop ends at the first other
	// date.
	uld.start(2);
	boolean found = uld.equal(date);
	while(found && uld.get("sysDate").compareTo(date) == 0){
		
		found = uld.next();
	}
  }
  private void sendMail()throws Exception{
  	String content = "Hello World";
  	TLMail tm = new TLMail();
  	tm.setSender("ulreport@mailhost.example");
  	tm.setSubject("Test UL");
  	tm.setContent(content);
  	tm.addReceiver("ulreport@mailhost.example");
  	// Sender and receiver are the same mailbox. The PostMan connection is closed only after a
  	// successful send.
  	PostMan pm = new PostMan("mailhost.example");
  	pm.sendMail(tm);
  	pm.close();
  }
}
