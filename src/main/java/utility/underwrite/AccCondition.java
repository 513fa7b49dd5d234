package utility.underwrite;


/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class AccCondition
{
  public String getNewSum(int p0)
  {
    return "";
  }

  public String getOldSum(int p0)
  {
    return "";
  }

  public String getMaxAdjusted(int p0)
  {
    return "";
  }

  public String checkAccCondition()
  {
    return "";
  }

  public boolean isValidRider(int p0)
  {
    return false;
  }

  public String getRiderName(int p0)
  {
    return "";
  }

  public void setSum(int p0, String p1, String p2)
  {
    
  }
}
