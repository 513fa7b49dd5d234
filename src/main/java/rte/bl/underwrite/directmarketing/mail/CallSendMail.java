/*
 * Forwards a mail request vector unchanged to DMSendMail, run on the blcunderwrite remote through
 * PublicRte.getResult. It only logs whether the status was 0 or prints the failure value, and
 * result returns null either way, so callers are never told of a failure.
 */
package rte.bl.underwrite.directmarketing.mail;

import java.util.Vector;

import manit.rte.Result;

import rte.Mrte;

import utility.rteutility.PublicRte;

public class CallSendMail extends Mrte {
  public boolean paramOK(Object o) {
    return o instanceof Vector;
  }
  
  public Object result(Object o) throws Exception {
    callToSend((Vector)o);
    return null;
  }
  
  public void callToSend(Vector vector) {
    System.out.println("Remote -> " + PublicRte.getRemote());
    System.out.println("move call www > blcunderwrite");
    Result result = PublicRte.getResult("blcunderwrite", "rte.bl.underwrite.directmarketing.mail.DMSendMail", vector);
    if (result.status() == 0) {
      System.out.println(" Send OK !!! ");
    } else {
      System.out.println(" Send Fail !! " + (String)result.value());
    } 
  }
  
  public static void main(String[] ss) {
    (new CallSendMail()).callToSend(new Vector());
  }
}
