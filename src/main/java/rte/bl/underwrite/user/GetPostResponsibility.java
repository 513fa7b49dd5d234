/*
 * Finds who is responsible for a branch, trying function B first and then S. For each function it
 * scans the responsibility records from key function+branch. It returns {employeeID, firstName,
 * lastName} for the first one with an employee record, or {"0000000", "", ""} when none qualifies.
 * Both files are closed through nested finally blocks.
 */
package rte.bl.underwrite.user;

import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

public class GetPostResponsibility extends Mrte {
  
  public boolean paramOK(Object param) {
    return param instanceof String[];  //branchPrefix, branch, branchName/
  }
  
  public Object result(Object param) throws Exception {
    return getPostPerson((String[]) param);
  }
  
  String[] getPostPerson(String[] p) throws Exception {
    String branch = p[1];
    String branchName = p[2];
    Mrecord respn = Masic.opens("responsibility@cunderwrite");
    // employ is opened inside this try, so respn is still closed if opening employ throws.
    try {
    Mrecord employ = Masic.opens("employee@cunderwrite");
    try {
    System.out.println("Starting ");
    String[] tmp = new String[] {"B", "S"};
    for (int i = 0; i < tmp.length; i++) {
      // The scan relies on records being ordered by function then branchCode. It ends at the first
      // record where either differs.
      boolean m = respn.great(tmp[i]+branch);
      while (m) {
        if (respn.get("function").compareTo(tmp[i]) != 0 ||
            respn.get("branchCode").compareTo(branch) != 0) { break; }
        System.out.println("Get Branch --> "+branch+" "+branchName);
        // A responsibility whose employeeID has no employee record is passed over, and the scan
        // moves on.
        if (employ.equal(respn.get("employeeID"))) {
          System.out.println(respn.get("employeeID")+" "+employ.get("firstName")+" "+employ.get("lastName"));
          return new String[] {respn.get("employeeID"), employ.get("firstName"), employ.get("lastName")};
        }
        m = respn.next();
      }
    }
    return new String[] {"0000000", "" ,""};
    } finally {
      employ.close();
    }
    } finally {
      respn.close();
    }
  }

  /**
   * The command-line arguments are used directly as the branchPrefix, branch and branchName array.
   */
  public static void main(String[] args) {
    try {
      new GetPostResponsibility().getPostPerson(args);
    } catch (Exception e) {
      System.out.println("E="+e.getMessage());
    }
  }
}
