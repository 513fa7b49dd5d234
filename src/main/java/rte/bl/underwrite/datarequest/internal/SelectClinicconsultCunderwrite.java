/*
 * Offers several filters over the clinicconsult table of the cunderwrite schema: by receive or
 * send document date, by referenceNo, by referenceNo with yymm, or with an empty ByKey. Every
 * method follows the same path of ByKey, Where, SelectorOneTable and select(), and no state is
 * kept between calls.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectClinicconsultCunderwrite {

    private final String TABLE = "clinicconsult";
    private final String SCHEMA = "cunderwrite";

    public SelectClinicconsultCunderwrite() {
    }

    public XTempList selectByReceiveDocDate(String receiveDocDate) throws Exception {
        ByKey key = new ByKey();
        key.addKey("receiveDocDate", receiveDocDate);
        // The date lookups differ in key number: 1 here, 2 for sendDocDate, and none for the two
        // referenceNo queries.
        key.setKeyNumber(1);
        Where wh = new Where(key);
        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);        
        XTempList out = sel.select();
        return out;
    }

    /**
     * Passes an empty ByKey, so no column condition is supplied; the rp class uses the no-argument
     * Where for its selectAll instead.
     */
    public XTempList selectAll() throws Exception {
        ByKey key = new ByKey();
        Where wh = new Where(key);
        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);        
        XTempList out = sel.select();
        return out;
    }

    public XTempList selectBySendDocDate(String sendDocDate) throws Exception {
        ByKey key = new ByKey();
        key.addKey("sendDocDate", sendDocDate);
        key.setKeyNumber(2);
        Where wh = new Where(key);
        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);        
        XTempList out = sel.select();
        return out;
    }

    public XTempList selectByReferenceNo(String referenceNo) throws Exception {
        ByKey key = new ByKey();
        key.addKey("referenceNo", referenceNo);
        Where wh = new Where(key);
        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);        
        XTempList out = sel.select();
        return out;
    }

    /**
     * Both referenceNo and yymm go into one ByKey as column conditions; unlike in the
     * month-suffixed classes, yymm is never appended to the table name here.
     */
    public XTempList selectByYYMM(String referenceNo, String yymm) throws Exception {
        ByKey key = new ByKey();
        key.addKey("referenceNo", referenceNo);
        key.addKey("yymm", yymm);
        Where wh = new Where(key);
        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);        
        XTempList out = sel.select();
        return out;
    }
}
