/*
 * Reports applications within a half-month window whose health information carries an FI health
 * code. A date on day 01 selects the 16th to the end of the previous month, and any other day
 * selects the 1st to the 15th of its own month. result scans the daily file and the refuse file
 * for that window and passes each application to searchHis, which matches his, yellowinfo and
 * healthdetail records. searchHis reads the current daily or nb record through the shared fields,
 * so it must run while the caller's cursor is still on that record.
 */
package rte.bl.underwrite.report;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class RteSearchFI extends Mrte{

    /**
     * The cursors and the result Vector are fields so that searchHis and getMsg can read the
     * records result has positioned.
     */
    Mrecord nb,his,daily,yellow,refuse,health,nbinsured;
    Vector v;

    public boolean paramOK(Object p){ return CheckParam.checkStringArray(p,2); }

    public Object result(Object param) throws Exception {
        
        String[] pv=(String[])param;
        String branchCode=pv[0];
        String date=pv[1];
        
        v=new Vector();
        
        nb=CFile.opens("nbapplication@cbranch");
        yellow=CFile.opens("yellowinfo@cunderwrite");
        health=CFile.opens("healthdetail@cunderwrite");
        refuse=CFile.opens("refuse@cunderwrite");
        nbinsured=CFile.opens("nbinsured@cbranch");
        
        // Key 2 is set here because refuse is later positioned by startDate and read in cancelDate
        // order up to endDate.
        refuse.start(2);
        
        String startDate="";
        String endDate="";
        boolean master,refuseOk;
        
        // Example: "25490401" takes this branch, so the previous month's daily file is read from
        // policyDate "16", with endDate taken from DateInfo.nextDay(date,-1).
        if(M.cmps(date.substring(6,8),"01")==0){
            endDate = DateInfo.nextDay(date,-1);
            date = DateInfo.previousMonth(date);
            daily=CFile.opens("daily"+date.substring(0,6)+"@cunderwrite");
            daily.start(2);            
            master=daily.equalGreat("16");
            System.out.println("daily"+date.substring(0,6)+"@cunderwrite"+"   16-30");
            startDate=date.substring(0,6)+"16";
            System.out.println("startDate="+startDate+"    endDate="+endDate);
        }
        else{
            daily=CFile.opens("daily"+date.substring(0,6)+"@cunderwrite");
            daily.start(2);            
            // Example: "25490410" reads daily254904 from its first record, with startDate
            // "25490401" and endDate "25490415".
            master=daily.first();
            System.out.println("daily"+date.substring(0,6)+"@cunderwrite"+"   01-15");
            startDate=date.substring(0,6)+"01";
            endDate  =date.substring(0,6)+"15";
            System.out.println("startDate="+startDate+"    endDate="+endDate);
        }
        System.out.println(master+"  "+date.substring(6,8));
        // Only the day part of endDate bounds the daily scan, because policyDate is compared with
        // characters 6 and 7 of it.
        while(master && M.cmps(daily.get("policyDate"),endDate.substring(6,8))<=0){

            if(M.itis(daily.get("yymm"),'0')){
                master=daily.next();
                continue;
            }
            searchHis(daily.get("yymm"),daily.get("applicationNo"),"d");
            master=daily.next();
        }
        
        refuseOk=refuse.equalGreat(startDate);
        // Refusals are read until cancelDate passes the full endDate, and each one is mapped
        // through nbapplication to its yymm and applicationNo and then searched with type "n".
        while(refuseOk && M.cmps(refuse.get("cancelDate"),endDate)<=0){
            if(M.itis(refuse.get("tempPolicyNo"),'0')){
                refuseOk=refuse.next();
                continue;
            }
            if(nb.equal(refuse.get("tempPolicyNo")))
                searchHis(nb.get("yymm"),nb.get("applicationNo"),"n");
            
            refuseOk=refuse.next();
        }
        
System.out.println("v.size()="+v.size());
        return v;
    }

  /**
   * Type "d" builds rows from the current daily record; any other first character takes the nb
   * path.
   */
  void searchHis(String yymm,String applicationNo,String type) throws Exception{

    his=CFile.opens("his"+yymm+"@cunderwrite");
    boolean ok = his.great(applicationNo);
    while(ok && M.cmps(his.get("applicationNo"),applicationNo)==0){

      // Only his entries whose infoType occurs inside "YHJ" are followed, e.g. "H" passes and "X"
      // is skipped.
      if("YHJ".indexOf(his.get("infoType"))<0){
        ok = his.next();
        continue;
      }
      // The first eight characters of the his index select the yellowinfo records whose yptr
      // starts with the same eight characters.
      boolean yok = yellow.great(his.get("index").substring(0,8));
      while( yok &&
               M.cmps(yellow.get("yptr").substring(0,8),his.get("index").substring(0,8))==0
         ){
        // Health codes shorter than two characters or not starting with "FI" are skipped before
        // getMsg is called.
        if(yellow.get("healthCode").trim().length()<2){
          yok = yellow.next();
          continue;
        }
        if(yellow.get("healthCode").substring(0,2).compareTo("FI") !=0){
          yok = yellow.next();
          continue;
        }
        String str=getMsg(yellow.get("healthCode"));
        if(type.charAt(0)=='d'){

            // idNo and birthDate come from the daily record when both are non-blank; otherwise
            // both come from the application, and no row is added if the application is missing.
            if(daily.get("idNo").trim().length()!=0 && daily.get("birthDate").trim().length()!=0){
                v.addElement(new String[]{
                    yellow.get("healthCode")
                    ,daily.get("applicationNo")
                    ,daily.get("policyNo")
                    ,daily.get("idNo")
                    ,daily.get("insuredName")
                    ,daily.get("birthDate")
                    ,str
                });
                
            }else{
                Mrecord appln=CFile.opens("appln"+daily.get("yymm")+"@cunderwrite");
                if(appln.equal(daily.get("applicationNo"))){
                    v.addElement(new String[]{
                        yellow.get("healthCode")
                        ,daily.get("applicationNo")
                        ,daily.get("policyNo")
                        ,appln.get("idNo")
                        ,daily.get("insuredName")
                        ,appln.get("birthDate")
                        ,str
                    });
                    System.out.println("/////////////// index="+his.get("index")+"   "+yellow.get("healthCode")+"  "+str+"  "+applicationNo+"  "+yymm);
                }
            }
        }
        else{
          // The refusal path needs an nbinsured record for the same tempPolicyNo, and without one
          // no row is added.
          if(nbinsured.equal(nb.get("tempPolicyNo"))){
            v.addElement(new String[]{
                yellow.get("healthCode")
               ,nb.get("applicationNo")
               ,nb.get("policyNo")
               ,nbinsured.get("idNo")
               ,nbinsured.get("preName")+nbinsured.get("firstName")+"  "+nbinsured.get("lastName")
               ,nbinsured.get("birthDate")
               ,str
            });
        System.out.println(">>>>>>>>>>>>>>> index="+his.get("index")+"   "+yellow.get("healthCode")+"  "+str);
          }
        }
        yok = yellow.next();
      }
      ok = his.next();
    }
  }

  /**
   * Joins every healthdetail message stored under this health code with ", " between them, and
   * returns an empty string when there are none.
   */
  String getMsg(String healthCode) throws Exception{

    int i=0;
    String str="";
    boolean ok = health.great(healthCode);
    while(ok && M.cmps(health.get("healthCode"),healthCode)==0){
        
        if(i==0) str=str+health.get("message"); else str=str+", "+health.get("message");
        i++;
        ok = health.next();
    }

    return str;
  }
  
  boolean chkDate(String day,String endDay){
    if(day.compareTo("01")==0) return true;
    if(M.cmps(endDay,"15")<=0) return true;
    return false;
  }
}
