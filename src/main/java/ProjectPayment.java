/*
 * Sets up a temp file keyed by yymm and paymentType, then steps yymm from "5312" while it compares
 * no greater than "5509", printing each value; the loop body reads no data.
 */
import manit.M;

import utility.cfile.TempFile;

class ProjectPayment {
  TempFile tNewCase;
  TempFile tRenew;

  ProjectPayment() {
    try {
    String[] field = {"yymm","paymentType","addressType","case","premium"};
    int[] len = {4,1,1,9,9};
    tNewCase = new TempFile(field,len);
    tNewCase.setNoOfKey(1);
    tNewCase.setKey(0,new String[]{"yymm","paymentType"});
    getNewCase();
    }
    catch(Exception e) {
      System.out.println("Error : "+e.getMessage());
    }
  }
  void getNewCase() throws Exception {
    String yymm = "5312";
    while(M.cmps(yymm,"5509") <= 0) {
      System.out.println("yymm : "+yymm);


      // The next yymm comes from M.inc, and the loop ends once the string compares greater than
      // "5509".
      yymm = M.inc(yymm);
    }

  }

  public static void main(String[] args) {
    new ProjectPayment();
  }
}
