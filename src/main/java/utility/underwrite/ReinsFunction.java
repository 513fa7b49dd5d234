package utility.underwrite;

import manit.M;
import java.util.Vector;
import manit.Mrecord;
import manit.Record;
import utility.cfile.TempFile;

/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class ReinsFunction
{
  public static String basicPremium(String p0, String p1)
  {
    return "";
  }

  public static String findNAR(String p0, String p1, String p2, String p3, String p4, String p5, String p6)
  {
    return "";
  }

  public static String findPayAmtRisk(Mrecord p0, Mrecord p1, Mrecord p2, String p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10, String p11, String p12)
  {
    return "";
  }

  public static boolean altCodeOK(String p0, String p1)
  {
    return false;
  }

  public static String findPeriod(String p0, String p1)
  {
    return "";
  }

  public static String getQuarter(String p0)
  {
    return "";
  }

  public static String findNAR_Rider(String p0, String p1, String p2, String p3, String p4)
  {
    return "";
  }

  public static String findPremiumRate(String p0, String p1, String p2, String p3, String p4, String p5, String p6, String p7)
  {
    return "";
  }

  public static String narAccOK(String p0, String p1, String p2, String p3)
  {
    return "";
  }

  public static String findPremiumRate(String p0, String p1, String p2, String p3, String p4, String p5, String p6, boolean p7)
  {
    return "";
  }

  public static Record belowMinRate(Record p0, String p1, String p2)
  {
    return null;
  }

  public static String getPremiumRate(String p0)
  {
    return "";
  }

  public static String narTermOK(String p0, String p1, String p2, String p3)
  {
    return "";
  }

  public static TempFile buildGIOTemp()
  {
    return null;
  }

  public static String findNarYear(String p0, String p1, String p2)
  {
    return "";
  }

  public static String findEndDate(String p0, String p1)
  {
    return "";
  }

  public static String findAge(String p0, String p1, String p2, String p3)
  {
    return "";
  }

  public static String findAmtRisk(Mrecord p0, String p1, String p2, String p3, String p4, String p5, String p6)
  {
    return "";
  }

  public static String getAccountCode(String p0, String p1, String p2, String p3)
  {
    return "";
  }

  public static String basicPremiumAcc(String p0, String p1, String p2, String p3, String p4, String p5)
  {
    return "";
  }

  public static String uniteName(String p0, String p1, String p2)
  {
    return "";
  }

  public static String[] getCessionCode(String p0)
  {
    return null;
  }

  public static String findPremiumRate(String p0, String p1, String p2, String p3, String p4, String p5, String p6)
  {
    return "";
  }

  public static String isGIOReinsurance(TempFile p0)
  {
    return "";
  }

  public static void insertGIOToWorkRe(TempFile p0, String p1, String p2)
  {
    
  }

  public static String[] findGIOReLife(Mrecord p0, Mrecord p1, Mrecord p2, String p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10, String p11, String p12)
  {
    return null;
  }

  public static String calEndowmentDate(String p0, String p1)
  {
    return "";
  }

  public static String[] getGIOReSet(Mrecord p0, Mrecord p1, Mrecord p2, Mrecord p3, Mrecord p4, Mrecord p5, Mrecord p6, Mrecord p7, Record p8, String p9, String p10)
  {
    return null;
  }

  public static String getOLCompanyCode(String p0)
  {
    return "";
  }

  public static String setGIONB(String p0, TempFile p1, Record p2, Record p3, String p4, String p5, String p6, Vector p7, String p8)
  {
    return "";
  }

  public static String PaidUpAge(String p0, String p1, String p2)
  {
    return "";
  }

  public static String PaidUpValue(String p0, String p1, String p2, String p3)
  {
    return "";
  }

  public static void setGIONB(String p0, TempFile p1, Mrecord p2, Mrecord p3, String p4, String p5, String p6)
  {
    
  }

  public static String findDays(String p0, String p1)
  {
    return "";
  }

  public static String getCompanyName(String p0)
  {
    return "";
  }

  public static String findACCyear(String p0, String p1, String p2, String p3)
  {
    return "";
  }

  public static String findMGLimit(String p0, String p1, String p2)
  {
    return "";
  }

  public static String[] splitName(String p0)
  {
    return null;
  }

  public static String findRetPay(Mrecord p0, String p1, String p2)
  {
    return "";
  }

  public static String findPremiumRate(String p0, String p1, String p2, String p3, String p4, String p5)
  {
    return "";
  }

  public static String getCIRatio(String p0, String p1, String p2)
  {
    return "";
  }

  public static String getMinRate(String p0)
  {
    return "";
  }

  public static String[] calculateGIOReSet(String p0, String p1)
  {
    return null;
  }

  public static String[] startEndDate(String p0)
  {
    return null;
  }

  public static String minAccYear(String p0, String p1, String p2)
  {
    return "";
  }

  public static String setGIONB(String p0, TempFile p1, Mrecord p2, Record p3, String p4, String p5, String p6, Vector p7, String p8)
  {
    return "";
  }

  public static Vector getVectorFWK()
  {
    return null;
  }

  /**
   * Extra premium of the life cover for reinsurance: premium x emRate / 100 plus nar x epLife /
   * 1000 (a per-mille extra), each only when given. The code gives no formula; this one is
   * assumed. Arguments 0, 5, 6, 7 and 8 (cession, special rate and years) are not used.
   */
  public static String extraPremiumLife(String cession, String nar, String premium, String emRate, String epLife,
      String speRate, String epYrLife, String speYear, String other)
  {
    String r = M.divide(M.multiply(num(premium), num(emRate), 2), "100", 2);
    return M.addnum(r, M.divide(M.multiply(num(nar), num(epLife), 2), "1000", 2), 2);
  }

  /** As extraPremiumLife, for the term cover. */
  public static String extraPremiumTerm(String cession, String nar, String premium, String emRate, String epLife,
      String speRate, String epYrLife, String speYear, String other)
  {
    return extraPremiumLife(cession, nar, premium, emRate, epLife, speRate, epYrLife, speYear, other);
  }

  /** Extra premium of the accident cover: premium x rate / 100 (assumed, as above). */
  public static String extraPremiumAcc(String premium, String rate)
  {
    return M.divide(M.multiply(num(premium), num(rate), 2), "100", 2);
  }

  static String num(String s)
  {
    return s == null || s.trim().length() == 0 ? "0" : s.trim();
  }
}
