package utility.underwrite.bankassurecomps;


/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class PlanConfig
{
  /** The partner bank of a plan (BankAssure.bankCodeFromPlan); "" when the plan is no partner's. */
  public static String bankCodeFromPlan(String planCode)
  {
    // Delegates wholly to BankAssure, so both always give the same bank for a plan.
    return utility.underwrite.BankAssure.bankCodeFromPlan(planCode);
  }
}
