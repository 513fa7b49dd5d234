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
  public static String chEmpID(String p0, String employeeID)
  {
    // Same rule as dsEmpID.
    return dsEmpID(p0, employeeID);
  }

  public static String bankCodeFromPlan(String planCode)
  {
    return planValue(planCode, "Bank");
  }

  public static final String KTC_TMK = "KTC_TMK";

  public static final String AEON_TMK = "AEON_TMK";

  public static String abb(String bankCode)
  {
    String c = bankCode == null ? "" : bankCode.trim();
    String[] s = CodeGroups.codes("bank.abb." + c);
    // A bank with no abbreviation listed stands for itself, trimmed.
    return s.length > 0 ? s[0] : c;
  }

  public static final String TLBRANCH_KTC_TMK = "TLBRANCH_KTC_TMK";

  public static final String TLBRANCH_AEON_TMK = "TLBRANCH_AEON_TMK";

  public static final String CIMB = "CIMB";

  public static boolean isTOYOTALeasing(String planCode)
  {
    String b = bankCodeFromPlan(planCode);
    return b.length() > 0 && b.equals(TOYOTA);
  }

  public static boolean isNISSANLeasing(String planCode)
  {
    String b = bankCodeFromPlan(planCode);
    return b.length() > 0 && b.equals(NISSAN);
  }

  public static boolean isTLPProduct(String planCode)
  {
    // planGroups pads with spaces, so only a whole group named TLPProduct matches, not one that
    // merely contains the name.
    return planGroups(planCode).indexOf(" TLPProduct ") >= 0;
  }

  public static final String TOYOTA = "TOYOTA";

  public static final String NISSAN = "NISSAN";

  public static String getVat(String date, String planCode)
  {
    String[] s = CodeGroups.codes("vat.rate");
    // The rate depends on neither date nor plan: the first code of vat.rate, else 7.
    return s.length > 0 ? s[0] : "7";
  }

  public static final String BAAC = "BAAC";

  public static final String CIGNA = "CIGNA";

  public static String rpno(String compCode, String rpno)
  {
    String no = rpno == null ? "" : rpno.trim();
    String a = abb(compCode);
    // The abbreviation is added once: with "AB", "123" gives "AB123" and "AB123" stays. An empty
    // abbreviation leaves the number as it is.
    return no.startsWith(a) ? no : a + no;
  }

  public static final String TLBRANCH_ICBC = "TLBRANCH_ICBC";

  public static final String TLBRANCH_TCRB = "TLBRANCH_TCRB";

  public static final String TLBRANCH_TISCO = "TLBRANCH_TISCO";

  public static String licenseNo(String bankCode)
  {
    return setting("bank.licenseNo." + trim(bankCode));
  }

  public static String licenseName(String bankCode)
  {
    return setting("bank.licenseName." + trim(bankCode));
  }

  public static String getDocType(String tlbranch)
  {
    return setting("bank.docType." + trim(tlbranch));
  }

  public static String getLoanType(String tlbranch)
  {
    return setting("bank.loanType." + trim(tlbranch));
  }

  public static String getPayType(String tlbranch)
  {
    return setting("bank.payType." + trim(tlbranch));
  }

  public static final String SGF = "SGF";

  public static final String GHB = "GHB";

  public static final String ICBC = "ICBC";

  public static boolean inT(String tlbranch)
  {
    return CodeGroups.in("bank.T", tlbranch);
  }

  public static final String UOB = "UOB";

  public static final String TCRB = "TCRB";

  public static final String TCRM = "TCRM";

  public static boolean isGovernmentBank(String p0)
  {
    String b = trim(p0);
    // The two listed TL branches always count; others count only through the code group.
    return b.equals(TLBRANCH_GBB) || b.equals(TLBRANCH_GHB) || CodeGroups.in("bank.Government", b);
  }

  public static final String TLBRANCH_GBB = "TLBRANCH_GBB";

  public static final String BAY = "BAY";

  public static boolean haveLoanMonth(String branchCode)
  {
    return CodeGroups.in("bank.LoanMonth", branchCode);
  }

  public static final String ORICO = "ORICO";

  public static final String BAF = "BAF";

  public static final String WLC = "WLC";

  public static String getRemark3Code(String branchCode, String appCompany, String remark3)
  {
    return pair("bank.remark3." + trim(appCompany), remark3);
  }

  public static final String PPC = "PPC";

  public static final String QL = "QL";

  public static final String TLBRANCH_GHB = "TLBRANCH_GHB";

  public static String[] TLBranhCodeALL()
  {
    return new String[] {TLBRANCH_KTC_TMK, TLBRANCH_AEON_TMK, TLBRANCH_ICBC, TLBRANCH_TCRB, TLBRANCH_TISCO,
      TLBRANCH_GBB, TLBRANCH_GHB, TLBRANCH_TCRB_TLP, TLBRANCH_PLS, TLBRANCH_ISUZU, TLBRANCH_TOYOTA};
  }

  public static String codeOfBranch(String p0, String date)
  {
    // The date does not change the code.
    return codeOfBranch(p0);
  }

  public static final String KK = "KK";

  public static final String IBANK = "IBANK";

  public static String codeOfBranch(String p0)
  {
    String b = trim(p0);
    String[] s = CodeGroups.codes("bank.codeOfBranch." + b);
    // A branch not listed maps to its own trimmed code.
    return s.length > 0 ? s[0] : b;
  }

  public static String distributionRate(String planCode, String payYear, String year, String date, String lifeSum, String age, String mode, String commissionDate)
  {
    return rate("bank.distributionRate.", planCode, year);
  }

  public static String commissionRate(String planCode, String payYear, String year, String lifeSum, String payDate, String age, String commissionDate)
  {
    return rate("bank.commissionRate.", planCode, year);
  }

  public static String defaultPlan(String compCode)
  {
    return setting("bank.defaultPlan." + trim(compCode));
  }

  public static final String TLBRANCH_TCRB_TLP = "TLBRANCH_TCRB_TLP";

  public static final String TCRB_TLP = "TCRB_TLP";

  public static boolean isLeasingPartner(String partner)
  {
    String b = trim(partner);
    return b.length() > 0 && (b.equals(TOYOTA) || b.equals(NISSAN) || CodeGroups.in("bank.Leasing", b));
  }

  public static String sumAuthorization(String position, String loaneeNameID)
  {
    String v = pair("bank.sumAuthorization", position);
    // A position not listed has no authority ("0").
    return v.length() > 0 ? v : "0";
  }

  public static String tlBranchFromPlan(String planCode)
  {
    String t = planValue(planCode, "TLBranch");
    // The plan's own TLBranch entry first, else the one derived from its bank code.
    return t.length() > 0 ? t : codeOfBranch(bankCodeFromPlan(planCode));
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
  public static String getPartnerCodeForReceipt(String partnerAbbr)
  {
    String v = pair("bank.receiptPartner", partnerAbbr);
    // null, not "", when the abbreviation is not listed.
    return v.length() > 0 ? v : null;
  }

  public static final String TLBRANCH_TOYOTA = "TLBRANCH_TOYOTA";

  public static String getBranchCode(String p0, String parentStrID)
  {
    // parentStrID is B + company (3) + level (2) + bank branch (3) + V (BAACSubmit's key).
    return parentStrID != null && parentStrID.length() >= 9 ? parentStrID.substring(6, 9) : "";
  }

  public static String charBank(String bankCode)
  {
    return pair("bank.char", bankCode);
  }

  public static String licenseNo(String bankCode, String branchCode)
  {
    return licenseNo(bankCode);
  }

  public static String licenseName(String bankCode, String branchCode)
  {
    return licenseName(bankCode);
  }

  public static String getFinancialProductCode(String branchCode, String appCompany, String productType)
  {
    return pair("bank.financialProduct." + trim(appCompany), productType);
  }

  public static String getCarTypeCodeByChar(String branchCode, String appCompany, String carType)
  {
    return pair("bank.carType." + trim(appCompany), carType);
  }

  public static final String JMT = "JMT";

  public static final String AMN = "AMN";

  public static String getRemark1Code(String branchCode, String appCompany, String remark1)
  {
    return pair("bank.remark1." + trim(appCompany), remark1);
  }

  public static String getRemark2Code(String branchCode, String appCompany, String remark2)
  {
    return pair("bank.remark2." + trim(appCompany), remark2);
  }

  public static final String SGC = "SGC";

  public static String getInitProductType(String planCode)
  {
    return planValue(planCode, "ProductType");
  }

  public static boolean canEditAppCF(String empID)
  {
    return CodeGroups.in("employee.EditAppCF", empID);
  }

  public static String getADDRemark(String remark1)
  {
    String v = pair("bank.addRemark", remark1);
    // A remark not listed is returned trimmed.
    return v.length() > 0 ? v : trim(remark1);
  }

  public static String TLEmpID(String employeeKey, String empId)
  {
    String e = trim(empId);
    String k = trim(employeeKey);
    // The key is added once; an empty key leaves the id as it is.
    return e.startsWith(k) ? e : k + e;
  }

  public static String dsEmpID(String p0, String employeeID)
  {
    String e = trim(employeeID);
    String a = abb(p0);
    // Strips a leading abbreviation; with no abbreviation the id stays whole.
    return a.length() > 0 && e.startsWith(a) ? e.substring(a.length()) : e;
  }

  /** FATLT (first-year total) of a plan: the premium when the plan belongs to a bank partner, else "0". The code gives no further rule. */
  public static String getFATLT(String planCode, String premium, String mode)
  {
    // The premium as given whenever the plan names a Bank entry.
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
    // Four codes a row; a remainder is dropped, so 10 codes give 2 rows.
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
    // An unparsable year, or one below 1, reads as year 1.
    int y = 1;
    try {
      y = Integer.parseInt(trim(year));
    } catch (NumberFormatException e) {
      y = 1;
    }
    if (y < 1)
      y = 1;
    // Years past the list take the last rate: rates 5, 3, 1 give "1" for year 7.
    return s[Math.min(y, s.length) - 1];
  }

  /** Catalog groups of a plan (planspec@insure field groups), with a space at each end. */
  static String planGroups(String planCode)
  {
    String g = "";
    // Any failure opening or reading the catalog counts as a plan with no groups.
    try {
      Mrecord r = Masic.opens("planspec@insure");
      if (planCode != null && r.equal(planCode.trim()))
        g = r.get("groups").trim().replace(',', ' ');
    } catch (Exception e) {
      g = "";
    }
    // Padded so a group can be found as " NAME " even at either end.
    return " " + g + " ";
  }

  /** Value of a KIND=VALUE entry among a plan's catalog groups; "" when none. */
  static String planValue(String planCode, String kind)
  {
    java.util.StringTokenizer t = new java.util.StringTokenizer(planGroups(planCode), " ");
    while (t.hasMoreTokens()) {
      String s = t.nextToken();
      // The first KIND= entry wins; "Bank=" with nothing after gives "".
      if (s.startsWith(kind + "="))
        return s.substring(kind.length() + 1);
    }
    return "";
  }
}
