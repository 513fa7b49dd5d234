package utility.underwrite;

import manit.M;
import manit.Mrecord;
import manit.Record;
import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.prename.Prename;

/**
 * General underwriting helpers: names and addresses for print, descriptions of codes (process,
 * occupation, status, PE quality), branch lookups and a few constants of the application files.
 *
 * Constants: IMP_* are the riderSequence values of the important-condition rows (imp files),
 * CL_SUM/CL_PERIOD the optionType of a changed rider detail, HIV_MOTHER the relation of a mother
 * HIV row, SMS_REFUSE the message kind of a refusal SMS. None of their values is implied by the
 * code; they are distinct short codes given here.
 */
public class UNW
{
  public static final String IMP_RP = "RP";
  public static final String IMP_SR = "SR";
  public static final String IMP_RPG = "RG";
  public static final String IMP_HEALTH = "HE";
  public static final String IMP_BB = "BB";
  public static final String CL_SUM = "S";
  public static final String CL_PERIOD = "P";
  public static final String HIV_MOTHER = "M";
  public static final String SMS_REFUSE = "REF";

  /** Title (a numeric title is shown as its abbreviation) + first name + " " + last name. */
  public static String getFullName(String preName, String firstName, String lastName)
  {
    // A null first or last name throws NullPointerException. Only the name parts are trimmed here.
    return DMUtility.preNameFormat(preName) + firstName.trim() + " " + lastName.trim();
  }

  /** Full name from a record with preName (a payroll name row: preNameCode), firstName and lastName. */
  public static String getFullName(Record r)
  {
    // Records without a preName field, such as payroll name rows, take the title from preNameCode.
    return getFullName(r.get(r.layout().hasField("preName") ? "preName" : "preNameCode"), r.get("firstName"), r.get("lastName"));
  }

  /** Full name for a letter: as getFullName, with the first and last name parts trimmed. */
  public static String getFullForLetter(Record r)
  {
    // Trimming the whole name drops the trailing space left by an empty last name.
    return getFullName(r).trim();
  }

  /**
   * Two printable address lines from a multi-line address, sub-district and zip code (the rule
   * of the neighbour PolicyToClient.format2LineAddress): a null argument gives two empty lines,
   * blank lines are dropped, an empty address becomes "P".
   */
  public static String[] format2LineAddress(String address, String tumbon, String zipCode)
  {
    if (address == null || tumbon == null || zipCode == null)
      return new String[] { "", "" };
    String[] lines = address.split("\n");
    String temp1 = "";
    for (int j = 0; j < lines.length; j++)
    {
      // Blank lines are dropped so they do not use up one of the two print lines.
      if (lines[j].trim().length() == 0)
        continue;
      temp1 += lines[j] + "\n";
    }
    if (temp1.trim().length() == 0)
      temp1 = "P\n";
    String temp[] = AddressFnc.format2MultiLineAddress(false, temp1, tumbon, zipCode);
    // Three or more lines fold into two: the first two are joined by a newline and the third
    // follows. Lines after the third are dropped. A single line is paired with an empty second
    // line.
    if (temp.length == 2)
      return temp;
    if (temp.length < 2)
      return new String[] { temp.length == 0 ? "" : temp[0], "" };
    return new String[] { temp[0] + "\n" + temp[1], temp[2] };
  }

  /** The branch record of a branch code from branch@mstcomm, or a blank record when unknown. */
  public static Record getBrafile(String branch)
  {
    Mrecord b = CFile.opens("branch@mstcomm");
    // branch must not be null. For an unknown branch every field of the copy is set to spaces, so
    // trimmed lookups such as getBranchName return "".
    if (b.equal(branch.trim()))
      return b.copy();
    Record r = b.copy();
    r.set(' ');
    return r;
  }

  public static String getBranchName(String branch)
  {
    return getBrafile(branch).get("branchName").trim();
  }

  /** Region code of a branch (its branch record's regionCode). */
  public static String getRegionCode(String branch)
  {
    return getBrafile(branch).get("regionCode").trim();
  }

  /** Main branch of a region: the branch record flagged as the region's main branch. */
  public static String getMainBranch(String regionCode)
  {
    Mrecord b = CFile.opens("branch@mstcomm");
    // The whole file is scanned in key order. The first branch of the region flagged "Y" is
    // returned, and "" when none is flagged. A null regionCode throws.
    for (boolean ok = b.first(); ok; ok = b.next())
      if (b.get("regionCode").trim().equals(regionCode.trim()) && b.get("isRegionBranch").trim().equals("Y"))
        return b.get("branch").trim();
    return "";
  }

  /** Text of a process number (ProcessText), "" when unknown. */
  public static String processDesc(String processNo)
  {
    return new UnderwrtMsg("utility.underwrite.ProcessText", "utility.underwrite.ProcessID").getTextByID(processNo);
  }

  /** Whether a process is shown in the process list: every process except OTHER and COUNTER_COMMENT. */
  public static boolean showProcess(String processNo)
  {
    // processNo must not be null.
    return !processNo.equals(ProcessID.OTHER) && !processNo.equals(ProcessID.COUNTER_COMMENT);
  }

  /** Text of an application status (StatusText), the code itself when unknown. */
  public static String appStatus(String status)
  {
    String s = new UnderwrtMsg("utility.underwrite.StatusText", "utility.underwrite.StatusID").getTextByID(status);
    // An unknown code falls back to the code itself, so the caller always gets some text.
    return s.length() == 0 ? status : s;
  }

  /** Occupation description of a code from occupation@mstcomm; null when the code is blank or unknown. */
  public static String occDesc(String occupationCode)
  {
    Mrecord o = CFile.opens("occupation@mstcomm");
    // A blank code gives null without reading the file. A null code throws.
    if (occupationCode.trim().length() > 0 && o.equal(occupationCode.trim()))
      return o.get("description").trim();
    return null;
  }

  /** Occupation description for the AML reports, from amloccupation@mstcomm; null when unknown. */
  public static String amlOccDesc(String occupationCode)
  {
    Mrecord o = CFile.opens("amloccupation@mstcomm");
    if (o.equal(occupationCode.trim()))
      return o.get("description").trim();
    return null;
  }

  /** Occupation type (class) of an occupation code from occupation@mstcomm ("" when unknown). */
  public static String getoccupationType(String occupationCode, String policyType, String age)
  {
    // policyType and age do not change the result.
    Mrecord o = CFile.opens("occupation@mstcomm");
    if (o.equal(occupationCode.trim()))
      return o.get("occupationType").trim();
    return "";
  }

  /** Position name of a position code from position@mstcomm ("" when unknown). */
  public static String getPositionName(String position)
  {
    Mrecord p = CFile.opens("position@mstcomm");
    if (p.equal(position.trim()))
      return p.get("positionName").trim();
    return "";
  }

  /**
   * Last pay period reached by a first payment: firstPay periods at the mode, as "yypp"
   * (year of cover, period within the year); mode 0 monthly, 4 quarterly, 2 half-yearly, 1 yearly.
   */
  public static String getPayPeriod(String mode, String firstPay)
  {
    // Any mode not starting with 0, 4 or 2 counts as yearly, one period a year.
    int perYear = mode.startsWith("0") ? 12 : mode.startsWith("4") ? 4 : mode.startsWith("2") ? 2 : 1;
    // A blank or zero firstPay counts as one payment.
    int n = Math.max(1, M.ctoi(firstPay.trim().length() == 0 ? "1" : firstPay.trim()));
    // For example, quarterly with firstPay 6 gives year (5/4)+1 = 2 and period 5%4+1 = 2. Monthly
    // with firstPay 12 gives year 1, period 12.
    int year = (n - 1) / perYear + 1;
    int period = (n - 1) % perYear + 1;
    return M.setlen(M.itoc(year), 2) + M.setlen(M.itoc(period), 2);
  }

  /** True when sum is a whole multiple of base (both amounts; a zero base gives false). */
  public static boolean modToZero(String sum, String base)
  {
    long s = M.ctol(sum.trim().length() == 0 ? "0" : sum.trim());
    long b = M.ctol(base.trim().length() == 0 ? "0" : base.trim());
    // A zero base short-circuits before the remainder, so there is no division by zero. For
    // example, 300000 over base 100000 is true and 250000 is false.
    return b != 0 && s % b == 0;
  }

  /**
   * Whether a history row of infoType counts for the person kind wanted ("I" insured, "D"
   * dependant, ...): the "*" row never counts, a blank infoType counts for everyone, otherwise the
   * infoType must be of the wanted kind: "I" the kinds whose rows Happ, Hmast, Hdmapp, Hcert and
   * Hmrta give type I (the insured's), "D" those keyed on a dependant's type and sequence (Q, R,
   * S, T and the claim rows #); a guardian's (B, G, a) or mother's (V, X) row is neither.
   */
  public static boolean hisTypeOK(String wanted, String infoType)
  {
    String t = infoType.trim();
    // The "*" row is excluded even when wanted is blank.
    if (t.equals("*"))
      return false;
    // Any wanted value other than "I" or "D" is itself the list of accepted infoType characters.
    String kinds = wanted.trim().equals("I") ? "AIKLMNOUWZbcd" : wanted.trim().equals("D") ? "#QRST" : wanted.trim();
    // A blank infoType matches every kind. Only a one-character infoType can match a kind.
    return t.length() == 0 || t.length() == 1 && kinds.indexOf(t) >= 0;
  }

  /**
   * Splits the index of a confuse-ID history row into {person, hPerson, referenceNo}: the first
   * character, the second character, and the rest. The layout of the index is not given by the
   * code; this split is assumed. null when the index is shorter than three characters or the
   * row is not a confuse row (infoType 'C').
   */
  public static String[] getConfuseIndex(char infoType, String index)
  {
    if (infoType != 'C' || index == null || index.trim().length() < 3)
      return null;
    String i = index.trim();
    // For example, an index "ABC123" splits into {"A", "B", "C123"}. Leading and trailing spaces
    // are trimmed first.
    return new String[] { i.substring(0, 1), i.substring(1, 2), i.substring(2) };
  }

  /** Doctor kind of a PE record: "1" staff doctor, else outside doctor. */
  public static String doctorType(String type)
  {
    // Every code but "1", blank included, means an outside doctor.
    return type.trim().equals("1") ? "Staff doctor" : "Outside doctor";
  }

  /** PE quality code as text: 1 good, 2 fair, 3 poor. */
  public static String peQuality(String q)
  {
    String t = q.trim();
    // Unknown codes come back trimmed, as they stand.
    return t.equals("1") ? "Good" : t.equals("2") ? "Fair" : t.equals("3") ? "Poor" : t;
  }

  /** PE result code as text: 1 normal, 2 abnormal. */
  public static String peResult(String r)
  {
    String t = r.trim();
    return t.equals("1") ? "Normal" : t.equals("2") ? "Abnormal" : t;
  }

  /** TL Pro Plus ULIP: a unit-linked policy (unitlink@mstpolicy holds it) whose plan is flagged "TLP" in its planType. */
  public static boolean isTLProPlusULIPByPolicyNo(String policyNo)
  {
    // A system without the unitlink file gives false instead of opening a missing file.
    if (!CFile.isFileExist("unitlink@mstpolicy"))
      return false;
    Mrecord u = CFile.opens("unitlink@mstpolicy");
    return u.equal(policyNo.trim()) && u.get("planType").trim().startsWith("TLP");
  }

  public static boolean isTLProPlusULIPByApplicationNo(String yymm, String applicationNo)
  {
    Mrecord a = CFile.opens("cunderwrite", "appln" + yymm);
    // The ULIP test runs on the policy number stored in the application row. An application not in
    // appln of that month gives false.
    return a.equal(applicationNo.trim()) && isTLProPlusULIPByPolicyNo(a.get("policyNo"));
  }

  public static boolean isTLProPlusULIPByIllustation(String illustration)
  {
    // Only the prefix of the illustration code is tested, and no file is read.
    return illustration != null && illustration.trim().startsWith("TLP");
  }
}
