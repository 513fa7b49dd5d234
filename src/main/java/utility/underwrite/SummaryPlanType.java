package utility.underwrite;


/**
 * The plan-type group of a plan for the summary part of RteSearchFactoryReport: getPlanType gives
 * a plan code's group and getOderType the group's key (2 characters, the "type" field the summary
 * temp file is keyed and sorted on), from summaryplantype@cunderwrite (planCode, planType,
 * orderType); "" for a plan or group that has no row.
 */
public class SummaryPlanType
{
  public static String getPlanType(String planCode)
  {
    // Keys are padded to the index width: 4 characters for a plan code on key 0, 20 for a plan
    // type on key 1.
    return get(0, ReinsFunction.pad(planCode, 4), "planType");
  }

  public static String getOderType(String planType)
  {
    if (planType == null || planType.trim().length() == 0)
      return "";
    return get(1, ReinsFunction.pad(planType, 20), "orderType");
  }

  static String get(int key, String value, String field)
  {
    manit.Mrecord t = manit.Masic.opens("summaryplantype@cunderwrite");
    String s = "";
    // A file that fails to open gives "".
    if (t.lastError() == 0) {
      t.start(key);
      if (t.equal(value))
        s = t.get(field).trim();
    }
    // The file is closed on every path, whether or not the row was found.
    t.close();
    return s;
  }
}
