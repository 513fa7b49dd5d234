package utility.underwrite;

/**
 * Condition check of an ordinary-plan application: the common checks of CheckCondition, plus
 * the insured's total sums over the selected history policies and this application
 * (AppSet.medAndCover: life, medical, KB).
 */
public class OrdCondition extends CheckCondition
{
  public OrdCondition()
  {
    super();
  }

  public OrdCondition(boolean forConsult)
  {
    super(forConsult);
  }

  private String sum(int i)
  {
    // Index 0 is the life sum, 1 medical, 2 KB; "0" while A is null.
    return A == null ? "0" : A.medAndCover()[i];
  }

  public String getInsuredSum()
  {
    return sum(0);
  }

  public String getMedSum()
  {
    return sum(1);
  }

  public String getKBSum()
  {
    return sum(2);
  }
}
