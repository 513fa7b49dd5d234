package utility.underwrite.bankassurecomps;


/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class ReceiptNumber
{
  /**
   * True when the partner bank of the plan takes its receipt numbers from the CL range: the bank
   * is in code group receipt.partnerCL.
   */
  public static boolean isAllowedPartnerUseReceiptPrefixCL(String planCode)
  {
    String bank = PlanConfig.bankCodeFromPlan(planCode);
    // A plan with no partner bank ("") is never allowed, and the code group is not consulted.
    return bank.length() > 0 && utility.support.CodeGroups.in("receipt.partnerCL", bank);
  }
}
