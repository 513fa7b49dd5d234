/*
 * Adds an 'O' history entry to the his file of the given period unless one already links the
 * application to the policy. The parameter is a Vector of {policyNo, yymm, appNo} arrays. For each
 * array, result scans the application's records from appNo+"O" for an index whose first eight
 * characters equal the policy number. If none matches, it appends a record with the next sequence
 * number. Returns the status of the last array processed.
 */
package rte.bl.underwrite.newmis;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

public class RteUpdateHis extends Mrte{
    public boolean paramOK(Object s){ return (s instanceof Vector);} 
    Vector vInfo = new Vector();
    Mrecord appln,his;
    String policyNo="",yymm="",appNo="";
    Mrecord nbapp;
    boolean status = false;
    public Object result(Object o) throws Exception{
        vInfo = (Vector)o;
        System.out.println("========== RteUpdateHis =========="+vInfo.size());
        for(int i = 0; i<vInfo.size();i++){
            String[] z = (String[])(String[])vInfo.elementAt(i);
            policyNo = z[0];
            yymm     = z[1];            
            appNo    = z[2];            
            System.out.println("POLICYNO  : "+policyNo+" "+yymm+" "+appNo);
            his = Masic.opens("his"+yymm+"@cunderwrite");
            his.start(0);
            // Searching from appNo+"O" reaches this application's O entries first; the loop then
            // runs until applicationNo changes.
            boolean chk = his.equalGreat(appNo+"O");            
            boolean exit = false;            
            while(chk && his.get("applicationNo").compareTo(appNo)==0){                
                System.out.println(his.get("index").substring(0,8)+" "+policyNo+" "+his.get("sequence"));                
                // Only the first eight characters of index are compared with the policy number.
                if(his.get("index").substring(0,8).compareTo(policyNo) == 0){
                    exit = true;
                    break;
                }
                chk  = his.next();
            }
           if(!exit){
            System.out.println("---------- INSERT -------------");            
            his.start(0);
            String sequen = "001";
            // less positions on the last key below appNo+"O99". If that record belongs to the same
            // application, its sequence is incremented; otherwise numbering starts at 001.
            if (his.less(appNo+"O"+"99")){
                if(his.get("applicationNo").equals(appNo)){
                    sequen = M.inc(his.get("sequence"));
                    System.out.println("seq -----------"+sequen+" "+policyNo);
                }else{
                    sequen = "001";
                    System.out.println("seq -----------"+sequen+" "+policyNo);
                }
            }
                his.set("applicationNo",appNo);       
                his.set("infoType","O");
                his.set("sequence",sequen);
                his.set("index",policyNo);
                his.set("reserve","");                
                // status is overwritten for each entry, so the return reflects only the last one.
                status = his.insert();                                
            }else{
            System.out.println("NOT INSERT");            
            status = false;
            }
        }
        System.out.println("BOOLEAN : "+status);
        return new Boolean(status);
    }    
}
