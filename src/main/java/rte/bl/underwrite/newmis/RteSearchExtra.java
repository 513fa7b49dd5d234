/*
 * Returns the four extra-meaning fields stored in the remarkextra file for a given key as a String
 * array.
 */
package rte.bl.underwrite.newmis;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class RteSearchExtra extends Mrte{
     
    public boolean paramOK(Object obj){
        return (obj instanceof String);
    }
    
    Vector searchResults = new Vector();
    Mrecord extra; 
    
    public Object result(Object obj)throws Exception{
        System.out.println("========== RteSearchExtra ==========");
        extra = CFile.opens("remarkextra@cumis");
        String str = (String)obj; 
        System.out.println("str : "+str);
        String[] data = new String[4];
        if(extra.equal(str)){
            data[0] = extra.get("extra1Meaning");
            data[1] = extra.get("extra2Meaning");
            data[2] = extra.get("extra3Meaning");
            data[3] = extra.get("extra4Meaning");
        }else{
            // A key with no record raises an exception rather than giving an empty result, so
            // callers must handle the exception.
            throw new Exception(M.stou("===== ERROR =====")); 
        }
        return data;
    }
}
