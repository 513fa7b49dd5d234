package utility.underwrite;


/**
 * Policy-print helpers: whether a payer is printed on the policy, and the renewal reserve (the
 * three document flags of a renewal kept as one number).
 */
public class PolicyFnc
{
  /**
   * Whether the payer (payer 1) of the given relationship is printed on the policy. The print
   * tasks (PolicyToClient, DotPolicy, ...) ask this before writing a payer row; the older
   * PolicyPrint writes the payer 1 row for every relationship code, blank and "00" included, and
   * no code of the project names a relationship that is left out, so every code passes.
   */
  public static boolean payerRelation(String relationshipCode)
  {
    return true; // no rule: no code names a payer relationship left off the policy
  }

  public static String getRenewReserve(String reserve)
  {
    // The renewal record's reserve read back into its three document flags, "policy insured tax"
    // as "0"/"1" characters: the reserve is the flags joined as a binary number (see the
    // three-argument form), so the default reserve "3" is "011". A blank reserve has none set.
    int n = 0;
    try {
      // A null, blank or non-numeric reserve reads as 0, "000".
      n = reserve == null || reserve.trim().length() == 0 ? 0 : Integer.parseInt(reserve.trim());
    } catch (NumberFormatException e) {
      n = 0;
    }
    // Only the low three bits count: "11" gives 3, "011", and "-1" gives 7, "111".
    String b = Integer.toBinaryString(n & 7);
    // The result is padded on the left to three flags, so "1" gives "001".
    while (b.length() < 3)
      b = "0" + b;
    return b;
  }

  public static String getRenewReserve(String policyFlag, String insuredFlag, String taxFlag)
  {
    // The three document flags of a renewal ("1" print, "0" not: policy, insured, tax) kept in
    // the two-character reserve as one number: the flags joined read as binary (InsertRenewQueue
    // checks the joined flags are digits), so "0","1","1" gives "3", the reserve new renewal
    // records start with.
    return String.valueOf(Integer.parseInt(bit(policyFlag) + bit(insuredFlag) + bit(taxFlag), 2));
  }

  public static String getRenewReserve(Object policyFlag, Object insuredFlag, Object taxFlag)
  {
    // A null flag counts as not printed.
    return getRenewReserve(policyFlag == null ? "0" : policyFlag.toString(), insuredFlag == null ? "0" : insuredFlag.toString(),
        taxFlag == null ? "0" : taxFlag.toString());
  }

  static String bit(String f)
  {
    // Only "1" after trimming sets a flag; "Y", "2" or blank give 0. The joined string is
    // therefore always three binary digits, at most "111", which is 7.
    return f != null && f.trim().equals("1") ? "1" : "0";
  }
}
