/*
 * Queries the postdelivery table in the adc schema through several lookups on different field
 * sets. Each builds one or two ByKey objects, wraps them in a Where and runs a single
 * SelectorOneTable select. Lookups on the leading fields postType, referenceDate, referenceNo,
 * destination, sendDate and status set no key number. The lookups on lotNo, on postType with
 * sendDate, on referenceNo alone and on sectionCode with lotNo each set a distinct key number. No
 * method sets a list key on the returned XTempList, and any exception from select reaches the
 * caller.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectPostdeliveryAdc {
  private final String TABLE  = "postdelivery";
  private final String SCHEMA = "adc";
  public SelectPostdeliveryAdc() {
  }
  /**
   * Matches all six fields, and selectByStatus builds the same key from the same arguments.
   */
  public XTempList selectByPostType(String postType,String referenceDate,String referenceNo,String destination,String sendDate,String status)
    throws Exception{
    ByKey k = new ByKey();
    k.addKey("postType",postType);
    k.addKey("referenceDate",referenceDate);
    k.addKey("referenceNo",referenceNo);
    k.addKey("destination",destination);
    k.addKey("sendDate",sendDate);
    k.addKey("status",status);
    SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,new Where(k));
    return sel.select();
  }
  public XTempList selectByLotNo(String lotNo)
    throws Exception{
    ByKey k = new ByKey();
    k.addKey("lotNo",lotNo);
    // Key number 1 pairs with lotNo alone, while the two-argument selectByLotNo uses key number 5
    // with sectionCode added.
    k.setKeyNumber(1);
    SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,new Where(k));
    return sel.select();
  }
  /**
   * Builds the same six-field key as selectByPostType, in the same order.
   */
  public XTempList selectByStatus(String postType,String referenceDate,String referenceNo,String destination,String sendDate,String status)
    throws Exception{
    ByKey k = new ByKey();
    k.addKey("postType",postType);
    k.addKey("referenceDate",referenceDate);
    k.addKey("referenceNo",referenceNo);
    k.addKey("destination",destination);
    k.addKey("sendDate",sendDate);
    k.addKey("status",status);
    SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,new Where(k));
    return sel.select();
  }
  /**
   * Matches a five-field prefix with no key number, while the two-argument overload matches only
   * postType and sendDate under key number 2.
   */
  public XTempList selectBySendDate(String postType,String referenceDate,String referenceNo,String destination,String sendDate)
    throws Exception{
    ByKey k = new ByKey();
    k.addKey("postType",postType);
    k.addKey("referenceDate",referenceDate);
    k.addKey("referenceNo",referenceNo);
    k.addKey("destination",destination);
    k.addKey("sendDate",sendDate);
    SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,new Where(k));
    return sel.select();
  }
  /**
   * Stops the prefix at destination, so sendDate and status stay open.
   */
  public XTempList selectByDestination(String postType,String referenceDate,String referenceNo,String destination)
    throws Exception{
    ByKey k = new ByKey();
    k.addKey("postType",postType);
    k.addKey("referenceDate",referenceDate);
    k.addKey("referenceNo",referenceNo);
    k.addKey("destination",destination);
    SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,new Where(k));
    return sel.select();
  }
  public XTempList selectBySendDate(String postType,String sendDate)
    throws Exception{
    ByKey k = new ByKey();
    k.addKey("postType",postType);
    k.addKey("sendDate",sendDate);
    // Key number 2 goes with postType and sendDate, the same number both keys of
    // selectBetweenSendDate use.
    k.setKeyNumber(2);
    SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,new Where(k));
    return sel.select();
  }
  /**
   * Both keys share postType and key number 2 and differ only in sendDate, so the Where gets one
   * key for each given date with postType fixed.
   */
  public XTempList selectBetweenSendDate(String postType,String sendDate1,String sendDate2)
    throws Exception{
    ByKey k1 = new ByKey();
    k1.addKey("postType",postType);
    k1.addKey("sendDate",sendDate1);
    k1.setKeyNumber(2);
    ByKey k2 = new ByKey();
    k2.addKey("postType",postType);
    k2.addKey("sendDate",sendDate2);
    k2.setKeyNumber(2);
    SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,new Where(k1,k2));
    return sel.select();
  }
  /**
   * Works like selectBetweenSendDate but on referenceDate, and neither key sets a key number.
   */
  public XTempList selectBetweenReferenceDate(String postType,String referenceDate1,String referenceDate2)
    throws Exception{
    ByKey key1 = new ByKey();
    key1.addKey("postType",postType);
    key1.addKey("referenceDate",referenceDate1);
    ByKey key2 = new ByKey();
    key2.addKey("postType",postType);
    key2.addKey("referenceDate",referenceDate2);
    SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,new Where(key1,key2));
    return sel.select();
  }
  public XTempList selectByReferenceNo(String postType,String referenceDate,String referenceNo)
    throws Exception{
    ByKey k = new ByKey();
    k.addKey("postType",postType);
    k.addKey("referenceDate",referenceDate);
    k.addKey("referenceNo",referenceNo);
    SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,new Where(k));
    return sel.select();
  }
  /**
   * Only referenceNo is given, under key number 4, while the three-argument overload matches it
   * together with postType and referenceDate and sets no key number.
   */
  public XTempList selectByReferenceNo(String referenceNo)
    throws Exception{
    ByKey k = new ByKey();
    k.addKey("referenceNo",referenceNo);
    k.setKeyNumber(4);
    SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,new Where(k));
    return sel.select();
  }
  public XTempList selectByLotNo(String sectionCode,String lotNo)
    throws Exception{
    ByKey k = new ByKey();
    k.addKey("sectionCode",sectionCode);
    k.addKey("lotNo",lotNo);
    // sectionCode and lotNo are matched under key number 5.
    k.setKeyNumber(5);
    SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,new Where(k));
    return sel.select();
  }
}
