/*
 * Returns the HIV number stored for a sick-case reference number, or an empty string when none is
 * found.
 */
package rte.bl.underwrite.clinic;

import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

public class SearchSickHIVNo extends Mrte{

    Mrecord hFile,refFile,insured;
    
    public boolean paramOK(Object o){
        return CheckParam.checkStringArray( o , 2 );
    }

    public Object result(Object o) throws Exception{
        System.out.println("============  Insert HIVNo. =============");
        String s = "";
        String[] k = (String[])o;
        // Truncates the caller's array element in place to the 7-character reference used as the
        // key.
        k[0] = k[0].substring(0,7);
        hFile = Masic.opens("clinic_sickhivfile@cunderwrite");
        hFile.start(1);

        if(hFile.equal(k[0]))
           s = hFile.get("hivNo");
        return s;
    }
}
