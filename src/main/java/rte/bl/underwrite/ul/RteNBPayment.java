/*
 * Prepares a payment TempFile over the NB.PAYMENT layout with two keys and picks the submit source
 * by mode: 'U' names the uldsubmit file, and any other mode passes the submit-file name to
 * SMFunction.dsubFiles.
 */
package rte.bl.underwrite.ul;

import java.util.Vector;

import manit.Record;

import rte.CheckParam;

import utility.branch.SMFunction;
import utility.cfile.TempFile;
import utility.ul.underwrite.NB;

public class RteNBPayment{
  //param [0] : mode ('U' or other), [1] : yymm, [2] : submit-file name
  public boolean paramOK(Object o){ return CheckParam.checkStringArray(o,0); }

  public Object result(Object o)throws Exception{
    String[] param = (String[])o;

    // An empty mode string makes charAt(0) throw StringIndexOutOfBoundsException.
    char mode = param[0].charAt(0);
    String yymm = param[1];
    String dsubName = param[2];
    Vector rkey = new Vector();
  
    String[] fname;

    Record payment = NB.initRecord(NB.PAYMENT);
    TempFile tf = new TempFile(payment);
    tf.setNoOfKey(2);
    tf.setKey(0,new String[]{"submitNo"});
    // Key 1 orders records by payDate, and by submitNo within the same date.
    tf.setKey(1,new String[]{"payDate","submitNo"});

    if(mode == 'U'){
      fname = new String[]{"uldsubmit"};
    } else {
      SMFunction.dsubFiles(dsubName);
    }
    
    
    return rkey;
  }

}
