/*
 * Lists supply receipts as rows of medicine name, inDate, price and remark. It covers every
 * medicine when the name is "ALL", or one medicine found by its name. result opens both record
 * files into fields and resets rows, so getCode and getFeild work only after result has set them.
 * A supply record is skipped when its inDate passes M.itis with '0'.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class RteSearchStockMedicine extends Mrte {

    Mrecord nameRecord;
    Mrecord medRecord;
    Vector rows;

    public RteSearchStockMedicine() {
    }
    @Override
    public boolean paramOK(Object param) {
        return (param instanceof String);
    }
    @Override
    public Object result(Object param) throws Exception {
        String name = (String) param;
        System.out.println("======== RteSearchMedicalPrice ======== " + " " + name);
        nameRecord = CFile.opens("clinic_medicalname@cunderwrite");
        medRecord = CFile.opens("clinic_medicalsupplies@cunderwrite");
        // getCode leaves nameRecord on index 1 and returns "" for an unknown name; the code is not
        // used on the "ALL" path.
        String code = getCode(name);

        rows = new Vector();
        if (name.equals("ALL")) {
            for (boolean f = medRecord.first(); f; f = medRecord.next()) {
                if(!M.itis(medRecord.get("inDate"),'0')){
                    getFeild();
                }
            }
        } else {
            // Reading starts at the first key after code, using great, and keeps records while
            // medicalCode equals code.
            for (boolean f = medRecord.great(code); f && code.equals(medRecord.get("medicalCode")); f = medRecord.next()) {
                if(!M.itis(medRecord.get("inDate"),'0')){
                    getFeild();
                }
            }
        }
        return rows;
    }

    void getFeild()    {
        System.out.println("medicalCode=" + medRecord.get("medicalCode"));
        String[] s = new String[4];// medicine name, inDate, price, remark
        // Index 0 must be restored here because getCode switched nameRecord to index 1. When no
        // name matches, s[0] stays null.
        nameRecord.start(0);
        if(nameRecord.equal(medRecord.get("medicalCode")))
            s[0] = nameRecord.get("medicalName");
        s[1] = medRecord.get("inDate");
        s[2] = medRecord.get("price");
        s[3] = medRecord.get("remark");
        rows.addElement(s);
    }

    String getCode(String name){
        nameRecord.start(1);
         if(nameRecord.equal(name))
             return nameRecord.get("medicalCode");

         return "";
    }
}
