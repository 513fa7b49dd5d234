/*
 * Holds one bank account as three Strings: accountID, bankCode and bankBranchName. Each defaults
 * to "" until a setter replaces it, and no value is checked.
 */
package layout.unitlink.master;

/**
 * Bean the callers fill and read (no catalog table): one String per value they use.
 */
public class CustomerAccount
{
  private String accountID = "";
  private String bankCode = "";
  private String bankBranchName = "";

  public static CustomerAccount newInstance()
  {
    return new CustomerAccount();
  }

  /**
   * Returns a new bean with the three values copied; setting a field on the copy leaves the
   * original unchanged.
   */
  public CustomerAccount copy()
  {
    CustomerAccount b = new CustomerAccount();
    b.accountID = accountID;
    b.bankCode = bankCode;
    b.bankBranchName = bankBranchName;
    return b;
  }

  public String getAccountID()
  {
    return accountID;
  }

  public void setAccountID(String value)
  {
    this.accountID = value;
  }

  public String getBankCode()
  {
    return bankCode;
  }

  public void setBankCode(String value)
  {
    this.bankCode = value;
  }

  public String getBankBranchName()
  {
    return bankBranchName;
  }

  public void setBankBranchName(String value)
  {
    this.bankBranchName = value;
  }
}
