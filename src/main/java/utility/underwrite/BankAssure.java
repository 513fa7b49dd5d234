package utility.underwrite;

import manit.Masic;
import manit.Mrecord;
import utility.support.CodeGroups;


/**
 * Bank-assurance partners: bank codes of plans, abbreviations, employee ids, partner settings.
 * A plan names its partner in the catalog groups of planspec@insure (Bank=CODE, TLBranch=CODE,
 * ProductType=CODE, TLPProduct). Partner facts the program uses but never lists (licence, doc
 * type, remark codes, rates, authority limits) are code groups (utility.support.CodeGroups,
 * "bank.*"). Partner code constants hold their own name: the code implies no value.
 */
public class BankAssure
{
  /**
   * Same result as dsEmpID with the same arguments.
   */
  public static String chEmpID(String p0, String p1)
  {
    return dsEmpID(p0, p1);
  }

  public static String bankCodeFromPlan(String p0)
  {
    return planValue(p0, "Bank");
  }

  public static final String KTC_TMK = "KTC_TMK";

  public static final String AEON_TMK = "AEON_TMK";

  public static String abb(String p0)
  {
    // A null partner is looked up as "". A partner the group does not list is its own
    // abbreviation.
    String c = p0 == null ? "" : p0.trim();
    String[] s = CodeGroups.codes("bank.abb." + c);
    return s.length > 0 ? s[0] : c;
  }

  public static final String TLBRANCH_KTC_TMK = "TLBRANCH_KTC_TMK";

  public static final String TLBRANCH_AEON_TMK = "TLBRANCH_AEON_TMK";

  public static final String CIMB = "CIMB";

  public static boolean isTOYOTALeasing(String p0)
  {
    String b = bankCodeFromPlan(p0);
    // The plan's Bank= value must equal TOYOTA exactly; it is not trimmed or case-folded.
    return b.length() > 0 && b.equals(TOYOTA);
  }

  public static boolean isNISSANLeasing(String p0)
  {
    String b = bankCodeFromPlan(p0);
    return b.length() > 0 && b.equals(NISSAN);
  }

  public static boolean isTLPProduct(String p0)
  {
    // planGroups pads with spaces, so this matches only a whole TLPProduct token.
    return planGroups(p0).indexOf(" TLPProduct ") >= 0;
  }

  public static final String TOYOTA = "TOYOTA";

  public static final String NISSAN = "NISSAN";

  public static String getVat(String p0, String p1)
  {
    // Both arguments are ignored. "7" is used when the vat.rate group is not set.
    String[] s = CodeGroups.codes("vat.rate");
    return s.length > 0 ? s[0] : "7";
  }

  public static final String BAAC = "BAAC";

  public static final String CIGNA = "CIGNA";

  public static String rpno(String p0, String p1)
  {
    String no = p1 == null ? "" : p1.trim();
    String a = abb(p0);
    // The abbreviation is added only when the number lacks it: "XY" and "123" give "XY123", and
    // "XY123" stays as is. An empty abbreviation leaves the number unchanged.
    return no.startsWith(a) ? no : a + no;
  }

  public static final String TLBRANCH_ICBC = "TLBRANCH_ICBC";

  public static final String TLBRANCH_TCRB = "TLBRANCH_TCRB";

  public static final String TLBRANCH_TISCO = "TLBRANCH_TISCO";

  public static String licenseNo(String p0)
  {
    return setting("bank.licenseNo." + trim(p0));
  }

  public static String licenseName(String p0)
  {
    return setting("bank.licenseName." + trim(p0));
  }

  public static String getDocType(String p0)
  {
    return setting("bank.docType." + trim(p0));
  }

  public static String getLoanType(String p0)
  {
    return setting("bank.loanType." + trim(p0));
  }

  public static String getPayType(String p0)
  {
    return setting("bank.payType." + trim(p0));
  }

  public static final String SGF = "SGF";

  public static final String GHB = "GHB";

  public static final String ICBC = "ICBC";

  public static boolean inT(String p0)
  {
    return CodeGroups.in("bank.T", p0);
  }

  public static final String UOB = "UOB";

  public static final String TCRB = "TCRB";

  public static final String TCRM = "TCRM";

  public static boolean isGovernmentBank(String p0)
  {
    String b = trim(p0);
    // TLBRANCH_GBB and TLBRANCH_GHB count as government whatever the code group holds.
    return b.equals(TLBRANCH_GBB) || b.equals(TLBRANCH_GHB) || CodeGroups.in("bank.Government", b);
  }

  public static final String TLBRANCH_GBB = "TLBRANCH_GBB";

  public static final String BAY = "BAY";

  public static boolean haveLoanMonth(String p0)
  {
    return CodeGroups.in("bank.LoanMonth", p0);
  }

  public static final String ORICO = "ORICO";

  public static final String BAF = "BAF";

  public static final String WLC = "WLC";

  public static String getRemark3Code(String p0, String p1, String p2)
  {
    // The table is chosen by p1 and keyed by p2; p0 is not read.
    return pair("bank.remark3." + trim(p1), p2);
  }

  public static final String PPC = "PPC";

  public static final String QL = "QL";

  public static final String TLBRANCH_GHB = "TLBRANCH_GHB";

  public static String[] TLBranhCodeALL()
  {
    return new String[] {TLBRANCH_KTC_TMK, TLBRANCH_AEON_TMK, TLBRANCH_ICBC, TLBRANCH_TCRB, TLBRANCH_TISCO,
      TLBRANCH_GBB, TLBRANCH_GHB, TLBRANCH_TCRB_TLP, TLBRANCH_PLS, TLBRANCH_ISUZU, TLBRANCH_TOYOTA};
  }

  public static String codeOfBranch(String p0, String p1)
  {
    return codeOfBranch(p0);
  }

  public static final String KK = "KK";

  public static final String IBANK = "IBANK";

  public static String codeOfBranch(String p0)
  {
    String b = trim(p0);
    String[] s = CodeGroups.codes("bank.codeOfBranch." + b);
    return s.length > 0 ? s[0] : b;
  }

  public static String distributionRate(String p0, String p1, String p2, String p3, String p4, String p5, String p6, String p7)
  {
    // Only the plan (p0) and the policy year (p2) choose the rate.
    return rate("bank.distributionRate.", p0, p2);
  }

  public static String commissionRate(String p0, String p1, String p2, String p3, String p4, String p5, String p6)
  {
    return rate("bank.commissionRate.", p0, p2);
  }

  public static String defaultPlan(String p0)
  {
    return setting("bank.defaultPlan." + trim(p0));
  }

  public static final String TLBRANCH_TCRB_TLP = "TLBRANCH_TCRB_TLP";

  public static final String TCRB_TLP = "TCRB_TLP";

  public static boolean isLeasingPartner(String p0)
  {
    String b = trim(p0);
    return b.length() > 0 && (b.equals(TOYOTA) || b.equals(NISSAN) || CodeGroups.in("bank.Leasing", b));
  }

  public static String sumAuthorization(String p0, String p1)
  {
    String v = pair("bank.sumAuthorization", p0);
    // A position the group does not list has an authorized sum of "0".
    return v.length() > 0 ? v : "0";
  }

  public static String tlBranchFromPlan(String p0)
  {
    String t = planValue(p0, "TLBranch");
    // Without a TLBranch= entry, the branch code of the plan's bank is used.
    return t.length() > 0 ? t : codeOfBranch(bankCodeFromPlan(p0));
  }

  /** Authority rows {position, max insured sum, max GIO sum, max credit sum} from 1 Nov 2557 (code group bank.authorize011157, four codes a row). */
  public static String[][] AUTHORIZE_011157 = rows("bank.authorize011157");

  /** Authority rows before 1 Nov 2557 (code group bank.authorize). */
  public static String[][] AUTHORIZE = rows("bank.authorize");

  /** The one authority row for every position from 6 Oct 2559 (code group bank.authorizeNonAgent). */
  public static String[] AUTHORIZE_NON_AGENT = CodeGroups.codes("bank.authorizeNonAgent");

  public static final String TLBRANCH_PLS = "TLBRANCH_PLS";

  public static final String TLBRANCH_ISUZU = "TLBRANCH_ISUZU";

  /** Receipt code of a partner abbreviation (code group bank.receiptPartner, abbr=code pairs); null when the group does not list it. */
  public static String getPartnerCodeForReceipt(String p0)
  {
    String v = pair("bank.receiptPartner", p0);
    // An unlisted abbreviation gives null, not "".
    return v.length() > 0 ? v : null;
  }

  public static final String TLBRANCH_TOYOTA = "TLBRANCH_TOYOTA";

  public static String getBranchCode(String p0, String p1)
  {
    // parentStrID is B + company (3) + level (2) + bank branch (3) + V (BAACSubmit's key).
    return p1 != null && p1.length() >= 9 ? p1.substring(6, 9) : "";
  }

  public static String charBank(String p0)
  {
    return pair("bank.char", p0);
  }

  public static String licenseNo(String p0, String p1)
  {
    return licenseNo(p0);
  }

  public static String licenseName(String p0, String p1)
  {
    return licenseName(p0);
  }

  public static String getFinancialProductCode(String p0, String p1, String p2)
  {
    return pair("bank.financialProduct." + trim(p1), p2);
  }

  public static String getCarTypeCodeByChar(String p0, String p1, String p2)
  {
    return pair("bank.carType." + trim(p1), p2);
  }

  public static final String JMT = "JMT";

  public static final String AMN = "AMN";

  public static String getRemark1Code(String p0, String p1, String p2)
  {
    return pair("bank.remark1." + trim(p1), p2);
  }

  public static String getRemark2Code(String p0, String p1, String p2)
  {
    return pair("bank.remark2." + trim(p1), p2);
  }

  public static final String SGC = "SGC";

  public static String getInitProductType(String p0)
  {
    return planValue(p0, "ProductType");
  }

  public static boolean canEditAppCF(String p0)
  {
    return CodeGroups.in("employee.EditAppCF", p0);
  }

  public static String getADDRemark(String p0)
  {
    String v = pair("bank.addRemark", p0);
    return v.length() > 0 ? v : trim(p0);
  }

  public static String TLEmpID(String p0, String p1)
  {
    String e = trim(p1);
    String k = trim(p0);
    // The prefix is added only when missing: "AB" and "123" give "AB123".
    return e.startsWith(k) ? e : k + e;
  }

  public static String dsEmpID(String p0, String p1)
  {
    String e = trim(p1);
    String a = abb(p0);
    // The partner abbreviation is stripped: "AB123" gives "123". An empty abbreviation leaves the
    // id as is.
    return a.length() > 0 && e.startsWith(a) ? e.substring(a.length()) : e;
  }

  /** FATLT (first-year total) of a plan: the premium when the plan belongs to a bank partner, else "0". The code gives no further rule. */
  public static String getFATLT(String planCode, String premium, String mode)
  {
    // The mode argument is not read.
    return bankCodeFromPlan(planCode).length() > 0 ? premium : "0";
  }

  /** Whether a plan is a leasing partner's plan (its bank code is a leasing partner). */
  public static boolean isLeasingPlan(String planCode)
  {
    return isLeasingPartner(bankCodeFromPlan(planCode));
  }

  /** TL branch (channel branch code) of a plan, as tlBranchFromPlan. */
  public static String branchCodeFromPlan(String planCode)
  {
    return tlBranchFromPlan(planCode);
  }

  static String trim(String s)
  {
    return s == null ? "" : s.trim();
  }

  /** First code of a code group, "" when the group is not set. */
  static String setting(String group)
  {
    String[] s = CodeGroups.codes(group);
    return s.length > 0 ? s[0] : "";
  }

  /** Value for key in a code group written as key=value codes; "" when missing. */
  static String pair(String group, String key)
  {
    String k = trim(key);
    String[] s = CodeGroups.codes(group);
    for (int i = 0; i < s.length; i++)
      if (s[i].startsWith(k + "="))
        return s[i].substring(k.length() + 1);
    return "";
  }

  static String[][] rows(String group)
  {
    String[] s = CodeGroups.codes(group);
    // Integer division drops a trailing incomplete row: 10 codes make 2 rows.
    String[][] r = new String[s.length / 4][];
    for (int i = 0; i < r.length; i++)
      r[i] = new String[] {s[4 * i], s[4 * i + 1], s[4 * i + 2], s[4 * i + 3]};
    return r;
  }

  /** Rate of a plan for a policy year: code group PREFIX+plan lists the rates of years 1, 2, ...; the last one holds after; "0" when not set. */
  static String rate(String prefix, String planCode, String year)
  {
    String[] s = CodeGroups.codes(prefix + trim(planCode));
    if (s.length == 0)
      return "0";
    int y = 1;
    try {
      // A year that is not a number, or below 1, counts as year 1. A year past the list takes the
      // last rate: rates {5,3,1} for year 7 give "1".
      y = Integer.parseInt(trim(year));
    } catch (NumberFormatException e) {
      y = 1;
    }
    if (y < 1)
      y = 1;
    return s[Math.min(y, s.length) - 1];
  }

  /** Catalog groups of a plan (planspec@insure field groups), with a space at each end. */
  static String planGroups(String planCode)
  {
    String g = "";
    try {
      Mrecord r = Masic.opens("planspec@insure");
      // If the table fails to open or the plan is missing, the plan has no groups.
      if (planCode != null && r.equal(planCode.trim()))
        g = r.get("groups").trim().replace(',', ' ');
    } catch (Exception e) {
      g = "";
    }
    return " " + g + " ";
  }

  /** Value of a KIND=VALUE entry among a plan's catalog groups; "" when none. */
  static String planValue(String planCode, String kind)
  {
    java.util.StringTokenizer t = new java.util.StringTokenizer(planGroups(planCode), " ");
    while (t.hasMoreTokens()) {
      String s = t.nextToken();
      // The first KIND= token wins. "Bank=" does not match a "BankX=" token.
      if (s.startsWith(kind + "="))
        return s.substring(kind.length() + 1);
    }
    return "";
  }
}
