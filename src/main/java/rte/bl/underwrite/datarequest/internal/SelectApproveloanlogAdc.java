/*
 * Reads approveloanlog rows in adc either for a whole bankCode or for a bankCode and lotID
 * together in one key; neither method sets a key number.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectApproveloanlogAdc {
  private final String TABLE = "approveloanlog";
  private final String SCHEMA = "adc";

  public XTempList selectByBankCode(String bankCode)throws Exception {
    ByKey k1 =new ByKey();
    k1.addKey("bankCode",bankCode);
    Where w = new Where(k1);

    // These literals repeat TABLE and SCHEMA rather than reading them, as in selectByLotID below.
    SelectorOneTable sel = new SelectorOneTable("approveloanlog","adc",w);
    return sel.select();
  }

  public XTempList selectByLotID(String bankCode,String lotID)throws Exception {
    ByKey k1 =new ByKey();
    k1.addKey("bankCode",bankCode);
    k1.addKey("lotID",lotID);
    Where w = new Where(k1);

    SelectorOneTable sel = new SelectorOneTable("approveloanlog","adc",w);
    return sel.select();
  }

}
