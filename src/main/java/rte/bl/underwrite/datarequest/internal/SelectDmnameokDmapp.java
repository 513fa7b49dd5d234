/*
 * Looks up rows of table dmnameok in schema dmapp by a single column. Each method puts one column
 * and value into a ByKey, sets its key number, wraps it in a Where, runs a SelectorOneTable and
 * calls addKey on the returned XTempList with that same column before returning it.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDmnameokDmapp {

    private final String TABLE = "dmnameok";

    private final String SCHEMA = "dmapp";

    /**
     * Uses key number 3 for phoneNumber1, while selectByLastName uses 2. The argument reaches
     * ByKey with no null or empty check, and any exception from select goes straight to the
     * caller.
     */
    public XTempList selectByPhoneNumber1(String phoneNumber1) throws Exception {
        ByKey k1 = new ByKey();
        k1.addKey("phoneNumber1", phoneNumber1);
        k1.setKeyNumber(3);
        Where wh = new Where(k1);
        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
        XTempList out = sel.select();
        out.addKey(new String[]{"phoneNumber1"});
        return out;
    }

    public XTempList selectByLastName(String lastName) throws Exception {
        ByKey k1 = new ByKey();
        k1.addKey("lastName", lastName);
        k1.setKeyNumber(2);
        Where wh = new Where(k1);
        SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
        XTempList out = sel.select();
        out.addKey(new String[]{"lastName"});
        return out;
    }

}
