/*
 * Counts, per cancel date and plan code, the refused and cancelled applications that are
 * attributed to "other", and writes the counts to the NEWCASE_CONCLUSIONS table. main opens the
 * files and creates the temp file, calls searchRefuse for each day from the start date up to the
 * end date, and then calls updateToMySQL once. searchRefuse adds each qualifying refuse record to
 * the temp row for its date and plan. updateToMySQL then copies every temp row into the table as
 * an UPDATE of the matching date and plan. setOpenFile and createTempFile must run first, since
 * searchRefuse uses rf, nb, yif and tmp.
 */
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import manit.M;
import manit.Mrecord;

import utility.account.DbFnc;
import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.DateInfo;

public class UpdateRefuseByOther{
   /**
    * Opened by updateToMySQL.
    */
   private Connection con = null;
   /**
    * Created by createTempFile; it holds one row per transaction date and plan code, with running
    * pOther and cOther totals.
    */
   TempFile tmp ;
   Mrecord nw, cs, rc, tf, nb, bf, rf, rfm, yif, cc ;
   
   public void setOpenFile() throws Exception{
      nw = CFile.opens("dmnewcasepayment@cunderwrite") ;
      cs = CFile.opens("dmcounterservice@cunderwrite") ;
      cs.start(3) ;
      rc = CFile.opens("dmrecuringnewcase@cunderwrite") ;
      rc.start(1) ;
      tf = CFile.opens("dmtransferbanknewcase@cunderwrite") ;
      tf.start(1) ;
      nb = CFile.opens("nbapplication@cbranch");
      bf = CFile.opens("brafile@commontable") ;
      rf = CFile.opens("refuse@cunderwrite") ;
      rfm = CFile.opens("dmrefundmain@cunderwrite") ;
      rfm.start(3) ;
      yif = CFile.opens("yellowinfo@cunderwrite") ;
      cc = CFile.opens("dmsalechannel@cunderwrite") ;
   }
   
   public void searchRefuse(String checkDate) throws Exception{
      System.out.println("refuse");
      
      // Key 2 is the one equal(checkDate) uses, so the loop starts at the first refuse record for
      // that date and stops at the first record with another cancelDate.
      rf.start(2);
      
      nb.start(0);
      boolean ok = rf.equal(checkDate) ;
      for ( ; ok && checkDate.equals(rf.get("cancelDate")) ; ok = rf.next() ){
         // Status C counts as a cancel; A, B and Z count as refusals.
         if ( "ABZC".indexOf(rf.get("status")) >= 0 ){
            if (nb.equal(rf.get("tempPolicyNo").trim())){
                /** get the Other of refuseAll and cancel ***/
                String cancelOther = "0";
                String refuseOther = "0";
                // The history file is chosen by the application's yymm, so a different file may be
                // opened for each record.
                Mrecord his = CFile.opens("his"+nb.get("yymm")+"@cunderwrite") ;
                // A record counts as "other" when no history entry applicationNo + "Y001" exists,
                // or when one exists but the first 10 characters of its index are not in
                // yellowinfo; otherwise both counts stay "0".
                if (his.equal(nb.get("applicationNo") + "Y001")){
                    if (!yif.equal(his.get("index").substring(0,10))){
                        if (rf.get("status").charAt(0) == 'C'){
                            cancelOther = "1";
                        }else{
                            refuseOther = "1";
                        }
                    }
                }else{
                    if (rf.get("status").charAt(0) == 'C'){
                        cancelOther = "1";
                    }else{
                        refuseOther = "1";
                    }
                }
                // The row is looked up with the untrimmed planCode but stored with the trimmed
                // one; a new pair gets a row holding this record's 0 or 1 values, and an existing
                // row has them added.
                if(tmp.equal(checkDate+rf.get("planCode"))){
                    tmp.set("pOther",M.addnum(tmp.get("pOther"),refuseOther));
                    tmp.set("cOther",M.addnum(tmp.get("cOther"),cancelOther));
                    tmp.update();
                }else{
                    tmp.newRecord();
                    tmp.set("transDate",checkDate);
                    tmp.set("planCode",rf.get("planCode").trim());
                    tmp.set("pOther",refuseOther);
                    tmp.set("cOther",cancelOther);
                    tmp.add();
                }
            }
         }
      }
   }
   
   public void updateToMySQL(String args[]) throws Exception{
      con = DbFnc.getConnectionTIS620(args[0],args[1]);
      PreparedStatement ps = null;
      try{
          
          String countRefuse = "0";
          String countCancel = "0";
          for(boolean ok=tmp.first();ok;ok=tmp.next()){
              String sql = "";
              // The date sent to the table is the first four characters of transDate passed with
              // "543" to M.subnum, followed by the month and day characters.
              String date = M.subnum(tmp.get("transDate").substring(0,4),"543")+tmp.get("transDate").substring(4,6)+tmp.get("transDate").substring(6);
              sql = sql + "update NEWCASE_CONCLUSIONS set ";
              sql = sql + "refuseByOther = ?, ";
              sql = sql + "cancelByOther = ? ";
              sql = sql + "where transactionDate = ? ";
              sql = sql + "and planCode = ?";
              
              System.out.println(sql);
              // A new statement is prepared for each temp row; the UPDATE touches only existing
              // rows, so a date and plan absent from the table change nothing.
              ps = con.prepareStatement(sql);
              ps.setString(1,tmp.get("pOther"));
              ps.setString(2,tmp.get("cOther"));
              ps.setString(3,date);
              ps.setString(4,tmp.get("planCode"));
              ps.executeUpdate();
              countRefuse = M.addnum(countRefuse,tmp.get("pOther"));
              countCancel = M.addnum(countCancel,tmp.get("cOther"));
          }
      }catch(SQLException e){
          // The catch is outside the loop, so one SQLException stops the remaining rows from being
          // written.
          System.out.println("Update SQL ERROR : "+e.toString());
      }
   }   
   
   public void createTempFile() throws Exception {
      // Field sizes 8, 4, 9 and 9 fix the widths of transDate, planCode and the two counts.
      String[] fldName = {"transDate", "planCode", "pOther", "cOther"} ;
      int[]    fldSize = { 8,      4,     9,      9} ;
      
      tmp = new TempFile(fldName,fldSize);  //CREATE TEMP FILE
      tmp.setNoOfKey(1) ;
      // A single key on transDate plus planCode makes each date and plan pair one row.
      tmp.setKey(0,new String[] {"transDate","planCode"}) ;        //SET KEY
   }
   
   public static void main(String args[]){
      try{
          String startDate = args[0]; //Start Date
          String endDate = args[1];   //End Date
          UpdateRefuseByOther update = new UpdateRefuseByOther();
          update.setOpenFile();
          update.createTempFile();
          
          // LOOP DAYS
          int nLoop = M.ctoi(endDate);
          // The loop bound is M.ctoi of endDate, but the loop normally ends at the break below
          // once a day passes endDate.
          for(int i=0;i<nLoop;i++){
              String checkDate = DateInfo.nextDay(startDate,i);
              System.out.println("checkDate : "+checkDate);
              // Dates are compared as strings, so startDate, endDate and the days from
              // DateInfo.nextDay must share one fixed-width form for this stop to work.
              if(checkDate.compareTo(endDate)>0){
                  System.out.println("Break Date : "+checkDate);
                  break;
              }else{
                  update.searchRefuse(checkDate);
              }    
          }
          // The database names are fixed here and reach DbFnc.getConnectionTIS620 as its two
          // arguments.
          update.updateToMySQL(new String[] {"underwritedb","underwrite"});
          System.out.println("End Loop");
      }catch(Exception e){
          // Any exception from opening files, the day loop or the update is printed and ends the
          // run.
          System.out.println("Error : "+e.getMessage());
      }     
   }
}
