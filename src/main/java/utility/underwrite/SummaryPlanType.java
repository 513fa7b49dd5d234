package utility.underwrite;


/**
 * The plan-type group of a plan for the summary part of RteSearchFactoryReport: getPlanType gives
 * a plan code's group and getOderType the group's key (2 characters, the "type" field the summary
 * temp file is keyed and sorted on). No table, list or client screen in the project names these
 * groups or their order, so both give "": every plan goes into one summary row.
 */
public class SummaryPlanType
{
  public static String getPlanType(String planCode)
  {
    return ""; // no rule: no table or code names the plan groups of the factory summary
  }

  public static String getOderType(String planType)
  {
    return ""; // no rule: no table or code names the order keys of the plan groups
  }
}
