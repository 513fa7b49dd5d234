package rte.bl.underwrite.directmarketing;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import utility.cfile.TempFile;
import utility.support.DateInfo;

class SummaryDMPolicyByStatus {
  /**
   * Working table with one row per year+type key, holding a policy total and one 7-character
   * zero-padded counter per status column.
   */
  TempFile temp;

  SummaryDMPolicyByStatus() {
    try {
      // Starting month as a two-digit year and two-digit month; each loop pass reads
      // dmapplication<yymm>@cunderwrite and then advances it.
      String yymm = "4511";
      Mrecord ordmast = Masic.opens("ordmast@mstpolicy");
      Mrecord indmast = Masic.opens("indmast@mstpolicy");
      temp = new TempFile(new String[] { "year", "type", "noPolicy", "stI", "stZ", "stL", "stA", "stD",
          "stE", "stO", "stS", "stT", "stU", "stX", "stF", "stW", "stK", "etc" }, new int[] { 4, 1, 7, 7,
              7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7 });
      // Single key on year and type, so seeks use the concatenation, e.g. "2545" + "O".
      temp.setNoOfKey(1);
      temp.setKey(0, new String[] { "year", "type" });

      int totYear = M.ctoi(DateInfo.sysDate().substring(2, 6)) - 45;
      while (true) {
        Mrecord dmapp = Masic.opens("dmapplication" + yymm + "@cunderwrite");
        dmapp.start(1);
        int idxYear = M.ctoi(yymm.substring(0, 2)) - 45;
        for (boolean more = dmapp.first(); more; more = dmapp.next()) {
          Record mast = null;
          // The two year digits of yymm get a 25 prefix, e.g. 4511 gives year 2545.
          String year = "25" + yymm.substring(0, 2);
          String field = "";
          // ordmast is tried first and indmast only when ordmast has no matching policy; an
          // application found in neither adds nothing.
          if (ordmast.equal(dmapp.get("policyNo"))) {
            mast = ordmast.copy();
            field = pField(ordmast.get("policyStatus1"));
            // A second character of 0 counts under type O and 1 under type P; any other character
            // leaves the application uncounted.
            if (ordmast.get("policyNo").charAt(1) == '0') {
              //check ว่ามี record ของปีนี้ แบบ O แล้วหรือยัง
              if (temp.equal(year + "O")) {
                // Existing row: bump the total and the status counter, each kept at 7 characters.
                // Example: 0000041 plus 0000001 gives 0000042.
                temp.set("noPolicy", M.setlen(M.addnum(temp.get("noPolicy"), "0000001"), 7));
                temp.set(field, M.setlen(M.addnum(temp.get(field), "0000001"), 7));

                temp.update();
              } else {
                // First application for this year and type: initTempFile adds a row that already
                // counts it once, so no increment follows.
                initTempFile(year, "O", ordmast.get("policyStatus1"));
              }
              if (ordmast.get("policyStatus1").charAt(0) == 'K') {
                System.out.println(ordmast.get("policyNo") + " " + ordmast.get("policyStatus1"));
              }
            } else if (ordmast.get("policyNo").charAt(1) == '1') {
              //check ว่ามี record ของปีนี้ แบบ P แล้วหรือยัง
              if (temp.equal(year + "P")) {
                temp.set("noPolicy", M.setlen(M.addnum(temp.get("noPolicy"), "0000001"), 7));
                temp.set(field, M.setlen(M.addnum(temp.get(field), "0000001"), 7));

                temp.update();
              } else {
                initTempFile(year, "P", ordmast.get("policyStatus1"));
              }
            }

          } else if (indmast.equal(dmapp.get("policyNo"))) {
            field = pField(indmast.get("policyStatus1"));
            if (temp.equal(year + "I")) {
              temp.set("noPolicy", M.setlen(M.addnum(temp.get("noPolicy"), "0000001"), 7));
              temp.set(field, M.setlen(M.addnum(temp.get(field), "0000001"), 7));

              temp.update();
            } else {
              initTempFile(year, "I", indmast.get("policyStatus1"));
            }

          }

        }
        // Advance one month; a result ending in 13 rolls to month 01 of the next year, e.g. 4512
        // gives 4513, which becomes 4601.
        yymm = M.inc(yymm);
        if (M.cmps(yymm.substring(2), "13") == 0) {//เลยเดือน 12 ขึ้นปีใหม่
          yymm = M.inc(yymm.substring(0, 2)) + "01";
        }

        // Compared with characters 2 to 5 of the system date. The month just read is already
        // counted when this fires, and the table is printed once before break ends the loop.
        if (M.cmps(yymm, DateInfo.sysDate().substring(2, 6)) > 0) {
          System.out.println("-----TempSize =" + temp.fileSize());
          // แถวละหนึ่งบรรทัดของรายงาน; คอลัมน์ 0 = หัวข้อ, 1 = รหัสสถานะ, ที่เหลือ = ปี/แบบ จาก temp
          String[][] report = new String[22][temp.fileSize() + 2];
          report[0][0] = M.stou("ปีที่อนุมัติกรมธรรม์");
          report[0][1] = "";
          report[1][0] = M.stou("แบบประกัน");
          report[1][1] = "";
          report[2][0] = M.stou("\u0e08\u0e33\u0e19\u0e27\u0e19\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e3a\u0e4c");
          report[2][1] = "";
          report[3][0] = M.stou("มีผลบังคับ");
          report[3][1] = M.stou("สถานะ");

          report[4][0] = "";
          report[4][1] = "I";
          report[5][0] = M.stou("จำนวนคงเหลือ");
          report[5][1] = "%";

          report[6][0] = M.stou("ขาดผลบังคับ(ไม่มีมูลค่า)");
          report[6][1] = M.stou("L");
          report[7][0] = "";
          report[7][1] = "%";

          report[8][0] = M.stou("ขาดผลเกิน 5 ปี");
          report[8][1] = M.stou("Z");
          report[9][0] = M.stou("ขยายเวลา");
          report[9][1] = "A";
          report[10][0] = M.stou("มรณกรรม");
          report[10][1] = "D";
          report[11][0] = M.stou("ขอปิดบัญชีขยายเวลา");
          report[11][1] = "E";
          report[12][0] = M.stou("ขาดผลบังคับจากการขยายเวลา");
          report[12][1] = "O";
          report[13][0] = M.stou("เวนคืนกรมธรรม์");
          report[13][1] = "S";

          report[14][0] = "";
          report[14][1] = "%";
          report[15][0] = M.stou("สิ้นสุดความคุ้มครอง (PA)");
          report[15][1] = "K";
          report[16][0] = M.stou("ขอปิดบัญชีรับเงินสำเร็จ");
          report[16][1] = "U";
          report[17][0] = M.stou("บอกล้างสัญญา");
          report[17][1] = "X";
          report[18][0] = M.stou("ยกเลิกโดยการใช้สิทธิ์ FREE LOOK PERIOD");
          report[18][1] = "#";
          report[19][0] = "";
          report[19][1] = "%";
          report[20][0] = M.stou("กรมธรรม์ที่ไม่รับประกันในปีต่อไป");
          report[20][1] = "W";

          report[21][0] = M.stou("สถานะอื่นๆ");
          report[21][1] = "";
          // Data columns start at index 2 and are filled in temp key order.
          int i = 2;
          System.out.println("-----before temp.first report.length:" + report.length);
          for (boolean hasTemp = temp.first(); hasTemp; hasTemp = temp.next()) {

            report[0][i] = temp.get("year");
            if (temp.get("type").charAt(0) == 'O') {
              report[1][i] = M.stou("รายงวด");
            } else if (temp.get("type").charAt(0) == 'P') {
              report[1][i] = "PA";
            } else if (temp.get("type").charAt(0) == 'I') {
              report[1][i] = M.stou("รายเดือน");
            }
            report[2][i] = M.edits(temp.get("noPolicy"));
            report[3][i] = "";
            report[4][i] = M.edits(temp.get("stI"));
            // Percentage rows use integer arithmetic and truncate: stI 37 with noPolicy 120 gives
            // 3700 / 120 = 30.
            report[5][i] = M.itoc(M.ctoi(temp.get("stI")) * 100 / M.ctoi(temp.get("noPolicy")));
            report[6][i] = M.edits(temp.get("stL"));
            report[7][i] = M.itoc(M.ctoi(temp.get("stL")) * 100 / M.ctoi(temp.get("noPolicy")));
            report[8][i] = M.edits(temp.get("stZ"));
            report[9][i] = M.edits(temp.get("stA"));
            report[10][i] = M.edits(temp.get("stD"));
            report[11][i] = M.edits(temp.get("stE"));
            report[12][i] = M.edits(temp.get("stO"));
            report[13][i] = M.edits(temp.get("stS"));
            report[14][i] = M.itoc(M.ctoi(temp.get("stS")) * 100 / M.ctoi(temp.get("noPolicy")));
            report[15][i] = M.edits(temp.get("stK"));
            report[16][i] = M.edits(temp.get("stU"));
            report[17][i] = M.edits(temp.get("stX"));
            report[18][i] = M.edits(temp.get("stF"));
            report[19][i] = M.itoc(M.ctoi(temp.get("stF")) * 100 / M.ctoi(temp.get("noPolicy")));
            report[20][i] = M.edits(temp.get("stW"));
            report[21][i] = M.edits(temp.get("etc"));
            i++;
          }

          // Printed transposed: each output line is one column joining all 22 rows with |. The
          // first two lines hold the labels and status codes, and each later line is one year and
          // type.
          for (int ii = 0; ii < i; ii++) {
            String line = "";
            for (int ij = 0; ij < report.length; ij++) {
              line += report[ij][ii] + "|";
            }
            System.out.println(line);
          }

          break;
        }

        System.out.println("yymm:" + yymm);
      }
    } catch (Exception ex) {
      // Any exception ends the run with only its message printed, and no table is printed for the
      // counts gathered so far.
      System.out.println("error:" + ex.getMessage());
    }

  }

  /**
   * Adds a row for a new year+type with total 1, every status counter at zero and this status's
   * counter at 1. Callers reach it only after the seek for that key found nothing.
   */
  void initTempFile(String year, String type, String status) {
    temp.newRecord();
    temp.set("year", year);
    temp.set("type", type);
    temp.set("noPolicy", "0000001");
    temp.set("stI", "0000000");
    temp.set("stL", "0000000");
    temp.set("stZ", "0000000");
    temp.set("stA", "0000000");
    temp.set("stD", "0000000");
    temp.set("stE", "0000000");
    temp.set("stO", "0000000");
    temp.set("stS", "0000000");
    temp.set("stT", "0000000");
    temp.set("stU", "0000000");
    temp.set("stX", "0000000");
    temp.set("stF", "0000000");
    temp.set("stW", "0000000");
    temp.set("stK", "0000000");
    temp.set("etc", "0000000");
    temp.set(pField(status), "0000001");
    temp.add();

  }

  /**
   * Maps the first character of a status to its counter column: # maps to stF and any unlisted
   * character to etc. An empty status throws StringIndexOutOfBoundsException from charAt(0).
   */
  String pField(String st) {
    switch (st.charAt(0)) {
      case 'I':
        return "stI";

      case 'L':
        return "stL";

      case 'Z':
        return "stZ";

      case 'A':
        return "stA";

      case 'D':
        return "stD";

      case 'E':
        return "stE";

      case 'O':
        return "stO";

      case 'S':
        return "stS";

      case 'T':
        return "stT";

      case 'U':
        return "stU";

      case 'X':
        return "stX";

      case '#':
        return "stF";

      case 'W':
        return "stW";
      case 'K':
        return "stK";

      default:
        return "etc";
    }
  }

  /**
   * The constructor does the whole count and print, so creating the object is the run.
   */
  public static void main(String[] args) {

    new SummaryDMPolicyByStatus();

  }

}
