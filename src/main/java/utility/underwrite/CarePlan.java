package utility.underwrite;


/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class CarePlan
{
  public String adminFee()
  {
    return ""; // no rule: nothing in the callers implies a rule
  }

  public String taxDeduction()
  {
    return ""; // no rule: nothing in the callers implies a rule
  }

  public String premium()
  {
    return ""; // no rule: nothing in the callers implies a rule
  }

  public String option1()
  {
    return ""; // no rule: nothing in the callers implies a rule
  }

  public String option2()
  {
    return ""; // no rule: nothing in the callers implies a rule
  }

  public String option3()
  {
    return ""; // no rule: nothing in the callers implies a rule
  }

  public String option4()
  {
    return ""; // no rule: nothing in the callers implies a rule
  }

  public String option5()
  {
    return ""; // no rule: nothing in the callers implies a rule
  }

  public String summaryType()
  {
    return ""; // no rule: nothing in the callers implies a rule
  }
}
