/*
 * Reports whether the disease-application file holds a record with the given key, returning "o"
 * when it does and "x" otherwise.
 */
package rte.bl.underwrite.medbase;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class RteSearchHealth extends Mrte{

    @Override
    public boolean paramOK(Object p) {
        return (p instanceof String);
    }

    @Override
    public Object result(Object p) throws Exception {
        return (getSearch( (String)p ) );
    }

    private String getSearch(String s) throws Exception{		
        Mrecord dineaseapp  = CFile.opens( "diseaseapp@unwmkb" );
        boolean bf = dineaseapp.equal( s );
        if( bf == true ){
            return "o";	
        }
        return "x";	
    }	
}
