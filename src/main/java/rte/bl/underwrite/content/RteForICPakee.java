/*
 * Runs the pakee IC search as a Task from a String array: input[0], input[1] and input[2] go to
 * the ICFromPakee constructor. When input[2] is "ic_aids", searchAidsPakee also receives input[3];
 * otherwise startSearch runs. The Result code is -1 for a parameter that is not a String array, 1
 * with the exception message on failure, and 0 on success.
 */
package rte.bl.underwrite.content;

import manit.M;
import manit.rte.Result;
import manit.rte.Task;

public class RteForICPakee implements Task {
  public RteForICPakee() {
  }

  public Result execute(Object in) {
    ///---------- check parameter is array of string --------------------
    if (! (in instanceof String[])) {
      return new Result(M.stou(
          "Parameter must be  Array of String [ 4 ] "), -1);
    }
    String[] input = ( (String[]) in);
    String keyA = input[0];
    String keyB = input[1];
    String refno = input[2];
    try {

      ICFromPakee ipkb = new ICFromPakee(keyA, keyB, refno);
      if (refno.compareTo("ic_aids") == 0) {
        ipkb.searchAidsPakee(input[3]);
      }
      else {
        ipkb.startSearch();
      }
    }
    catch (Exception ex) {
      return new Result(ex.getMessage(), 1);
    }
    return new Result("", 0);
  }
}
