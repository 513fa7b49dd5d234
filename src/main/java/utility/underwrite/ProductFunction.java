package utility.underwrite;

import manit.Mrecord;
import utility.cfile.CFile;

/**
 * Product facts of a plan code, from the product table of the product-control screens
 * (product@cunderwrite: planCode, planName, channelCode, issueDate; RteControlTowerForAdmin
 * writes it).
 */
public class ProductFunction
{
  /**
   * The 3-character sales channel a plan is sold through, as the product table holds it (the
   * channel RunPlanPolicyDaily and RteSearchPlanNewCase total a plan's new cases under); "" for a
   * plan the table does not hold.
   */
  public static String channelCodeFromPlan(String planCode)
  {
    if (planCode == null || planCode.trim().length() == 0)
      return "";
    String plan = planCode.trim();
    // The key field is 4 characters, so "A1" is looked up as "A1  ".
    while (plan.length() < 4)
      plan = plan + " ";
    try
    {
      Mrecord product = CFile.opens("cunderwrite", "product");
      product.start(0);
      if (product.equal(plan))
        return product.get("channelCode");
    }
    catch (Exception e)
    {
    }
    return "";
  }
}
