/*
 * Walks one region's application file and reconciles records still in status P. Those already in
 * the ordinary master are marked M, and so is their NB application when the master's policyStatus1
 * starts with I. The rest are looked up in the daily file for their policy month. Each hit that
 * also has an NB application is printed, counted and appended as one CR-LF line to a per-branch
 * approve or pending file.
 */
import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.support.CitizenID;
import utility.support.DateInfo;

class CheckNotUpdate {

  public static void main(String[] argv) {
    try {
      new CheckNotUpdate(argv[0]);
    } catch (Exception e) {
      System.out.println("Error = " + e.getMessage());
    }
  }

  CheckNotUpdate(String regionCode) throws Exception {
    Masic.opens("appno@cunderwrite");
    int count = 0;
    Mrecord appln = Masic.opens("appln" + regionCode + "@cunderwrite");
    Masic.opens("indmast@mstpolicy");
    Mrecord ordmast = Masic.opens("ordmast@mstpolicy");
    Mrecord nbapplication = Masic.opens("nbapplication@cbranch");
    Mrecord cancel = Masic.opens("cancelnewpolicy@cunderwrite");
    for (boolean ret = appln.first(); ret; ret = appln.next()) {
      // A record is skipped when its status is not P, when its policyDate equals the system date,
      // or when its policy is in the cancellation file.
      if (appln.get("status").charAt(0) != 'P') {
        continue;
      } else if (appln.get("policyDate").compareTo(DateInfo.sysDate()) == 0) {
        continue;
      } else if (cancel.equal(appln.get("policyNo")))
        continue;
      else if (ordmast.equal(appln.get("policyNo"))) {
        appln.set("status", "M");
        appln.update();
        // ordmast is still on the record found just above, so policyStatus1 belongs to this
        // policy.
        if (nbapplication.equal(appln.get("tempPolicyNo")))
          if (nbapplication.get("applicationStatus").charAt(0) != 'M')
            if (ordmast.get("policyStatus1").charAt(0) == 'I') {
              nbapplication.set("applicationStatus", "M");
              nbapplication.update();
            }
      }
      else {
        // The daily file is opened for each record, named from the first six characters of
        // policyDate, and searched on index 1 by policyNo.
        Mrecord dailyfile = Masic.opens("daily" + appln.get("policyDate").substring(0, 6) + "@cunderwrite");
        dailyfile.start(1);
        if (dailyfile.equal(appln.get("policyNo")))
          if (nbapplication.equal(appln.get("tempPolicyNo"))) {
            count++;
            System.out.println(
                "Status P --> "
                    + appln.get("status")
                    + " "
                    + appln.get("policyNo")
                    + " "
                    + dailyfile.get("idNo")
                    + " "
                    + CitizenID.isCorrectID(appln.get("idNo"))
                    + " "
                    + nbapplication.get("applicationStatus")
                    + " "
                    + appln.get("policyDate"));
            // Approval needs difPrem to pass M.itis against '0' and a valid citizen ID; otherwise
            // the line goes to the pending file. Both files are opened in append mode, so each run
            // adds to earlier output.
            if (M.itis(dailyfile.get("difPrem"), '0') && CitizenID.isCorrectID(appln.get("idNo"))) {
              FileOutputStream outfile = new FileOutputStream("canapprove." + appln.get("branch"), true);
              outfile.write((regionCode + " " + appln.get("applicationNo") + " " + appln.get("tempPolicyNo") + " " + appln.get("idNo") + " " + appln.get("policyNo")).getBytes());
              outfile.write(13);
              outfile.write(10);
              outfile.close();
            }
            else {
              FileOutputStream outfile = new FileOutputStream("pendingpol." + appln.get("branch"), true);
              outfile.write((regionCode + " " + appln.get("applicationNo") + " " + appln.get("tempPolicyNo") + " " + appln.get("idNo") + " " + appln.get("policyNo")).getBytes());
              outfile.write(13);
              outfile.write(10);
              outfile.close();
            }
          }
      }
    }
    System.out.println("Count=" + count);
    appln.close();
  }
}
