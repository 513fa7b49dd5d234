/*
 * Builds a per-branch monthly count report for a policy-period range. searchForMIS9 walks
 * randomapp records from paramPeriod1 up to paramPeriod2 and keeps those whose branch has a
 * portbook entry. It adds each kept record's count into a temp-file row keyed by branch, into
 * subtotal row 888 and into all-units row 999. Row 999 is then averaged after the scan. makeReport
 * runs the search and then hands the temp file to RteRpt, so _ftmp is only filled after
 * searchForMIS9 has run.
 */
package rte.bl.underwrite.postunderwrite;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;

public class MISTable9 implements UnwRpt {
   Mrecord _frand;
   Mrecord _fdept;
   Mrecord _femp;
   Mrecord _fperc;
   Mrecord _fport;
   TempMasicFile _ftmp;
   /**
    * Field names and widths pair by position: branch 3, branchName 40, percent 3, m01 to m12 five
    * each, tot 6. The month and tot widths are the same lengths the sums are padded to when they
    * are set.
    */
   String[] _tfield1= {"branch","branchName","percent","m01","m02","m03",
                       "m04","m05","m06","m07","m08","m09","m10","m11","m12","tot"};
   String[] _tkey1  = {"branch"};
   int[]    _tlen1  = {  3,     40,    3,      5,  5,  5,  5, 
                     5,  5,  5,  5,  5,  5,  5,  5, 6};
                      

   /**
    * All five files are opened here and stay open until searchForMIS9 closes them at its end.
    * _frand is started on 1 before great() positions it.
    */
   public MISTable9() throws Exception {
      _frand = CFile.opens("randomapp@unwpost");
      _frand.start(1);
      _fdept = CFile.opens("depart@unwtable");
      _femp  = CFile.opens("employee@unwtable");
      _fperc = CFile.opens("percentqueue@unwtable");
      _fport = CFile.opens("portbook@unwtable");      
   }

   /**
    * tokens must hold at least six entries, in this order: userid, filename, unwCode,
    * managerStatus, first period, last period. The report is written under filename, and its
    * status is recorded for userid with 1.
    */
   public void makeReport(String[] tokens) throws Exception {
      String userid    = tokens[0];
      String filename  = tokens[1];
      String unwCode    = tokens[2];
      String managerStatus = tokens[3];
      String paramPeriod1  = tokens[4];
      String paramPeriod2  = tokens[5];      
      searchForMIS9(unwCode,managerStatus,paramPeriod1,paramPeriod2);
     
      System.out.println("makeReport  _ftmp.fileSize = "+_ftmp.fileSize());

      RteRpt.recToTemp(_ftmp, filename);
      RteRpt.insertReportStatus(userid, filename, 1);
   }

   public void searchForMIS9(String unwCode,String managerStatus, String paramPeriod1, 
                             String paramPeriod2) throws Exception {
      String   whichUnderwrt;  
      String   month;      
      
      _ftmp = new TempMasicFile("rptcunw", _tfield1,_tlen1);
      _ftmp.keyField(false, false, _tkey1);
      _ftmp.buildTemp();


      // The scan begins where great(paramPeriod1) places _frand. It stops when next() fails or at
      // the first record whose policyPeriod compares above paramPeriod2.
      boolean b = _frand.great(paramPeriod1);
      while ( b && M.cmps(_frand.get("policyPeriod") , paramPeriod2 ) <= 0) {
       
         System.out.println("branch"+_frand.get("branch"));

         // A record whose branch has no portbook row adds to no total, not even 999.
         if(_fport.equal(_frand.get("branch"))) {            
            
            whichUnderwrt = _fport.get("whichUnderwrt");
            // Underwriter code 5 is counted as 6, so a third unwCode character of 6 also takes
            // those branches.
            if (whichUnderwrt.equals("5")) whichUnderwrt = "6";
            
            // map the period month onto a fiscal month (10 -> 01, 01 -> 04)
            if (M.cmps(_frand.get("policyPeriod").substring(4), "10")>= 0) 
                month = M.setlen(M.subnum(_frand.get("policyPeriod").substring(4), "09"),2);         
            else month = M.setlen(M.addnum(_frand.get("policyPeriod").substring(4), "03"),2);

            //Branch
            if ((unwCode.charAt(2) == '0' || unwCode.charAt(2) == whichUnderwrt.charAt(0)) && 
               managerStatus.indexOf(_frand.get("typeOfPolicy").charAt(0)) >= 0) {
               // A record reaches its branch row and row 888 only under two conditions. The third
               // character of unwCode must be '0' or match the portbook underwriter code, and the
               // first character of typeOfPolicy must appear in managerStatus. For example,
               // managerStatus "AB" takes types that start with A or B.
               if( _ftmp.equal(_frand.get("branch")) ) {
                  _ftmp.set("m"+month, M.setlen(M.addnum(_ftmp.get("m"+month), _frand.get("count"), 0), 5));
                  _ftmp.set("tot", M.setlen(M.addnum(_ftmp.get("tot"), _frand.get("count"), 0), 6));
                  _ftmp.update();

               }else {
                    // The cleared record makes the month and tot fields start from zeros before
                    // the first count is added. branchName falls back to the code itself, and
                    // percent stays cleared when percentqueue has no row.
                    _ftmp.set('0');
                    _ftmp.set("branch",_frand.get("branch"));
                    _ftmp.set("branchName",getBranch(_frand.get("branch")));                    
                    if(_fperc.equal(_frand.get("branch"))) {
                        _ftmp.set("percent",_fperc.get("percent"));
                    }
                    _ftmp.set("m"+month, M.setlen(M.addnum(_ftmp.get("m"+month), _frand.get("count"), 0), 5));
                    _ftmp.set("tot", M.setlen(M.addnum(_ftmp.get("tot"), _frand.get("count"), 0), 6));
                    _ftmp.insert();
                  
               } 
               // Row 888 takes every count that reached a branch row. Its label depends only on
               // whether the third character of unwCode is '0'.
               if( _ftmp.equal("888")){
                  _ftmp.set("m"+month, M.setlen(M.addnum(_ftmp.get("m"+month), _frand.get("count"), 0), 5));
                  _ftmp.set("tot", M.setlen(M.addnum(_ftmp.get("tot"), _frand.get("count"), 0), 6));
                  _ftmp.update();

               }else {
                  _ftmp.set('0');
                  _ftmp.set("branch", "888");
                  if(unwCode.charAt(2) == '0') _ftmp.set("branchName",M.stou("ÃÇÁÊÒÂ§Ò¹"));
                  else _ftmp.set("branchName",M.stou("ÃÇÁÊèÇ¹§Ò¹"));                       
                  _ftmp.set("m"+month, M.setlen(M.addnum(_ftmp.get("m"+month), _frand.get("count"), 0), 5));
                  _ftmp.set("tot", M.setlen(M.addnum(_ftmp.get("tot"), _frand.get("count"), 0), 6));
                  _ftmp.insert();

               }
            }

            //999
            if (managerStatus.indexOf(_frand.get("typeOfPolicy").charAt(0)) >= 0){
               // Row 999 takes every portbook-matched record whose policy type passes
               // managerStatus, with no unwCode filter, so it can exceed row 888.
               if( _ftmp.equal("999")){
                  _ftmp.set("m"+month, M.setlen(M.addnum(_ftmp.get("m"+month), _frand.get("count"), 0), 5));
                  _ftmp.set("tot", M.setlen(M.addnum(_ftmp.get("tot"), _frand.get("count"), 0), 6));
                  _ftmp.update();

               }else {
                  _ftmp.set('0');
                  _ftmp.set("branch", "999");
                  _ftmp.set("branchName",M.stou("\u00e0\u00a9\u00c5\u00d5\u00e8\u00c2 : \u00b5\u00e8\u00cd\u00a4\u00b9 (\u00ca\u00d2\u00c2\u00a7\u00d2\u00b9)"));                       
                  _ftmp.set("m"+month, M.setlen(M.addnum(_ftmp.get("m"+month), _frand.get("count"), 0), 5));
                  _ftmp.set("tot", M.setlen(M.addnum(_ftmp.get("tot"), _frand.get("count"), 0), 6));
                  _ftmp.insert();                  
               }
            }  
         }//_fport 
         System.out.println("loop for _ftmp.fileSize = "+_ftmp.fileSize());       
         b = _frand.next();
      }//random 

      //999: average over employees marked 'S' and over non-zero months
      int i;
      String count = "000", month_FlagZero = "00";
      // Counts the employees whose reserve starts with 'S'. count starts at "000" and stays there
      // if none qualify.
      for( b = _femp.first(); b ; b = _femp.next() ) {
         if(_femp.get("reserve").charAt(0) == 'S') {
            count = M.inc(count);

         } 
       
      }//_femp
      System.out.println("count="+count);
      // Worked case: count 4, m01 40, m02 20, other months all zeros, tot 60. m01 becomes 10, m02
      // becomes 5 and month_FlagZero reaches 2. tot becomes 15, then 7, since no decimals are
      // kept. Months that are all '0' are neither divided nor counted.
      if(_ftmp.equal("999")){

         for( i = 1; i <= 12; i++ ){
            if(!M.itis(_ftmp.get("m"+M.setlen(M.itoc(i),2)), '0')) {
                month_FlagZero = M.inc(month_FlagZero);
                _ftmp.set("m"+M.setlen(M.itoc(i),2), 
                M.setlen(M.divide(_ftmp.get("m"+M.setlen(M.itoc(i),2)), count, 0), 5));
            }
         }
         _ftmp.set("tot", M.setlen(M.divide(_ftmp.get("tot"), count, 0), 6));
         if(!M.itis(month_FlagZero, '0')) {
             _ftmp.set("tot", M.setlen(M.divide(_ftmp.get("tot"), month_FlagZero, 0), 6));
         }
         _ftmp.update();
      }
       
      System.out.println("999 _ftmp.fileSize = "+_ftmp.fileSize()); 


      _frand.close();
      _fdept.close();
      _femp.close();
      _fperc.close();
      _fport.close();
   }

  /**
   * Returns the departName for the branch from depart, or the branch code unchanged when no row
   * matches.
   */
  String getBranch(String branch) {
    if(_fdept.equal(branch)) return _fdept.get("departName");
    else {
      return branch;
    }
  }
}
