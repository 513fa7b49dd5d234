package utility.underwrite;

/**
 * Condition check of an application; runs the common checks of CheckCondition (history
 * policies, reinstatement, HIV, payment, money laundering). The code gives no rule specific to
 * this kind of plan beyond the common checks.
 */
public class IndCondition extends CheckCondition
{
  public IndCondition()
  {
    super();
  }

  /**
   * forConsult goes to CheckCondition unchanged; this class adds no check of its own.
   */
  public IndCondition(boolean forConsult)
  {
    super(forConsult);
  }
}
