/*
 * Reports as a Boolean whether the given key has a record in splitcase@cumis; any other key gives
 * false.
 */
package rte.bl.underwrite.newmis;

import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

public class RteCheckSplitCase extends Mrte
{   
    public boolean paramOK(Object param)
    {   return param instanceof String;
    }
    public Object result(Object param) throws java.lang.Exception
    {   String key=(String)param;
        boolean OK=false;
        Mrecord splitcase=Masic.opens("splitcase@cumis");
        if (splitcase.equal(key)) OK=true;
        return new Boolean(OK);
    }
}
