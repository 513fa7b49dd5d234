/*
 * Collects the payments submitted for an application and derives the net amount paid. getAllSubmit
 * reads the application, gets the submission file names from RteFunction.dsubFiles by plan type
 * and pay date, and merges qualifying rows into a temp file keyed by payDate plus submitNo.
 * getPaidAmount then calls getNetPayAmount for each merged row. getNetPayAmount uses
 * getPaymentDetail to split a submission into cheque and credit records plus any cash remainder,
 * and sums them.
 */
package rte.bl.underwrite.newcase;

import java.util.Vector;

import layout.underwrite.newcase.Rpaydet;
import layout.underwrite.newcase.Rpayment;

import manit.M;
import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.underwrite.newcase.NB;

public class PaymentInfo {
  public PaymentInfo ( ) { }
  /*---------------------------------------------------------------------------------------------
   * Extend DSub File String
   * Parameter
   * [0] String[] dsubFile
   * Return
   * String[] dsubFile unchanged
   *--------------------------------------------------------------------------------------------*/
  static public String[] extendDs ( String[] dsub ) {
  	return dsub;
  }
  /*---------------------------------------------------------------------------------------------
   * Get All Payment No.
   * Parameter
   * [0] String Policy No.
   * Return
   * TempFile rpayment
   *--------------------------------------------------------------------------------------------*/
  static public TempFile getAllSubmit ( String tmpno ) throws Exception {
    Mrecord app;
    app = CFile.opens("cbranch","nbapplication");
    if (!app.equal(tmpno))
    	throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00a4\u00d3\u00a2\u00cd"));
    // PolicyNo not Found
    TempFile mlay = createTempPayment();
    // An all-zero payDate returns the empty temp file, so getPaidAmount then yields "0".
    if (M.itis(app.get("payDate"),'0')) return mlay;
    String code   = app.get("planCode");
    String[] dsub = extendDs(RteFunction.dsubFiles(NB.planType(code),app.get("payDate")));
    Mrecord temp;
    Vector sreg = new Vector();
    int    nsub = 0;
    for (int i=0; i<dsub.length; i++) {
      temp = CFile.opens(dsub[i]);
      // Key 1 is used so the loop can read every row whose tempPolicyNo equals tmpno.
      temp.start(1);
      for (boolean eof = temp.equal(tmpno);
           eof && (temp.get("tempPolicyNo").compareTo(tmpno) == 0);
           eof = temp.next()) {
        // Rows whose originalStatus starts with B are skipped.
        if (!(temp.get("originalStatus").charAt(0) == 'B')) {
          // sreg spans all files, so a row with the same submitNo, rpNo and sequenceRpno is
          // counted once even when it appears in several files.
          String ssno = temp.get("submitNo")+temp.get("rpNo")+temp.get("sequenceRpno");
          if (!sreg.contains(ssno)) sreg.add(ssno);
          else                      continue;
          
          // Rows with the same payDate and submitNo are merged by adding premiums (500 and 300
          // give 800); the first row's paymentID, rpNo, branch and status are kept.
          if (mlay.equal(temp.get("payDate")+temp.get("submitNo"))) {
            mlay.set("submitAmount",M.addnum(mlay.get("submitAmount"),temp.get("premium")));
            mlay.update();
          }
          else {
            mlay.newRecord();
            mlay.initRecord('0');
            mlay.set("payDate",temp.get("payDate"));
            mlay.set("submitNo",temp.get("submitNo"));
            mlay.set("paymentID",temp.get("paymentID"));
            mlay.set("submitAmount",temp.get("premium"));
            mlay.set("tempRpNo",temp.get("rpNo"));
            mlay.set("submitBranch",temp.get("submitBranch"));
            mlay.set("originalStatus",temp.get("originalStatus"));
            mlay.add();
          }
        }
      }
    }
    return mlay; 
  }
  /*---------------------------------------------------------------------------------------------
   * Get Paid Amount
   * Parameter :
   * [0] String Policy No.
   * Return
   * String Paid Amount
   *--------------------------------------------------------------------------------------------*/
  static public String getPaidAmount ( String policyNo ) throws Exception {
  	// Totals the net amount of each merged submission, starting from "0".
  	TempFile tf = getAllSubmit(policyNo);
  	boolean eof = tf.first();
  	String  pay = "0";
  	while (eof) {
  		pay = M.addnum(pay,getNetPayAmount(tf.get("submitBranch"),
                                       tf.get("paymentID"),
                                       tf.get("submitNo"),
                                       tf.get("submitAmount")));
  		eof = tf.next();
  	}
  	return pay;
  }
  
  static private TempFile createTempPayment ( ) {
    TempFile tf = new TempFile(new Rpayment());
    tf.setNoOfKey(1);
    tf.setKey(0,new String[]{"payDate","submitNo"});
    return tf;
  }
  
  static private TempFile createTempDetail ( ) {
    TempFile tf = new TempFile(new Rpaydet());
    tf.setNoOfKey(1);
    tf.setKey(0,new String[]{"complete"});
    return tf;
  }
    
  static public String getNetPayAmount ( String brno, String payid, String subno, String sum ) throws Exception {
    TempFile pdet = getPaymentDetail(brno,payid,subno,sum);
    boolean  eof = pdet.first();
    String net = "0";
    while (eof) {
      // Each detail row adds its realAmount plus its cashAmount.
      net = M.addnum(net,M.addnum(pdet.get("realAmount"),pdet.get("cashAmount")));
      eof = pdet.next();
    }
    return net;
  }
  
  static public TempFile getPaymentDetail ( String brno, String payid, String subno, String sum ) throws Exception {
    ChequeFile ch = new ChequeFile();
    CreditFile cf = new CreditFile();
    
    String cash = sum;
    TempFile dp = createTempDetail();
    // An all-zero payid skips the cheque and credit lookups, so the whole sum becomes cash.
    if (!M.itis(payid,'0')) {
      Vector vch = ch.getPaymentDetail(brno,payid,subno);
      Vector vcf = cf.getPaymentDetail(brno,payid,subno);
      for (int i=0; i<vch.size(); i++) {
        Record temp = (Record)vch.get(i);
        dp.insertRecord(temp);
        // Each cheque and credit face amount is subtracted from sum. With sum 1000 and one 600
        // cheque, 400 is left as cash.
        cash = M.subnum(cash,temp.get("faceAmount"));
      }
      for (int i=0; i<vcf.size(); i++) {
        Record temp = (Record)vcf.get(i);
        dp.insertRecord(temp); 
        cash = M.subnum(cash,temp.get("faceAmount"));
      }
    }
    System.out.println("CASH = "+cash);
    // remaining amount not covered by cheque or credit is treated as cash
    if (M.cmps(cash,"0") > 0) {
      dp.newRecord();
      dp.set("complete","M");
      dp.set("paymentType","M");
      dp.set("faceAmount",cash);
      dp.set("realAmount",cash);
      dp.set("cashAmount","0");
      dp.add();
    }
    return dp;
  }
}
