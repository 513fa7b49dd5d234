/*
 * Reports privileged salespeople. For each status character in select it scans privilege_sales
 * records of that status and looks up each person. It then climbs the sales structure from "B"
 * plus the person ID, collecting the person's B code and the L and N codes above it. One temp row
 * per salesID with its TMC date is stored and returned in salesID order as strings. main runs
 * result on the command-line arguments and prints each row's fields separated by semicolons.
 */
package rte.bl.underwrite.privilege;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.underwrite.UNW;

public class RptSaleTMC extends Mrte {
    public static void main (String[] arg) {
        try {
         Vector vx = (Vector)(new RptSaleTMC()
              ).result(arg);
         for (int i = 0 ; i < vx.size() ; i++) {
             String[] string = (String[])(vx.get(i));
             for (int j = 0 ; j < string.length; j++ )
                 System.out.print(string[j]+";");
             System.out.println("");
         }
        }
        catch (Exception e) { System.out.println("Exception = "+e.getMessage());}
    }
    public boolean paramOK(Object param) {
       return CheckParam.checkStringArray(param,0);
    }
    public Object result(Object param) throws Exception {
        String[] temp = (String[])param;

        String date = temp[0];
        String select = temp[1];
        Mrecord TMC = CFile.opens("cunderwrite","privilege_sales");
        Mrecord str = CFile.opens("sales",strname(date));
        TLSale tl = new TLSale();
        SaleTrans tran = new SaleTrans("0000000");
        // Seven fields with widths 10, 10, 8, 90, 10, 10 and 8, keyed on salesID only.
        TempFile temp1 = new TempFile(new String[]{
                                "salesID","strid","personID","name","codeL","codeN","tmcDate"
                                },new int[]{10,10,8,90,10,10,8});
        temp1.setNoOfKey(1);
        temp1.setKey(0  ,new String[]{"salesID"});
        TMC.start(2);

        // Each character of select is a separate status, so "AB" scans status A and then status B.
        for (int i = 0; i < select.length();i++){
            String status = select.substring(i,i+1);
            System.out.println("XStatus ="+status);
            // The scan of a status ends at the first record whose status differs.
            for (boolean pass = TMC.great(status);pass &&
                                 TMC.get("status").compareTo(status) == 0;pass = TMC.next()){
                System.out.print(TMC.get("salesID")+"\r");
                String[] leader = tl.getInfoBySalesID(TMC.get("salesID"));
                if (leader == null) continue;
                temp1.newRecord();
                temp1.set("salesID",TMC.get("salesID"));
                temp1.set("personID",leader[1]);
                temp1.set("name",UNW.getFullName(leader[5],leader[2],leader[3]));
                temp1.set("strid","");
                temp1.set("codeL","");
                temp1.set("codeN","");
                temp1.set("tmcDate",tran.tmcDate(TMC.get("salesID"), TMC.get("status")));
                // The upward walk starts from the B-level code formed from "B" and the person ID.
                String key = "B"+leader[1];
                boolean exist = false;
                // set once the structure chain has at least one entry
                boolean found = false;
                do {
                    // Each step takes the first structure record at or after key whose strid
                    // starts with key. It stores a B code only when the record is this
                    // salesperson's, and puts L and N codes in their columns, so a later L or N
                    // overwrites an earlier one. It then moves to the parent code and stops when
                    // no record matches.
                    if (str.equalGreat(key) && str.get("strid").startsWith(key)){
                        exist = true;
                        found = true;
                        if (str.get("salesID").compareTo(TMC.get("salesID")) == 0 &&
                                        str.get("strid").charAt(0) == 'B') temp1.set("strid",str.get("strid"));
                        if (str.get("strid").charAt(0) == 'L') temp1.set("codeL",str.get("strid"));
                        else if (str.get("strid").charAt(0) == 'N') temp1.set("codeN",str.get("strid"));
                        key = str.get("parentStrid");

                    }
                    else exist = false;
                }while(exist);
                // Salespeople with no structure entry at all are not added.
                if (found) temp1.add();
            }
        }
        Vector vx = new Vector();
        // Rows come back in salesID key order, each turned into a string.
        for (boolean pass =temp1.first();pass;pass = temp1.next())
            vx.add(CFile.toString(temp1.tempRecord()));
        return vx;

    }
    private String strname(String date) {
        return  M.itis(date,'0') ? "struct" : "str"+date.substring(2);
    }

}
