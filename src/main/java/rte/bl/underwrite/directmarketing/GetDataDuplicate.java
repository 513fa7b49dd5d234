/*
 * Checks a person against the employee file or the direct-marketing name list, or inserts a batch
 * of names into that list, and reports the outcome as a Result. The execute method chooses the
 * path from the shape of its first argument. A two-name array goes to the employee lookup, a
 * three-string array goes to the name-list lookup, and a null first entry with a non-empty Vector
 * goes to the batch insert. Each helper opens its file and stores the handle in a field before
 * using it.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class GetDataDuplicate implements Task {
    Mrecord emp, listname, sale;
    /**
     * The argument must be an Object array holding a String array and a Vector. Any exception
     * raised here or in a helper comes back as a Result carrying the exception message with status
     * -1.
     */
    public Result execute(Object argv) {
        String[] arr=null;
        Vector vfile=null;
        try{
            Object[] o = (Object[])argv;
            Result rc = null;
            String strchk="";
            boolean chkUpFile=false;
            if(o[0] instanceof String[]==false){
                throw new Exception(M.stou("พารามิเตอร์ที่ส่งมาไม่ได้เป็น Array"));
            }
            if(o[1] instanceof Vector==false){
                throw new Exception(M.stou("พารามิเตอร์ที่ส่งมาไม่ได้เป็น Vector"));
            }
            arr = (String[])o[0];
            vfile=(Vector)o[1];
            System.out.println("arr length = " + arr.length);
            for(int i=0;i<arr.length;i++){
                System.out.println("arr " + i + " = " + arr[i]);
            }
            // The array length alone picks the helper. A length-2 array with both entries null, or
            // a length-3 array with all entries null, falls through to the batch branch.
            if(arr.length== 2 && !(arr[0]== null && arr[1]== null)){
                strchk=checkFile(arr[0],arr[1]);
            }
            else {if(arr.length==3&& !(arr[0]== null && arr[1]== null && arr[2]== null)){
                strchk=checkFile(arr[0],arr[1],arr[2]);
            }
            else {if(arr[0]== null && vfile.size()!=0){
                chkUpFile=updateListname(vfile);
                }
            }
            }
            // Only "notfile" maps to status 0. Every other non-empty string, including "notFound"
            // and the "#" or "@" name-list replies, is returned with status 1.
            if (! strchk.equals("")){
                if(!strchk.equals("notfile")){
                    rc=new Result(strchk,1);
                    return rc;
                }else{
                    rc=new Result("not file",0);
                    return rc;
                }
            }
            else {
                // An empty strchk here means no lookup ran or matched. The status then follows the
                // batch insert: 1 when updateListname succeeded, and 0 otherwise, including when
                // the batch branch was never taken.
                if(strchk.equals("")&&vfile!=null){
                    if(chkUpFile==true){
                        rc=new Result(new Boolean(true),1);
                        return rc;
                    }
                    rc=new Result(new Boolean(false),0);
                    return rc;
                }
                else {
                    if(strchk.equals("")&&vfile==null){
                        rc=new Result(M.stou("เกิดปัญหาในโปรแกรม"),2);
                    }
                }
            }
            return rc;
        }
        catch(Exception e){
            return new Result(e.getMessage(),-1);
        }
    }//end execute
    /**
     * Returns "emp" when an employee has both the given last name and the given first name, and
     * "notfile" otherwise.
     */
    String checkFile(String lastName, String firstName)throws Exception{
        emp=CFile.opens("tlemployee@cunderwrite");
        if(emp!=null && emp.lastError()==0){
            if (emp.start(1)==false){
                throw new Exception(M.stou("ใช้คีย์ emp ผิด"));
            }
            emp.start(1);
            // The lookup positions on the first record with this last name on key 1. The loop then
            // walks the records that share that last name and compares first names.
            boolean ok=emp.equal(lastName);
            while(ok && M.cmps(emp.get("lastName"), lastName)==0){
                if (M.cmps(emp.get("firstName"), firstName)==0){
                    return "emp";
                }
                else{ok=emp.next();}
            }
            return "notfile";
        }
        else{
            throw new Exception(M.stou("ไม่สามารถเปิดไฟล์ tlemployee ได้สำเร็จ"));
        }
    }
    String checkFile(String Name, String sixMonth, String today)throws Exception{
        listname=CFile.opens("dmlistname@cunderwrite");
        if(listname!=null && listname.lastError()==0){
            if(listname.start(0)==false){
                throw new Exception(M.stou("ใช้คีย์ dmlistname key 0 ผิด"));
            }
            listname.start(0);
            if(listname.equal(Name)){
                if(M.cmps(listname.get("workDate"), sixMonth)<0){
                    listname.set("workDate", today);
                    listname.update();
                    return("#listname" + today);
                }
                else{
                    return("@listname" + listname.get("workDate"));
                }
            }
            else{
            return "notFound";
            }
        }
        else{
            throw new Exception(M.stou("ไม่สามารถเปิดไฟล์ dmlistname ได้สำเร็จ"));
        }
    }
    /**
     * Each element must be a String array of at least seven entries: title, first name, last name,
     * three phone numbers and a file name. Every record is stamped with the system date as its
     * workDate.
     */
    boolean updateListname(Vector vdata)throws Exception{
        boolean chkInsert=false;
        listname=CFile.opens("dmlistname@cunderwrite");
        if(listname!=null && listname.lastError()==0){
            if(listname.start(0)==false){
                throw new Exception(M.stou("ไม่สามารถเปิดคีย์ได้"));
            }
            listname.start(0);
            for(int i=0;i< vdata.size();i++){
                String[] nm=(String[])vdata.elementAt(i);
                System.out.println(nm[0]);
                System.out.println(nm[1]);
                System.out.println(nm[2]);
                System.out.println(nm[3]);
                System.out.println(nm[4]);
                System.out.println(nm[5]);
                System.out.println(nm[6]);
                System.out.println(DateInfo.sysDate());
                listname.set("preName", nm[0]);
                listname.set("firstName", nm[1]);
                listname.set("lastName", nm[2]);
                listname.set("phoneNumber1", nm[3]);
                listname.set("phoneNumber2", nm[4]);
                listname.set("phoneNumber3", nm[5]);
                listname.set("fileName", nm[6]);
                listname.set("workDate", DateInfo.sysDate());
                chkInsert=listname.insert();
                // The loop stops at the first failed insert and returns false. Records inserted
                // before it stay in the file.
                if (! chkInsert){
                    return chkInsert;
                }
            }
            return true;
        }
        else {
            throw new Exception(M.stou("ไม่สามารถเปิดไฟล์ dmlistname ได้สำเร็จ"));
        }
     }
}
