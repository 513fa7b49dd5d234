/*
 * Follows a book number to its application and, for ULIP plans only, scans the book's detail rows
 * for message C0034. Book numbers starting with B go through appbook and appbookdetail of the
 * given period, and others go through ubook and bookdetail. Before the scan, the application's
 * tempRpNo is looked up in the branch nbapplication file.
 */
package rte.bl.underwrite.preunderwrite;

import insure.PlanType;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

/**
 * Looks up the application of a book in appbook or ubook.
 * If it is a ULIP plan and its book detail has message C0034, returns
 * branch, whether tempRpNo is in nbapplication, and tempPolicyNo;
 * else returns three empty strings.
 */
public class RteCheckULIP extends Mrte {
  public boolean paramOK(Object p){
    // The two strings are the period and the book number; a leading B selects the appbook route
    // and is stripped before lookup.
    return CheckParam.checkStringArray(p,2);
  }
  
  public Object result(Object p) throws Exception{
    String[] param =(String[])p;
    String yymm = param[0];
    String bookNoPlus = param[1];
    System.out.println("RteCheckULIP : "+yymm+"  "+bookNoPlus);
    Mrecord bookDetail,app;
    String bookNo = "";
    String branch = "";
    String nbAppNo = "";
    String tempRpNo = "";
    String tempPolicyNo = "";
    Object[] resultArr = {"","",""}; // all empty strings unless C0034 is found
    if(bookNoPlus.charAt(0)=='B'){
      Mrecord appbook = CFile.opens("cunderwrite","appbook"+yymm);
      bookNo = bookNoPlus.substring(1);
      if(!appbook.equal(bookNo)) return resultArr;
      app = CFile.opens("cunderwrite","appln"+yymm);
      if(!app.equal(appbook.get("applicationNo"))) return resultArr;
      if(!PlanType.isULIP(app.get("planCode"))) return resultArr;
      bookDetail = CFile.opens("cunderwrite","appbookdetail"+yymm);
      branch = app.get("branch");
      tempRpNo = app.get("tempRpNo");
      tempPolicyNo = app.get("tempPolicyNo");
    }else{
      Mrecord ubook = CFile.opens("cunderwrite","ubook"+yymm);
      bookNo = bookNoPlus;
      if(!ubook.equal(bookNo)) return resultArr;
      // On this route the application period comes from the ubook row, while the detail file still
      // uses param[0].
      app = CFile.opens("appln"+ubook.get("yymm")+"@cunderwrite");
      if(!app.equal(ubook.get("referenceNo"))) return resultArr;
      if(!PlanType.isULIP(app.get("planCode"))) return resultArr;
      bookDetail = CFile.opens("cunderwrite","bookdetail"+yymm);
      branch = app.get("branch");
      tempRpNo = app.get("tempRpNo");
      tempPolicyNo = app.get("tempPolicyNo");
    }
    System.out.println("tempRpNo="+tempRpNo);
    boolean nbApp = false;
    Mrecord nbFile = CFile.opens("cbranch","nbapplication");
    // Key 1 is selected before the equal lookup on tempRpNo.
    nbFile.start(1);
    if(nbFile.equal(tempRpNo)) nbApp=true;
    // A book's detail rows follow its key. The loop ends at the first row with a different bookNo,
    // and the first C0034 found fills the array.
    for(boolean more=bookDetail.great(bookNo);more
    				&&bookDetail.get("bookNo").equals(bookNo); more=bookDetail.next()){
      if(bookDetail.get("messageCode").equals("C0034")){
        resultArr[0] = branch;
        // The second slot holds either the initial empty string or a Boolean, so callers must
        // handle both types.
        resultArr[1] = nbApp;
        resultArr[2] = tempPolicyNo;
        return resultArr;
      }
    }
    return resultArr;
  }
  public static void main(String[] args) throws Exception{
    Object[] result = (Object[])new RteCheckULIP().result(new String[]{args[0],args[1]});
    System.out.println("branch : "+result[0]);
    System.out.println("have nbapp : "+result[1]);
    
  }
}
