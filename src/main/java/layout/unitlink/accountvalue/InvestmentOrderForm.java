/*
 * Holds one investment order as six String values, each starting empty, so a getter returns ""
 * rather than null until it is set. newInstance gives a fresh empty order and copy gives an
 * independent duplicate; the class has no logic beyond these accessors.
 */
package layout.unitlink.accountvalue;

/**
 * One investment order of a unit-linked policy (ULIP_AV.searchOrderByPolicyNo); the callers only
 * count the orders, so the values are those an order is known by.
 */
public class InvestmentOrderForm
{
  /**
   * Because of the empty-string defaults, an unset field reads as ""; a getter can return null
   * only if null was passed to its setter.
   */
  private String policyNo = "";
  private String orderNo = "";
  private String orderDate = "";
  private String fundID = "";
  private String amount = "";
  private String status = "";

  public static InvestmentOrderForm newInstance()
  {
    return new InvestmentOrderForm();
  }

  /**
   * Copies all six fields into a new object. Strings are immutable, so a later setter call on
   * either object never affects the other. A field added to the class must also be added here, or
   * copies will carry "" for it.
   */
  public InvestmentOrderForm copy()
  {
    InvestmentOrderForm b = new InvestmentOrderForm();
    b.policyNo = policyNo;
    b.orderNo = orderNo;
    b.orderDate = orderDate;
    b.fundID = fundID;
    b.amount = amount;
    b.status = status;
    return b;
  }

  public String getPolicyNo()
  {
    return policyNo;
  }

  public void setPolicyNo(String value)
  {
    this.policyNo = value;
  }

  public String getOrderNo()
  {
    return orderNo;
  }

  public void setOrderNo(String value)
  {
    this.orderNo = value;
  }

  public String getOrderDate()
  {
    return orderDate;
  }

  public void setOrderDate(String value)
  {
    this.orderDate = value;
  }

  public String getFundID()
  {
    return fundID;
  }

  public void setFundID(String value)
  {
    this.fundID = value;
  }

  public String getAmount()
  {
    return amount;
  }

  public void setAmount(String value)
  {
    this.amount = value;
  }

  public String getStatus()
  {
    return status;
  }

  public void setStatus(String value)
  {
    this.status = value;
  }
}
