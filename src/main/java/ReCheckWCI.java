/*
 * Reads WCI.csv whole and treats the first eight characters of each line as a policy number. A
 * policy found in firstissue is looked up in the daily file named from the first six characters of
 * its policyDate. A match is printed and, when Insure.canReinsure accepts its plan, sent to
 * ToReinsurance with its yymm and applicationNo.
 */
import insure.Insure;

import java.io.FileInputStream;

import manit.Masic;
import manit.Mrecord;

import rte.bl.underwrite.urte.ToReinsurance;

/**
  * Reinsure กรมธรรม์ตามรายการใน WCI.csv
  */

class ReCheckWCI {

  public static void main(String[] args) {
    try {
      Mrecord firstIssue = Masic.opens("firstissue@mstpolicy");
      FileInputStream in = new FileInputStream("WCI.csv");
      byte[] data = new byte[in.available()];
      in.read(data);
      String[] lines = new String(data).split("\n");
      for (int i = 0; i < lines.length; i++) {
        // A line shorter than eight characters throws here, ending the whole run through the catch
        // with exit code 2.
        if (firstIssue.equal(lines[i].substring(0, 8))) {
          Mrecord daily = Masic.opens("daily"+firstIssue.get("policyDate").substring(0, 6)+"@cunderwrite");
          daily.start(1);
          if (daily.equal(lines[i].substring(0, 8))) {
            System.out.println(lines[i].substring(0, 8) + " " + daily.get("yymm") + " " + daily.get("applicationNo") + " " + firstIssue.get("policyDate"));
            // Fields are read only from the matched daily record, before close.
            if (Insure.canReinsure(daily.get("planCode")))
              new ToReinsurance().result(new String[] {daily.get("yymm"), daily.get("applicationNo")});
          }
          daily.close();
        }
      }
      System.exit(0);
    }
    catch (Exception e) {
      System.out.println("Error --> " + e.getMessage());
      System.exit(2);
    }
  }

}
