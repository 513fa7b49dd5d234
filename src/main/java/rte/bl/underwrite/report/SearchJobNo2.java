/*
 * Prints the policy numbers of one employee's concluded jobNo 11 records whose derived period
 * matches sperd, first in postunderwrt and then in hispostunderwrt, using the same loop for both.
 * Each scan starts at post.great on the employee ID and walks forward with next. Records that
 * UnderwrtJob.isConclude rejects are skipped, a period is built for each remaining record and
 * handed with sperd to M.match.
 */
package rte.bl.underwrite.report;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.underwrite.UnderwrtJob;

// ==============================================
// find jobno = 11 on postunderwrt and hispostunderwrt file
// ==============================================
public class SearchJobNo2 {
  SearchJobNo2(String employeeIDs, String sperd) throws Exception {
    Mrecord post = CFile.opens("postunderwrt@cunderwrite");
    for (boolean sk = post.great(employeeIDs); sk; sk = post.next()) {
      // Stopping at the first other employeeID relies on one employee's records lying together
      // after the start position.
      if (!post.get("employeeID").equals(employeeIDs)) break;
      if (!UnderwrtJob.isConclude(post.get("postStatus"))) continue;
      String pperd = "";
      if (M.cmps(post.get("jobNo"), "11") != 0) {
        pperd = post.get("receiveDate").substring(0, 6);
      }
      else {
        String pp = post.get("policyPeriod");
        // The first four characters of policyPeriod are the year part and the rest the month part.
        // When the month part is 10 or more, M.inc is applied to the year part and M.subnum with
        // 09 to the month part; otherwise 03 goes to M.addnum with the month part.
        if (M.cmps(pp.substring(4), "10") >= 0)
          pperd = M.inc(pp.substring(0, 4)) + M.setlen(M.subnum(pp.substring(4), "09", 0), 2);
        else
          pperd = pp.substring(0, 4) + M.setlen(M.addnum(pp.substring(4), "03", 0), 2);
      }
      if (M.match(6, pperd, 0, sperd, 0))
        if (post.get("jobNo").equals("11"))
          System.out.println("policyNo : " + post.get("policyNo"));
    }

    System.out.println("===== search his postunderwrt =====");
    post = CFile.opens("hispostunderwrt@unwpostunderwrite");
    for (boolean sk = post.great(employeeIDs); sk; sk = post.next()) {
      if (!post.get("employeeID").equals(employeeIDs)) break;
      if (!UnderwrtJob.isConclude(post.get("postStatus"))) continue;
      String pperd = "";
      if (M.cmps(post.get("jobNo"), "11") != 0) {
        pperd = post.get("receiveDate").substring(0, 6);
      }
      else {
        String pp = post.get("policyPeriod");
        if (M.cmps(pp.substring(4), "10") >= 0)
          pperd = M.inc(pp.substring(0, 4)) + M.setlen(M.subnum(pp.substring(4), "09", 0), 2);
        else
          pperd = pp.substring(0, 4) + M.setlen(M.addnum(pp.substring(4), "03", 0), 2);
      }
      if (M.match(6, pperd, 0, sperd, 0))
        if (post.get("jobNo").equals("11"))
          System.out.println("policyNo : " + post.get("policyNo"));
    }
  }

  public static void main(String[] args) {
    try {
      // Missing arguments raise ArrayIndexOutOfBoundsException, which is caught and printed like
      // any other failure.
      SearchJobNo2 o = new SearchJobNo2(args[0], args[1]);
    }
    catch (Exception e) {
      System.out.println("error = " + e.getMessage());
    }
  }
}
