/*
 * Reads dmphone tables in schema cunderwrite, where each call names the table by appending its
 * yymm argument. All three methods search under key number 0 with a growing prefix of
 * applicationNo, type and sequence.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDmphoneYYMMCunderwrite {

    private final String TABLE = "dmphone";

    private final String SCHEMA = "cunderwrite";


    /**
     * Passes all three columns, applicationNo, type and sequence, in that order.
     */
    public XTempList selectBykey0(String yymm
            , String applicationNo, String type, String sequence) throws Exception {
        ByKey key = new ByKey();
        key.addKey("applicationNo", applicationNo);
        key.addKey("type", type);
        key.addKey("sequence", sequence);
        key.setKeyNumber(0);
        Where w = new Where(key);
        // Table name is TABLE plus yymm with no separator or check, so a null yymm gives
        // dmphonenull.
        SelectorOneTable sel = new SelectorOneTable(TABLE + yymm, SCHEMA, w);
        XTempList out = sel.select();
        return out;
    }

    /**
     * Drops sequence and searches on applicationNo and type only.
     */
    public XTempList selectByApplicationNo(String yymm
            , String applicationNo, String type) throws Exception {
        ByKey key = new ByKey();
        key.addKey("applicationNo", applicationNo);
        key.addKey("type", type);
        key.setKeyNumber(0);
        Where w = new Where(key);
        SelectorOneTable sel = new SelectorOneTable(TABLE + yymm, SCHEMA, w);
        XTempList out = sel.select();
        return out;
    }

    /**
     * Searches on applicationNo alone and returns the select result directly.
     */
    public XTempList selectByApplicationNo(String yymm
            , String applicationNo) throws Exception {
        ByKey key = new ByKey();
        key.addKey("applicationNo", applicationNo);
        key.setKeyNumber(0);
        SelectorOneTable sel = new SelectorOneTable(TABLE + yymm, SCHEMA
                , new Where(key));
        return sel.select();
    }

}
