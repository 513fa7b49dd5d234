/*
 * Holds one payment for a new case as ten Strings: submitNo, two references, insuredName, amount,
 * expireDate, informDate, status, and a reconciled date and time. Every field starts as "",
 * newInstance returns such an empty bean, and copy gives an independent duplicate. Nothing here
 * checks or converts a value.
 */
package layout.unitlink.newcase;

/**
 * Bean the callers fill and read (no catalog table): one String per value they use.
 */
public class NewCasePayment
{
  private String submitNo = "";
  private String reference1 = "";
  private String reference2 = "";
  private String insuredName = "";
  /**
   * amount is text, so the bean neither parses nor rounds it. A caller comparing amounts must
   * convert first and decide how a blank "" is treated.
   */
  private String amount = "";
  private String expireDate = "";
  private String informDate = "";
  private String status = "";
  /**
   * The reconciled date and time are held in separate fields, so setting one leaves the other as
   * it was.
   */
  private String reconciledDate = "";
  private String reconciledTime = "";

  public static NewCasePayment newInstance()
  {
    return new NewCasePayment();
  }

  /**
   * Copies all ten fields into a new bean; a field added later must be copied here too, or copies
   * carry "" for it.
   */
  public NewCasePayment copy()
  {
    NewCasePayment b = new NewCasePayment();
    b.submitNo = submitNo;
    b.reference1 = reference1;
    b.reference2 = reference2;
    b.insuredName = insuredName;
    b.amount = amount;
    b.expireDate = expireDate;
    b.informDate = informDate;
    b.status = status;
    b.reconciledDate = reconciledDate;
    b.reconciledTime = reconciledTime;
    return b;
  }

  public String getSubmitNo()
  {
    return submitNo;
  }

  public void setSubmitNo(String value)
  {
    this.submitNo = value;
  }

  public String getReference1()
  {
    return reference1;
  }

  public void setReference1(String value)
  {
    this.reference1 = value;
  }

  public String getReference2()
  {
    return reference2;
  }

  public void setReference2(String value)
  {
    this.reference2 = value;
  }

  public String getInsuredName()
  {
    return insuredName;
  }

  public void setInsuredName(String value)
  {
    this.insuredName = value;
  }

  public String getAmount()
  {
    return amount;
  }

  public void setAmount(String value)
  {
    this.amount = value;
  }

  public String getExpireDate()
  {
    return expireDate;
  }

  public void setExpireDate(String value)
  {
    this.expireDate = value;
  }

  public String getInformDate()
  {
    return informDate;
  }

  public void setInformDate(String value)
  {
    this.informDate = value;
  }

  public String getStatus()
  {
    return status;
  }

  public void setStatus(String value)
  {
    this.status = value;
  }

  public String getReconciledDate()
  {
    return reconciledDate;
  }

  public void setReconciledDate(String value)
  {
    this.reconciledDate = value;
  }

  public String getReconciledTime()
  {
    return reconciledTime;
  }

  public void setReconciledTime(String value)
  {
    this.reconciledTime = value;
  }
}
