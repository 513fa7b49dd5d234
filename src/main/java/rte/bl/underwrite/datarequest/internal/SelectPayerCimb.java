/*
 * Reads payer rows in the cimb schema for one customerID and returns the XTempList from
 * SelectorOneTable.select. SelectPayoutoptionCimb runs the same customerID lookup against the
 * payoutoption table.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectPayerCimb {

    private final String TABLE = "payer";
    private final String SCHEMA = "cimb";

    public XTempList selectByCustomerID(String customerID) throws Exception {
        ByKey key = new ByKey();
        key.addKey("customerID", customerID);
        Where where = new Where(key);

        SelectorOneTable selector = new SelectorOneTable(TABLE, SCHEMA, where);
        return selector.select();
    }
}
