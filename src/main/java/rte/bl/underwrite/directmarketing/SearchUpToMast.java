/*
 * Updates the status of policies in the ordmast master from a cancellation file, for cancellations
 * dated within a requested range. execute checks that the parameter is a String array and opens
 * the cancellation file and ordmast into the two Mrecord fields. It then passes the first three
 * strings to searchUpToMast as a date prefix, a low period and a high period. searchUpToMast walks
 * the cancellation rows in range, rewrites the matching master status and flags each applied row.
 * It returns a Vector holding an int array of tallies first and a list of exception rows second,
 * which execute wraps in a Result with code 0.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class SearchUpToMast implements Task {
    /**
     * Both fields are opened in execute and must be open before searchUpToMast runs, since that
     * method positions and reads them directly.
     */
    Mrecord ordmast;
    Mrecord cancelPol ;
    Vector info = new Vector() ;

    /**
     * Returns code -1 with a fixed message when the parameter is not a String array, and code -1
     * with the exception message when any later step throws, for example a file that cannot be
     * opened or fewer than three strings.
     */
    public  Result execute (Object Obj) {
        if (!(Obj instanceof String[]))
            return new Result(M.stou("Parameter must be String [] "), -1);
        String[] parameter = (String[]) Obj;
        try{
            System.out.println(" =========== SearchUpToMast ================== ");
            cancelPol = CFile.opens("canceldmpolicy@cunderwrite");
            ordmast = CFile.opens("ordmast@mstpolicy");
            System.out.println("can opens File canceldmpolicy");
            info = searchUpToMast(parameter[0] ,parameter[1], parameter[2]);
            System.out.println("info.size () = "+info.size());
            System.out.println(" ==================================================== ");
        }catch (Exception e){
            return new Result(e.getMessage(),-1);
        }
        if (info.size()==0)
            return new Result(M.stou("ไม่พบข้อมูลที่ต้องการค้นหา"), 2);
        return new Result(info, 0);
    }


    /**
     * The result Vector holds an int[16] of tallies at element 0 and a Vector of String[2] rows
     * {policyNo, code} at element 1. Code 1 means no ordmast record, code 2 means the ordmast
     * update failed and code 3 means the row was already marked M. Every scanned record adds one
     * to countAllLoad.
     */
    private Vector searchUpToMast(String date ,String periodF, String periodL) throws Exception{
        Vector temp = new Vector() ;
        boolean st ;
        int countAll = 0 ;
        int countNot = 0 ;
        int countDA = 0 ;
        int countDB = 0 ;
        int countDC = 0 ;
        int countDD = 0 ;
        int countDE = 0 ;
        int countDF = 0 ;
        int countDG = 0 ;
        int countDH = 0 ;
        int countDJ = 0 ;
        int countDK = 0 ;
        int countDL = 0 ;
        int countNoUp = 0 ;
        int countNoMast = 0 ;
        int countAllLoad = 0 ;
        String [] data ;
        // The loop relies on index 3 keeping rows in cancelDate order: equalGreat positions on the
        // first key not below date+periodF, and the loop stops at the first cancelDate above
        // date+periodL. With periodF 01 and periodL 15 the range runs from date+01 to date+15
        // inclusive. st is false when no key lies at or after the start, and then nothing is
        // scanned.
        cancelPol.start(3) ;
        st = cancelPol.equalGreat(date+periodF) ;
        System.out.println(" st       = "+st);
        System.out.println(" date     = "+date);
        System.out.println(" periodF  = "+periodF);
        System.out.println(" periodL  = "+periodL);
        while ((st)&&(cancelPol.get("cancelDate").compareTo(date+periodL) <=0 )) {
            // A new array is created for each record because a reported row keeps a reference to
            // it in temp; it is added only when the record is reported.
            data = new String[2];
            // A policy that is absent from ordmast falls to the final else branch and is reported
            // with code 1.
            if (ordmast.equal(cancelPol.get("policyNo"))){
                // reserve is set to M only after a successful master update, so a row applied by
                // an earlier run is listed with code 3 instead of being applied twice.
                if (cancelPol.get("reserve").equals("M")){
                    data[0] = cancelPol.get("policyNo");
                    data[1] = "3";
                    temp.addElement(data);
                    countNot++ ;
                    countAllLoad++ ;
                }  else {
                    // For status A or B the current status moves down to policyStatus2,
                    // policyStatus1 becomes # and its date becomes the cancelDate, so the previous
                    // status survives one level down.
                    if ((cancelPol.get("cancelStatus").equals("A")||
                            (cancelPol.get("cancelStatus").equals("B")))){
                        ordmast.set("policyStatus2",ordmast.get("policyStatus1"));
                        ordmast.set("policyStatus1","#");
                        ordmast.set("policyStatusDate1",cancelPol.get("cancelDate"));
                        // The cancellation row is flagged only after the master update succeeds;
                        // on failure it stays unflagged and is reported with code 2, so a later
                        // run picks it up again. Plan codes outside DA to DL add only to countAll.
                        if (ordmast.update()){
                            countAll++ ;
                            cancelPol.set("reserve","M");
                            cancelPol. update();
                            if (cancelPol.get("planCode").equals("DA")){
                                countDA++ ;
                            } else if (cancelPol.get("planCode").equals("DB")){
                                countDB++ ;
                            } else if (cancelPol.get("planCode").equals("DC")){
                                countDC++ ;
                            } else if (cancelPol.get("planCode").equals("DD")){
                                countDD++ ;
                            } else if (cancelPol.get("planCode").equals("DE")){
                                countDE++ ;
                            } else if (cancelPol.get("planCode").equals("DF")){
                                countDF++ ;
                            } else if (cancelPol.get("planCode").equals("DG")){
                                countDG++ ;
                            } else if (cancelPol.get("planCode").equals("DH")){
                                countDH++ ;
                            } else if (cancelPol.get("planCode").equals("DJ")){
                                countDJ++ ;
                            } else if (cancelPol.get("planCode").equals("DK")){
                                countDK++ ;
                            } else if (cancelPol.get("planCode").equals("DL")){
                                countDL++ ;
                            }
                        } else {
                            data[0] = ordmast.get("policyNo");
                            data[1] = "2";
                            temp.addElement(data);
                            countNoUp++ ;
                        }
                    }  else  if ((cancelPol.get("cancelStatus").equals("C"))){
                        ordmast.set("policyStatus2",ordmast.get("policyStatus1"));
                        ordmast.set("policyStatus1","X");
                        ordmast.set("policyStatusDate1",cancelPol.get("cancelDate"));
                        if (ordmast.update()){
                            countAll++ ;
                            cancelPol.set("reserve","M");
                            cancelPol. update();
                            if (cancelPol.get("planCode").equals("DA")){
                                countDA++ ;
                            } else if (cancelPol.get("planCode").equals("DB")){
                                countDB++ ;
                            } else if (cancelPol.get("planCode").equals("DC")){
                                countDC++ ;
                            } else if (cancelPol.get("planCode").equals("DD")){
                                countDD++ ;
                            } else if (cancelPol.get("planCode").equals("DE")){
                                countDE++ ;
                            } else if (cancelPol.get("planCode").equals("DF")){
                                countDF++ ;
                            } else if (cancelPol.get("planCode").equals("DG")){
                                countDG++ ;
                            } else if (cancelPol.get("planCode").equals("DH")){
                                countDH++ ;
                            } else if (cancelPol.get("planCode").equals("DJ")){
                                countDJ++ ;
                            } else if (cancelPol.get("planCode").equals("DK")){
                                countDK++ ;
                            } else if (cancelPol.get("planCode").equals("DL")){
                                countDL++ ;
                            }
                        } else {
                            data[0] = ordmast.get("policyNo");
                            data[1] = "2";
                            temp.addElement(data);
                            countNoUp++ ;
                        }
                    }   else  if ((cancelPol.get("cancelStatus").equals("C"))){
                        ordmast.set("policyStatus2",ordmast.get("policyStatus1"));
                        ordmast.set("policyStatus1","X");
                        ordmast.set("policyStatusDate1",cancelPol.get("cancelDate"));
                        if (ordmast.update()){
                            countAll++ ;
                            cancelPol.set("reserve","M");
                            cancelPol. update();
                            if (cancelPol.get("planCode").equals("DA")){
                                countDA++ ;
                            } else if (cancelPol.get("planCode").equals("DB")){
                                countDB++ ;
                            } else if (cancelPol.get("planCode").equals("DC")){
                                countDC++ ;
                            } else if (cancelPol.get("planCode").equals("DD")){
                                countDD++ ;
                            } else if (cancelPol.get("planCode").equals("DE")){
                                countDE++ ;
                            } else if (cancelPol.get("planCode").equals("DF")){
                                countDF++ ;
                            } else if (cancelPol.get("planCode").equals("DG")){
                                countDG++ ;
                            } else if (cancelPol.get("planCode").equals("DH")){
                                countDH++ ;
                            } else if (cancelPol.get("planCode").equals("DJ")){
                                countDJ++ ;
                            } else if (cancelPol.get("planCode").equals("DK")){
                                countDK++ ;
                            } else if (cancelPol.get("planCode").equals("DL")){
                                countDL++ ;
                            }
                        } else {
                            data[0] = ordmast.get("policyNo");
                            data[1] = "2";
                            temp.addElement(data);
                            countNoUp++ ;
                        }
                    }
                    // This counts every record that has a master row and is not already M,
                    // whatever its cancelStatus; statuses other than A, B and C change nothing
                    // else.
                    countAllLoad++ ;
                }
            } else {
                data[0] = cancelPol.get("policyNo");
                data[1] = "1";
                temp.addElement(data);
                countNoMast++ ;
                countAllLoad++ ;
            }
            // When next() returns false at the end of the file, the loop ends even if the upper
            // period bound was never reached.
            st = cancelPol.next() ;
        }
        // The slot order is fixed: 0 applied updates, 1 already marked, 2 to 12 plan codes DA to
        // DL, 13 failed updates, 14 missing master, 15 all scanned.
        int[] amountAll = new int[16] ;
        amountAll[0] = countAll ;
        amountAll[1] = countNot ;
        amountAll[2] = countDA;
        amountAll[3] = countDB;
        amountAll[4] = countDC ;
        amountAll[5] = countDD ;
        amountAll[6] = countDE ;
        amountAll[7] = countDF ;
        amountAll[8] = countDG ;
        amountAll[9] = countDH ;
        amountAll[10] = countDJ ;
        amountAll[11] = countDK ;
        amountAll[12] = countDL ;
        amountAll[13] = countNoUp ;
        amountAll[14] = countNoMast ;
        amountAll[15] = countAllLoad ;
        // The tallies go in first and the list of reported rows second.
        Vector vec = new Vector() ;
        vec.addElement(amountAll) ;
        System.out.println("temp.size() = "+temp.size());
        vec.addElement(temp) ;
        System.out.println("vec.size() = "+vec.size());
        return vec ;
    }
}
