package utility.underwrite;


/**
 * The spec of one care (Arthorn) plan, as CareSpec.getPlan gives it to RptPayin, RptSummary and
 * ThaiRe: premium, admin fee and tax deduction (whole baht) and the ThaiRe report codes, from the
 * plan's row of careplan@cunderwrite; a plan without a row has every amount 0 and every code empty.
 */
public class CarePlan
{
  String premium = "0";
  String adminFee = "0";
  String taxDeduction = "0";
  /**
   * The five slots map to option1 through option5 of the plan row.
   */
  String[] option = { "", "", "", "", "" };
  String summaryType = "";

  /**
   * A plan without a row keeps the defaults: amounts "0" and codes "".
   */
  CarePlan()
  {
  }

  CarePlan(manit.Mrecord plan)
  {
    // The amounts are kept as read. Only the codes are trimmed.
    premium = plan.get("premium");
    adminFee = plan.get("adminFee");
    taxDeduction = plan.get("taxDeduction");
    for (int i = 0; i < option.length; i++)
      option[i] = plan.get("option" + (i + 1)).trim();
    summaryType = plan.get("summaryType").trim();
  }

  public String adminFee()
  {
    return adminFee;
  }

  public String taxDeduction()
  {
    return taxDeduction;
  }

  public String premium()
  {
    return premium;
  }

  public String option1()
  {
    return option[0];
  }

  public String option2()
  {
    return option[1];
  }

  public String option3()
  {
    return option[2];
  }

  public String option4()
  {
    return option[3];
  }

  public String option5()
  {
    return option[4];
  }

  public String summaryType()
  {
    return summaryType;
  }
}
