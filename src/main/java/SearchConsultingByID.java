/*
 * Builds, for one user ID, a list of rows describing applications in the underwriting queues that
 * belong to that user's consult records. result passes a String to searchConsulting, which reads
 * the user's section from the employee file to choose the first queue and how many rounds to run.
 * Each round walks the consult records whose commanderID equals the user ID. For each
 * nine-character reference found in the current queue and in its monthly appln file, it picks a
 * colour from the days in queue and adds '*' or '!' markers from the monthly job records. It then
 * appends an Object array to the returned Vector.
 */
import java.awt.Color;
import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;
import utility.underwrite.UnderwrtMsg;

public class SearchConsultingByID extends Mrte {
   /**
    * result casts its parameter without checking it, so callers must pass a String, which is the
    * same test paramOK makes.
    */
   public boolean paramOK(Object param) { return param instanceof String; }
   public Object result(Object param) throws Exception {
      return searchConsulting((String) param);
   }

   Vector searchConsulting(String userID) throws Exception {
      UnderwrtMsg underwrite;
      // Translates each queue record's jobStatus code into the text placed in the fourth element
      // of every row.
      underwrite = new UnderwrtMsg("utility.underwrite.StatusText", "utility.underwrite.StatusID");

      Vector vt = new Vector();

      Mrecord emp, employee, underwt, appln, job;
      emp = CFile.opens("employee@cunderwrite");
      employee = CFile.opens("consult@cunderwrite");
      // Each round positions with great(userID) and stops once commanderID differs from userID, so
      // key 1 must order consult records by commanderID.
      employee.start(1);
      underwt = null;
      // If userID is not found in the employee file, underwt stays null and an empty
      // list is returned.
      int max = 1;
      // Worked case: section "2404" gives one round on the bank queue; any other section gives
      // three rounds, on preunderwrt, then bdunderwrite, then dmunderwrite.
      if(emp.equal(userID)) {
         System.out.println("userID : " + userID + "   section : " + emp.get("section"));
         if(emp.get("section").compareTo("2404")==0) {  //section 2404 uses the bank queue only
            underwt = CFile.opens("bankunderwrt@adc");
            max = 1;
         } else {
            underwt = CFile.opens("preunderwrt@cunderwrite");
            max = 3;
         }
      }
      if(underwt == null) {
         employee.close();
         return vt;
      }
      // indx is shared across all rounds, so numbering continues from one queue to the next; the
      // first row gets text "1" and Integer 0.
      int indx = 0;
      /*   first round uses the queue chosen above, later rounds bdunderwrite and dmunderwrite */
      for(int round = 0; round < max; round++) {
         // Each newly opened queue file needs its key selected before equal(referenceNo) can look
         // up by reference.
         underwt.start(1);
         // The consult cursor ran past the user's records in the previous round, so each round
         // repositions it from the start of that user's group.
         boolean stat = employee.great(userID);
         while(stat && M.cmps(userID, employee.get("commanderID")) == 0) {
            // References of any other length fall through to the next() at the end of the loop
            // without producing a row.
            if(employee.get("referenceNo").length() == 9) {
               String cchrName = employee.get("firstName") + " " + employee.get("lastName");
               String appRefNo = employee.get("referenceNo");
               if(!underwt.equal(employee.get("referenceNo"))) {
                  System.out.println("Jump ApplicationNo=" + employee.get("referenceNo"));
                  stat = employee.next();
                  continue;
               }
               // The monthly file is named from inYYMM minus its first two characters; for
               // example, inYYMM "200312" opens "appln0312@cunderwrite", and "job0312@cunderwrite"
               // is opened the same way.
               appln = CFile.opens("appln"+underwt.get("inYYMM").substring(2)+"@cunderwrite");
               Record applnWls = null;
               job = CFile.opens("job"+underwt.get("inYYMM").substring(2)+"@cunderwrite");
               System.out.println("referenceNo=" + employee.get("referenceNo"));
               if (appln.equal(employee.get("referenceNo"))) {
                  System.out.println("copy 1");
                  applnWls = appln.copy();
                  System.out.println("copy 2");
               } else {
                  // Both monthly files are closed before skipping, so a reference missing from
                  // appln leaves no file open.
                  appln.close();
                  job.close();
                  stat = employee.next();
                  continue;
               }
               indx++;

               // References not in the monthly appln file are skipped above.
               System.out.println("payDate=" + applnWls.get("payDate"));
               System.out.println("queueDate=" + underwt.get("queueDate"));
               /*   calculate # of days in queue */
               int cntDay = DateInfo.calDay(applnWls.get("payDate"), underwt.get("queueDate"), new byte[3], new byte[2]);
               Color clr;
               // Bands: 16 to 19 days gives dark blue, 15 or fewer gives purple, and 20 or more
               // gives brown; for example, 17 gives dark blue, 10 gives purple and 25 gives brown.
               if (cntDay>15 && cntDay<20) {
               clr = new Color(9,0,110);//dark blue
               } else if(cntDay<20 ) {
               clr = new Color(208,28,172);//purple
               } else {
               clr = new Color(216,117,18);//brown
               }

               // Visits every job record for this application, starting at the first key greater
               // than or equal to applicationNo, and stops when applicationNo changes.
               for(boolean jobStat = job.great(underwt.get("applicationNo")); jobStat && (M.cmps(job.get("applicationNo"), underwt.get("applicationNo")) == 0); jobStat = job.next()) {
                  // Each qualifying job appends another marker, so two matching INFORM jobs each
                  // 15 or more days old give "**".
                  if (M.itis(job.get("psReceiveDate"), '0') && M.cmps(job.get("processNo"), ProcessID.INFORM) == 0) {
                  int cntDay1 = DateInfo.calDay(job.get("sendDate"), underwt.get("queueDate"), new byte[3], new byte[2]);
                  if (cntDay1>=15) {
                  appRefNo = appRefNo+"*";//mean it needs to be inform
                  }
                  } else if (M.itis(job.get("psReceiveDate"), '0') && M.cmps(job.get("processNo"), ProcessID.RUSH_PROCESS) == 0) {
                  // Rush jobs are aged against today's system date, not against the queue date.
                  int cntDay2 = DateInfo.calDay(job.get("sendDate"), DateInfo.sysDate(), new byte[3], new byte[2]);
                  if (cntDay2>=10) {
                  appRefNo = appRefNo+"!";//mean it needs to be inform rushed process
                  }
                  }
               }
               // Row layout: one-based index text, reference with markers, name, status text,
               // receiveDate, inYYMM, zero-based Integer index, colour.
               Object[] o = new Object[] {
                  M.itoc(indx), appRefNo, cchrName, underwrite.getTextByID(underwt.get("jobStatus")), applnWls.get("receiveDate"), underwt.get("inYYMM"),
                     new Integer(indx-1), clr
               };
               vt.addElement(o);
               appln.close();
               job.close();
            }
            stat = employee.next();
         }
         // The third round opens no new file, so the file closed after the loop is dmunderwrite
         // for three rounds and the first queue for one round.
         if(round == 0) {
            underwt = CFile.opens("bdunderwrite@cunderwrite");
         } else if(round == 1) {
            underwt = CFile.opens("dmunderwrite@cunderwrite");
         }
      }

      underwt.close();
      employee.close();

      return vt;
   }

   public static void main(String[] args) throws Exception {
      // Takes the user ID from the first argument and prints only how many rows came back.
      Vector v = new SearchConsultingByID().searchConsulting(args[0]);
      System.out.println("vector : " + v.size());
   }
}
