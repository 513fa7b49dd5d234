/*
 * Totals the submitted changes for one temporary policy number and returns them with the
 * commission already paid. compareSubmit walks the change rows and their rider lines, summing
 * premium, extra premium and benefit per rider type, mode and pay period in a keyed temp file. It
 * then adds up paid commission from the plan's dsub files. result returns a Vector whose first
 * element is the paid commission text, followed by the raw bytes of each summed row in key order.
 */
package rte.bl.underwrite.newcase;

import java.util.Vector;

import layout.underwrite.newcase.RcompareSubmit;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.branch.SMFunction;
import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.TextUtility;
import utility.underwrite.AppFnc;
import utility.underwrite.newcase.VRecord;

public class RteCompareSubmit extends Mrte {
 TempFile tempRec; String paidComm;

  public static void main(String[] args) throws Exception{
    new RteCompareSubmit().result(args[0]);
  }

  public boolean paramOK(Object o){
      return (o instanceof String);
  }

  public Object result(Object o) throws Exception{

    String tempNo = o.toString();
    tempRec = new TempFile(new RcompareSubmit());
    tempRec.setNoOfKey(1);
    // Rows are grouped by rider type, mode and pay period.
    tempRec.setKey(0,new String[] {"riderType","mode","payPeriod"});

    compareSubmit(tempNo);
    new VRecord(tempRec).printRecord();
    Vector vresult = new Vector();
    vresult.add(paidComm);
    boolean next = tempRec.first();
    while (next) {vresult.add( tempRec.tempRecord().getBytes());
                  next = tempRec.next();}

    return vresult;
  }

   public void compareSubmit(String tempNo) throws Exception{
    Mrecord application = CFile.opens("cbranch","nbapplication");
    if (!application.equal(tempNo)) exit("Cannot equal nbapplication");

    // Starts at zero and stays so when no paid commission rows match.
    paidComm = "0.00";

    // The change and change-rider file names end with the first six characters of the
    // application's record date.
    String form = application.get("recordDate").substring(0,6);
    Mrecord change = CFile.opens("cbranch","nbchange"+form);
    Mrecord changerider = CFile.opens("cbranch","nbchangerider"+form);
    boolean next = change.great(tempNo);

    // Reads consecutive change rows while tempPolicyNo still matches, then for each row reads the
    // rider lines keyed by tempNo plus that row's sequence.
    while (next&&change.get("tempPolicyNo").compareTo(tempNo)==0) {

      String page = change.get("sequence");
      String othKey = tempNo+page;

      System.out.println(othKey);
      boolean nextRider = changerider.great(othKey);

      while (nextRider&&othKey.compareTo(changerider.get("tempPolicyNo")+changerider.get("sequence"))==0) {
	// Key joins the rider type filled to four characters, the change row's mode and the rider's
	// pay period, matching the temp file's three key fields.
	String key = TextUtility.fillString(changerider.get("riderType"),4,false)+change.get("mode")+
                     changerider.get("payPeriod");

	String premium = changerider.get("premium");
	String extprem = changerider.get("extraPrem");
	String benefit = changerider.get("saleBenefit");
	// Change type T negates all three amounts by subtracting them from zero, so those rows reduce
	// the totals; for example, a premium of 500 is added as -500.
	if (changerider.get("changeType").compareTo("T")==0) {premium = M.subnum("0",premium);
	                                                      extprem = M.subnum("0",extprem);
	                                                      benefit = M.subnum("0",benefit);}

        // An existing row for the key accumulates the amounts; otherwise a zero-initialised row is
        // created with them as its first values.
        if (tempRec.equal(key)) {
           tempRec.set("submitStd", M.addnum(tempRec.get("submitStd"),premium));
           tempRec.set("submitExt", M.addnum(tempRec.get("submitExt"),extprem));
           tempRec.set("submitBenf",M.addnum(tempRec.get("submitBenf"),benefit));
           tempRec.update();
        } else {
	   tempRec.newRecord();
	   tempRec.initRecord('0');

	   tempRec.set("riderType",changerider.get("riderType"));
	   tempRec.set("mode",change.get("mode"));
	   tempRec.set("payPeriod",changerider.get("payPeriod"));

	   //record
	   tempRec.set("submitStd",premium);
	   tempRec.set("submitExt",extprem);
	   tempRec.set("submitBenf",benefit);

	   tempRec.add();
       }

        nextRider = changerider.next();
      }
      next = change.next();
    }


    // Which dsub files are scanned depends on the plan type and the pay date.
    String[]dsub = SMFunction.dsubFiles(AppFnc.whichPlanType(application.get("planCode")),application.get("payDate"));
    for (int x=0;x<dsub.length;x++){
    Mrecord dsubRec = CFile.opens(dsub[x]);
    dsubRec.start(1);
    boolean nextDs = dsubRec.equal(tempNo);

    while (nextDs&&dsubRec.get("tempPolicyNo").compareTo(tempNo)==0) {
	 // Only rows with currentStatus P and payStatus N add their saleBenefit to paidComm.
	 if (dsubRec.get("currentStatus").compareTo("P")==0&&dsubRec.get("payStatus").compareTo("N")==0)
	 paidComm = M.addnum(paidComm,dsubRec.get("saleBenefit"));
      nextDs = dsubRec.next();
    }
   }
  }
}
