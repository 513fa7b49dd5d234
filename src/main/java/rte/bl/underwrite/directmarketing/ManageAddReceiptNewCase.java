/*
 * Either checks for a receipt-number range record or inserts one, in the cunderwrite file named by
 * array_insert[0]. A status of 1 only asks haveReserve whether a record with key * exists; any
 * other status makes manageFile insert a range from array_insert[1] to [3]. A true answer gives
 * code 1, false gives a message with code 0, and an open failure gives code -1.
 */
package rte.bl.underwrite.directmarketing;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class ManageAddReceiptNewCase  implements Task{
    Mrecord range;
    String filename = "";

    public Result execute(Object input) {
        Object[] params = (Object[])input;
        // These casts run before the try, so a null or wrongly typed parameter throws out of
        // execute instead of returning code -1.
        int status = (Integer)params[0];
        String[] array_insert = (String[])params[1];

        boolean reserved = false;
        boolean managed = false;
        Result result = null;
        try {
            filename = array_insert[0];
            range = CFile.opens(filename + "@cunderwrite");
            if ( range == null || range.lastError() != 0) {
                throw new Exception(M.stou("มีปัญหาเกี่ยวกับาการเปิดไฟล์ "));
            }

            if ( status == 1) {
               reserved = haveReserve();
            } else {
               managed = manageFile(array_insert);
            }

        } catch (Exception e) {
           return new Result(e.getMessage(), -1);
        }
        if(reserved || managed ) {
            result = new Result(new Boolean(true),1);
        }else {
            result = new Result(M.stou("ไม่สามารถเพิ่มข้อมูลที่ต้องการได้"),0);
        }
        return result;
    }

    boolean haveReserve() {

        if ( range.equal("*") ) {
            return true;
        }

        return false;
    }

    boolean manageFile(String[] array_insert) {

        boolean success = false;

        String flag = "R";
        // The new record takes flag * only when no * record exists yet; otherwise it is stored
        // with flag R.
        if ( !range.equal("*") ) {
           flag = "*";
        }

        range.set("flag",flag);
        range.set("minRpno",array_insert[1]);
        range.set("maxRpno",array_insert[2]);
        range.set("current",array_insert[3]);
        range.set("reserve"," ");
        success = range.insert();

        return success;
    }
}
