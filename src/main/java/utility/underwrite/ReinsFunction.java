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
    // Premium of an amount at risk at a rate per thousand, two decimals.
    try {
      java.math.BigDecimal r = new java.math.BigDecimal(t(p0).length() == 0 ? "0" : t(p0));
      java.math.BigDecimal a = new java.math.BigDecimal(t(p1).length() == 0 ? "0" : t(p1));
      return a.multiply(r).divide(new java.math.BigDecimal("1000"), 2, java.math.BigDecimal.ROUND_HALF_UP).toPlainString();
    } catch (NumberFormatException e) {
      return "0";
    }
  }

  public static String findNAR(String p0, String p1, String p2, String p3, String p4, String p5, String p6)
  {
    // Amount at risk of a life cover: sum x amount / 1000 from amountrisk@headtable (key planCode
    // sex insuredAge year, loaded by ReadAmountRisk), "0" when the table has no row for it, as
    // MrtaFindRate.findNAR reads clamountrisk for MRTA.
    // p0 cession, p1 planCode, p2 sex, p3 insuredAge, p4 NAR year, p5 sum, p6 type (the cession and
    // type do not change the lookup).
    Mrecord risk = manit.Masic.opens("amountrisk@headtable");
    String nar = "0";
    if (risk.lastError() == 0 && risk.equal(t(p1) + t(p2) + M.setlen(t(p3), 2) + M.setlen(t(p4), 2)))
      nar = M.divide(M.multiply(num(p5), num(risk.get("amount")), 0), "1000", 0);
    risk.close();
    return nar;
  }

  public static String findPayAmtRisk(Mrecord p0, Mrecord p1, Mrecord p2, String p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10, String p11, String p12)
  {
    return ""; // no rule: treaty rates and NAR tables are not in the program
  }

  public static boolean altCodeOK(String p0, String p1)
  {
    // The alteration code field holds two-letter codes side by side (ReadAccList.onlyCNCO reads pairs).
    String a = p0 == null ? "" : p0;
    for (int i = 0; i + 2 <= a.length(); i += 2)
      if (a.substring(i, i + 2).equals(p1))
        return true;
    return false;
  }

  public static String findPeriod(String p0, String p1)
  {
    // Policy year (01, 02, ...) in which the alteration date falls, counted from the effective date.
    return two(years(p0, p1) + 1);
  }

  public static String getQuarter(String p0)
  {
    // Quarter (1 to 4) of the month of a yyyymm work period.
    int m = 1;
    try {
      m = Integer.parseInt(p0.trim().substring(4, 6));
    } catch (Exception e) {
      m = 1;
    }
    return String.valueOf((m - 1) / 3 + 1);
  }

  public static String findNAR_Rider(String p0, String p1, String p2, String p3, String p4)
  {
    return ""; // no rule: treaty rates and NAR tables are not in the program
  }

  public static String findPremiumRate(String p0, String p1, String p2, String p3, String p4, String p5, String p6, String p7)
  {
    return ""; // no rule: treaty rates and NAR tables are not in the program
  }

  public static String narAccOK(String p0, String p1, String p2, String p3)
  {
    // Accident NAR holds while the attained age has not passed the insured age plus the paying years.
    int age = 0, att = 0, pay = 0;
    try {
      age = Integer.parseInt(t(p1));
      att = Integer.parseInt(t(p2));
      pay = Integer.parseInt(t(p3));
    } catch (NumberFormatException e) {
      return p0;
    }
    return pay > 0 && att >= age + pay ? "0" : p0;
  }

  public static String findPremiumRate(String p0, String p1, String p2, String p3, String p4, String p5, String p6, boolean p7)
  {
    return ""; // no rule: treaty rates and NAR tables are not in the program
  }

  public static Record belowMinRate(Record p0, String p1, String p2)
  {
    return null; // no rule: treaty rates and NAR tables are not in the program
  }

  public static String getPremiumRate(String p0)
  {
    // Fixed treaty rate per thousand by kind (1 term, 2 accident): code group reins.premiumRate.KIND; "0" when not set.
    String[] s = utility.support.CodeGroups.codes("reins.premiumRate." + t(p0));
    return s.length > 0 ? s[0] : "0";
  }

  public static String narTermOK(String p0, String p1, String p2, String p3)
  {
    // Term NAR holds only while the NAR year is within the premium-paying years; after that it is zero.
    int y = 0, pay = 0;
    try {
      y = Integer.parseInt(t(p1));
      pay = Integer.parseInt(t(p3));
    } catch (NumberFormatException e) {
      return p0;
    }
    return pay > 0 && y > pay ? "0" : p0;
  }

  public static TempFile buildGIOTemp()
  {
    return null; // no rule: treaty rates and NAR tables are not in the program
  }

  public static String findNarYear(String p0, String p1, String p2)
  {
    // NAR year (01, 02, ...) of the alteration date p0, counted from the commencement date p1 or, when that is all zero, the effective date p2.
    String from = p1 == null || p1.trim().length() == 0 || M.itis(p1, '0') ? p2 : p1;
    return two(years(from, p0) + 1);
  }

  public static String findEndDate(String p0, String p1)
  {
    // The next anniversary (month and day of p1) after the date p0: the end of its policy year.
    if (p0 == null || p1 == null || p0.length() < 8 || p1.length() < 8)
      return p0;
    String d = p0.substring(0, 4) + p1.substring(4, 8);
    if (d.compareTo(p0) <= 0)
      d = String.valueOf(Integer.parseInt(p0.substring(0, 4)) + 1) + p1.substring(4, 8);
    return d;
  }

  public static String findAge(String p0, String p1, String p2, String p3)
  {
    // Attained age: the insured age plus the whole policy years from the commencement (or effective) date to the alteration date.
    int age = 0;
    try {
      age = Integer.parseInt(p3.trim());
    } catch (Exception e) {
      age = 0;
    }
    int y = Integer.parseInt(findNarYear(p0, p1, p2)) - 1;
    return two(age + y);
  }

  public static String findAmtRisk(Mrecord p0, String p1, String p2, String p3, String p4, String p5, String p6)
  {
    return ""; // no rule: treaty rates and NAR tables are not in the program
  }

  public static String getAccountCode(String p0, String p1, String p2, String p3)
  {
    return ""; // no rule: treaty rates and NAR tables are not in the program
  }

  public static String basicPremiumAcc(String p0, String p1, String p2, String p3, String p4, String p5)
  {
    return ""; // no rule: treaty rates and NAR tables are not in the program
  }

  public static String uniteName(String p0, String p1, String p2)
  {
    // Full name as the reinsurance files keep it: title and first name joined, then a space and the last name.
    return (t(p0) + t(p1) + " " + t(p2)).trim();
  }

  public static String[] getCessionCode(String p0)
  {
    return null; // no rule: treaty rates and NAR tables are not in the program
  }

  public static String findPremiumRate(String p0, String p1, String p2, String p3, String p4, String p5, String p6)
  {
    return ""; // no rule: treaty rates and NAR tables are not in the program
  }

  public static String isGIOReinsurance(TempFile p0)
  {
    return ""; // no rule: treaty rates and NAR tables are not in the program
  }

  public static void insertGIOToWorkRe(TempFile p0, String p1, String p2)
  {
    
  }

  public static String[] findGIOReLife(Mrecord p0, Mrecord p1, Mrecord p2, String p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10, String p11, String p12)
  {
    return null; // no rule: treaty rates and NAR tables are not in the program
  }

  public static String calEndowmentDate(String p0, String p1)
  {
    // The anniversary of the effective date p0 in the year of p1.
    if (p0 == null || p1 == null || p0.length() < 8 || p1.length() < 4)
      return p1;
    return p1.substring(0, 4) + p0.substring(4, 8);
  }

  public static String[] getGIOReSet(Mrecord p0, Mrecord p1, Mrecord p2, Mrecord p3, Mrecord p4, Mrecord p5, Mrecord p6, Mrecord p7, Record p8, String p9, String p10)
  {
    return null; // no rule: treaty rates and NAR tables are not in the program
  }

  public static String getOLCompanyCode(String p0)
  {
    return ""; // no rule: treaty rates and NAR tables are not in the program
  }

  public static String setGIONB(String p0, TempFile p1, Record p2, Record p3, String p4, String p5, String p6, Vector p7, String p8)
  {
    return ""; // no rule: treaty rates and NAR tables are not in the program
  }

  public static String PaidUpAge(String p0, String p1, String p2)
  {
    return ""; // no rule: treaty rates and NAR tables are not in the program
  }

  public static String PaidUpValue(String p0, String p1, String p2, String p3)
  {
    return ""; // no rule: treaty rates and NAR tables are not in the program
  }

  public static void setGIONB(String p0, TempFile p1, Mrecord p2, Mrecord p3, String p4, String p5, String p6)
  {
    
  }

  public static String findDays(String p0, String p1)
  {
    // Days from date p0 to date p1 (Buddhist-era yyyymmdd), three digits.
    long d = (cal(p1).getTimeInMillis() - cal(p0).getTimeInMillis()) / 86400000L;
    String r = String.valueOf(Math.abs(d));
    while (r.length() < 3)
      r = "0" + r;
    return d < 0 ? "-" + r : r;
  }

  public static String getCompanyName(String p0)
  {
    // Name of a reinsurer: code group reins.companyName written as code=name; the code itself when not set.
    String k = t(p0);
    String[] s = utility.support.CodeGroups.codes("reins.companyName");
    for (int i = 0; i < s.length; i++)
      if (s[i].startsWith(k + "="))
        return s[i].substring(k.length() + 1);
    return k;
  }

  public static String findACCyear(String p0, String p1, String p2, String p3)
  {
    return ""; // no rule: treaty rates and NAR tables are not in the program
  }

  public static String findMGLimit(String p0, String p1, String p2)
  {
    return ""; // no rule: treaty rates and NAR tables are not in the program
  }

  public static String[] splitName(String p0)
  {
    // Inverse of uniteName: {title, first name, last name}; the title is the known title at the front (code group reins.titles), else empty.
    String n = t(p0);
    String pre = "";
    String[] titles = utility.support.CodeGroups.codes("reins.titles");
    for (int i = 0; i < titles.length; i++)
      if (n.startsWith(titles[i]) && titles[i].length() > pre.length())
        pre = titles[i];
    n = n.substring(pre.length()).trim();
    int sp = n.indexOf(' ');
    if (sp < 0)
      return new String[] {pre, n, ""};
    return new String[] {pre, n.substring(0, sp), n.substring(sp + 1).trim()};
  }

  public static String findRetPay(Mrecord p0, String p1, String p2)
  {
    return ""; // no rule: treaty rates and NAR tables are not in the program
  }

  public static String findPremiumRate(String p0, String p1, String p2, String p3, String p4, String p5)
  {
    return ""; // no rule: treaty rates and NAR tables are not in the program
  }

  public static String getCIRatio(String p0, String p1, String p2)
  {
    return ""; // no rule: treaty rates and NAR tables are not in the program
  }

  public static String getMinRate(String p0)
  {
    return ""; // no rule: treaty rates and NAR tables are not in the program
  }

  public static String[] calculateGIOReSet(String p0, String p1)
  {
    return null; // no rule: treaty rates and NAR tables are not in the program
  }

  public static String[] startEndDate(String p0)
  {
    // First and last day of the yyyymm work period.
    String ym = t(p0);
    if (ym.length() < 6)
      return new String[] {ym, ym};
    ym = ym.substring(0, 6);
    java.util.Calendar c = cal(ym + "01");
    int last = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    return new String[] {ym + "01", ym + two(last)};
  }

  public static String minAccYear(String p0, String p1, String p2)
  {
    return ""; // no rule: treaty rates and NAR tables are not in the program
  }

  public static String setGIONB(String p0, TempFile p1, Mrecord p2, Record p3, String p4, String p5, String p6, Vector p7, String p8)
  {
    return ""; // no rule: treaty rates and NAR tables are not in the program
  }

  public static Vector getVectorFWK()
  {
    return null; // no rule: treaty rates and NAR tables are not in the program
  }

  /**
   * Extra premium of the life cover for reinsurance: premium x emRate / 100 (the extra-mortality
   * rule the ULIP reinsurance jobs apply inline) plus nar x epLife / 1000 (an extra per mille of the
   * amount at risk), each only when given. Arguments 0, 5, 6, 7 and 8 (cession, special rate and
   * years) are not used: no caller shows how they change it.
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

  /** Extra premium of the accident cover: premium x rate / 100, the extra-mortality rule above. */
  public static String extraPremiumAcc(String premium, String rate)
  {
    return M.divide(M.multiply(num(premium), num(rate), 2), "100", 2);
  }

  static String num(String s)
  {
    return s == null || s.trim().length() == 0 ? "0" : s.trim();
  }

  static String t(String s)
  {
    return s == null ? "" : s.trim();
  }

  static String two(int n)
  {
    return n < 10 && n >= 0 ? "0" + n : String.valueOf(n);
  }

  /** A Buddhist-era yyyymmdd date as a calendar. */
  static java.util.Calendar cal(String d)
  {
    java.util.Calendar c = new java.util.GregorianCalendar();
    c.clear();
    try {
      c.set(Integer.parseInt(d.substring(0, 4)) - 543, Integer.parseInt(d.substring(4, 6)) - 1,
        Integer.parseInt(d.substring(6, 8)));
    } catch (Exception e) {
      c.set(1957, 0, 1);
    }
    return c;
  }

  /** Whole years from date a to date b (yyyymmdd strings), 0 when b is before a. */
  static int years(String a, String b)
  {
    if (a == null || b == null || a.length() < 8 || b.length() < 8)
      return 0;
    int y = Integer.parseInt(b.substring(0, 4)) - Integer.parseInt(a.substring(0, 4));
    if (b.substring(4, 8).compareTo(a.substring(4, 8)) < 0)
      y--;
    return y < 0 ? 0 : y;
  }

  /** Date of the last renewal paid, as MrtaReinsFunction.findLastRenewal. */
  public static String findLastRenewal(String effectiveDate, String lastPaid)
  {
    return MrtaReinsFunction.findLastRenewal(effectiveDate, lastPaid);
  }
}
