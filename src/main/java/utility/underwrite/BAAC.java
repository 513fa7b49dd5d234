package utility.underwrite;


/**
 * Outcomes of booking a BAAC bank payment (BAACSubmit.insertNewCase); code() is the value stored
 * in the payment's error field. Success is "00", the value a payment starts with before booking;
 * DupPay (the payment was booked already) has no value implied by the code and holds its own name.
 */
public class BAAC
{
  public static final BAAC DupPay = new BAAC("DupPay");

  public static final BAAC Success = new BAAC("00");

  private String code;

  /**
   * The constructor is private, so these two instances are the only outcomes.
   */
  private BAAC(String code)
  {
    this.code = code;
  }

  public String code()
  {
    return code;
  }
}
