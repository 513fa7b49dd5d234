/*
 * Builds a list of applications with attachments, measured against day 15 of a given month with
 * DateInfo.calDay. An application is listed when its payDate day count is at least 60 or its job
 * send-date day count exceeds 30, and each row carries the underwriter's section and name.
 * makeReport runs startSearchProcess, which scans preunderwrt against twelve monthly appln and job
 * files. startSearch, which main uses, is a separate scan over up to seven monthly appln files and
 * adds a section filter. Both fill the shared static temp through setTempMasicFile and
 * insertTempMasicFile.
 */
package rte.bl.underwrite.report;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

/**
 * ทำเอกสารหมุนเวียนใบคำขอแจ้งเตือนการตรวจสอบสุขภาพ/ยืนยันตัวตน
 */
public class SearchRiskByApplicationNo implements UnwRpt {

    /**
     * Each search method opens emp before getDetailEmployee reads it; calling getDetailEmployee
     * before that throws on the null field.
     */
    Mrecord emp;

    /**
     * Static, so the file built by a search stays reachable from main and makeReport; each
     * setTempMasicFile call replaces it.
     */
    public static TempMasicFile temp;

    /**
     * config must hold at least three entries: the key passed to insertReportStatus, the target
     * directory, and the month string for the search. Status 1 is recorded when rows were found
     * and copied to targetDir, and status 2 when the file is empty.
     */
    public void makeReport(String[] config) throws Exception {

    	String specialKey =config[0] ;
        String targetDir = config[1] ;
        String yymm = config[2] ;
        
        startSearchProcess(yymm);
        
        if (temp.fileSize() != 0) {
            RteRpt.recToTemp(temp, targetDir);
            RteRpt.insertReportStatus(specialKey, targetDir, 1) ;
        } else {
        	RteRpt.insertReportStatus(specialKey, targetDir, 2) ;
        }
        temp.close();
    }

    public void setTempMasicFile() throws Exception {
        String[] field = { "applicationNo", "cusName", "cPayDate", "cSendDate", "status", "section", "underwriter" };

        // Day counts are stored in three-character fields, and status in one character.
        int[] length = { 9, 100, 3, 3, 1, 4, 100 };

        temp = new TempMasicFile("dmapp", field, length);
        // The key orders rows by section, then by underwriter name, then by application number.
        temp.keyField(false, false, new String[] { "section", "underwriter", "applicationNo" });
        temp.buildTemp();
    }

    /**
     * value must have seven entries in the order of the comment below; each one is trimmed before
     * it is set.
     */
    public void insertTempMasicFile(String[] value) throws Exception {
        //{ "applicationNo", "cusName", "cPayDate", "cSendDate", "status", "section", "underwriter" };
        temp.set("applicationNo", value[0].trim());
        temp.set("cusName", value[1].trim());
        temp.set("cPayDate", value[2].trim());
        temp.set("cSendDate", value[3].trim());
        temp.set("status", value[4].trim());
        temp.set("section", value[5].trim());
        temp.set("underwriter", value[6].trim());

        temp.insert();
    }

    public void startSearchProcess(String yymm) throws Exception {
        System.out.println("startSearchProcess");
        setTempMasicFile();
        Vector yymms = new Vector();
        // Index i of application, job and yymms refers to the same month. Index 0 is the requested
        // month and each later index is one month earlier, twelve months in all.
        Mrecord[] application = new Mrecord[12];
        Mrecord[] job = new Mrecord[12];
        // endDate is built before the loop changes yymm, so every day count is measured to day 15
        // of the requested month.
        String endDate = new StringBuffer().append(yymm).append("15").toString();
        emp = (Mrecord) Masic.opens("employee@cunderwrite");
        Mrecord preUnderwrt = (Mrecord) Masic.opens("preunderwrt@cunderwrite");
        
        for (int i = 0; i < application.length; i++) {
            if (i != 0)
                yymm = DateInfo.nextMonth(yymm, -1);

            System.out.println(new StringBuffer().append("yymm : ").append(yymm).toString());
            // File names use characters 2 to 5 of yymm, so yymm must be at least six characters
            // long.
            application[i] = (Mrecord) Masic.opens(new StringBuffer().append("appln").append(yymm.substring(2, 6)).append("@cunderwrite").toString());
            job[i] = (Mrecord) Masic.opens(new StringBuffer().append("job").append(yymm.substring(2, 6)).append("@cunderwrite").toString());
            yymms.add(yymm.substring(0, 6));
        }
        boolean success = preUnderwrt.first();
        
        while(success){
            System.out.println(new StringBuffer().append("========= ").append(preUnderwrt.get("applicationNo")).toString());
            // Application numbers starting with 804 or 805 are skipped.
            if( !preUnderwrt.get("applicationNo").startsWith("804") && !preUnderwrt.get("applicationNo").startsWith("805")){
	            // inYYMM is looked up among the twelve months; -1 means it falls outside them, and
	            // the entry is skipped.
	            int check = yymms.indexOf(preUnderwrt.get("inYYMM"));
	            System.out.println(new StringBuffer().append("check : ").append(check).toString());
	            // An entry goes on only if its month's appln file has the application, the
	            // attachment is not blank, payDate fails the M.itis check for '0', and status
	            // occurs within "NMAB".
	            if (check>=0 && application[check].equal( preUnderwrt.get("applicationNo") ) && application[check].get("attachment").trim().length() != 0 && !M.itis(application[check].get("payDate"), '0')
	                && "NMAB".indexOf(application[check].get("status")) >= 0) {
	                String sendDate = "00000000";
	                boolean success1 = job[check].equalGreat(application[check].get("applicationNo"));
	                // Each job row for this application with processNo 10 or 11 overwrites
	                // sendDate, so the last such row wins. With no such row, sendDate keeps its
	                // zero default and the application is skipped.
	                while (success1 && job[check].get("applicationNo").equals(application[check].get("applicationNo"))) {
	                    if (job[check].get("processNo").compareTo("10") == 0 || job[check].get("processNo").compareTo("11") == 0)
	                        sendDate = job[check].get("sendDate");
	                    success1 = job[check].next();
	                }
	
	                if (!M.itis(sendDate, '0')) {
	                    int sendDateDay = DateInfo.calDay(sendDate, endDate);
	                    int payDateDay = DateInfo.calDay(application[check].get("payDate"), endDate);
	
	                    String customerName = new StringBuffer().append(DMUtility.preNameFormat(application[check].get("preName"))).append(" ").append(
	                        application[check].get("firstName").trim()).append(" ").append(application[check].get("lastName").trim()).toString();
	
	                    // Both branches write the same row. A payDate count of 60 or more is
	                    // enough on its own; otherwise the sendDate count must exceed 30. For
	                    // example, counts of 45 and 31 are written, but 45 and 30 are not.
	                    if (payDateDay >= 60) {// 60 วัน 2 เดือน ไม่ได้รับ
	                        // Section and name stay "-" when the underwriter has no employee
	                        // record.
	                        String section = "-", employeeName = "-";
	                        Vector vc2 = getDetailEmployee(application[check].get("underwriter").trim());
	
	                        if (vc2.size() != 0) {
	                            section = (String) vc2.get(0);
	                            employeeName = (String) vc2.get(1);
	                        }
	
	                        insertTempMasicFile(new String[] { application[check].get("applicationNo"), customerName, M.itoc(payDateDay), M.itoc(sendDateDay),
	                            application[check].get("status"), section.trim(), employeeName.trim() });
	
	                    } else if (sendDateDay > 30) {// ส่งให้ DM ไปแล้ว นานกว่า 30 วัน
	
	                        String section = "-", employeeName = "-";
	                        Vector vc3 = getDetailEmployee(application[check].get("underwriter").trim());
	
	                        if (vc3.size() != 0) {
	                            section = (String) vc3.get(0);
	                            employeeName = (String) vc3.get(1);
	                        }
	
	                        insertTempMasicFile(new String[] { application[check].get("applicationNo"), customerName, M.itoc(payDateDay), M.itoc(sendDateDay),
	                            application[check].get("status"), section.trim(), employeeName.trim() });
	                    }
	                }
	            }
            }
            success = preUnderwrt.next();
        }

    }
    
    /**
     * Unlike startSearchProcess, this reads the appln files directly for up to seven months and
     * passes over months whose appln file is missing. It keeps only underwriters whose section
     * getSection accepts.
     */
    public void startSearch(String yymm) throws Exception {
      setTempMasicFile();

      emp = (Mrecord) Masic.opens("employee@cunderwrite") ;
      Mrecord preUnderwrt = (Mrecord) Masic.opens("preunderwrt@cunderwrite");
      preUnderwrt.start( 1 ) ;
      
      String endDate = new StringBuffer().append(yymm).append("15").toString();

      for (int i = 0 ; i < 7 ; i++) {
          if (i != 0)
              yymm = DateInfo.nextMonth(yymm, -1);

          System.out.println(new StringBuffer().append("yymm : ").append(yymm).toString());
          if (!CFile.isFileExist(new StringBuffer().append("appln").append(yymm.substring(2, 6)).append("@cunderwrite").toString())) {

          } else {
              Mrecord application = (Mrecord) Masic.opens(new StringBuffer().append("appln").append(yymm.substring(2, 6)).append("@cunderwrite").toString());
              Mrecord job = (Mrecord) Masic.opens(new StringBuffer().append("job").append(yymm.substring(2, 6)).append("@cunderwrite").toString());

              boolean success = application.first();
              while (success) {
                  if (application.get("attachment").trim().length() != 0 && !M.itis(application.get("payDate"), '0') && "NMAB".indexOf( application.get("status") ) >= 0) {
                      System.out.println(new StringBuffer().append("APN status : ").append(application.get("status")).toString());
                      int checkDay = DateInfo.calDay(application.get("payDate"), endDate);
                      // For a payDate count of 60 or more, the row records status "N" whatever the
                      // application's own status is, and only processNo 10 job rows supply
                      // sendDate.
                      if (checkDay >= 60) {// 60 วัน 2 เดือน ไม่ได้รับ
                          System.out.println(new StringBuffer().append("status : ").append(application.get("status")).append(" checkDay :").append(checkDay).toString());
                          String section = "-", employeeName = "-";
                          Vector vc2 = getDetailEmployee(application.get("underwriter").trim());

                          if (vc2.size() != 0) {
                              section = (String) vc2.get(0);
                              employeeName = (String) vc2.get(1);                              
                          }
                          
                          // An unknown underwriter keeps the "-" defaults, which getSection
                          // rejects and the charAt test also excludes.
                          if( getSection( section.trim() ) && employeeName.charAt( 0 ) != '-' ){
	                          String sendDate = "00000000";
	                          boolean success1 = job.equalGreat(application.get("applicationNo"));
	                          while (success1 && job.get("applicationNo").equals(application.get("applicationNo"))) {
	                              if (job.get("processNo").compareTo("10") == 0)
	                                  sendDate = job.get("sendDate");

	                              success1 = job.next();
	                          }
	
	                          if (!M.itis(sendDate, '0')) {
	                              int checkDay2 = DateInfo.calDay(sendDate, endDate);
	
	                              String customerName = new StringBuffer().append(DMUtility.preNameFormat(application.get("preName"))).append(" ").append(
	                                  application.get("firstName").trim()).append(" ").append(application.get("lastName").trim()).toString();
	
	                              insertTempMasicFile(new String[] { application.get("applicationNo"), customerName, M.itoc(checkDay), M.itoc(checkDay2),
	                                  "N", section.trim(), employeeName.trim() });
	
	                          }
                          }
                      } else if (application.get("status").charAt(0) == 'C' && !preUnderwrt.equal( application.get("applicationNo") )) {

                      } else {
                          // In this branch a row is written only when the last processNo 10 send
                          // date counts more than 30 days to endDate, and the row keeps the
                          // application's own status.
                          String sendDate = "00000000";
                          boolean success1 = job.equalGreat(application.get("applicationNo"));
                          while (success1 && job.get("applicationNo").equals(application.get("applicationNo"))) {
                              if (job.get("processNo").compareTo("10") == 0)
                                  sendDate = job.get("sendDate");

                              success1 = job.next();
                          }

                          if (!M.itis(sendDate, '0')) {
                              int checkDay2 = DateInfo.calDay(sendDate, endDate);

                              if (checkDay2 > 30) {
                             	 
                                System.out.println( "sendDate : " + sendDate + " endDate : " + endDate ) ;
                            	System.out.println(new StringBuffer().append( "status : " ).append(application.get("status")).append(" lastDay : ").append(checkDay2).toString());

                                String section = "-", employeeName = "-";
                                Vector vc2 = getDetailEmployee(application.get("underwriter").trim());

                                if (vc2.size() != 0) {
                                    section = (String) vc2.get(0);
                                    employeeName = (String) vc2.get(1);
                                }
                                
                                if( getSection( section.trim() ) && employeeName.charAt( 0 ) != '-' ) {                              
                                    String customerName = new StringBuffer().append(DMUtility.preNameFormat(application.get("preName")))
                                        .append(" ").append(application.get("firstName").trim()).append(" ").append(application.get("lastName").trim()).toString();
    
                                    insertTempMasicFile(new String[] { application.get("applicationNo"), customerName, M.itoc(checkDay),
                                        M.itoc(checkDay2), application.get("status"), section.trim(), employeeName.trim() });
                                }
                              }

                          }

                      }
                  }
                  success = application.next();
              }
          }
      }
  }

  /**
   * Accepts only the six section codes listed; any other value, including the "-" default, returns
   * false.
   */
  public boolean getSection( String section ) throws Exception {

      if( "1110".equals( section ) ){
          return true;
      }    
      if( "1120".equals( section ) ){
          return true;
      }
      if( "1130".equals( section ) ){
          return true;
      }
      if( "1140".equals( section ) ){
          return true;
      }
      if( "1160".equals( section ) ){
          return true;
      }
      if( "1180".equals( section ) ){
          return true;
      }
      return false;
  }

  /**
   * Returns a two-element Vector of section and full name when key is found in emp, or an empty
   * one otherwise; callers check its size before reading.
   */
  public Vector getDetailEmployee(String key) throws Exception {
      Vector vc = new Vector();
      System.out.println( new StringBuffer().append("underwriter : ").append(key).toString() );
      if (emp.equal( key )) {
          // The full name is preName, firstName and lastName, each trimmed and joined by single
          // spaces.
          String fullName = new StringBuffer().append(emp.get("preName").trim()).append(" ").append(emp.get("firstName").trim())
              .append(" ").append(emp.get("lastName").trim()).toString();
          vc.add(emp.get("section").trim());
          vc.add(fullName);
      }
      return vc;
  }

    /**
     * args[0] is the month string passed to startSearch. The report-status steps of makeReport do
     * not run here; only the row count is printed.
     */
    public static void main(String[] args) {
        try {
            new SearchRiskByApplicationNo().startSearch(args[0]);
            System.out.println( new StringBuffer().append( "temp fileSize : ").append(temp.fileSize()).toString() ) ;
        } catch (Exception e) {
            System.out.println(new StringBuffer().append("Error : ").append(e.getMessage()).toString());
        }
    }

}
