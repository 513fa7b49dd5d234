package utility.underwrite;

import manit.M;
import java.util.Vector;
import manit.Mrecord;
import manit.Record;
import utility.cfile.TempFile;

/**
 * Reinsurance rules of the ordinary-life treaty jobs (reinsurance, urte): amounts at risk (NAR
 * tables, paid-up and extended-term status), premium rates, minimum cession, GIO retention split.
 * Members marked "no rule" name what the program lacks for a real one; treaty figures are read
 * from reinsaccount, reinsmglimit and reinsciratio (@cunderwrite).
 */
public class ReinsFunction
{
  public static String basicPremium(String rate, String nar)
  {
    // Premium of an amount at risk at a rate per thousand, two decimals.
    try {
      java.math.BigDecimal r = new java.math.BigDecimal(t(rate).length() == 0 ? "0" : t(rate));
      java.math.BigDecimal a = new java.math.BigDecimal(t(nar).length() == 0 ? "0" : t(nar));
      // Example: rate 2.50 on 100000 gives 100000 x 2.50 / 1000 = 250.00. Text that is not a
      // number gives "0"; blank text counts as 0.
      return a.multiply(r).divide(new java.math.BigDecimal("1000"), 2, java.math.BigDecimal.ROUND_HALF_UP).toPlainString();
    } catch (NumberFormatException e) {
      return "0";
    }
  }

  public static String findNAR(String cession, String planCode, String sex, String insuredAge, String narYear, String sum, String type)
  {
    // Amount at risk of a life cover: sum x amount / 1000 from amountrisk@headtable (key planCode
    // sex insuredAge year, loaded by ReadAmountRisk), "0" when the table has no row for it, as
    // MrtaFindRate.findNAR reads clamountrisk for MRTA.
    // The cession and type do not change the lookup.
    Mrecord risk = manit.Masic.opens("amountrisk@headtable");
    String nar = "0";
    // The key is planCode padded to 4, then sex, then age and year each set to two places. Any
    // other width finds no row, and the NAR stays "0".
    if (risk.lastError() == 0 && risk.equal(pad(planCode, 4) + t(sex) + M.setlen(t(insuredAge), 2) + M.setlen(t(narYear), 2)))
      nar = M.divide(M.multiply(num(sum), num(risk.get("amount")), 0), "1000", 0);
    risk.close();
    return nar;
  }

  /**
   * Amount at risk of a life cover as the status of the cession leaves it (CreateRWTrans works the
   * same inline): paid up (pStatus R or U, with a "PU" row in rextended) the sum x amount / 1000 of
   * repaidup@headtable by paid-up age and remaining years (PaidUpAge, PaidUpValue), "0" once the
   * extended term (pStatus A or E, "ET" row) has expired at the work date, the sum itself while it
   * runs; any other status the table NAR (findNAR).
   */
  public static String findPayAmtRisk(Mrecord pu, Mrecord ex, Mrecord pay, String cession, String planCode,
      String sex, String insuredAge, String narYear, String sum, String pStatus, String workYear,
      String companyCode, String effectiveDate)
  {
    char st = t(pStatus).length() == 0 ? ' ' : t(pStatus).charAt(0);
    // The rextended key is the cession padded to its field width, followed by "PU" (or "ET"
    // below).
    if ((st == 'R' || st == 'U') && ex != null && ex.equal(pad(cession, ex.layout().length("cession")) + "PU")) {
      String payYear = "0", lastPaid = "0";
      Mrecord reins = manit.Masic.opens("reinsure@cunderwrite");
      if (reins.lastError() == 0 && reins.equal(cession)) {
        payYear = reins.get("payYear");
        lastPaid = reins.get("lastPaid");
      }
      reins.close();
      String age = PaidUpAge(insuredAge, effectiveDate, ex.get("effectiveDate"));
      String year = PaidUpValue(ex.get("effectiveDate"), effectiveDate, payYear, lastPaid);
      // No paying years left means nothing is at risk, so the table is not read.
      if (M.cmps(year, "0") <= 0)
        return "0";
      // The repaidup key is the age followed by the years, both two digits. With no row, the plain
      // table NAR is used.
      if (pu != null && pu.equal(age + year))
        return M.divide(M.multiply(num(sum), num(pu.get("amount")), 0), "1000", 0);
      return findNAR(cession, planCode, sex, insuredAge, narYear, sum, "N");
    }
    if ((st == 'A' || st == 'E') && ex != null && ex.equal(pad(cession, ex.layout().length("cession")) + "ET")) {
      // A workYear of eight or more characters is taken as the date itself. A shorter one means
      // the anniversary in that year.
      String day = t(workYear).length() >= 8 ? t(workYear).substring(0, 8) : calEndowmentDate(effectiveDate, t(workYear));
      // The comparison is on yyyymmdd text. On the expiry date itself the cover has already ended.
      return day.compareTo(ex.get("expireDate")) >= 0 ? "0" : num(sum);
    }
    return findNAR(cession, planCode, sex, insuredAge, narYear, sum, "N");
  }

  public static boolean altCodeOK(String altCode, String p1)
  {
    // The alteration code field holds two-letter codes side by side (ReadAccList.onlyCNCO reads pairs).
    String a = altCode == null ? "" : altCode;
    // Only whole pairs at even positions count: "CNCO" holds "CN" and "CO" but not "NC". A
    // trailing odd character is ignored.
    for (int i = 0; i + 2 <= a.length(); i += 2)
      if (a.substring(i, i + 2).equals(p1))
        return true;
    return false;
  }

  public static String findPeriod(String effectiveDate, String alterDate)
  {
    // Policy year (01, 02, ...) in which the alteration date falls, counted from the effective date.
    return two(years(effectiveDate, alterDate) + 1);
  }

  public static String getQuarter(String workYear)
  {
    // Quarter (01 to 04) of the month of a yyyymm work period, two digits as the acclist key holds
    // it (RteGetStatement looks quarters "01" to "04" up there).
    int m = 1;
    try {
      // A null, short or non-numeric period falls back to month 1, which is quarter "01". Example:
      // 255209 is month 9, so (9 - 1) / 3 + 1 = "03".
      m = Integer.parseInt(workYear.trim().substring(4, 6));
    } catch (Exception e) {
      m = 1;
    }
    return two((m - 1) / 3 + 1);
  }

  /**
   * Amount at risk of a rider: sum x amount / 1000 from amountrisk@headtable by the rider's plan,
   * sex, age and year, as findNAR; a rider with no row there is level cover, its sum.
   */
  public static String findNAR_Rider(String planCode, String sex, String insuredAge, String year, String sum)
  {
    Mrecord risk = manit.Masic.opens("amountrisk@headtable");
    // This starts as the sum, so a missing row leaves level cover instead of "0" as in findNAR.
    String nar = num(sum);
    if (risk.lastError() == 0 && risk.equal(pad(planCode, 4) + t(sex) + M.setlen(t(insuredAge), 2) + M.setlen(t(year), 2)))
      nar = M.divide(M.multiply(num(sum), num(risk.get("amount")), 0), "1000", 0);
    risk.close();
    return nar;
  }

  /**
   * Yearly treaty rate per 1000 of one cover: kind "4" life, "5" term, "6" accident (the kinds
   * CreateRWTrans asks for; D03 replaces 5 and 6 by getPremiumRate "1" and "2"). Life is the
   * plan's rate by attained age and sex in commonreinsrate@headtable; term and accident are the
   * fixed rates of getPremiumRate (no per-plan term or accident table is in the program).
   */
  public static String findPremiumRate(String planCode, String companyCode, String date, String sex,
      String attainedAge, String year, String kind, String reType)
  {
    if (t(kind).equals("5"))
      return getPremiumRate("1");
    if (t(kind).equals("6"))
      return getPremiumRate("2");
    return findPremiumRate(planCode, companyCode, date, sex, attainedAge, year);
  }

  public static String narAccOK(String narAcc, String insuredAge, String attainedAge, String payYear)
  {
    // Accident NAR holds while the attained age has not passed the insured age plus the paying years.
    int age = 0, att = 0, pay = 0;
    try {
      age = Integer.parseInt(t(insuredAge));
      att = Integer.parseInt(t(attainedAge));
      pay = Integer.parseInt(t(payYear));
    } catch (NumberFormatException e) {
      return narAcc;
    }
    // A zero or unreadable paying term leaves the NAR as it is. Example: age 30 and 20 paying
    // years clears it from attained age 50.
    return pay > 0 && att >= age + pay ? "0" : narAcc;
  }

  /** Life rate of findPremiumRate(planCode, companyCode, date, sex, age, year); reType and the flag do not change it. */
  public static String findPremiumRate(String planCode, String companyCode, String date, String sex,
      String attainedAge, String year, String reType, boolean life)
  {
    return findPremiumRate(planCode, companyCode, date, sex, attainedAge, year);
  }

  /**
   * The amounts at risk of a record with those below the minimum cession (getMinRate of the
   * commencement date) cleared, as CreateRWTrans does for renewals: narLife and narTerm both
   * when their sum is under it, narAcc when it is under it. The record given is a copy.
   */
  public static Record belowMinRate(Record rec, String planCode, String commencementDate)
  {
    String min = getMinRate(commencementDate);
    // Life and term are tested together and cleared together. Example: with a minimum of 50000,
    // narLife 30000 plus narTerm 10000 clears both.
    if (M.cmps(M.addnum(num(rec.get("narLife")), num(rec.get("narTerm"))), min) < 0) {
      rec.set("narLife", "0");
      rec.set("narTerm", "0");
    }
    if (M.cmps(num(rec.get("narAcc")), min) < 0)
      rec.set("narAcc", "0");
    // The same record is changed in place and returned.
    return rec;
  }

  public static String getPremiumRate(String kind)
  {
    // Fixed treaty rate per thousand by kind (1 term, 2 accident): code group reins.premiumRate.KIND; "0" when not set.
    String[] s = utility.support.CodeGroups.codes("reins.premiumRate." + t(kind));
    // Only the first entry of the group is used.
    return s.length > 0 ? s[0] : "0";
  }

  public static String narTermOK(String narTerm, String narYear, String planCode, String payYear)
  {
    // Term NAR holds only while the NAR year is within the premium-paying years; after that it is zero.
    int y = 0, pay = 0;
    try {
      y = Integer.parseInt(t(narYear));
      pay = Integer.parseInt(t(payYear));
    } catch (NumberFormatException e) {
      return narTerm;
    }
    // Example: with 10 paying years, year 10 keeps the term NAR and year 11 clears it.
    return pay > 0 && y > pay ? "0" : narTerm;
  }

  /** The GIO worksheet temp file, one row per GIO policy of an insured (fields its callers set), by sequenceNo. */
  public static TempFile buildGIOTemp()
  {
    // Widths follow the field order. sequenceNo is 3 wide, as setGIONB writes it.
    TempFile f = new TempFile(new String[] {"sequenceNo", "applicationNo", "referenceNo", "policyNo", "idNo",
      "companyCode", "planCode", "sex", "insAge", "effectiveDate", "endowmentDate", "polYear", "sumLife",
      "narLife", "retLife", "reLife", "premiumLife"},
      new int[] {3, 9, 9, 8, 13, 2, 4, 1, 2, 8, 8, 2, 10, 10, 10, 10, 12});
    // The only key is sequenceNo, so first/next walk the rows in the order setGIONB added them.
    f.setNoOfKey(1);
    f.setKey(0, new String[] {"sequenceNo"});
    return f;
  }

  public static String findNarYear(String alterDate, String commencementDate, String effectiveDate)
  {
    // NAR year (01, 02, ...) of the alteration date, counted from the commencement date or, when that is all zero, the effective date.
    String from = commencementDate == null || commencementDate.trim().length() == 0 || M.itis(commencementDate, '0') ? effectiveDate : commencementDate;
    return two(years(from, alterDate) + 1);
  }

  public static String findEndDate(String date, String effectiveDate)
  {
    // The next anniversary (month and day of effectiveDate) after the date: the end of its policy year.
    if (date == null || effectiveDate == null || date.length() < 8 || effectiveDate.length() < 8)
      return date;
    String d = date.substring(0, 4) + effectiveDate.substring(4, 8);
    // Example: date 25520515, effective 25500601 gives 25520601. Date 25520601 or later gives
    // 25530601.
    if (d.compareTo(date) <= 0)
      d = String.valueOf(Integer.parseInt(date.substring(0, 4)) + 1) + effectiveDate.substring(4, 8);
    return d;
  }

  public static String findAge(String alterDate, String commencementDate, String effectiveDate, String insuredAge)
  {
    // Attained age: the insured age plus the whole policy years from the commencement (or effective) date to the alteration date.
    int age = 0;
    try {
      age = Integer.parseInt(insuredAge.trim());
    } catch (Exception e) {
      age = 0;
    }
    // An unreadable insured age counts as 0. Example: age 30 in NAR year 03 gives "32".
    int y = Integer.parseInt(findNarYear(alterDate, commencementDate, effectiveDate)) - 1;
    return two(age + y);
  }

  /**
   * Amount at risk of a cession in a policy year: the sum itself while it is on extended term
   * (pStatus A or E, level cover), else the table NAR (findNAR). The paid-up table is not read
   * here: the callers give no paid-up date (findPayAmtRisk does that).
   */
  public static String findAmtRisk(Mrecord pu, String planCode, String sex, String insuredAge, String year,
      String sum, String pStatus)
  {
    // No expiry is checked here: any A or E status keeps the full sum.
    if (t(pStatus).startsWith("A") || t(pStatus).startsWith("E"))
      return num(sum);
    return findNAR(" ", planCode, sex, insuredAge, year, sum, "N");
  }

  /**
   * Treaty account code of a plan, company and reinsurance type at a date: the row of
   * reinsaccount@cunderwrite (key planCode companyCode reType startDate) with the latest startDate
   * not after the date; blank when none.
   */
  public static String getAccountCode(String planCode, String companyCode, String reType, String date)
  {
    Mrecord a = manit.Masic.opens("reinsaccount@cunderwrite");
    String k = pad(planCode, 4) + pad(companyCode, 4) + pad(reType, 1), code = "";
    // Each row's key fields come back padded, so their join must equal k exactly. The walk stops
    // at the first row dated after the date, so the last row read before that wins.
    for (boolean more = a.lastError() == 0 && a.equal(k); more && a.get("planCode").concat(a.get("companyCode"))
      .concat(a.get("reType")).equals(k) && M.cmps(a.get("startDate"), t(date)) <= 0; more = a.next())
      code = t(a.get("accountCode"));
    a.close();
    return code;
  }

  /**
   * Accident premium of an amount at risk: basicPremium at the fixed accident rate
   * getPremiumRate("2") (the rate CreateRWTrans gives D03 accident cover). Account code, age,
   * sex and occupation name no other rate table in the program.
   */
  public static String basicPremiumAcc(String narAcc, String date, String accountCode, String insuredAge,
      String sex, String occupation)
  {
    return basicPremium(getPremiumRate("2"), narAcc);
  }

  public static String uniteName(String preName, String firstName, String lastName)
  {
    // Full name as the reinsurance files keep it: title and first name joined, then a space and the last name.
    return (t(preName) + t(firstName) + " " + t(lastName)).trim();
  }

  public static String[] getCessionCode(String companyCode)
  {
    // no rule: cession numbering by company is not in the program; {company code} (callers pass
    // [0] as the cession of findNAR, which does not use it).
    return new String[] {t(companyCode)};
  }

  /** Life rate as findPremiumRate(planCode, companyCode, date, sex, age, year); reType does not change it. */
  public static String findPremiumRate(String planCode, String companyCode, String date, String sex,
      String attainedAge, String year, String reType)
  {
    return findPremiumRate(planCode, companyCode, date, sex, attainedAge, year);
  }

  /**
   * Splits each row of a GIO worksheet (in sequence) against the GIO retention: retLife is the
   * part of narLife still within it, reLife the rest; a row added with narLife 0 (FindReinsGIO's
   * new policy) first takes the NAR of its sum in its policy year (findNAR). Leaves the last row
   * current (FindReinsGIO reads its reLife) and returns the retention left.
   */
  public static String isGIOReinsurance(TempFile gio)
  {
    String left = GIO_RETENTION;
    boolean w = gio.first();
    while (w) {
      // A narLife of 0 or blank is taken as not yet worked out. A row whose real NAR is 0 is
      // looked up again too.
      if (M.cmps(num(gio.get("narLife")), "0") == 0)
        gio.set("narLife", findNAR(" ", gio.get("planCode"), gio.get("sex"), gio.get("insAge"), gio.get("polYear"),
          gio.get("sumLife"), "N"));
      String[] set = calculateGIOReSet(left, gio.get("narLife"));
      gio.set("retLife", set[1]);
      gio.set("reLife", set[2]);
      // The row is written back before moving on; otherwise the split is lost.
      gio.update();
      // Example: retention 3000000 and narLife 2000000 retain everything and leave 1000000. The
      // next row of 1500000 then retains 1000000 and reinsures 500000.
      left = M.subnum(left, set[1]);
      if (!gio.next())
        break;
    }
    // The walk ends past or at the last row, so the last row is made current again.
    gio.last();
    return M.itoc(M.ctoi(left));
  }

  /**
   * Writes the rows of a GIO worksheet to workreins@cunderwrite (typeOfContact reType, status as
   * given) and keeps each row written as a ':'-joined line for getVectorFWK.
   */
  public static void insertGIOToWorkRe(TempFile gio, String reType, String status)
  {
    Mrecord w = manit.Masic.opens("workreins@cunderwrite");
    boolean more = gio.first();
    while (more) {
      w.set("applicationNo", gio.get("applicationNo"));
      w.set("referenceNo", gio.get("referenceNo"));
      w.set("sequenceNo", M.setlen(t(gio.get("sequenceNo")), 2));
      w.set("companyCode", gio.get("companyCode"));
      w.set("planCode", gio.get("planCode"));
      w.set("effectiveDate", gio.get("effectiveDate"));
      w.set("typeOfContact", reType);
      w.set("status", status);
      w.set("lifeSum", gio.get("sumLife"));
      w.set("sex", gio.get("sex"));
      w.set("insuredAge", gio.get("insAge"));
      w.set("polYear", gio.get("polYear"));
      w.set("idNo", gio.get("idNo"));
      w.set("narLife", num(gio.get("narLife")));
      w.set("retLife", num(gio.get("retLife")));
      w.insert();
      // fwk is static, so lines from every call build up until getVectorFWK takes them.
      fwk.addElement(t(gio.get("applicationNo")) + ":" + t(gio.get("referenceNo")) + ":" + t(gio.get("planCode")) + ":"
        + t(gio.get("sumLife")) + ":" + t(gio.get("narLife")) + ":" + t(gio.get("retLife")) + ":" + t(gio.get("reLife"))
        + ":" + t(reType) + ":" + t(status));
      more = gio.next();
    }
    w.close();
  }

  /** Maximum retention of one insured's GIO policies (ToReinsurance and CreateRWTrans start from it). */
  static final String GIO_RETENTION = "3000000";

  /** The workreins lines written by insertGIOToWorkRe since the last getVectorFWK. */
  static Vector fwk = new Vector();

  /**
   * The reinsured life of a GIO cession: its amount at risk (findPayAmtRisk) split against the GIO
   * retention (calculateGIOReSet): {reinsured, retained in 10 digits}.
   */
  public static String[] findGIOReLife(Mrecord pu, Mrecord ex, Mrecord pay, String cession, String planCode,
      String sex, String insuredAge, String narYear, String sum, String pStatus, String workYear,
      String companyCode, String effectiveDate)
  {
    String nar = findPayAmtRisk(pu, ex, pay, cession, planCode, sex, insuredAge, narYear, sum, pStatus,
      workYear, companyCode, effectiveDate);
    String[] set = calculateGIOReSet(GIO_RETENTION, nar);
    // The order is swapped from calculateGIOReSet: reinsured comes first, then retained.
    return new String[] {M.setlen(set[2], 10), M.setlen(set[1], 10)};
  }

  public static String calEndowmentDate(String effectiveDate, String workYear)
  {
    // The anniversary of the effective date in the work year.
    if (effectiveDate == null || workYear == null || effectiveDate.length() < 8 || workYear.length() < 4)
      return workYear;
    // Example: effective 25500601 in work period 255209 gives 25520601.
    return workYear.substring(0, 4) + effectiveDate.substring(4, 8);
  }

  /**
   * {NAR, retained, reinsured} of a GIO cession (reinsure record rec) in the policy year of the
   * work period: findAmtRisk of its life sum split by calculateGIOReSet against the GIO retention.
   */
  public static String[] getGIOReSet(Mrecord ms, Mrecord reins, Mrecord gseq, Mrecord pu, Mrecord pay, Mrecord nb,
      Mrecord wkre, Mrecord rn, Record rec, String workYear, String op)
  {
    String end = calEndowmentDate(rec.get("effectiveDate"), t(workYear));
    // The policy year is counted to the anniversary in the work year, not to the work date.
    String polYear = findPeriod(rec.get("effectiveDate"), end);
    String nar = findAmtRisk(pu, rec.get("planCode"), rec.get("sex"), rec.get("insuredAge"), polYear,
      rec.get("sumLife"), rec.get("pStatus"));
    return calculateGIOReSet(GIO_RETENTION, nar);
  }

  /** The company the cession was first placed with: companyCode of reinsure@cunderwrite, blank when the cession is not there. */
  public static String getOLCompanyCode(String cession)
  {
    Mrecord reins = manit.Masic.opens("reinsure@cunderwrite");
    String c = "";
    if (reins.lastError() == 0 && reins.equal(cession))
      c = reins.get("companyCode");
    reins.close();
    return c;
  }

  /**
   * Adds one policy to a GIO worksheet: an earlier policy (kind "O", record pol an ordmast row)
   * in its policy year at the new application's effective date, or the new application (kind
   * "N", pol = app) in year 01; its NAR (findNAR) is retained up to the retention left and the
   * rest reinsured. Returns the retention left. sex may carry the GIO sequence after its letter.
   */
  public static String setGIONB(String kind, TempFile gio, Record pol, Record app, String sex, String birthDate,
      String idNo, Vector lines, String left)
  {
    boolean old = t(kind).equals("O");
    String eff = field(pol, "effectiveDate");
    String sum = old ? field(pol, "sum") : field(pol, "lifeSum");
    String age = old ? field(pol, "insuredAge") : field(pol, "insureAge");
    // An earlier policy is aged to the new application's effective date. The new one is always in
    // its first year.
    String polYear = old ? findPeriod(eff, field(app, "effectiveDate")) : "01";
    // Only the sex letter is kept; any sequence after it is dropped.
    String sx = t(sex).length() > 0 ? t(sex).substring(0, 1) : "";
    Record r = gio.tempRecord();
    // fileSize + 1 in three digits keeps the key order the same as the order rows were added.
    r.set("sequenceNo", M.setlen(String.valueOf(gio.fileSize() + 1), 3));
    r.set("applicationNo", field(app, "applicationNo"));
    r.set("referenceNo", field(pol, "referenceNo"));
    r.set("policyNo", field(pol, "policyNo"));
    r.set("idNo", idNo);
    r.set("companyCode", field(pol, "companyCode"));
    r.set("planCode", field(pol, "planCode"));
    r.set("sex", sx);
    r.set("insAge", age);
    r.set("effectiveDate", eff);
    r.set("polYear", polYear);
    r.set("sumLife", num(sum));
    String nar = findNAR(" ", field(pol, "planCode"), sx, age, polYear, sum, "N");
    String[] set = calculateGIOReSet(num(left), nar);
    r.set("narLife", set[0]);
    r.set("retLife", set[1]);
    r.set("reLife", set[2]);
    gio.insertRecord(r);
    if (lines != null)
      lines.addElement(t(r.get("referenceNo")) + ":" + t(r.get("planCode")) + ":" + set[0] + ":" + set[1] + ":" + set[2]);
    String rest = M.subnum(num(left), set[1]);
    // The retention left never goes below "0".
    return M.cmps(rest, "0") < 0 ? "0" : M.itoc(M.ctoi(rest));
  }

  /** Paid-up age: insured age plus the years from the effective date to the paid-up date, kept to 15..80 (the repaidup rows, as CreateRWTrans). */
  public static String PaidUpAge(String insuredAge, String effectiveDate, String paidUpDate)
  {
    int age = 0;
    try {
      // Any unreadable input gives 15. Example: insured 25, effective 2540, paid up 2552 gives 37.
      age = Integer.parseInt(t(insuredAge)) + Integer.parseInt(paidUpDate.substring(0, 4)) - Integer.parseInt(effectiveDate.substring(0, 4));
    } catch (Exception e) {
      age = 15;
    }
    return two(age < 15 ? 15 : age > 80 ? 80 : age);
  }

  /**
   * Years of the paid-up table: the paying years less those paid, the years paid being at most
   * the policy years up to the paid-up date (the iYear its callers count). Two digits, "00" when none left.
   */
  public static String PaidUpValue(String paidUpDate, String effectiveDate, String payYear, String paid)
  {
    int left = 0;
    try {
      // Policy years up to the paid-up date, counting the year it falls in.
      int upTo = Integer.parseInt(paidUpDate.substring(0, 4)) - Integer.parseInt(effectiveDate.substring(0, 4)) + 1;
      int p = t(paid).length() == 0 ? upTo : Integer.parseInt(t(paid));
      // Example: paid-up 2552, effective 2545 gives 8 years. With 5 paid and 20 paying years, 15
      // are left. A blank paid count means all 8 years were paid.
      left = Integer.parseInt(t(payYear)) - Math.min(p, upTo);
    } catch (Exception e) {
      left = 0;
    }
    return two(left < 0 ? 0 : left);
  }

  /** setGIONB of an earlier policy with the whole GIO retention and no lines (InsertGIOPolicy). */
  public static void setGIONB(String kind, TempFile gio, Mrecord pol, Mrecord app, String sex, String birthDate, String idNo)
  {
    setGIONB(kind, gio, (Record) pol, app, sex, birthDate, idNo, null, GIO_RETENTION);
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

  public static String getCompanyName(String companyCode)
  {
    // Name of a reinsurer: code group reins.companyName written as code=name; the code itself when not set.
    String k = t(companyCode);
    String[] s = utility.support.CodeGroups.codes("reins.companyName");
    for (int i = 0; i < s.length; i++)
      if (s[i].startsWith(k + "="))
        return s[i].substring(k.length() + 1);
    return k;
  }

  /** Accident years left at an alteration: Insure.minAccYear of the policy years passed from the effective date. */
  public static String findACCyear(String alterDate, String effectiveDate, String insuredAge, String payYear)
  {
    // Only whole years passed are counted: an alteration before the first anniversary passes "00".
    return insure.Insure.minAccYear(two(years(effectiveDate, alterDate)), insuredAge, payYear);
  }

  /**
   * MG treaty limit of a class (N standard, S substandard) at a commencement date and EM rate:
   * reinsmglimit@cunderwrite, the row of the class with the latest startDate not after the date
   * and, of that date, the highest emRate not above the EM rate; "0" when none (an MG share is
   * then capped to nothing and the next company keeps the whole amount).
   */
  public static String findMGLimit(String xClass, String commencementDate, String emRate)
  {
    Mrecord m = manit.Masic.opens("reinsmglimit@cunderwrite");
    String limit = "0", date = "";
    for (boolean more = m.lastError() == 0 && m.equal(pad(xClass, 1)); more && m.get("xClass").equals(pad(xClass, 1))
      && M.cmps(m.get("startDate"), t(commencementDate)) <= 0; more = m.next()) {
      // A new startDate drops the limit found for an earlier date, so only the latest date's rows
      // decide.
      if (!m.get("startDate").equals(date))
        limit = "0";
      date = m.get("startDate");
      // The last qualifying row read wins. That is the highest emRate only when rows of a date
      // come in ascending emRate.
      if (M.cmps(m.get("emRate"), num(emRate)) <= 0)
        limit = num(m.get("mgLimit"));
    }
    m.close();
    return limit;
  }

  public static String[] splitName(String name)
  {
    // Inverse of uniteName: {title, first name, last name}; the title is the known title at the front (code group reins.titles), else empty.
    String n = t(name);
    String pre = "";
    String[] titles = utility.support.CodeGroups.codes("reins.titles");
    for (int i = 0; i < titles.length; i++)
      if (n.startsWith(titles[i]) && titles[i].length() > pre.length())
        pre = titles[i];
    n = n.substring(pre.length()).trim();
    // Only the first space splits, so a last name of several words stays whole. A name with no
    // space has a blank last name.
    int sp = n.indexOf(' ');
    if (sp < 0)
      return new String[] {pre, n, ""};
    return new String[] {pre, n.substring(0, sp), n.substring(sp + 1).trim()};
  }

  /** retLife of the cession's payment (payment@cunderwrite) for the period (policy year) given; "0" when none. */
  public static String findRetPay(Mrecord pay, String cession, String period)
  {
    String ret = "0";
    // The period is matched as trimmed text. If several rows share it, the last one read wins. The
    // pay record is left moved past the cession.
    boolean w = pay.equal(cession);
    while (w && t(pay.get("cession")).equals(t(cession))) {
      if (t(pay.get("period")).equals(t(period)))
        ret = num(pay.get("retLife"));
      w = pay.next();
    }
    return ret;
  }

  /** Yearly life rate per 1000 of a plan by attained age and sex: commonreinsrate@headtable, "0" when no row. */
  public static String findPremiumRate(String planCode, String companyCode, String date, String sex,
      String attainedAge, String year)
  {
    String rate = "0";
    try {
      // The age goes through ctoi and itoc so spaces or leading zeros still give the two-place
      // key.
      utility.cfile.XTempList x = new common.datarequest.HeadtableData().getCommonreinsrateByPlanCode(pad(planCode, 4),
        M.setlen(M.itoc(M.ctoi(num(attainedAge))), 2), t(sex));
      if (x.first())
        rate = num(x.get("rate"));
    } catch (Exception e) {
      rate = "0";
    }
    return rate;
  }

  /**
   * CI share of a cession ceded to a company in a work year: reinsciratio@cunderwrite, the row of
   * the cession and company with the latest workYear not after the one given; "0.50", the ratio
   * CreateRWTrans uses for the other cessions, when none.
   */
  public static String getCIRatio(String cession, String workYear, String companyCode)
  {
    Mrecord r = manit.Masic.opens("reinsciratio@cunderwrite");
    // The key is the cession padded to 6, then the company padded to 2.
    String k = pad(cession, 6) + pad(companyCode, 2), ratio = "0.50";
    for (boolean more = r.lastError() == 0 && r.equal(k); more && r.get("cession").concat(r.get("companyCode")).equals(k)
      && M.cmps(r.get("workYear"), t(workYear)) <= 0; more = r.next())
      ratio = num(r.get("ratio"));
    r.close();
    return ratio;
  }

  /**
   * Minimum amount at risk ceded, by commencement date: code group reins.minRate written as
   * yyyymmdd=amount, the last entry not after the date; "0" (no minimum) when none applies.
   */
  public static String getMinRate(String commencementDate)
  {
    return dated("reins.minRate", commencementDate, "0");
  }

  /** The amount of a dated code group (entries yyyymmdd=amount) in force at date; dflt when none. */
  static String dated(String group, String date, String dflt)
  {
    String[] s = utility.support.CodeGroups.codes(group);
    String best = "", v = dflt;
    for (int i = 0; i < s.length; i++) {
      int eq = s[i].indexOf('=');
      // An entry with no '=' is skipped.
      if (eq < 0)
        continue;
      String d = s[i].substring(0, eq);
      // The comparison is on yyyymmdd text. With equal dates, the entry listed later wins.
      // Example: "25500101=50000" and "25520101=80000" give 50000 on 25511231.
      if (d.compareTo(t(date)) <= 0 && d.compareTo(best) >= 0) {
        best = d;
        v = s[i].substring(eq + 1);
      }
    }
    return v;
  }

  /** {NAR, retained, reinsured} of an amount at risk against the retention left (never below 0). */
  public static String[] calculateGIOReSet(String retention, String nar)
  {
    String n = num(nar), left = num(retention);
    if (M.cmps(left, "0") < 0)
      left = "0";
    String ret = M.cmps(n, left) > 0 ? left : n;
    // Example: 1000000 left against 1500000 gives {1500000, 1000000, 500000}, widths 10, 8 and 10.
    return new String[] {M.setlen(n, 10), M.setlen(ret, 8), M.setlen(M.subnum(n, ret), 10)};
  }

  public static String[] startEndDate(String workYear)
  {
    // First and last day of the yyyymm work period.
    String ym = t(workYear);
    if (ym.length() < 6)
      return new String[] {ym, ym};
    ym = ym.substring(0, 6);
    // The calendar gives the real month length. For example, February 2555 (2012) ends on the
    // 29th.
    int last = cal(ym + "01").getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    return new String[] {ym + "01", ym + two(last)};
  }

  /** Accident years left, as Insure.minAccYear: paying years less those paid. */
  public static String minAccYear(String lastPaid, String insuredAge, String payYear)
  {
    return insure.Insure.minAccYear(lastPaid, insuredAge, payYear);
  }

  /** setGIONB with the policy record open (ToReinsurance). */
  public static String setGIONB(String kind, TempFile gio, Mrecord pol, Record app, String sex, String birthDate,
      String idNo, Vector lines, String left)
  {
    return setGIONB(kind, gio, (Record) pol, app, sex, birthDate, idNo, lines, left);
  }

  /** The lines insertGIOToWorkRe wrote since the last call (ToReinsurance prints them), then cleared. */
  public static Vector getVectorFWK()
  {
    Vector v = fwk;
    // A new vector replaces the old one, so later lines never go into the one handed out.
    fwk = new Vector();
    return v;
  }

  /**
   * Extra premium of the life cover for reinsurance: premium x emRate / 100 (the extra-mortality
   * rule the ULIP reinsurance jobs apply inline) plus nar x epLife / 1000 (an extra per mille of the
   * amount at risk), each only when given. The premium comes without its dot (M.undot of a
   * two-place amount, as every caller passes it); the result is in baht, two places. Arguments
   * 0, 5, 6, 7 and 8 (cession, special rate and years) are not used: no caller shows how they
   * change it.
   */
  public static String extraPremiumLife(String cession, String nar, String premium, String emRate, String epLife,
      String speRate, String epYrLife, String speYear, String other)
  {
    // Example: premium "150000" (1500.00) at emRate 50 gives 750.00, and nar 1000000 at epLife 2
    // gives 2000.00, for 2750.00. A blank rate adds 0.
    return M.addnum(extraPremiumAcc(premium, emRate), M.divide(M.multiply(num(nar), num(epLife), 2), "1000", 2), 2);
  }

  /** As extraPremiumLife, for the term cover. */
  public static String extraPremiumTerm(String cession, String nar, String premium, String emRate, String epLife,
      String speRate, String epYrLife, String speYear, String other)
  {
    return extraPremiumLife(cession, nar, premium, emRate, epLife, speRate, epYrLife, speYear, other);
  }

  /** Extra premium of the accident cover: premium (without its dot, in hundredths) x rate / 100, in baht, 2 places. */
  public static String extraPremiumAcc(String premium, String rate)
  {
    // Dividing by 100 puts back the two places that M.undot removed.
    return percent(M.divide(num(premium), "100", 2), rate);
  }

  /** amount x rate / 100, 2 places. */
  static String percent(String amount, String rate)
  {
    return M.divide(M.multiply(num(amount), num(rate), 2), "100", 2);
  }

  /** A field of a record, blank when its layout has none. */
  static String field(Record r, String name)
  {
    // A null record or a missing field gives "", never an error.
    return r != null && r.layout() != null && r.layout().hasField(name) ? r.get(name) : "";
  }

  /** Trimmed text padded with spaces to a text field's width (as Record.get returns it). */
  static String pad(String s, int n)
  {
    String v = t(s);
    // Longer text is not cut to n.
    while (v.length() < n)
      v = v + " ";
    return v;
  }

  static String num(String s)
  {
    // Blank or null gives "0". Other text is only trimmed, not checked to be a number.
    return s == null || s.trim().length() == 0 ? "0" : s.trim();
  }

  static String t(String s)
  {
    return s == null ? "" : s.trim();
  }

  static String two(int n)
  {
    // Only 0 to 9 get a leading zero. Negative numbers and numbers of 10 or more are written as
    // they are.
    return n < 10 && n >= 0 ? "0" + n : String.valueOf(n);
  }

  /** A Buddhist-era yyyymmdd date as a calendar. */
  static java.util.Calendar cal(String d)
  {
    java.util.Calendar c = new java.util.GregorianCalendar();
    // Time fields are cleared so that two dates differ by whole days.
    c.clear();
    try {
      c.set(Integer.parseInt(d.substring(0, 4)) - 543, Integer.parseInt(d.substring(4, 6)) - 1,
        Integer.parseInt(d.substring(6, 8)));
    } catch (Exception e) {
      // A date that cannot be read becomes this fixed day and does not throw.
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
    // The year is one less until the month and day of a are reached. Example: 25500601 to 25520515
    // gives 1.
    if (b.substring(4, 8).compareTo(a.substring(4, 8)) < 0)
      y--;
    // If b is before a, the result is 0.
    return y < 0 ? 0 : y;
  }

  /** Date of the last renewal paid, as MrtaReinsFunction.findLastRenewal. */
  public static String findLastRenewal(String effectiveDate, String lastPaid)
  {
    return MrtaReinsFunction.findLastRenewal(effectiveDate, lastPaid);
  }
}
