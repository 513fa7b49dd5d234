/*
 * Selects hospitalblacklist rows from cunderwrite whose doctorName matches the argument. It
 * returns the selector's XTempList directly, with no addKey call.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectHospitalblacklist {

    /**
     * <b>Table:</b> hospitalblacklist<br>
     * <b>Schema:</b> cunderwrite
     */
    private final String SCHEMA = "cunderwrite";
    private final String TABLE = "hospitalblacklist";

    public SelectHospitalblacklist() {
    }

    public XTempList selectByDoctorName(String doctorName) throws Exception {
        ByKey key = new ByKey();
        key.addKey("doctorName", doctorName);
        // A new Where and SelectorOneTable are made on each call, and the only fields are
        // constants, so an instance keeps no query state between calls.
        return new SelectorOneTable(TABLE, SCHEMA, new Where(key))
                .select();
    }
}
