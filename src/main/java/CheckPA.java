/*
 * Reads three text files of policy lines. For each listed policy found in the ordinary master, it
 * prints the policy's print-queue entry. When the policy is also in a fixed daily file and the
 * reinsurance file, it clears that record's reserve and rewrites its policyDate.
 */
import java.io.FileInputStream;
import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.support.DateInfo;

class CheckPA {

  public static void main(String[] arg) {

    try {
      // Without an argument, the date checked is M.nextdate of the system date with offset -1.
      // Exit status is 0 on success and 2 on any exception.
      if (arg.length == 0)
        new CheckPA().reinsPAPolicy(M.nextdate(DateInfo.sysDate(), -1));
      else
        new CheckPA().reinsPAPolicy(arg[0]);
      System.exit(0);
    } catch (Exception e) {
      System.exit(2);
    }

  }

  void reinsPAPolicy(String issuedDate) throws Exception {
    try {
      // receiptDate, M.nextdate of issuedDate with offset -3, is appended to the first and third
      // file names but not to the cheque file name.
      String receiptDate = M.nextdate(issuedDate, -3);
      System.out.println("CheckDate - " + issuedDate);
      Mrecord rexdf = CFile.opens("rekpfile@cunderwrite");
      Mrecord ordmast = CFile.opens("ordmast@mstpolicy");
      Mrecord ircfile = CFile.opens("orctrl@receipt");
      ircfile.start(1);
      Mrecord dailyfile = CFile.opens("daily255504@cunderwrite");
      dailyfile.start(1);
      System.out.println("Data of : " + issuedDate);
      Mrecord printqueue = Masic.opens("laser_printqueue@cunderwrite");
      printqueue.start(1);
      String[] filename = {"/home/oper/credit", "/home/oper/chequenotok", "/home/oper/moneynotok@notagent"};
      for (int a = 0; a < filename.length; a++) {
        FileInputStream i = null;
        FileOutputStream choKZ = null;
        byte[] b = null;
        try {
          i = new FileInputStream(filename[a] + (a != 1 ? receiptDate : "") + ".txt");
          // The buffer is sized from available() and filled by one read; a file that cannot be
          // opened is reported and skipped.
          b = new byte[i.available()];
          i.read(b);
          if (a == 1) // the cheque file is emptied once read
            choKZ = new FileOutputStream(filename[a] + ".txt");
        } catch (Exception e0) {
          System.out.println("Cannot open : " + e0.getMessage());
          continue;
        }
        String t[] = new String(b).split("\n");
        for (int ll = 0; ll < t.length; ll++) {
          // Each line's policy key is the text before its first colon.
          if (ordmast.equal(t[ll].split(":")[0])) {
            System.out.println(ordmast.get("policyNo"));
            if (printqueue.equal(ordmast.get("branch") + "R" + ordmast.get("policyNo")))
              System.out.println(printqueue.get("policyNo") + " " + printqueue.get("waterMark") + " " + printqueue.get("plainPaper") + " " + printqueue.get("ownerCard"));
            if (dailyfile.equal(ordmast.get("policyNo"))) {
              if (rexdf.equal(ordmast.get("policyNo"))) {
                System.out.println("Rein - " + rexdf.get("policyNo") + " " + rexdf.get("effectiveDate") + " " + rexdf.get("reserve"));
                rexdf.set("reserve", "");
                // The new policyDate is the fixed prefix used in the daily file name followed by
                // the daily record's policyDate.
                rexdf.set("policyDate", "255504" + dailyfile.get("policyDate"));
                rexdf.update();
              }
            }
          }
        }
      }
    } catch (Exception e) {
      System.out.println("Error = " + e.getMessage());
      // Rethrown after printing so main exits with status 2.
      throw e;
    }
  }
}
