package utility.underwrite;


/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class CarePlan
{
  public String adminFee()
  {
    return "";
  }

  public String taxDeduction()
  {
    return "";
  }

  public String premium()
  {
    return "";
  }

  public String option1()
  {
    return "";
  }

  public String option2()
  {
    return "";
  }

  public String option3()
  {
    return "";
  }

  public String option4()
  {
    return "";
  }

  public String option5()
  {
    return "";
  }

  public String summaryType()
  {
    return "";
  }
}
