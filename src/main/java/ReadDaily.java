/*
 * Offline extracts that scan underwriting daily files, branch new-business files and policy
 * masters, and write matching records as colon-separated text lines ending in LF. The constructor
 * takes two arguments but runs only readByPolicyDate; readData, readDaily and readDataDaily each
 * open their own files and output and share no state with it or with each other. The month-range
 * methods step a yyyymm string with DateInfo.nextMonth until it passes the end month. Each method
 * catches any exception itself, prints its message and stops at the point of failure.
 */
import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.support.DateInfo;

public class ReadDaily {
  public static void main(String[] args) {
    // Both arguments are required, and args[1] reaches readByPolicyDate as yyyymm2.
    new ReadDaily(args[0], args[1]);
  }

  ReadDaily(String yyyymm, String yyyymm2) {
    readByPolicyDate(yyyymm, yyyymm2);
  }

  /**
   * readDaily and readDataDaily declare local st and ft that shadow these fields.
   */
  String st = "25600529";
  String ft = "25600602";

  public void readByPolicyDate(String yyyymm, String yyyymm2) {
    try {
      FileOutputStream output = new FileOutputStream("daily" + yyyymm + ".txt");
      Mrecord daily = Masic.opens("daily256204@cunderwrite");
      daily.start(4);
      Mrecord brafile = Masic.opens("brafile@commontable");
      boolean f = brafile.first();
      while (f) {
        System.out.println("BRANCH = " + brafile.get("branch"));
        // For each branch, the daily index chosen by start(4) is entered at the key "O" plus the
        // branch code. The inner loop stops at the first record whose branch or policyType
        // differs, so only policyType "O" rows of that branch are read.
        boolean fd = daily.equalGreat("O" + brafile.get("branch"));
        while (fd && brafile.get("branch").compareTo(daily.get("branch")) == 0 && daily.get("policyType").compareTo("O") == 0) {
          // hrid is opened for each visited daily record from that record's yymm, including
          // records that the effectiveDate test then rejects.
          Mrecord hrid = Masic.opens("hrid" + daily.get("yymm") + "@cunderwrite");
          // yyyymm must equal the whole effectiveDate string under M.cmps, not just its month
          // part, for a row to match.
          if (M.cmps(daily.get("effectiveDate"), yyyymm) == 0) {
            String appNo = daily.get("applicationNo");
            boolean fr = hrid.equalGreat(appNo);
            while (fr && appNo.compareTo(hrid.get("applicationNo")) == 0) {
              // Rider types are trimmed before comparison, so a padded "D03 " still matches, and
              // one line is written for each matching rider.
              if (hrid.get("riderType").trim().compareTo("D03") == 0 || hrid.get("riderType").trim().compareTo("HCG") == 0) {
                System.out.println("DAILY + " + yyyymm + " " + daily.get("policyNo") + " " + daily.get("policyDate"));
                output.write(M.utos(daily.get("policyNo") + ":" + daily.get("branch") + ":" + daily.get("effectiveDate") 
                                     + ":" + hrid.get("applicationNo") + ":" + hrid.get("riderType") + "\n"));
              }
              fr = hrid.next();
            }
          }
          fd = daily.next();
        }
        f = brafile.next();
      }
    }
    catch (Exception e) {
      System.out.println("ERROR : " + e.getMessage());
    }
  }

  public void readData(String yyyymm) {
    try {
      FileOutputStream output = new FileOutputStream("WZ_" + yyyymm + ".txt");
      Mrecord nbapplication = Masic.opens("nbapplication@cbranch");
      nbapplication.start(4);
      Mrecord brafile = Masic.opens("brafile@commontable");
      Mrecord nbrider = Masic.opens("nbrider@cbranch");
      Mrecord rider = Masic.opens("rider@mstpolicy");
      Mrecord ordmast = Masic.opens("ordmast@mstpolicy");
      String sum = "";
      String premium = "";
      boolean f = brafile.first();
      while (f) {
        System.out.println("BRANCH ::: " + brafile.get("branch"));
        // nbapplication is entered at branch plus yyyymm and read while caseOwnerBranch equals the
        // branch and the first six characters of payDate equal yyyymm. yyyymm must therefore be
        // six characters, and a payDate shorter than six characters throws and ends the whole run.
        boolean fd = nbapplication.equalGreat(brafile.get("branch") + yyyymm);
        while (fd && brafile.get("branch").compareTo(nbapplication.get("caseOwnerBranch")) == 0 && yyyymm.compareTo(nbapplication.get("payDate").substring(0, 6)) == 0) {
          // rp is reset for each application, while sum and premium are declared once before the
          // branch loop.
          String rp = "";
          if (nbapplication.get("planCode").compareTo("WZ") == 0) {
            // Applications whose policyNo passes the M.itis '0' test take their amounts from
            // nbrider by tempPolicyNo; the others read ordmast and rider by policyNo.
            if (M.itis(nbapplication.get("policyNo"), '0')) {
              boolean fr = nbrider.equalGreat(nbapplication.get("tempPolicyNo"));
              while (fr && nbrider.get("tempPolicyNo").compareTo(nbapplication.get("tempPolicyNo")) == 0) {
                // A rider whose contract equals the M.stou string supplies sum and premium, and a
                // later such rider overwrites an earlier one. Every other rider adds its premium
                // to rp through M.addnum.
                if (nbrider.get("contract").compareTo(M.stou("\u00aa\u00c7")) == 0) {
                  sum = nbrider.get("sum");
                  premium = nbrider.get("premium");
                }
                else
                  rp = M.addnum(rp, nbrider.get("premium"));
                // The loop ends when next() fails or the tempPolicyNo comparison fails.
                fr = nbrider.next();
              }
            }
            else {
              // ordmast supplies sum and lifePremium. In the loop below, riders whose riderType,
              // compared untrimmed, differs from the same M.stou string are added into rp.
              if (ordmast.equal(nbapplication.get("policyNo"))) {
                sum = ordmast.get("sum");
                premium = ordmast.get("lifePremium");
              }
              boolean fr = rider.equalGreat(nbapplication.get("policyNo"));
              while (fr && rider.get("policyNo").compareTo(nbapplication.get("policyNo")) == 0) {
                if (rider.get("riderType").compareTo(M.stou("\u00aa\u00c7")) != 0) {
                  System.out.println("TEST === " + nbapplication.get("policyNo") + ":" + rider.get("riderType"));
                  rp = M.addnum(rp, rider.get("riderPremium"));
                }
                System.out.println(">>>>>>>>> " + nbapplication.get("policyNo") + " : " + rp);
                fr = rider.next();
              }
            }
            // Only WZ applications reach this write: tempPolicyNo, applicationNo, policyNo,
            // planPA, sum, premium and the rider total rp.
            output.write(M.utos(nbapplication.get("tempPolicyNo") + ":" + nbapplication.get("applicationNo") + ":" + nbapplication.get("policyNo") + ":" + 
                                nbapplication.get("planPA") + ":" + sum + ":" + premium + ":" + rp + "\n"));
          }
          fd = nbapplication.next();        
        }
        f = brafile.next();
      }
    }
    catch (Exception e) {
      System.out.println("ERROR : " + e.getMessage());
    }
  }

  public void readDaily(String yyyymm, String yyyymm2) {
    try {
      System.out.println("st : " + yyyymm);
      System.out.println("ft : " + yyyymm2);
      FileOutputStream output = new FileOutputStream("/home/oper/daily.txt");
      // The first six characters of yyyymm give the start month and those of yyyymm2 the end
      // month, both inclusive. If the start is after the end, no daily file is opened and the
      // output stays empty.
      String st = yyyymm.substring(0, 6);
      String ft = yyyymm.substring(6);
      // rider is opened once before the month loop and repositioned with equalGreat for each WK
      // policy.
      Mrecord rider = Masic.opens("rider@mstpolicy");
      while (M.cmps(st, yyyymm2.substring(0, 6)) <= 0) {
        Mrecord daily = Masic.opens("daily" + st + "@cunderwrite");
        System.out.println("yyyymm : " + st);
        int k = 0;
        String l1 = "0";
        String l2 = "0";
        String l3 = "0";
        String l4 = "";
        boolean fa = daily.first();
        while (fa) {
          System.out.println("----------" + k);
          String policyNo = daily.get("policyNo");
          if (daily.get("planCode").compareTo("WK") == 0) {
            boolean fr = rider.equalGreat(policyNo);
            while (fr && rider.get("policyNo").compareTo(policyNo) == 0) {
              if (rider.get("riderType").trim().compareTo("D03") == 0) {
                System.out.println("policyNo : " + daily.get("policyNo"));
                System.out.println("rider : " + rider.get("riderType"));
                // Each D03 rider writes the literal text yyyymm: followed by the record's yymm, a
                // '|' and the applicationNo, so a policy with two D03 riders yields two identical
                // lines.
                output.write(M.utos("yyyymm" + ":" + daily.get("yymm") + "|" + daily.get("applicationNo") + "\n"));
              }
              fr = rider.next();
            }
          }
          fa = daily.next();
          ++k;
        }
        // The month advances after the whole daily file has been read, and the next month's file
        // is opened at the top of the loop.
        st = DateInfo.nextMonth(st);
      }
    }
    catch (Exception e) {
      System.out.println("ERROR : " + e.getMessage());
    }
  }

  public void readDataDaily(String yyyymm, String yyyymm2) {
    try {
      System.out.println("st : " + yyyymm);
      System.out.println("ft : " + yyyymm2);
      String st = yyyymm.substring(0, 6);
      String ft = yyyymm.substring(6);
      FileOutputStream output = new FileOutputStream("/tmp/daily.txt");
      while (M.cmps(st, yyyymm2.substring(0, 6)) <= 0) {
        Mrecord daily = Masic.opens("daily" + st + "@cunderwrite");
        // start(2) is called before first(), so the scan covers the whole monthly file in that
        // index's order.
        daily.start(2);
        boolean fa = daily.first();
        while(fa) {
          System.out.println("++++++" + daily.get("policyDate") + " " + st);
          String polno = daily.get("policyNo");
          // planCode must match one of the listed codes exactly, with no trim and case-sensitive,
          // unlike the riderType checks in the other methods.
          if (daily.get("planCode").compareTo("AG01") == 0 || daily.get("planCode").compareTo("AG05") == 0 ||
              daily.get("planCode").compareTo("AG10") == 0 || daily.get("planCode").compareTo("AG15") == 0 ||
              daily.get("planCode").compareTo("AG50") == 0 || daily.get("planCode").compareTo("AI50") == 0 ||
              daily.get("planCode").compareTo("AG55") == 0 || daily.get("planCode").compareTo("AI55") == 0 ||
              daily.get("planCode").compareTo("AH01") == 0 || daily.get("planCode").compareTo("AI60") == 0 ||
              daily.get("planCode").compareTo("AH05") == 0 || daily.get("planCode").compareTo("AI65") == 0 ||
              daily.get("planCode").compareTo("AH10") == 0 || daily.get("planCode").compareTo("AL55") == 0 ||
              daily.get("planCode").compareTo("AH15") == 0 || daily.get("planCode").compareTo("AM01") == 0 ||
              daily.get("planCode").compareTo("AH50") == 0 || daily.get("planCode").compareTo("AM05") == 0 ||
              daily.get("planCode").compareTo("AH55") == 0 || daily.get("planCode").compareTo("AM10") == 0 ||
              daily.get("planCode").compareTo("AH60") == 0 || daily.get("planCode").compareTo("AM15") == 0 ||
              daily.get("planCode").compareTo("AI01") == 0 || daily.get("planCode").compareTo("AM50") == 0 ||
              daily.get("planCode").compareTo("AI05") == 0 || daily.get("planCode").compareTo("AM55") == 0 ||
              daily.get("planCode").compareTo("AI10") == 0 || daily.get("planCode").compareTo("AM60") == 0 ||
              daily.get("planCode").compareTo("AI15") == 0 || daily.get("planCode").compareTo("AN65") == 0 ||
              daily.get("planCode").compareTo("AP55") == 0 || daily.get("planCode").compareTo("AQ60") == 0 ||
              daily.get("planCode").compareTo("AR65") == 0 || daily.get("planCode").compareTo("GA08") == 0 ||
              daily.get("planCode").compareTo("GA01") == 0 || daily.get("planCode").compareTo("GA10") == 0 ||
              daily.get("planCode").compareTo("GA02") == 0 || daily.get("planCode").compareTo("GA11") == 0 ||
              daily.get("planCode").compareTo("GA04") == 0 || daily.get("planCode").compareTo("GA12") == 0 ||
              daily.get("planCode").compareTo("GA05") == 0 || daily.get("planCode").compareTo("GA13") == 0 ||
              daily.get("planCode").compareTo("GA06") == 0 || daily.get("planCode").compareTo("GA14") == 0 ||
              daily.get("planCode").compareTo("GAG5") == 0) {
            System.out.println("POLICY " + daily.get("policyNo") + " " + daily.get("planCode") + daily.get("policyDate") + " " + st);
            // One line per matching record: branch, policyNo, planCode and policyDate.
            output.write(M.utos(daily.get("branch") + ":" + daily.get("policyNo") + ":" + daily.get("planCode") + ":" +
                                daily.get("policyDate") + "\n"));
          }
          fa = daily.next();
        }
        st = DateInfo.nextMonth(st);        
      }
    }
    catch (Exception e) {
      System.out.println("ERROR " + e.getMessage());
    }
  }
}
