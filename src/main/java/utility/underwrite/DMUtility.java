package utility.underwrite;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;
import utility.cfile.CFile;
import utility.prename.Prename;

/**
 * Helpers of the direct-marketing (DM) jobs: plan lists, master lookups (policy, name, address,
 * beneficiary), premium per period from the receipt control files, and small text formatting.
 *
 * Policies whose number starts with "92" are individual (indmast, irctrl); other DM policies are
 * ordinary (ordmast, orctrl), as the neighbour SearchCancelPolicy decides.
 *
 * The plan list taxPlan and the bank account rows (accode) are
 * business data that no caller spells out; they are read from the settings
 * "dm.taxPlan" (comma separated plan codes) and "dm.accode"
 * (rows "bank name:account code" separated by ';'), empty when not set.
 * The industrial plans (indPlan, dmIndPlan) are the catalog's plans of group DMINDPlan, as
 * PlanType.isDMINDPlan reads them, and the PA plans (paPlan, dmPAPlan) those of group DMPAPlan,
 * as PlanType.isDMPAPlan reads them.
 * The outsource call-centre phones come from "dm.phone.<channelCode>" (default empty).
 */
public class DMUtility
{
  /**
   * These lists are filled at class load. The constructor fills them again, so later setting
   * changes show only after a new instance is made.
   */
  public static String[] taxPlan = list("dm.taxPlan");
  public static String[] paPlan = insure.PlanType.codesOf("DMPAPlan");
  public static String[] indPlan = insure.PlanType.codesOf("DMINDPlan");
  /**
   * DMPlan must be joined after the three lists it is built from, in the order tax, PA, then
   * industrial plans.
   */
  public static String[] DMPlan = join(join(taxPlan, paPlan), indPlan);
  public static String[][] accode = accodeRows();

  static final String[] MASTERS = { "ordmast@mstpolicy", "indmast@mstpolicy", "whlmast@mstpolicy" };

  /** Callers create an instance before reading the plan arrays: it reloads them from the settings and the catalog. */
  public DMUtility()
  {
    taxPlan = list("dm.taxPlan");
    paPlan = insure.PlanType.codesOf("DMPAPlan");
    indPlan = insure.PlanType.codesOf("DMINDPlan");
    DMPlan = join(join(taxPlan, paPlan), indPlan);
    accode = accodeRows();
  }

  static String[] list(String key)
  {
    // An unset or blank setting gives an empty list, not a list of one blank code.
    String s = System.getProperty(key, "").trim();
    if (s.length() == 0)
      return new String[0];
    // StringTokenizer skips empty pieces, so "A,,B" gives two codes.
    java.util.StringTokenizer st = new java.util.StringTokenizer(s, ",");
    String[] r = new String[st.countTokens()];
    for (int i = 0; i < r.length; i++)
      r[i] = st.nextToken().trim();
    return r;
  }

  static String[] join(String[] a, String[] b)
  {
    String[] r = new String[a.length + b.length];
    System.arraycopy(a, 0, r, 0, a.length);
    System.arraycopy(b, 0, r, a.length, b.length);
    return r;
  }

  static String[][] accodeRows()
  {
    String s = System.getProperty("dm.accode", "");
    java.util.StringTokenizer st = new java.util.StringTokenizer(s, ";");
    // callers index rows 0 to 7, so there are always at least eight rows
    String[][] r = new String[Math.max(8, st.countTokens())][];
    for (int i = 0; i < r.length; i++)
    {
      // Rows beyond those set default to ":", which makes them {"", ""}. getAccCode skips rows
      // with an empty name.
      String row = st.hasMoreTokens() ? st.nextToken() : ":";
      int p = row.indexOf(':');
      // A row with no ':' is all bank name and gets an empty account code.
      r[i] = new String[] { p < 0 ? row : row.substring(0, p), p < 0 ? "" : row.substring(p + 1) };
    }
    return r;
  }

  static boolean inList(String[] list, String planCode)
  {
    // Null is never on a list; both sides are compared trimmed.
    if (planCode == null)
      return false;
    for (int i = 0; i < list.length; i++)
      if (list[i].trim().equals(planCode.trim()))
        return true;
    return false;
  }

  public static String[] getTaxPlan()
  {
    return taxPlan;
  }

  public static String[] getPAPlan()
  {
    return paPlan;
  }

  public static String[] getIndPlan()
  {
    return indPlan;
  }

  public static boolean dmTaxPlan(String planCode)
  {
    return inList(taxPlan, planCode);
  }

  public static boolean dmPAPlan(String planCode)
  {
    // Unlike dmTaxPlan, this asks PlanType directly rather than reading the paPlan array.
    return insure.PlanType.isDMPAPlan(planCode);
  }

  public static boolean dmIndPlan(String planCode)
  {
    return insure.PlanType.isDMINDPlan(planCode);
  }

  /** "I" for individual policies (number starting "92"), otherwise "O". */
  public static String getPolicyTypeByPolicy(String policyNo)
  {
    // Leading blanks are trimmed first, so " 9201234567" gives "I".
    return policyNo.trim().startsWith("92") ? "I" : "O";
  }

  public static boolean isDMIndPlanByPolicy(String policyNo)
  {
    Record m = getMasterByPolicy(policyNo);
    return m != null && dmIndPlan(m.get("planCode"));
  }

  public static boolean isDMPAPlanByPolicy(String policyNo)
  {
    Record m = getMasterByPolicy(policyNo);
    return m != null && dmPAPlan(m.get("planCode"));
  }

  public static boolean isDMOrdPlanByPolicy(String policyNo)
  {
    Record m = getMasterByPolicy(policyNo);
    // Any plan that is neither industrial nor PA counts as ordinary, including tax plans and
    // non-DM plans. A policy with no master gives false.
    return m != null && !dmIndPlan(m.get("planCode")) && !dmPAPlan(m.get("planCode"));
  }

  /** The master record of a policy: ordmast, indmast, then whlmast; null if none holds it. */
  public static Record getMasterByPolicy(String policyNo)
  {
    // The first file holding the number wins, searched in the order ordmast, indmast, whlmast.
    for (int i = 0; i < MASTERS.length; i++)
    {
      Record r = findIn(MASTERS[i], policyNo);
      if (r != null)
        return r;
    }
    return null;
  }

  /** The master record in the file of a policy type: "O" ordmast, "I" indmast, "W" whlmast. */
  public static Record getMasterByPolicy(String policyType, String policyNo)
  {
    char t = policyType.length() == 0 ? 'O' : policyType.charAt(0);
    return findIn(t == 'I' ? MASTERS[1] : t == 'W' ? MASTERS[2] : MASTERS[0], policyNo);
  }

  public static Record getDmmasterByPolicy(String policyNo)
  {
    return findIn("dmmaster@cunderwrite", policyNo);
  }

  static Record findIn(String file, String key)
  {
    // A blank key or a missing file gives null without opening anything.
    if (key.trim().length() == 0 || !CFile.isFileExist(file))
      return null;
    Mrecord f = CFile.opens(file);
    if (f.equal(key.trim()))
      return f.copy();
    return null;
  }

  static Record nameOf(String policyNo)
  {
    Record m = getMasterByPolicy(policyNo);
    if (m == null)
      return null;
    return findIn("name@mstperson", m.get("nameID"));
  }

  /** A numeric title is a code and is shown as its abbreviation; a text title is kept, trimmed. */
  public static String preNameFormat(String preName)
  {
    if (preName == null)
      return "";
    String p = preName.trim();
    if (p.length() > 0 && M.numeric(p))
      return Prename.getAbb(p).trim();
    return p;
  }

  /** As preNameFormat: its callers (CreateAddLinePrinter1072, Project3558) print the whole title. */
  public static String preNameFormat(String preName, int length)
  {
    return preNameFormat(preName);
  }

  /**
   * Title + first name + " " + last name of the policy's insured; " " (the blanks joined) when
   * not found, which its callers test with length() == 1 (RteSearchPrintLaser).
   */
  public static String getMasterName(String policyNo)
  {
    Vector v = getMasterNameVector(policyNo);
    // Fewer than three parts means there was no master or no name row.
    if (v.size() < 3)
      return " ";
    return (String) v.elementAt(0) + (String) v.elementAt(1) + " " + (String) v.elementAt(2);
  }

  /** format 0 is the full name as getMasterName; any other format leaves the title out. */
  public static String getMasterName(String policyNo, int format)
  {
    if (format == 0)
      return getMasterName(policyNo);
    Vector v = getMasterNameVector(policyNo);
    if (v.size() < 3)
      return "";
    return (String) v.elementAt(1) + " " + (String) v.elementAt(2);
  }

  /** {title, first name, last name}, trimmed; empty when the policy or name is not found. */
  public static Vector getMasterNameVector(String policyNo)
  {
    Vector v = new Vector();
    Record n = nameOf(policyNo);
    if (n == null)
      return v;
    v.addElement(preNameFormat(n.get("preName")));
    v.addElement(n.get("firstName").trim());
    v.addElement(n.get("lastName").trim());
    return v;
  }

  /**
   * Names for post of a guardian plan: {insured name, payer (guardian) name}. The payer is the
   * policy's beneficiary row of type "P" when present, else the insured.
   */
  public static String[] getNameForPost(String policyNo)
  {
    String insured = getMasterName(policyNo);
    String payer = insured;
    Vector b = beneficiaryRows(policyNo);
    // Every row is looked at with no break, so when there are several P rows the last one is the
    // payer.
    for (int i = 0; i < b.size(); i++)
    {
      Record r = (Record) b.elementAt(i);
      if (r.get("bnfType").trim().equals("P"))
        payer = preNameFormat(r.get("preName")) + r.get("firstName").trim() + " " + r.get("lastName").trim();
    }
    return new String[] { insured, payer };
  }

  /** The beneficiary names of a policy ("title first last", one String each), in sequence order. */
  public static Vector getMasterBeneficiary(String policyNo)
  {
    Vector v = new Vector();
    Vector b = beneficiaryRows(policyNo);
    for (int i = 0; i < b.size(); i++)
    {
      Record r = (Record) b.elementAt(i);
      v.addElement(preNameFormat(r.get("preName")) + r.get("firstName").trim() + " " + r.get("lastName").trim());
    }
    return v;
  }

  /** The beneficiary@mstperson records of a policy (key 0 is policy type, policy number, sequence). */
  static Vector beneficiaryRows(String policyNo)
  {
    Vector v = new Vector();
    if (!CFile.isFileExist("beneficiary@mstperson"))
      return v;
    Mrecord b = CFile.opens("beneficiary@mstperson");
    // The number is looked up under each type in turn, so rows of several types are all returned,
    // O rows first.
    String[] types = { "O", "I", "W" };
    for (int t = 0; t < types.length; t++)
    {
      boolean ok = b.equal(types[t] + policyNo.trim());
      // Key 0 is positioned at type plus number and read while both stay the same.
      for (; ok && b.get("policyType").equals(types[t]) && b.get("policyNo").trim().equals(policyNo.trim()); ok = b.next())
        v.addElement(b.copy());
    }
    return v;
  }

  /** The contact address record of the policy's master, or null. */
  public static Record getMasterAddress(String policyNo)
  {
    Record m = getMasterByPolicy(policyNo);
    if (m == null)
      return null;
    return findIn("address@mstperson", m.get("contactAddressID"));
  }

  /** The contact address as two print lines (see UNW.format2LineAddress); {"", ""} if none. */
  public static String[] getMasterAddress2Line(String policyNo)
  {
    Record a = getMasterAddress(policyNo);
    if (a == null)
      return new String[] { "", "" };
    return UNW.format2LineAddress(a.get("address"), a.get("tumbon"), a.get("zipCode"));
  }

  /**
   * The contact address in three lines (address, tambon and amphur, province and zip code), "" where
   * there is none; callers read all three (address1..address3) whatever the second argument
   * (0, 3 or 100 at the callers), which changes nothing here.
   */
  public static String[] getMasterAddressMultiLine(String policyNo, int from)
  {
    String[] two = getMasterAddress2Line(policyNo);
    // The first of the two lines may hold two lines, and it is split at its last newline. Without
    // a newline the third line is empty.
    int nl = two[0].lastIndexOf('\n');
    if (nl < 0)
      return new String[] { two[0], two[1], "" };
    return new String[] { two[0].substring(0, nl), two[0].substring(nl + 1), two[1] };
  }

  /**
   * Premium of one pay period from the receipt control file (orctrl or irctrl), searched with
   * equalGreat on policy + period; "000000000" when nothing is found. Same rule as the neighbour
   * SearchCancelPolicy.getMasterPremium (the yearly back files are not searched here).
   */
  public static String getMasterPremium(String policyNo, String payPeriod)
  {
    return getMasterPremium(getPolicyTypeByPolicy(policyNo), policyNo, payPeriod);
  }

  public static String getMasterPremium(String policyType, String policyNo, String payPeriod)
  {
    String file = policyType.startsWith("I") ? "irctrl@receipt" : "orctrl@receipt";
    if (!CFile.isFileExist(file))
      return "000000000";
    Mrecord rc = CFile.opens(file);
    rc.start(1);
    // equalGreat may land on a later period of the same policy when the one asked for is missing,
    // and that row's premium is returned. Only a row of a different policy gives zeros.
    if (rc.equalGreat(policyNo.trim() + payPeriod.trim()) && rc.get("policyNo").trim().equals(policyNo.trim()))
      return rc.get("premium");
    return "000000000";
  }

  /** As getMasterPremium; with annual true the premium is annualised by mode (calAmountTL). */
  public static String getMasterPremium(String policyType, String policyNo, String payPeriod, String mode, boolean annual)
  {
    String p = getMasterPremium(policyType, policyNo, payPeriod);
    return annual ? calAmountTL(p, mode) : p;
  }

  /** As getMasterPremium; with annual true the premium is annualised by the policy's mode (master record). */
  public static String getMasterPremium(String policyType, String policyNo, String payPeriod, boolean annual)
  {
    Record m = annual ? getMasterByPolicy(policyNo) : null;
    String mode = m != null ? m.get("mode") : "";
    // Without a master, annual is passed as false and the premium comes back unannualised.
    return getMasterPremium(policyType, policyNo, payPeriod, mode, annual && m != null);
  }

  /**
   * Premium of the current pay period of a DM policy (the master's payPeriod) from its receipt;
   * without a receipt, the master's premium (life plus accident premium on ordmast).
   */
  public static String getDMPremium(String policyNo)
  {
    Record m = getMasterByPolicy(policyNo);
    if (m == null)
      return "000000000";
    String p = getMasterPremium(policyNo, m.get("payPeriod"));
    // An all-zero receipt premium counts as no receipt.
    if (!M.itis(p, '0'))
      return p;
    Record o = getMasterByPolicy("O", policyNo);
    // On ordmast the premium is life plus accident; a policy on another master gives its
    // lifePremium. Both are set to 9 characters.
    return M.setlen(o != null ? M.addnum(o.get("lifePremium"), o.get("accidentPremium")) : m.get("lifePremium"), 9);
  }

  /**
   * Unpaid periods of a policy up to payDate from the receipt control file: one row a period,
   * {dueDate, payPeriod, mode, premium, interest}; interest is "000000000" (none is charged here).
   */
  public static Vector getAllPremium(String policyType, String policyNo, String payDate)
  {
    Vector v = new Vector();
    String file = policyType.startsWith("I") ? "irctrl@receipt" : "orctrl@receipt";
    if (!CFile.isFileExist(file))
      return v;
    Mrecord rc = CFile.opens(file);
    rc.start(1);
    // The policy's rows are read in key 1 order. The loop ends when the policy changes or an
    // unpaid period falls due after payDate.
    for (boolean ok = rc.equalGreat(policyNo.trim()); ok && rc.get("policyNo").trim().equals(policyNo.trim()); ok = rc.next())
    {
      // A row whose pay date is neither blank nor all zeros is paid and skipped. This test comes
      // before the date test, so paid rows never end the loop.
      if (rc.get("payDate").trim().length() > 0 && M.cmps(rc.get("payDate"), "00000000") != 0)
        continue;
      // Ends at the first unpaid period due after payDate, so later periods are not listed.
      if (M.cmps(rc.get("effectiveDate"), payDate) > 0)
        break;
      v.addElement(new String[] { rc.get("effectiveDate"), rc.get("payPeriod"), rc.get("mode"), rc.get("premium"), "000000000" });
    }
    return v;
  }

  /** Interest row of one period: as a row of getAllPremium, or zeros when the period is not due. */
  public static String[] getPayPremium(String policyType, String policyNo, String payPeriod, String payDate)
  {
    Vector v = getAllPremium(policyType, policyNo, payDate);
    for (int i = 0; i < v.size(); i++)
    {
      String[] r = (String[]) v.elementAt(i);
      if (r[1].equals(payPeriod))
        return r;
    }
    // A period that is not due gets a zero due date, mode "0", and zero premium and interest.
    return new String[] { "00000000", payPeriod, "0", "000000000", "000000000" };
  }

  /**
   * Detail of one period for on-line payment: {dueDate, payPeriod, mode, premium, interest,
   * discount, amount, totalPeriod, payDate, fromDate}. amount = premium + interest - discount;
   * discount is zero; fromDate is the period's due date.
   */
  public static String[] getDetailPayPremium(String policyType, String policyNo, String payPeriod, String payDate)
  {
    String[] p = getPayPremium(policyType, policyNo, payPeriod, payDate);
    // The discount is always zero, so amount is premium plus interest, which here equals the
    // premium.
    String amount = M.addnum(p[3], p[4]);
    // totalPeriod is always "01", and fromDate repeats the due date.
    return new String[] { p[0], p[1], p[2], p[3], p[4], "000000000", amount, "01", payDate, p[0] };
  }

  /**
   * Annualises a premium by payment mode: 1 and 9 unchanged, 2 doubles, 4 times four, 0 times
   * twelve; another mode gives "". Same rule as the neighbour SearchDataPolicyNo.calAmountTL.
   */
  public static String calAmountTL(String fyp, String mode)
  {
    // mode must not be empty. For example, 1500 in mode 4 gives 6000 and in mode 0 gives 18000.
    switch (mode.charAt(0))
    {
      case '1':
      case '9':
        return fyp;
      case '2':
        return M.multiply(fyp, "2", 0);
      case '4':
        return M.multiply(fyp, "4", 0);
      case '0':
        return M.multiply(fyp, "12", 0);
    }
    // Any other mode gives "", which callers receive as the amount.
    return "";
  }

  /**
   * Premium of a DM plan from the plan premium table (dmplanpremium@cunderwrite, key 0 is
   * planCode + planType + typeOfPlan + mode + the insured's sex, age, sum and class): the first
   * row of the plan; with spouse the spouse premium is added. "000000000" when the plan is not
   * in the table.
   */
  public static String getPremium(String planCode, String planType, String typeOfPlan, String mode, boolean spouse)
  {
    return premium(planPremium(new String[] { planCode, planType, typeOfPlan, mode }), spouse, "000000000");
  }

  /**
   * As getPremium, for the insured's sex, age, sum and class as the caller hands them; null when
   * the table has no such row (its callers report that the premium can't be worked out), or when
   * a value is longer than its part of the key by more than leading zeros (a sum of 10 digits is
   * taken to the table's 9). The guardian's age and sex are not in the key.
   */
  public static String getPremium(String planCode, String planType, String typeOfPlan, String mode, boolean spouse, String sex,
      String age, String sum, String occupationClass, String ageGuardian, String sexGuardian)
  {
    // ageGuardian and sexGuardian are not used.
    return premium(planPremium(new String[] { planCode, planType, typeOfPlan, mode, sex, age, sum, occupationClass }), spouse, null);
  }

  static String premium(Record r, boolean spouse, String none)
  {
    // The none argument lets the short form give zeros and the long form null for the same miss.
    if (r == null)
      return none;
    // The spouse sum is set to 9 characters, the width of premium.
    return spouse ? M.setlen(M.addnum(r.get("premium"), r.get("spousePremium")), 9) : r.get("premium");
  }

  /** The first row whose key 0 starts with the values, each (trimmed) padded to its field. */
  static Record planPremium(String[] values)
  {
    String file = "dmplanpremium@cunderwrite";
    if (!CFile.isFileExist(file))
      return null;
    Mrecord f = CFile.opens(file);
    // Values fill the key-0 fields in order. Fewer values than fields make a shorter prefix key.
    String[] fields = f.layout().keyFields(0);
    String key = "";
    for (int i = 0; i < values.length; i++)
    {
      String v = values[i] == null ? "" : values[i].trim();
      int n = f.layout().length(fields[i]);
      // Extra leading zeros are cut, so "0123456789" in a 9-wide field becomes "123456789". A
      // value whose extra part is not all zeros stays too long and gives null.
      if (v.length() > n && M.itis(v.substring(0, v.length() - n), '0'))
        v = v.substring(v.length() - n);
      if (v.length() > n)
        return null;
      // Each part is blank-padded on the right to its field width, numbers included.
      key += M.setfill(v, n, ' ');
    }
    return f.equal(key) ? f.copy() : null;
  }

  /** Rider sum of a plan's rider type from the same table (key 1 is planCode + planType + riderType). */
  public static String getRiderSum(String planCode, String riderType, String planType)
  {
    if (!CFile.isFileExist("dmplanpremium@cunderwrite"))
      return "000000";
    Mrecord f = CFile.opens("dmplanpremium@cunderwrite");
    f.start(1);
    // The three key parts are 4, 20 and 4 characters wide.
    if (!f.equal(M.setfill(planCode.trim(), 4, ' ') + M.setfill(planType.trim(), 20, ' ') + M.setfill(riderType.trim(), 4, ' ')))
      return "000000";
    return f.get("riderSum");
  }

  /** Pads a text key on the right with blanks to length, as a text field holds it. */
  public static String filledFullString(String s, int length)
  {
    return M.setfill(s.trim(), length, ' ');
  }

  /** Occupation code of an occupation text from occupation@cunderwrite; "" when unknown. */
  public static String getOccupationCode(String occupation)
  {
    if (!CFile.isFileExist("occupation@cunderwrite"))
      return "";
    Mrecord o = CFile.opens("occupation@cunderwrite");
    for (boolean ok = o.first(); ok; ok = o.next())
      if (o.get("description").trim().equals(occupation.trim()))
        return o.get("occupationCode").trim();
    return "";
  }

  /** {code, short name, name, name for print} of a bank from bank@mstcomm (which holds no short name: its name); null if unknown. */
  public static String[] getBankDetail(String bankCode)
  {
    Record b = findIn("bank@mstcomm", bankCode.trim());
    if (b == null)
      return null;
    // bank@mstcomm has no short name, so bankName fills the short name, name and print name.
    return new String[] { b.get("bankCode").trim(), b.get("bankName").trim(), b.get("bankName").trim(), b.get("bankName").trim() };
  }

  public static String getBankName(String bankCode)
  {
    String[] b = getBankDetail(bankCode);
    return b == null ? "" : b[2];
  }

  /** Bank name to show as "paid through"; a given name wins, else the bank's name. */
  public static String getViaBank(String bankCode, String name)
  {
    if (name != null && name.trim().length() > 0)
      return name.trim();
    return getBankName(bankCode);
  }

  /** Account code of a bank: the second column of its accode row ("" when unknown). */
  public static String getAccCode(String bankCode)
  {
    String name = getBankName(bankCode);
    for (int i = 0; i < accode.length; i++)
      if (accode[i][0].length() > 0 && accode[i][0].equals(name))
        return accode[i][1];
    return "";
  }

  /** First-pay count: months from effective date to due date divided by the mode's months. */
  public static String getFirstPay(String effectiveDate, String dueDate, String mode)
  {
    // Days are ignored: effective 25660115 and due 25670120 are 12 months apart, which at mode 2
    // (6 months) gives 2.
    int months = (M.ctoi(dueDate.substring(0, 4)) - M.ctoi(effectiveDate.substring(0, 4))) * 12
        + M.ctoi(dueDate.substring(4, 6)) - M.ctoi(effectiveDate.substring(4, 6));
    int step = modeMonths(mode);
    // Integer division drops a partial period, so 7 months at mode 4 gives 2.
    return M.itoc(months / step);
  }

  static int modeMonths(String mode)
  {
    // Yearly is 12, half-yearly 6 and quarterly 3. An empty or other mode counts as monthly, so
    // the step is never zero.
    switch (mode.length() == 0 ? '0' : mode.charAt(0))
    {
      case '1':
        return 12;
      case '2':
        return 6;
      case '4':
        return 3;
    }
    return 1;
  }

  /** Number of periods paid from the effective date to the due date at the mode (payPeriod not used). */
  public static int calculateNumberOfPeriod(String dueDate, String effectiveDate, String payPeriod, String mode)
  {
    return M.ctoi(getFirstPay(effectiveDate, dueDate, mode));
  }

  /** Card holder name: title, first and last name joined by spaces, cut to length. */
  public static String moveCardHolderName(String preName, String firstName, String lastName, int length)
  {
    // The outer trim drops the leading space that a blank title would leave.
    String s = (preName.trim() + " " + firstName.trim() + " " + lastName.trim()).trim();
    return s.length() > length ? s.substring(0, length) : s;
  }

  /** Pay period of a DM PA policy: kept as given (PA plans run on the ordinary period numbering). */
  public static String getDMPAPayPeriod(String policyNo, String payPeriod)
  {
    return payPeriod;
  }

  /** Prints a pay period as year/number for the follow-up log. */
  public static void showPeriod(String payPeriod)
  {
    // payPeriod needs at least two characters.
    System.out.println("payPeriod " + payPeriod.substring(0, 2) + "/" + payPeriod.substring(2));
  }

  /**
   * {phone, phone} of the outsource call centre of a channel, from the setting dm.phone.<channel>:
   * one number, or two separated by a comma (PrepareToSendSMS:110-133 alternates between [0] and
   * [1]; one number is given in both).
   */
  public static String[] getOutsourcePhone(String channelCode)
  {
    String s = System.getProperty("dm.phone." + channelCode.trim(), "");
    int c = s.indexOf(',');
    // Without a comma, the one number fills both places. An unset setting gives two empty texts.
    return new String[] { (c < 0 ? s : s.substring(0, c)).trim(), (c < 0 ? s : s.substring(c + 1)).trim() };
  }

  /**
   * Next receipt number from a range file (tfrange, pfrange ...@cunderwrite): the first record
   * flagged "*" (ManageAddReceiptNewCase) gives its current number less its first 4 characters,
   * as InsertNewPolicy takes it, and current is incremented and written back; a range past its
   * maxRpno is skipped. "000000000000" when no range is open.
   */
  public static String getReceiptNo(String rangeFile)
  {
    String file = rangeFile + "@cunderwrite";
    if (!CFile.isFileExist(file))
      return "000000000000";
    Mrecord r = CFile.opens(file);
    for (boolean ok = r.first(); ok; ok = r.next())
    {
      // Only ranges flagged "*" count, and the first open one in file order is used.
      if (!r.get("flag").trim().equals("*"))
        continue;
      String no = r.get("current");
      // A range whose current number is past maxRpno is passed over.
      if (M.cmps(no, r.get("maxRpno")) > 0)
        continue;
      // The number handed out is the value before the increment. The incremented value is written
      // back first, so the next call gets the following number.
      r.set("current", M.inc(no));
      r.update();
      // current must be longer than 4 characters.
      return no.substring(4);
    }
    return "000000000000";
  }

  /**
   * Next DM application number of a policy type, as the task GetDMApplicationNo gives it (the
   * running number of dmapplicationno@cunderwrite); all zeros when no counter exists.
   */
  public static String getDMApplicationNo(String policyType)
  {
    String no = rte.bl.underwrite.directmarketing.GetDMApplicationNo.getDMApplicationNo(policyType);
    // When there is no counter, nine zeros are returned.
    return no == null ? "000000000" : no;
  }
}
