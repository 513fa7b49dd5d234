/*
 * Returns the labNo of the lab record whose key equals the first seven characters of the String
 * parameter, or "" when no such record exists.
 */
package rte.bl.underwrite.clinic;

import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

public class SearchLabNo extends Mrte {
    Mrecord labFile;
    public boolean paramOK(Object param){
        return (param instanceof String);
    }//paramOK
    public Object result(Object filter) throws Exception{
        System.out.println ("============  SearchDetailLab  =============") ;

        String ret = "" ;
        // filter must have at least seven characters, or substring throws
        // StringIndexOutOfBoundsException.
        String key = ((String)filter).substring(0,7) ;

        labFile = Masic.opens("clinic_labfile@cunderwrite");
        labFile.start(1);
        if(labFile.equal(key)){
           ret = labFile.get("labNo");
        }
        return ret;
    }

}
