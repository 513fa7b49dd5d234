/*
 * Reads the eight grade fields stored for a key in the prescoringindex file and returns them as
 * one sixteen-slot row inside a vector.
 */
package rte.bl.underwrite.newmis;

import java.util.Vector;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class RteSearchGrading extends Mrte{
     
    public boolean paramOK(Object obj){
        return (obj instanceof String);
    }
    
    Vector searchResults = new Vector();
    Mrecord pres; 
     
    public Object result(Object obj)throws Exception{
        System.out.println("========== RteSearchGrading ==========");
        pres = CFile.opens("prescoringindex@cumis");
        String str = (String)obj;
        System.out.println("str : "+str);
        String[] data = new String[16];
        // Each grade field holds two values joined by a hyphen. The split puts the first value in
        // an even slot and the second in the next odd slot, so gradeA1 "10-20" gives data[0] "10"
        // and data[1] "20". The fields fill the slots in the order A1, A2, B1, B2, B3, C1, C2, C3.
        // A field without a hyphen yields a one-element array, and reading index 1 then throws.
        if(pres.equal(str)){
            System.out.println("---------- EQUAL ----------");
            System.out.println("----- EQUAL -----");
            String[] gradeA1 = pres.get("gradeA1").split("-");
                data[0] = gradeA1[0];
                data[1] = gradeA1[1];
            String[] gradeA2 = pres.get("gradeA2").split("-");
                data[2] = gradeA2[0];
                data[3] = gradeA2[1];
            String[] gradeB1 = pres.get("gradeB1").split("-");
                data[4] = gradeB1[0];
                data[5] = gradeB1[1];
            String[] gradeB2 = pres.get("gradeB2").split("-");
                data[6] = gradeB2[0];
                data[7] = gradeB2[1];
            String[] gradeB3 = pres.get("gradeB3").split("-");
                data[8] = gradeB3[0];
                data[9] = gradeB3[1];
            String[] gradeC1 = pres.get("gradeC1").split("-");
                data[10] = gradeC1[0];
                data[11] = gradeC1[1];
            String[] gradeC2 = pres.get("gradeC2").split("-");
                data[12] = gradeC2[0];
                data[13] = gradeC2[1];
            String[] gradeC3 = pres.get("gradeC3").split("-");
                data[14] = gradeC3[0];
                data[15] = gradeC3[1];
        }else{
            // A missing key yields all sixteen slots as "0" instead of raising an error.
            System.out.println("---------- NOT EQUAL ----------");
            data[0] = "0";
            data[1] = "0";
            data[2] = "0";
            data[3] = "0";
            data[4] = "0";
            data[5] = "0";
            data[6] = "0";
            data[7] = "0";
            data[8] = "0";
            data[9] = "0";
            data[10] = "0";
            data[11] = "0";
            data[12] = "0";
            data[13] = "0";
            data[14] = "0";
            data[15] = "0";
        }
        searchResults.add(data);
        
        return searchResults;
    }
}
