/*
 * Given an RP number, reads the TR date, application sign date and cheque date from casemovement
 * and the request date from trpctrl. Returns them as {tr, appsigndate, exdate, cheqdate}.
 */
package rte.bl.underwrite.newmis;

import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

public class RteSearchTRByRp extends Mrte{
    public boolean paramOK(Object s){ return (s instanceof String);} 
    public Object result(Object o) throws Exception{

        String rpno = (String)o;
        String tr="",exdate,appsigndate,cheqdate;
        
        // Each date defaults to eight zeros, so a missing record still yields a fixed-width value.
        tr  = exdate = appsigndate  = cheqdate  = "00000000";
        Mrecord casemovement = Masic.opens("casemovement@cumis");
        // Index 1 lets casemovement be searched by the RP number.
        casemovement.start(1);
        Mrecord nb = Masic.opens("nbapplication@cbranch");
        Mrecord trp = Masic.opens("trpctrl@receipt");
        int count=0;
            System.out.println("----- RteSearchTR -----"+rpno);
            
            if (casemovement.equal(rpno)){
                tr = casemovement.get("trDate");
                appsigndate = casemovement.get("appsignDate");                
                cheqdate = casemovement.get("chequeDate");                
            }
            // trpctrl is searched with the same RP number on its default index.
            if (trp.equal(rpno)){
                exdate = trp.get("requestDate");
                
            }
        return new String[]{tr,appsigndate,exdate,cheqdate};            
    }
                                          

}
