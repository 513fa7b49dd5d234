/*
 * Records the outcome of a bank payment run. Each row of a vector is written into policy payment
 * files opened by name through CFile. execute reads the row vector, a date suffix and a mode
 * string, then sends the rows to saveFilePa or saveFileTax. Both paths record paid rows in the
 * dated payrecord file, and add a pending payment record when dmrppayment has no entry for that
 * policy at or after the key. The file handles are instance fields that each save method opens
 * before its loop, so the methods use no handles left over from an earlier call.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class SaveOutPutBankError implements Task {
    /**
     * Record handles shared by the two save methods; each method reopens the ones it uses before
     * reading any row.
     */
    Mrecord dmrec,ordmast,precord,temprp,papay,dmrpp;

    /**
     * Expects an Object[] of {Vector of String[] rows, date suffix for the payrecord file name,
     * mode}. A thrown exception gives Result(message, -1), a true save gives Result(true, 0), and
     * a false save with no exception gives Result(false, 1).
     */
    public Result execute(Object input) {
        Result result = null;
        boolean chkBoolean = false;
        Object[] args = (Object[]) input;
        Vector param = (Vector)args[0];
        String date = (String) args[1];
        String chks = (String) args[2];
        
        try{
            System.out.println("--------SaveFileOutPutError--------"+chks);
            // checking param
            if((param instanceof  Vector) == false){
                throw new Exception(M.stou("พารามิเตอร์ที่ส่งมาไม่ถูกต้อง"));
            }
            if((date instanceof  String) == false){
                throw new Exception(M.stou("พารามิเตอร์ที่ส่งมาไม่ถูกต้อง"));
            }
            
            // The mode is trimmed and compared case-sensitively, so only "Pa" takes the PA path
            // and any other value, including "pa", takes the tax path.
            if(chks.trim().equals("Pa")){
                System.out.println("rte saveFile");
                chkBoolean = saveFilePa(param, date);
            }else{

                chkBoolean = saveFileTax(param, date);
            }
                  

         }catch(Exception e){
            result = new Result(e.getMessage(), -1);
         }
        // result is non-null here only when the catch ran, so a caught exception is never
        // overwritten by the false case.
        if(chkBoolean){
            result = new Result(new Boolean(true), 0);
       }else if(result == null){
            result = new Result(new Boolean(false), 1);
       }
       System.out.println("-------END-SaveFileOutPutError--------");
      return result;
    }
    /**
     * Returns the outcome of the last insert or update it ran, or true when a row found an
     * existing record. An empty vector returns false, which execute reports as code 1.
     */
    boolean saveFileTax(Vector data,String date)throws Exception{
        String arr[];
        boolean chk = false;
        //open all file
        dmrec = CFile.opens("dmrecuring@cunderwrite");
        ordmast = CFile.opens("ordmast@mstpolicy");
        precord =  CFile.openbuild("payrecord"+date+"@cunderwrite");
        temprp = CFile.opens("temprppayment@cunderwrite");
        dmrpp = CFile.opens("dmrppayment@cunderwrite");
        // Each row is read as policyNo, payPeriod, creditNo, fee, VAT, status, amount and payDate
        // at indexes 0 to 7, so every row needs at least eight elements.
        for(int i=0;i<data.size();i++){
            arr = (String[])data.elementAt(i);
            System.out.println("-- "+arr[0]);
            System.out.println("-- "+arr[1]);
            System.out.println("-- "+arr[2]);
            System.out.println("-- "+arr[3]);
            System.out.println("-- "+arr[4]);
            System.out.println("-- "+arr[7]);
            // The dmrecuring key is policy number plus pay period. If the stored status is already
            // "P", the whole row is skipped, including the payrecord and pending steps below, and
            // chk keeps its previous value.
            if(dmrec.equal(arr[0]+arr[1])){
                System.out.println("----++++++"+arr[0]);
                if(dmrec.get("status").equals("P")){
                    continue;
                }else{
                    System.out.println("----****"+arr[0]);
                    dmrec.set("payDate", arr[7]);
                    dmrec.set("receiveDate", "25510702");
                    dmrec.set("feeAmount", arr[3]);
                    dmrec.set("vatAmount",arr[4]);
                    dmrec.set("amount", arr[6]);
                    dmrec.set("status", arr[5]);
                    // A failed update stops the batch; rows already written stay written.
                    chk = dmrec.update();
                    if(!chk)return chk;
                }
                
            }else{
                System.out.println("-----SaveFile1---");
                // No dmrecuring record exists yet, so a new one is built from the row. rpNo is
                // zero-filled and accFlag is set to "N".
                dmrec.set("policyNo", arr[0]);
                dmrec.set("payPeriod", arr[1]);
                dmrec.set("creditNo", arr[2]);
                System.out.println("---------------");
                dmrec.set("feeAmount", arr[3]);
                dmrec.set("vatAmount",arr[4]);
                System.out.println("---------------");
                dmrec.set("sendDate", "25510630");
                dmrec.set("receiveDate", "25510702");
                dmrec.set("status", arr[5]);
                System.out.println("-----SaveFile2---");
                // The due date is worked out from the policy's mode and effective date in ordmast
                // for this pay period. A policy missing from ordmast gets eight zeros.
                if(ordmast.equal(arr[0])){

                    System.out.println("-----Chk-----"+Insure.dueDate(ordmast.get("mode"),ordmast.get("effectiveDate"),arr[1]));
                    dmrec.set("dueDate", Insure.dueDate(ordmast.get("mode"),ordmast.get("effectiveDate"),arr[1]));
                }else{
                    dmrec.set("dueDate",M.clears('0',8));
                }
                System.out.println("-----SaveFile3---");
                dmrec.set("rpNo", M.clears('0', 12));
                dmrec.set("amount", arr[6]);
                dmrec.set("payDate", arr[7]);
                dmrec.set("accFlag", "N");
                chk = dmrec.insert();
                if(!chk)return chk;
                System.out.println("-----SaveFile4---"+chk);
            }

            //insert payrecord and temprppayment when status is P
             System.out.println("====arr[5]==="+arr[5]);
            // Only rows whose incoming status is exactly "P" go on to the payrecord and
            // pending-payment steps.
            if(arr[5].equals("P")){
                // An existing payrecord for the same policy and period counts as success, so a
                // rerun with the same date adds no duplicate.
                if(precord.equal(arr[0]+arr[1])){
                    // record already exists
                    chk =true;
                }else{
                    precord.set("policyNo", arr[0]);
                    precord.set("payPeriod", arr[1]);
                    precord.set("creditNo", arr[2]);
                    precord.set("accountNo", M.clears(' ', 16));
                    precord.set("amount", arr[6]);
                    precord.set("status", "P");
                    chk = precord.insert();
                }
                System.out.println("=====INSERT NEW 1");
                if(!chk)return chk;
                //insert into temprppayment when no dmrppayment record of this policy follows the key

                if(!dmrpp.equalGreat(arr[0]+arr[1])||M.cmps(arr[0].trim(), dmrpp.get("policyNo").trim())!=0||M.cmps(arr[0].trim(), dmrpp.get("policyNo").trim())!=0){
                    if(temprp.equal(arr[0]+arr[1])){
                        // record already exists
                        chk =true;
                    }else{
                        temprp.set("policyNo", arr[0]);
                        temprp.set("payPeriod", arr[1]);
                        temprp.set("rpNo", M.clears('0', 12));
                        // If the policy is not in ordmast, the pending record gets zero dates and
                        // mode "1".
                        if(ordmast.equal(arr[0])){
                            temprp.set("effectiveDate", ordmast.get("effectiveDate"));
                            temprp.set("dueDate",Insure.dueDate(ordmast.get("mode"),ordmast.get("effectiveDate"),arr[1]));
                            temprp.set("mode", ordmast.get("mode"));

                        }else{
                            temprp.set("dueDate", M.clears('0', 8));
                            temprp.set("effectiveDate", "00000000");
                            temprp.set("mode", "1");
                        }
                        temprp.set("premium", arr[6]);
                        temprp.set("payDate", arr[7]);
                        temprp.set("reserve", " ");
                        chk = temprp.insert();
                        System.out.println("=====INSERT NEW 2");
                        if(!chk)return chk;

                    }



                }
            }
        }
        // When the last row was skipped because it was already paid, this still returns the chk of
        // an earlier row.
        return chk;
    }
    /**
     * Same flow for the PA path, but no dmrecuring record is written. Every row whose status is
     * not "N" is treated as paid and stored with status "P".
     */
    boolean saveFilePa(Vector data,String date)throws Exception{
        String arr[];
        boolean chk = false;
        //open all file
        ordmast = CFile.opens("ordmast@mstpolicy");
        precord =  CFile.openbuild("payrecord"+date+"@cunderwrite");
        dmrpp = CFile.opens("dmrppayment@cunderwrite");
        papay = CFile.opens("papayment@cunderwrite");
        for(int i=0;i<data.size();i++){
            arr = (String[])data.elementAt(i);

            // Only an exact "N" is skipped; any other status, including blank, is recorded as
            // paid.
            if(arr[5].equals("N"))continue;

                if(precord.equal(arr[0]+arr[1])){
                    chk =true;
                }else{
                    precord.set("policyNo", arr[0]);
                    precord.set("payPeriod", arr[1]);
                    precord.set("creditNo", arr[2]);
                    precord.set("accountNo", M.clears(' ', 16));
                    precord.set("amount", arr[6]);
                    precord.set("status", "P");
                    chk = precord.insert();
                }
                // A failed payrecord insert stops the batch and returns false. Rows already
                // written stay written.
                if(!chk){System.out.println("-----POLICY"+arr[0]);return chk;}
                //insert into papayment when no dmrppayment record of this policy follows the key
               
                    if(!dmrpp.equalGreat(arr[0]+arr[1])||M.cmps(arr[0].trim(), dmrpp.get("policyNo").trim())!=0||M.cmps(arr[0].trim(), dmrpp.get("policyNo").trim())!=0){
                      // Uses an exact key match, so only this policy and pay period counts as
                      // already present.
                      if(papay.equal(arr[0]+arr[1])){
                            // record already exists
                            chk =true;
                        }else{
                            System.out.println("------91 chk 1------"+arr[0]);
                            papay.set("policyNo", arr[0]);
                                System.out.println("--------Error 1");
                            papay.set("payPeriod", arr[1]);
                                System.out.println("--------Error 2");
                            // rpNo is filled with the policy number rather than with zeros.
                            papay.set("rpNo", arr[0]);
                            System.out.println("--------Error 3"+ordmast.equal(arr[0]));
                            if(ordmast.equal(arr[0])){
                                System.out.println("--------Error 3");
                                papay.set("effectiveDate", ordmast.get("effectiveDate"));
                                System.out.println("--------Error 3");
                                papay.set("dueDate",Insure.dueDate(ordmast.get("mode"),ordmast.get("effectiveDate"),arr[1]));
                                System.out.println("--------Error 3");
                                papay.set("mode", ordmast.get("mode"));
                                System.out.println("------91 chk 2------");
                            }else{
                                System.out.println("------91 chk 3------");
                                papay.set("dueDate", M.clears('0', 8));
                                papay.set("effectiveDate", "00000000");
                                // If the policy is not in ordmast, mode is set to "0" here, while
                                // the tax path uses "1".
                                papay.set("mode", "0");
                            }
                            System.out.println("------91 chk 4------");
                            papay.set("premium", arr[6]);
                            papay.set("payDate", arr[7]);
                            papay.set("accountDate", arr[7]);
                            papay.set("modifiedDate", "00000000");
                            papay.set("status", "P");
                            papay.set("transferFlag", "N");
                            papay.set("reserve", " ");
                            chk = papay.insert();
                            // A failed papayment insert only prints the policy and the loop goes
                            // on, so a later row can set chk back to true.
                            if(!chk)System.out.println("----POLICY2"+arr[0]);
                        System.out.println("------91 chk 5------");
                        }
                    }

            }
        // As on the tax path, the returned value reflects only the last row that was processed.
        return chk;
    }
}
