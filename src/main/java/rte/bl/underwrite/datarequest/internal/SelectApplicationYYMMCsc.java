/*
 * Reads the csc schema's application table for one period, named "application" plus yymm. It
 * selects either by an exact last and first name or by a last-name prefix. Both methods set key
 * number 3 on every key they build, and neither calls addKey.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectApplicationYYMMCsc {
    private final String TABLE = "application";
    private final String SCHEMA = "csc";

    //select * from csc.application36 where lastName = ? and firstName = ?      
    public XTempList selectByLastName( String yymm , String firstName , String lastName) throws Exception {
        ByKey k1 = new ByKey();
            // Columns go in as lastName then firstName, the reverse of the parameter order, so
            // callers must pass firstName before lastName.
            k1.addKey("lastName",lastName);
            k1.addKey("firstName",firstName);
            k1.setKeyNumber(3);
        
        Where w = new Where(k1);
        SelectorOneTable sel = new SelectorOneTable(this.TABLE + yymm , this.SCHEMA , w );
        XTempList out = sel.select();
        return out;
    }    
        
    /*
        select * from csc.application36 where lastName >= ? and lastName < ? followed by the highest char
    */
    public XTempList selectStartWithLastName( String yymm , String lastName ) throws Exception {
        ByKey k1 = new ByKey();
            k1.addKey("lastName",lastName);
            k1.setKeyNumber(3);
        
        ByKey k2 = new ByKey();
            k2.addKey("lastName",  lastName + (char)((int)'\uffff')    );
            k2.setKeyNumber(3);
        
        Where w = new Where(k1,k2);
        SelectorOneTable sel = new SelectorOneTable(this.TABLE + yymm , this.SCHEMA , w );
        XTempList out = sel.select();
        return out;
    }    
    


}
