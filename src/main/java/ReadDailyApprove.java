/*
 * Writes a CR LF report, headed by a title line, for one day given as yyyymm followed by the day
 * part. It lists the policyType 'O' records of that month's daily file whose policyDate equals the
 * day part, each with its rider types read from the hrid file named by the record's yymm. Any
 * exception ends the run with only its message printed.
 */
import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.support.DateInfo;

public class ReadDailyApprove {
  public static void main(String[] args) {
    new ReadDailyApprove(args[0]);
  }

  ReadDailyApprove(String dev) {
    readDaily(dev);
  }

  public void readDaily(String devdate) {
    try {
      String yyyymm = devdate.substring(0, 6);
      String ft = devdate.substring(6);
      FileOutputStream output = new FileOutputStream("d" + devdate + ".txt");
      output.write(M.utos("policyDate:branch:policyNo:planCode:riderType"));
      output.write(13);
      output.write(10);
      Mrecord daily = Masic.opens("daily" + yyyymm + "@cunderwrite");
      daily.start(2);
      // policyDate holds only the day part, so the cursor is keyed on ft and the full date is
      // rebuilt as yyyymm plus policyDate for formatting. Rider codes are appended with no
      // separator, so two riders produce one joined field.
      boolean fb = daily.equalGreat(ft);
      while (fb && daily.get("policyDate").compareTo(ft) == 0) {
        if (daily.get("policyType").charAt(0) == 'O') {
          String yymm = daily.get("yymm");
          String appno = daily.get("applicationNo");
          String polno = daily.get("policyNo");
          String rider = "";
          System.out.println("YYMM : " + yymm + " " + polno);
          Mrecord hrid = Masic.opens("hrid" + yymm + "@cunderwrite");
          boolean fr = hrid.equalGreat(appno);
          while (fr && hrid.get("applicationNo").compareTo(appno) == 0) {
            System.out.println("++++++" + daily.get("policyDate") + " " + yyyymm + " " + polno + " " + hrid.get("applicationNo") + " " + hrid.get("riderType"));
            rider = rider + hrid.get("riderType");
            fr = hrid.next();
          }
          output.write(M.utos(DateInfo.formatDate(1, yyyymm + daily.get("policyDate")) + ":" + daily.get("branch") + ":" + polno + ":" + 
                              daily.get("planCode") + ":" + rider));
          output.write(13);
          output.write(10);
        }
        fb = daily.next();
      }
    }
    catch (Exception e) {
      System.out.println("ERROR " + e.getMessage());
    }
  }
}
