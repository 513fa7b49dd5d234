package utility.underwrite;

import utility.support.CodeGroups;

/**
 * Small helpers of the underwriting jobs: section <-> underwriting division codes (see
 * Structure), revenue stamp duty, parameter checks of the tasks, yellow-card code tests.
 */
public class MiscFnc
{
  /** Section codes of the divisions, indexed by the whichUnderwrt digit (EmployeePosition.whichUnderwrt). */
  static final String[] SECTION = {"", "1110", "1120", "1130", "1140", "1160", "1180"};

  /** Division digit of a section ("1110" or a sub-section "1112" gives "1"); "0" for others. */
  public static String toUnderwrite(String section)
  {
    if (section == null)
      return "0";
    String s = section.trim();
    // A section shorter than three characters cannot carry a division prefix.
    if (s.length() < 3)
      return "0";
    // Only the first three characters count: "1112" matches "1110" and gives "1", while "1150"
    // matches no prefix and gives "0".
    for (int i = 1; i < SECTION.length; i++)
      if (s.startsWith(SECTION[i].substring(0, 3)))
        return String.valueOf(i);
    return "0";
  }

  /**
   * Revenue stamp duty of a policy: one baht for every 2,000 baht of sum insured or part of it
   * (the stamp-duty schedule for life policies). Policy type, year and plan change nothing here.
   */
  public static String calculateTax(String policyType, String sum, String year, String planCode)
  {
    String s = sum == null ? "" : sum.trim();
    // The fraction is dropped before the count, so "2000.50" is taken as 2000 baht.
    int dot = s.indexOf('.');
    if (dot >= 0)
      s = s.substring(0, dot);
    long baht = 0;
    try {
      if (s.length() > 0)
        baht = Long.parseLong(s);
    } catch (NumberFormatException e) {
      baht = 0;
    }
    // Blank, unparsable (such as a sum with commas), zero or negative sums give "0".
    if (baht <= 0)
      return "0";
    // Rounded up per 2,000 baht: 2000 gives 1, 2001 gives 2, 4000 gives 2.
    return String.valueOf((baht + 1999) / 2000);
  }

  /**
   * A yellow-card record that stands for HIV: its reason code is in code group yellowcard.HIV
   * (the program never lists those codes). Company and result codes do not narrow it.
   */
  public static boolean yellowCardHIV(String companyCode, String reasonCode, String resultCode)
  {
    return CodeGroups.in("yellowcard.HIV", reasonCode);
  }

  /** A yellow card from a claim for HIV: reason code in code group yellowcard.HIVClaim. */
  public static boolean yelloCardHIVClaim(String claimDate, String reasonCode, String resultCode)
  {
    return CodeGroups.in("yellowcard.HIVClaim", reasonCode);
  }

  /** True when param is a String[] of exactly n elements, none null (the tasks' parameter check). */
  public static boolean checkStringArray(Object param, int n)
  {
    if (!(param instanceof String[]))
      return false;
    String[] s = (String[]) param;
    if (s.length != n)
      return false;
    for (int i = 0; i < s.length; i++)
      if (s[i] == null)
        return false;
    return true;
  }

  /** Section code of a division digit ("1" gives "1110"); "" for an unknown digit. */
  public static String toSectionCode(String unw)
  {
    if (unw == null)
      return "";
    String u = unw.trim();
    // Four characters are taken as a section code already and returned without a check.
    if (u.length() == 4)
      return u;
    for (int i = 1; i < SECTION.length; i++)
      if (u.equals(String.valueOf(i)))
        return SECTION[i];
    return "";
  }

  /** True when param is an Object[] of exactly n elements (element types are checked by the callers). */
  public static boolean checkObjectArray(Object param, int n)
  {
    // A String[] is also an Object[], so it passes this check too.
    return param instanceof Object[] && ((Object[]) param).length == n;
  }

  /**
   * A yellow card written by this company (TL): company code in code group yellowcard.TL;
   * with no company code the card counts as its own when the health code is set.
   */
  public static boolean yellowCardTL(String companyCode, String healthCode)
  {
    String c = companyCode == null ? "" : companyCode.trim();
    // With no company code the card counts only when a non-blank health code is given.
    if (c.length() == 0)
      return healthCode != null && healthCode.trim().length() > 0;
    return CodeGroups.in("yellowcard.TL", c);
  }

  /**
   * The branch whose region a moved branch kept before effDate: code group
   * oldRegionBranch.BRANCH holds "date mappedBranch" pairs; null when none applies (URTE then
   * uses the branch itself).
   */
  public static String getOldRegionBranch(String branch, String effDate)
  {
    if (branch == null || effDate == null)
      return null;
    String[] s = CodeGroups.codes("oldRegionBranch." + branch.trim());
    // Entries are read two at a time and a trailing odd entry is ignored; the first pair whose
    // date is after effDate wins, so pairs must be in ascending date order, and dates compare as
    // text, so all must share the yyyymmdd form.
    for (int i = 0; i + 1 < s.length; i += 2)
      if (effDate.trim().compareTo(s[i]) < 0)
        return s[i + 1];
    return null;
  }

  /**
   * Slot (0 to 13) of a rider type in GetPremMissingData's list: the life record first, then the
   * rider types in the order of code group premmissing.riders; 13 for any other.
   */
  public static int riderIndex(String riderType)
  {
    String r = riderType == null ? "" : riderType.trim();
    // A blank rider type takes the life slot 0.
    if (r.length() == 0 || r.equals(insure.RiderType.LIFE))
      return 0;
    String[] s = CodeGroups.codes("premmissing.riders");
    // Only the first 12 codes of the group get a slot; a 13th or later code falls into slot 13
    // with the unknown ones.
    for (int i = 0; i < s.length && i < 12; i++)
      if (s[i].equals(r))
        return i + 1;
    return 13;
  }

  /** True when c is one of the characters of list. */
  public static boolean search(char c, String list)
  {
    return list != null && list.indexOf(c) >= 0;
  }
}
