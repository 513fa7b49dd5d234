/*
 * Looks up rows of the adc schema's dmbeneficiaryload table by lot ID and application number
 * together. It returns the XTempList that SelectorOneTable.select produces.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDmbeneficiaryloadAdc {
    private final String TABLE="dmbeneficiaryload";
    private final String SCHEMA="adc";

    public SelectDmbeneficiaryloadAdc(){}

    /**
     * Both fields go into one ByKey and setKeyNumber is never called, unlike most selectors in
     * this package, so ByKey's own default key number applies.
     */
    public XTempList selectByApplicationNo(String lotID,String applicationNo)throws Exception{
        ByKey k1 = new ByKey();
        k1.addKey("lotID",lotID);
        k1.addKey("applicationNo",applicationNo);
        Where wh = new Where(k1);
        SelectorOneTable s = new SelectorOneTable(TABLE,SCHEMA,wh);
        return s.select();
    }

}
