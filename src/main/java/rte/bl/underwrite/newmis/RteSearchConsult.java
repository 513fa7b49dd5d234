/*
 * Returns the consult text stored in the remarkextra file for a given key, or an empty string when
 * no record matches.
 */
package rte.bl.underwrite.newmis;

import java.util.Vector;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteSearchConsult extends Mrte{
     
    public boolean paramOK(Object obj){
        return CheckParam.checkStringArray(obj,2);
    }
    
    Vector v = new Vector();
    Mrecord remark;
    
    public Object result(Object obj)throws Exception{
        System.out.println("========== RteSearchConsult ==========");
        System.out.println("========== RteSearchConsult ==========");
        remark = CFile.opens("remarkextra@cumis");
        // Only the second element is used as the lookup key; the first is only printed.
        String[] data = (String[])obj;
        String str = data[0];
        String yyyy = data[1];
        System.out.println("str : "+str);
        System.out.println("yyyy : "+yyyy);
        String consult = "";
        if(remark.equal(yyyy)){
            consult = remark.get("consult");
        }
        return consult;
    }
}
