package layout.receipt;

import layout.LRecord;

/**
 * Record layout of a receipt control record (orctrl@receipt) as the receipt service returns it.
 */
public class Rcorctrlyymm extends LRecord
{
  public void defineLayout()
  {
    // the receipt service (rte.search.receipt.SearchPaymentInSpecifyTime) hands over orctrl records as bytes
    fieldsOf("orctrl@receipt");
  }
}
