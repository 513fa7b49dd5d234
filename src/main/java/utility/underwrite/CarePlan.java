package utility.underwrite;


/**
 * The spec of one care (Arthorn) plan, as CareSpec.getPlan gives it to RptPayin, RptSummary and
 * ThaiRe: premium, admin fee and tax deduction (whole baht) and the ThaiRe report codes. The
 * program holds no care plan table or figures, so every amount is 0 and every code empty.
 */
public class CarePlan
{
  public String adminFee()
  {
    return "0"; // no rule: no table or code gives the care plans' amounts; callers multiply it
  }

  public String taxDeduction()
  {
    return "0"; // no rule: no table or code gives the care plans' amounts; callers multiply it
  }

  public String premium()
  {
    return "0"; // no rule: no table or code gives the care plans' amounts; callers multiply it
  }

  public String option1()
  {
    return ""; // no rule: no table or code gives the care plans' ThaiRe codes; written as a field
  }

  public String option2()
  {
    return ""; // no rule: no table or code gives the care plans' ThaiRe codes; written as a field
  }

  public String option3()
  {
    return ""; // no rule: no table or code gives the care plans' ThaiRe codes; written as a field
  }

  public String option4()
  {
    return ""; // no rule: no table or code gives the care plans' ThaiRe codes; written as a field
  }

  public String option5()
  {
    return ""; // no rule: no table or code gives the care plans' ThaiRe codes; written as a field
  }

  public String summaryType()
  {
    return ""; // no rule: no table or code gives the care plans' ThaiRe codes; written as a field
  }
}
