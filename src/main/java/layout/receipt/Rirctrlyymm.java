package layout.receipt;

import layout.LRecord;

/**
 * Record layout of a receipt control record (irctrl@receipt) as the receipt service returns it.
 */
public class Rirctrlyymm extends LRecord
{
  public void defineLayout()
  {
    // the receipt service (rte.search.receipt.SearchPaymentInSpecifyTime) hands over irctrl records as bytes
    fieldsOf("irctrl@receipt");
  }
}
