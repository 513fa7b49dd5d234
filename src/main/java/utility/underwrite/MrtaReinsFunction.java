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
    return "";
  }

  public static String getCommissionAmount(String p0, String p1)
  {
    return "";
  }

  public static boolean isOldPlanTLP(String p0)
  {
    return false;
  }

  public static String findNAR(String p0, String p1, String p2, String p3, String p4, String p5, String p6)
  {
    return "";
  }

  public static String getCurrentSA(String p0, String p1, String p2)
  {
    return "";
  }

  public static boolean useAccountCode(String p0, String p1)
  {
    return false;
  }

  public static String findNARACC(String p0, String p1, String p2, String p3, String p4, String p5)
  {
    return "";
  }

  public static String getQuarter(String p0)
  {
    return "";
  }

  public static String findAge(String p0, String p1, String p2, String p3)
  {
    return "";
  }

  public static String extraBayPremiumTPD(String p0, String p1, String p2)
  {
    return "";
  }

  public static String extraPremiumLife(String p0, String p1)
  {
    return "";
  }

  public static String findPeriod(String p0, String p1)
  {
    return "";
  }

  public static String PremiumLife(String p0, String p1)
  {
    return "";
  }

  public static Record belowMinRate(Record p0, String p1)
  {
    return null;
  }

  public static String getNAR_dead(String p0, String p1, String p2, String p3, String p4)
  {
    return "";
  }

  public static String getRatio(String p0, String p1, String p2, String p3, String p4, String p5, String p6)
  {
    return "";
  }

  public static String PremiumTPD(String p0, String p1, String p2)
  {
    return "";
  }

  public static String extraPremiumTPD(String p0, String p1)
  {
    return "";
  }

  public static String[] findExpmRate(String p0, String p1, String p2, String p3)
  {
    return null;
  }

  public static String PremiumAcc(String p0, String p1, String p2, String p3, String p4, String p5)
  {
    return "";
  }

  public static boolean isBayPolicy(String p0)
  {
    return false;
  }

  public static String findNarYear(String p0, String p1, String p2)
  {
    return "";
  }

  public static String findEndDate(String p0, String p1)
  {
    return "";
  }

  public static String getAAL(String p0, String p1)
  {
    return "";
  }

  public static String findLastRenewal(String p0, String p1)
  {
    return "";
  }

  public static int altCodeOK(String p0, String p1)
  {
    return 0;
  }

  public static String findNAR(String p0, String p1, String p2, String p3, String p4)
  {
    return "";
  }

  public static String findPremiumRate(String p0, String p1, String p2)
  {
    return "";
  }

  public static String[] findExpmRate(String p0, String p1, String p2)
  {
    return null;
  }

  public static String[] causeofClaim(String p0, String p1)
  {
    return null;
  }

  public static String findNAR(String p0, String p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8)
  {
    return "";
  }

  public static String getRetention(String p0, String p1)
  {
    return "";
  }

  public static String findNAR(String p0, String p1, String p2, String p3, String p4, String p5)
  {
    return "";
  }

  public static String getRatioAcc(String p0, String p1, String p2, String p3, String p4, String p5)
  {
    return "";
  }

  public static String[] belowMinRate(String p0, String p1, String p2)
  {
    return null;
  }

  public static String[] belowMinRateTLP(String p0, String p1, String p2)
  {
    return null;
  }

  public static String getFacRe(String p0, String p1)
  {
    return "";
  }

  public static String getRatio_PsRetLife(String p0, String p1, String p2, String p3, String p4, String p5, String p6)
  {
    return "";
  }

  public static String[] startEndDate(String p0)
  {
    return null;
  }

  public static String getRatio(String p0, String p1, String p2, String p3, String p4)
  {
    return "";
  }

  public static String getRatio_PsRetLife(String p0, String p1, String p2, String p3, String p4)
  {
    return "";
  }

  public static String PremiumTPD(String p0, String p1)
  {
    return "";
  }
}
