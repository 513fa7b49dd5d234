package rte.bl.underwrite.solve;

import manit.Masic;
import manit.Mrecord;

/**
 * Lists applications still without a policy number whose deposit includes a cheque with status
 * "D".
 */
public class DishonorCheque {
  public static void main(String[] args) {
    try {
      boolean ersavail;
      Mrecord nbapplication = Masic.opens("nbapplication@cbranch");
      Mrecord cheque = Masic.opens("cheque@cbranch");
      Mrecord dsubmit = Masic.opens("dsubmit@cbranch");
      nbapplication.start(3);
      dsubmit.start(1);
      cheque.start(1);
      String fromsts = "CUPM";
      String paysts = "234";
      ersavail = nbapplication.equal("00000000");
      // Only records keyed by policy number "00000000" are walked; the loop stops at the first
      // record with a different policy number.
      while (ersavail && nbapplication.get("policyNo").compareTo("00000000") == 0) {
        // The status passes if it occurs inside "CUPM", so any substring, including an empty
        // status, matches.
        if (fromsts.indexOf(nbapplication.get("applicationStatus")) >= 0) {
          String to_temp_id = nbapplication.get("tempPolicyNo");
          String key = to_temp_id;
          boolean chqocc = false;
          boolean dsbavail = dsubmit.equal(key);
          // Scans every submission for this temp policy number, stopping early once a "D" cheque
          // is found.
          while (!chqocc && dsbavail && dsubmit.get("tempPolicyNo").compareTo(key) == 0) {
            if (paysts.indexOf(dsubmit.get("paymentType")) >= 0) {
              String chqkey = dsubmit.get("submitBranch") + dsubmit.get("paymentID");
              boolean onechq = cheque.equal(chqkey);
              // The cheque key is branch plus payment ID, so both submission fields must line up
              // with the cheque record's fields.
              while (!chqocc && onechq && chqkey.compareTo(cheque.get("branch") + cheque.get("paymentID")) == 0) {
                if (cheque.get("status").compareTo("D") == 0) {
                  chqocc = true; break;
                }
                onechq = cheque.next();
              }
            }
            dsbavail = dsubmit.next();
          }
          // The cheque record is still positioned on the matching cheque here because the inner
          // loops stop without advancing.
          if (chqocc) {
            System.out.println(to_temp_id + " " + cheque.get("chequeNo") + " " + cheque.get("status") + 
              " " + nbapplication.get("policyNo") + " " + nbapplication.get("applicationNo"));
          }
        }
        ersavail = nbapplication.next();
      }
    } catch (Exception e) {
      System.out.println("Exception : " + e.getMessage());
    }
  }
}
