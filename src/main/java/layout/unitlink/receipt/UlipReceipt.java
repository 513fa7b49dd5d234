package layout.unitlink.receipt;

import java.util.ArrayList;

/**
 * One unit-linked receipt as the unit-link receipt task returns it: the receipt control row and
 * its premium rows by rider.
 */
public class UlipReceipt
{
  /**
   * Null until set. Nothing here checks that each Uliprprider's rpNo matches this control row's
   * rpNo.
   */
  private Uliprctrl uliprctrl;
  private ArrayList<Uliprprider> uliprprider = new ArrayList<Uliprprider>();

  public Uliprctrl getUliprctrl()
  {
    return uliprctrl;
  }

  public void setUliprctrl(Uliprctrl uliprctrl)
  {
    this.uliprctrl = uliprctrl;
  }

  public ArrayList<Uliprprider> getUliprprider()
  {
    // Returns the held list itself, not a copy.
    return uliprprider;
  }

  public void setUliprprider(ArrayList<Uliprprider> uliprprider)
  {
    this.uliprprider = uliprprider;
  }
}
