/*
 * Scans the whole pre-scoring index file and returns a Vector with one eight-string row that holds
 * the position code and serviceTime for P4, P3, P2 and P1, in that order. The String parameter is
 * checked by paramOK but never read.
 */
package rte.bl.underwrite.newmis;

import java.util.Vector;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class RteSearchService extends Mrte {
    public boolean paramOK(Object _param){ return  (_param instanceof String);}

    Vector rows = new Vector();
    Mrecord pres;

    public Object result(Object _param) throws Exception {
        System.out.println("========== RteSearchService ==========");
        pres   = CFile.opens("prescoringindex@cumis");
        // Slots 1, 3, 5 and 7 default to "0" when a position is absent, while slots 0, 2, 4 and 6
        // stay null.
        String temp[] = new String [8];
        temp[1] = "0";
        temp[2] = "0";
        temp[3] = "0";
        temp[4] = "0";
        temp[5] = "0";
        temp[6] = "0";
        temp[7] = "0";
        boolean chk = pres.first();
        while (chk){

            // A later record with the same position overwrites an earlier one, so each pair holds
            // the last match in file order.
            if (pres.get("position").compareTo("P4")==0 ){
                temp[0] = pres.get("position");
                temp[1] = pres.get("serviceTime");
            }

            if (pres.get("position").compareTo("P3")==0 ){
                temp[2] = pres.get("position");
                temp[3] = pres.get("serviceTime");
            }

            if (pres.get("position").compareTo("P2")==0 ){
                temp[4] = pres.get("position");
                temp[5] = pres.get("serviceTime");
            }

            if (pres.get("position").compareTo("P1")==0 ){
                temp[6] = pres.get("position");
                temp[7] = pres.get("serviceTime");
            }
        chk = pres.next();
        }    
        rows.add(temp);     
    return rows;

    }

}
