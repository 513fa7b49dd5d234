package rte.bl.underwrite.report;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.underwrite.MiscFnc;

/**
 * Implements UnwRpt so that makeReport can be called as the report entry point; the temp files are
 * fields so that addDetail can write into tmp3 while startSearch walks tmp1 and tmp2.
 */
public class RtePrintUnderwrite
    implements UnwRpt {
  TempMasicFile tmp1, tmp2, tmp3;
  /**
   * app and claim are reassigned on each addDetail call; over2year reads whichever claim record is
   * current at that point.
   */
  Mrecord em, app, daily, claim;
  String yymm; // yyyymm
  String inpM;
  boolean chkMM = false;

  public RtePrintUnderwrite() {
  }

  /**
   * args must hold at least three entries: the app server, the output file name and the yyyymm
   * period passed to startSearch. With fewer entries the array access throws.
   */
  public void makeReport(String[] args) throws Exception {
    System.out.println("== RtePostUnderwrite ==");

    System.out.println("args length = " + args.length);
    String appServ = args[0];
    String fileName = args[1];

    System.out.println("appserv  = " + appServ);
    System.out.println("filename = " + fileName);

    startSearch(args[2]);

    // An empty result writes nothing to the file and records status 2 instead of 1.
    if (tmp3.fileSize() == 0) {
      RteRpt.insertReportStatus(appServ, fileName, 2);
      return;
    }

    System.out.println("size -->" + tmp3.fileSize());

    RteRpt.recToTemp(tmp3, fileName);

    System.out.println("write record -------complete--------");

        RteRpt.insertReportStatus(appServ, fileName,  1);

    System.out.println("write report status --------complete---------");
  }

  /**
   * Reads one daily file per month, walking back from the input month. It matches each record to
   * its application and underwriter and accumulates case counts in tmp1 and tmp2. It then merges
   * both into tmp3, which addDetail fills with claim counters, and finally stamps every row with
   * the shared totals n1, n5 and sumP.
   */
  private void startSearch(String input) throws Exception {
    boolean found, found1, found3;
    int usec = 0;
    String tmp1Header[] = {
        "section", "employeeNo", "empName", "policyNo", "policyType",
        "underwriter", "effectiveDate", "caseOrd1", "caseInd1"
        , "position"
    };
    String tmp2Header[] = {
        "section", "employeeNo", "empName", "policyNo", "policyType",
        "underwriter", "effectiveDate", "caseOrd2", "caseInd2"
        , "position"
    };
    // Each width lines up by position with the header array of the same temp file, so the two
    // arrays must keep the same length.
    int size1[] = {
        4, 7, 70, 8, 1, 7, 8, 6, 6, 2
    };
    int size2[] = {
        4, 7, 70, 8, 1, 7, 8, 6, 6, 2
    };
    String key1[] = {
        "employeeNo"}, key2[] = {
        "employeeNo"};

    String tmp3Header[] = {
        "empName", "empNo", "section",
        "caseOrd1", "pay1", "wash1", "wash2", "caseInd1",
        "pay2", "wash3", "caseOrd2", "pay3", "wash4", "wash5", "caseInd2",
        "pay4", "wash6", "position", "n1", "n5", "sumP"
    };

    String recHeader[] = {
        "empName", "empNo", "caseOrd1", "pay1", "wash1", "wash2", "caseInd1",
        "pay2", "wash3", "caseOrd2", "pay3", "wash4", "wash5",
        "caseInd2", "pay4", "wash6", "position"
    };

    // The 21 widths follow tmp3Header name by name.
    int size3[] = {
        70, 7, 4,
        6, 4, 4, 4, 6, 4,
        4, 6, 4, 4, 4, 6,
        4, 4, 2, 6, 6, 6
    };

    int size4[] = {
        70, 7,
        6, 4, 4, 4, 6, 4,
        4, 6, 4, 4, 4, 6,
        4, 4, 2
    };

    String key3[] = {
        "empNo"}
        , key4[] = {
        "empNo"};

    String key5[] = {
        "position", "empNo"};

    tmp1 = new TempMasicFile("rptcunw", tmp1Header, size1);
    System.out.println("build tmp file -----------");
    tmp1.keyField(true, true, key1);
    tmp1.buildTemp();
    // Seeds the record buffer with '0' characters, which the counter fields start from before
    // M.inc raises them.
    tmp1.set('0');

    tmp2 = new TempMasicFile("rptcunw", tmp2Header, size2);
    System.out.println("build tmp file -----------");
    tmp2.keyField(true, true, key2);
    tmp2.buildTemp();

    tmp2.set('0');

    int count = 0;
    int months = 0;
    String countA = "0";
    String sumAll = "0";
    String countSum = "0";
    // Slots 1 to 5 follow the first character of the section code; slots 0 and 6 are never
    // changed.
    String sumSection[] = {
        "0", "0", "0", "0", "0", "0", "0"};
    String sumFinal[] = {
        "0", "0", "0", "0", "0", "0", "0"};
    String aaa = "0";
    Mrecord emp;
    String yymm = ""; // yyyymm
    String YYYYMM; // yyyymm
    Mrecord daily, appln;
    String a1;

    System.out.println("---------- search ----------");
    System.out.println("input = " + input);

    yymm = input;

    emp = Masic.opens("employee@cunderwrite");
    // walk back one month at a time, as many months as the input's month number
    for (int m = 0;
         m < M.ctoi(input.substring(4, 6));
         m++) {

      daily = Masic.opens("daily" + yymm + "@cunderwrite");
      for (found1 = daily.first(); found1;
           found1 = daily.next()) {
        // Daily records without an attachment are not counted at all.
        if (daily.get("attachment").trim().length() == 0) {
          continue;
        }

        YYYYMM = daily.get("yymm");
        // The application file is chosen by the month stored in the daily record, not by the loop
        // month.
        if ( (M.cmps(YYYYMM, "0000")) > 0) {
          a1 = daily.get("applicationNo");
          appln = Masic.opens("appln" + YYYYMM + "@cunderwrite");
          found = appln.equal(a1);
          if (found) {
            found = emp.equal(appln.get("underwriter"));
            if (found) {

              String section =
                  MiscFnc.toUnderwrite(emp.get("section"));
              // 1 first time
              if (usec == 0) {
                // equal positions on an existing employee row so its counters keep growing; when
                // the row is absent the key is set here and the row is inserted below.
                boolean keyed = tmp1.equal(emp.get("employeeNo"));
                if (!keyed) {
                  tmp1.set("employeeNo", emp.get("employeeNo"));
                }
                tmp1.set("section", section);
                tmp1.set("empName",
                         emp.get("firstName") + " " + emp.get("lastName"));

                tmp1.set("position", emp.get("position"));
                tmp1.set("policyNo", daily.get("policyNo"));
                tmp1.set("policyType", daily.get("policyType"));
                tmp1.set("underwriter", appln.get("underwriter"));
                tmp1.set("effectiveDate", appln.get("effectiveDate"));

                if (daily.get("policyType").equals("O")) {
                  tmp1.set("caseOrd1", M.inc(tmp1.get("caseOrd1")));
                }
                else if (daily.get("policyType").equals("I")) {
                  tmp1.set("caseInd1", M.inc(tmp1.get("caseInd1")));
                }

                if (!keyed) {
                  tmp1.insert();
                }
                else {
                  tmp1.update();
                }
              } // usec==0

              // 2. second time
              boolean keyed2 = tmp2.equal(emp.get("employeeNo"));
              if (!keyed2) {
                tmp2.set("employeeNo", emp.get("employeeNo"));
              }
              tmp2.set("section", section);
              tmp2.set("empName",
                       emp.get("firstName") + " " + emp.get("lastName"));

              tmp2.set("position", emp.get("position"));
              tmp2.set("policyNo", daily.get("policyNo"));
              tmp2.set("policyType", daily.get("policyType"));
              tmp2.set("underwriter", appln.get("underwriter"));
              tmp2.set("effectiveDate", appln.get("effectiveDate"));

              if (daily.get("policyType").equals("O")) {
                tmp2.set("caseOrd2", M.inc(tmp2.get("caseOrd2")));
              }
              else
              if (daily.get("policyType").equals("I")) {
                tmp2.set("caseInd2", M.inc(tmp2.get("caseInd2")));
              }

              if (!keyed2) {
                // Inserting happens once per employee, so sumSection counts distinct employees by
                // the first character of their section code. Codes outside 1 to 5 are counted
                // nowhere, and M.setlen keeps each count two characters wide.
                tmp2.insert();

                // count new employees per section
                switch (section.charAt(0)) {
                    case '1':
                        sumSection[1] = M.setlen(M.inc(sumSection[1]), 2);
                        break;
                    case '2':
                        sumSection[2] = M.setlen(M.inc(sumSection[2]), 2);
                        break;
                    case '3':
                        sumSection[3] = M.setlen(M.inc(sumSection[3]), 2);
                        break;
                    case '4':
                        sumSection[4] = M.setlen(M.inc(sumSection[4]), 2);
                        break;
                    case '5':
                        sumSection[5] = M.setlen(M.inc(sumSection[5]), 2);
                        break;
                } //case

              }
              else {
                tmp2.update();
              }
              count++;

            } //if
          } //if

        } //if YYYYMM
      } // found

      // previousYYYYMM turns month 01 into month 12 of the year before.
      yymm = previousYYYYMM(yymm);
      countSum = M.addnum(countSum, M.itoc(count));
      months++;

      sumFinal[1] = M.addnum(sumFinal[1], sumSection[1]);
      sumFinal[2] = M.addnum(sumFinal[2], sumSection[2]);
      sumFinal[3] = M.addnum(sumFinal[3], sumSection[3]);
      sumFinal[4] = M.addnum(sumFinal[4], sumSection[4]);
      sumFinal[5] = M.addnum(sumFinal[5], sumSection[5]);

      System.out.println("YYYYMM = " + yymm);
    } //for m

    M.divide(countSum, M.itoc(months), 2);

    System.out.println("------------- add tmp1");
    // tmp3 combines the first and second sets of counts into one row per employee number.
    tmp3 = new TempMasicFile("rptcunw", tmp3Header, size3);
    System.out.println("build tmp file -----------");
    tmp3.keyField(true, true, key3);
    tmp3.buildTemp();
    tmp3.set('0');

    // mendata counts the rows newly inserted from tmp1 and is later written to every row as n1.
    int mendata = 0;
    System.out.println("tmp1---------------------------");

    System.out.println("sumSection 1 = " + sumSection[1]);
    System.out.println("sumSection 2 = " + sumSection[2]);
    System.out.println("sumSection 3 = " + sumSection[3]);
    System.out.println("sumSection 4 = " + sumSection[4]);
    System.out.println("sumSection 5 = " + sumSection[5]);

    for (found1 = tmp1.first(); found1; found1 = tmp1.next()) {

      boolean keyed = tmp3.equal(tmp1.get("employeeNo"));
      if (!keyed) {
        tmp3.set("empNo", tmp1.get("employeeNo"));
      }

      tmp3.set("empName", tmp1.get("empName"));
      tmp3.set("position", tmp1.get("position"));
      tmp3.set("section", tmp1.get("section"));
      tmp3.set("caseOrd1", tmp1.get("caseOrd1"));
      tmp3.set("caseInd1", tmp1.get("caseInd1"));

      // addDetail raises the claim counters on the tmp3 buffer that was just set, so it must run
      // before that buffer is inserted or updated.
      addDetail("1", tmp1.get("underwriter"), tmp1.get("policyNo"), input);

      if (!keyed) {
        tmp3.insert();
        mendata++;
      }

      else {
        tmp3.update();
      }

    } //for outer

    System.out.println("tmp2---------------------------");
    // tmp2 is filled from the same matches as tmp1, so this pass usually finds each employee
    // already in tmp3 and updates the row with the second set of counts.
    for (found3 = tmp2.first(); found3; found3 = tmp2.next()) {

      boolean keyed = tmp3.equal(tmp2.get("employeeNo"));
      if (!keyed) {
        tmp3.set("empNo", tmp2.get("employeeNo"));
      }

      tmp3.set("empName", tmp2.get("empName"));
      tmp3.set("position", tmp2.get("position"));
      tmp3.set("section", tmp2.get("section"));
      tmp3.set("caseOrd2", tmp2.get("caseOrd2"));
      tmp3.set("caseInd2", tmp2.get("caseInd2"));

      // Index "2" directs the claim counts into pay3, wash4, wash5, pay4 and wash6.
      addDetail("2", tmp2.get("underwriter"), tmp2.get("policyNo"), input);

      if (!keyed) {
        tmp3.insert();
      }
      else {
        tmp3.update();
      }

    } //for

    String used[] = {
        "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0",
        "0"};
    String a2L = "0";
    String a5L = "0";

    for (int m = 1; m < 6; m++) {
      sumAll = M.addnum(sumAll, sumFinal[m]);
    }
    // Averages the section sum over the input month number. For example, a sum of 10 with month 05
    // gives 2, divided to two decimal places.
    String sumTotal = M.divide(sumAll, input.substring(4, 6), 2);

    // Passes 1 to 5 stamp each record of that section with that section's total; pass 6 then
    // sets n1 and n5 on every record and keeps the sumP already set for its section.
    for (int m = 1; m < 7; m++) {
      for (found3 = tmp3.first(); found3; found3 = tmp3.next()) {
        // The section is compared with the one-digit pass number, so only sections stored as "1"
        // to "5" get a sumP.
        if ( (M.cmps(tmp3.get("section"), M.itoc(m)) == 0) || (m == 6)) {

          tmp3.set("n1", M.itoc(mendata));
          tmp3.set("n5", sumTotal);
          if (m < 6) tmp3.set("sumP", sumFinal[m]);

          tmp3.update();
        }

      }
    }
    System.out.println("-------------------------------------------------------");
  }

  /**
   * Scans claims from the first underwriter key not below the given one, for as long as the
   * underwriter matches. Each claim whose void date falls in the input's year and month raises
   * counters on tmp3's current buffer. Which counters change depends only on tmpIndex and the
   * claim's own policyType, reason and result fields.
   */
  public void addDetail(String tmpIndex, String underwriter,
                        String policyNo, String input) {
    claim = Masic.opens("unwmisclaim@cunderwrite");
    boolean found1;
    found1 = claim.equalGreat(underwriter);
    while (found1 && claim.get("underwriter").equals(underwriter)) {
        app = Masic.opens("appln" + claim.get("yymm") + "@cunderwrite");
        app.start(1);
        app.equal(policyNo);

        // The void date must hold at least six characters; only claims in the input's month are
        // counted.
        if (M.cmps(claim.get("voidDate").substring(0, 6),
                   input.substring(0, 6)) == 0) {
          if (M.cmps(tmpIndex, "1") == 0) {
            if (claim.get("policyType").equals("O")) {
              // For O claims with reason 01, result 01 counts as pay1 and result 02 as wash1; any
              // other result adds nothing. Every other reason goes to wash2.
              if (claim.get("reason").equals("01")) {
                if (M.cmps(claim.get("result"), "01") == 0) {
                  tmp3.set("pay1", M.inc(tmp3.get("pay1")));
                }

                if (M.cmps(claim.get("result"), "02") == 0) {
                  tmp3.set("wash1", M.inc(tmp3.get("wash1")));
                }
              }

              else {
                tmp3.set("wash2", M.inc(tmp3.get("wash2")));
              }
            }
            else if (claim.get("policyType").equals("I")) {

              tmp3.set("pay2", M.inc(tmp3.get("pay2")));
              tmp3.set("wash3", M.inc(tmp3.get("wash3")));
            } //if
          } // tmp=1

          else {
            if (claim.get("policyType").equals("O")) {
              // In this set any result other than 01 falls to wash4, whereas the first set ignores
              // results other than 01 and 02.
              if (claim.get("reason").equals("01")) {
                if (claim.get("result").equals("01")) {
                  tmp3.set("pay3", M.inc(tmp3.get("pay3")));
                }

                else {
                  tmp3.set("wash4", M.inc(tmp3.get("wash4")));
                }
              }
              else {

                tmp3.set("wash5", M.inc(tmp3.get("wash5")));
              }

            }
            else if (claim.get("policyType").equals("I")) {

              tmp3.set("pay4", M.inc(tmp3.get("pay4")));
              tmp3.set("wash6", M.inc(tmp3.get("wash6")));
            }

          } // tmp!=1
        } // voidDate

      // The loop ends at the end of the claim file or at the first claim belonging to another
      // underwriter.
      found1 = claim.next();

    } //while

  }

    // compares the current claim's void date with the given yyyymmdd date
    public boolean over2year(String input){
    // YYYY is the void year minus the input year. A difference below 2 returns true. At exactly 2,
    // the input month must be earlier than the void month, or equal to it and pass the further
    // check, to return true. The input needs at least eight characters.
    String YYYY = M.subnum(claim.get("voidDate").substring(0, 4), input.substring(0, 4));
    String MM = input.substring(4, 6);
    String DD = input.substring(6, 8);
    String checkYear = claim.get("voidDate").substring(0, 4);

    if (M.cmps(YYYY, "2") < 0) {
      return true;
    }

    if (M.cmps(YYYY, "2") == 0) {

            if (M.cmps(MM,claim.get("voidDate").substring(4, 6)) < 0) {
                      return true;
            }

            else if (M.cmps(claim.get("voidDate").substring(4, 6), MM) == 0) {
              if(M.cmps(DD,claim.get("voidDate").substring(4, 6)) <= 0)
                return true;
              else
                return false;
            }
    }

    return false;
}

/**
 * Takes yyyymm and decrements the month; when the result is the string "00" it becomes "12" and
 * the year is decremented. The method also sets chkMM.
 */
public String previousYYYYMM(String yymm) {
    chkMM = true;
    String mm = yymm.substring(4);
    String yyyy = yymm.substring(0, 4);

    mm = M.dec(mm);

    if (mm.compareTo("00") == 0) {
      mm = "12";
      yyyy = M.dec(yyyy);
    }

    System.out.println("previous = " + yyyy + mm);

    return yyyy + mm;
  }

}
