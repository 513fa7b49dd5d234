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
    return ""; // no rule: MRTA treaty rates and NAR tables are not in the program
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
    return ""; // no rule: MRTA treaty rates and NAR tables are not in the program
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
    return null; // no rule: MRTA treaty rates and NAR tables are not in the program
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
    return ""; // no rule: MRTA treaty rates and NAR tables are not in the program
  }

  public static String findPremiumRate(String p0, String p1, String p2)
  {
    return ""; // no rule: MRTA treaty rates and NAR tables are not in the program
  }

  public static String[] findExpmRate(String p0, String p1, String p2)
  {
    return null; // no rule: MRTA treaty rates and NAR tables are not in the program
  }

  public static String[] causeofClaim(String p0, String p1)
  {
    return null; // no rule: MRTA treaty rates and NAR tables are not in the program
  }

  public static String findNAR(String p0, String p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8)
  {
    return ""; // no rule: MRTA treaty rates and NAR tables are not in the program
  }

  public static String getRetention(String p0, String p1)
  {
    return ""; // no rule: MRTA treaty rates and NAR tables are not in the program
  }

  public static String findNAR(String p0, String p1, String p2, String p3, String p4, String p5)
  {
    return ""; // no rule: MRTA treaty rates and NAR tables are not in the program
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
}
