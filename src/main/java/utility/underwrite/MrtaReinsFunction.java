package utility.underwrite;

import manit.Record;

/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class MrtaReinsFunction
{
  public static String getMrtaAccountCode(String p0, String p1, String p2, String p3)
  {
    // Facultative business (reType F) is booked by company, as the accounting-list report sets it:
    // SR.. -> SR99, TR.. -> TR99, SCOR -> SC99, other companies XX99. The code names no rule for
    // the treaty account of a policy and date (no rule: treaty accounts are not in the program).
    String re = p2 == null ? "" : p2.trim(), co = p3 == null ? "" : p3.trim();
    if (re.length() == 0 || re.charAt(0) != 'F')
      return "";
    if (co.startsWith("SR"))
      return "SR99";
    if (co.startsWith("TR"))
      return "TR99";
    if (co.startsWith("SCOR"))
      return "SC99";
    return "XX99";
  }

  public static String getCommissionAmount(String p0, String p1)
  {
    return ""; // no rule: MRTA treaty rates and NAR tables are not in the program
  }

  public static boolean isOldPlanTLP(String p0)
  {
    // A TLP master policy of the old plan: code group mrta.OldPlanTLP.
    return utility.support.CodeGroups.in("mrta.OldPlanTLP", p0);
  }

  public static String findNAR(String p0, String p1, String p2, String p3, String p4, String p5, String p6)
  {
    // Amount at risk of a certificate, as MrtaFindRate.findNAR: sum x amount / 1000 from
    // clamountrisk@mortgage (key policyNo payYear sex insuredAge year), the row of age "00" when
    // the age has none, "0" when neither is there; old TLP plans rated by account code are not
    // reinsured ("").
    // p0 policyNo, p1 policy year, p2 sex, p3 payYear, p4 insuredAge, p5 sum, p6 account code.
    if (p6 != null && p6.trim().length() == 4 && isOldPlanTLP(p0))
      return "";
    manit.Mrecord risk = manit.Masic.opens("clamountrisk@mortgage");
    String nar = "0";
    if (risk.lastError() == 0 && (risk.equal(p0 + p3 + p2 + p4 + p1) || risk.equal(p0 + p3 + p2 + "00" + p1)))
      nar = manit.M.divide(manit.M.multiply(p5, risk.get("amount"), 0), "1000", 0);
    risk.close();
    return nar;
  }

  public static String getCurrentSA(String p0, String p1, String p2)
  {
    return ""; // no rule: MRTA treaty rates and NAR tables are not in the program
  }

  public static boolean useAccountCode(String p0, String p1)
  {
    return false; // no rule: MRTA treaty rates and NAR tables are not in the program
  }

  public static String findNARACC(String p0, String p1, String p2, String p3, String p4, String p5)
  {
    return ""; // no rule: MRTA treaty rates and NAR tables are not in the program
  }

  public static String getQuarter(String p0)
  {
    return ReinsFunction.getQuarter(p0);
  }

  public static String findAge(String p0, String p1, String p2, String p3)
  {
    return ReinsFunction.findAge(p0, p1, p2, p3);
  }

  public static String extraBayPremiumTPD(String p0, String p1, String p2)
  {
    return ""; // no rule: MRTA treaty rates and NAR tables are not in the program
  }

  public static String extraPremiumLife(String p0, String p1)
  {
    return ""; // no rule: MRTA treaty rates and NAR tables are not in the program
  }

  public static String findPeriod(String p0, String p1)
  {
    return ReinsFunction.findPeriod(p0, p1);
  }

  public static String PremiumLife(String p0, String p1)
  {
    return ""; // no rule: MRTA treaty rates and NAR tables are not in the program
  }

  public static Record belowMinRate(Record p0, String p1)
  {
    return null; // no rule: MRTA treaty rates and NAR tables are not in the program
  }

  public static String getNAR_dead(String p0, String p1, String p2, String p3, String p4)
  {
    return ""; // no rule: MRTA treaty rates and NAR tables are not in the program
  }

  public static String getRatio(String p0, String p1, String p2, String p3, String p4, String p5, String p6)
  {
    return ""; // no rule: MRTA treaty rates and NAR tables are not in the program
  }

  public static String PremiumTPD(String p0, String p1, String p2)
  {
    return ""; // no rule: MRTA treaty rates and NAR tables are not in the program
  }

  public static String extraPremiumTPD(String p0, String p1)
  {
    return ""; // no rule: MRTA treaty rates and NAR tables are not in the program
  }

  public static String[] findExpmRate(String p0, String p1, String p2, String p3)
  {
    // {life, tpd} rates of a policy, as MrtaFindExpmRate: by account code from
    // cl_repmliferate@headtable (key accountCode age sex), else by the type of the master policy
    // (mortpolicy@mortgage; G read as S; X and the plans OD01, OD05, ML21-23, ML26 as R) from
    // reinrate@mortgage (key type age sex: renewal, tpd); {"000.0", "00.00"} when none.
    String[] rate = {"000.0", "00.00"};
    try {
      if (p3 != null && p3.trim().length() == 4) {
        manit.Mrecord r = manit.Masic.opens("cl_repmliferate@headtable");
        if (r.equal(p3 + p1 + p2)) {
          rate[0] = r.get("life");
          rate[1] = r.get("tpd");
        }
        r.close();
      } else {
        String type = policyType(p0, true);
        if (type.length() > 0) {
          manit.Mrecord r = manit.Masic.opens("reinrate@mortgage");
          if (r.equal(type + p1 + p2)) {
            rate[0] = r.get("renewal");
            rate[1] = r.get("tpd");
          }
          r.close();
        }
      }
    } catch (Exception e) {
      // keep the default rates on any lookup failure
    }
    return rate;
  }

  public static String PremiumAcc(String p0, String p1, String p2, String p3, String p4, String p5)
  {
    return ""; // no rule: MRTA treaty rates and NAR tables are not in the program
  }

  public static boolean isBayPolicy(String p0)
  {
    // A policy of the BAY bank channel: its master policy number is in code group mrta.BAYPolicy.
    return utility.support.CodeGroups.in("mrta.BAYPolicy", p0);
  }

  public static String findNarYear(String p0, String p1, String p2)
  {
    return ReinsFunction.findNarYear(p0, p1, p2);
  }

  public static String findEndDate(String p0, String p1)
  {
    return ReinsFunction.findEndDate(p0, p1);
  }

  public static String getAAL(String p0, String p1)
  {
    return ""; // no rule: MRTA treaty rates and NAR tables are not in the program
  }

  public static String findLastRenewal(String p0, String p1)
  {
    // Date of the last renewal paid: the effective date moved on by lastPaid - 1 years (the date itself when nothing was renewed).
    int n = 0;
    try {
      n = Integer.parseInt(p1.trim());
    } catch (Exception e) {
      n = 0;
    }
    if (p0 == null || p0.length() < 8 || n <= 1)
      return p0;
    return String.valueOf(Integer.parseInt(p0.substring(0, 4)) + n - 1) + p0.substring(4, 8);
  }

  public static boolean altCodeOK(String p0, String p1)
  {
    return ReinsFunction.altCodeOK(p0, p1);
  }

  public static String findNAR(String p0, String p1, String p2, String p3, String p4)
  {
    // policyNo, policy year, sex, payYear, sum: the amount at risk without an insured age (the
    // rows of age "00").
    return findNAR(p0, p1, p2, p3, "00", p4, "");
  }

  public static String findPremiumRate(String p0, String p1, String p2)
  {
    return findPremiumRate(p0, p1, p2, "");
  }

  public static String[] findExpmRate(String p0, String p1, String p2)
  {
    return findExpmRate(p0, p1, p2, "");
  }

  public static String[] causeofClaim(String p0, String p1)
  {
    return null; // no rule: MRTA treaty rates and NAR tables are not in the program
  }

  public static String findNAR(String p0, String p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8)
  {
    // policyNo, certNo, policy year, sex, payYear, insuredAge, sum, (unused), account code: the
    // certificate's amount at risk as the seven-argument findNAR (the table is by policy, not by
    // certificate).
    return findNAR(p0, p2, p3, p4, p5, p6, p8);
  }

  public static String getRetention(String p0, String p1)
  {
    return ""; // no rule: MRTA treaty rates and NAR tables are not in the program
  }

  public static String findNAR(String p0, String p1, String p2, String p3, String p4, String p5)
  {
    return findNAR(p0, p1, p2, p3, p4, p5, "");
  }

  public static String getRatioAcc(String p0, String p1, String p2, String p3, String p4, String p5)
  {
    return ""; // no rule: MRTA treaty rates and NAR tables are not in the program
  }

  public static String[] belowMinRate(String p0, String p1, String p2)
  {
    return null; // no rule: MRTA treaty rates and NAR tables are not in the program
  }

  public static String[] belowMinRateTLP(String p0, String p1, String p2)
  {
    return null; // no rule: MRTA treaty rates and NAR tables are not in the program
  }

  public static String getFacRe(String p0, String p1)
  {
    return ""; // no rule: MRTA treaty rates and NAR tables are not in the program
  }

  public static String getRatio_PsRetLife(String p0, String p1, String p2, String p3, String p4, String p5, String p6)
  {
    return ""; // no rule: MRTA treaty rates and NAR tables are not in the program
  }

  public static String[] startEndDate(String p0)
  {
    return ReinsFunction.startEndDate(p0);
  }

  public static String getRatio(String p0, String p1, String p2, String p3, String p4)
  {
    return ""; // no rule: MRTA treaty rates and NAR tables are not in the program
  }

  public static String getRatio_PsRetLife(String p0, String p1, String p2, String p3, String p4)
  {
    return ""; // no rule: MRTA treaty rates and NAR tables are not in the program
  }

  public static String PremiumTPD(String p0, String p1)
  {
    return ""; // no rule: MRTA treaty rates and NAR tables are not in the program
  }

  /** Full name from title, first and last name, as ReinsFunction.uniteName. */
  public static String uniteName(String preName, String firstName, String lastName)
  {
    return ReinsFunction.uniteName(preName, firstName, lastName);
  }

  /**
   * Life premium rate of a policy, as MrtaFindRate.findPremiumRate: by account code the "life"
   * of cl_repmliferate@headtable, else the "renewal" rate of reinrate@mortgage for the master
   * policy's type; "" when none.
   */
  public static String findPremiumRate(String policyNo, String age, String sex, String accountCode)
  {
    String prate = "";
    if (accountCode != null && accountCode.trim().length() == 4) {
      manit.Mrecord r = manit.Masic.opens("cl_repmliferate@headtable");
      if (r.equal(accountCode + age + sex))
        prate = r.get("life");
      r.close();
      return prate;
    }
    String type = policyType(policyNo, false);
    if (type.length() == 0)
      return prate;
    manit.Mrecord r = manit.Masic.opens("reinrate@mortgage");
    if (r.equal(type + age + sex))
      prate = r.get("renewal");
    r.close();
    return prate;
  }

  /** The rate type of a master policy (mortpolicy@mortgage "type"), "" when it is not there. */
  static String policyType(String policyNo, boolean gAsS)
  {
    String pol = policyNo == null ? "" : policyNo.trim();
    manit.Mrecord m = manit.Masic.opens("mortpolicy@mortgage");
    if (m.lastError() != 0 || !m.equal(pol))
      return "";
    String type = m.get("type");
    m.close();
    if (gAsS && type.length() > 0 && type.charAt(0) == 'G')
      type = "S";
    if (pol.equals("OD01") || pol.equals("OD05") || pol.equals("ML21") || pol.equals("ML22")
        || pol.equals("ML23") || pol.equals("ML26"))
      type = "R";
    if (type.length() > 0 && type.charAt(0) == 'X')
      type = "R";
    return type;
  }
}
