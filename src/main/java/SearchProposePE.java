/*
 * Builds one text file per PE employee, listing the job steps that name that PE, for applications
 * in one month's statistics file and its new-unpaid file. The constructor opens appln and job
 * files for twelve months counting back, and loads PE names and IDs from the employee file. For
 * each application it calls searchConsultPE and adds one temp row per matching step, keyed by PE.
 * writeTextFile then walks the rows in PE order and starts a new output file whenever the PE
 * changes. Score totals for one fixed PE ID are printed at the end.
 */
import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.DateInfo;
import utility.underwrite.DateFnc;
import utility.underwrite.ProcessID;

public class SearchProposePE
{
   TempFile tmp;
   Mrecord emp;
   FileOutputStream fout = null;
   /**
    * field and length are parallel: eight fields with widths 7,9,7,2,3,8,8,2, keyed only on pe.
    */
   String[] field = {"pe","applicationNo","unw","score","serviceTime","sendDate","psReceiveDate","processNo"};
   int[] length = {7,9,7,2,3,8,8,2};
   String[] key = {"pe"};
   /**
    * vmonth and vfile are parallel, with the month at index i naming the appln and job pair at the
    * same index; vPE and vPEID are also parallel, mapping first name to employee number.
    */
   Vector vmonth,vfile,vPE,vPEID;
   String total="0",up="0";

   public static void main(String[] args)
   {
      try {
         new SearchProposePE(args[0]);
      }
      catch(Exception e)
      {
        e.printStackTrace();
        System.out.println("error = "+e.getMessage()+" "+cappno);
      }
   }

   SearchProposePE(String arg) throws Exception
   {
      tmp = new TempFile(field,length);
      tmp.setNoOfKey(1);
      tmp.setKey(0,key);
      vmonth = new Vector();
      vfile = new Vector();
      vPE = new Vector();
      vPEID = new Vector();
      // substring(2) drops the first two characters of the argument, giving the month form used in
      // the appln and job file names and passed to DateFnc.decMonth.
      String sarg = arg.substring(2);
      // Twelve months are opened, starting at the argument month and counting back, so that
      // getYYMM can search them for an application.
      for(int i=1; i<=12; i++) {
         Mrecord appln = Masic.opens("appln"+sarg+"@cunderwrite");
         Mrecord job   = Masic.opens("job"+sarg+"@cunderwrite");
         vmonth.add(sarg);
         vfile.add(new Mrecord[]{appln,job});
         sarg = DateFnc.decMonth(sarg);
      }

      boolean more;
      int j,cnt=0;

      Mrecord stat = CFile.opens("mispre_stat"+arg+"@cunderwrite");
      emp = CFile.opens("employee@cunderwrite");

      for(more=emp.first(); more; more=emp.next()) {
         // Only employees whose position is exactly PE can be matched to names found in job
         // remarks.
         if(emp.get("position").compareTo("PE")==0) {
           vPE.add(emp.get("firstName").trim());
           vPEID.add(emp.get("employeeNo"));
         }
      }

      String[] str;

      // Index 2 is ordered by regionCode; the loop starts at the first 001 record and stops at the
      // first record of another region.
      stat.start(2);
      System.out.println("FILE Stat");
      for(more=stat.equalGreat("001"); more;) {
         if(stat.get("regionCode").compareTo("001") != 0) break;
         // Rows whose premium is empty or not numeric are skipped.
         if(stat.get("premium").trim().length() == 0 || !M.numeric(stat.get("premium"))) {
            more = stat.next();
            continue;
         }
         cappno = stat.get("applicationNo");
         Vector consultPE = searchConsultPE(stat.get("yymm"),stat.get("applicationNo"));
         if(consultPE.size() == 0) {
            more = stat.next();
            continue;
         }

         for(j=0; j<consultPE.size(); j++) {
           // Each entry has the form sendDate:psReceiveDate:serviceTime:PE employee
           // number:processNo, so str[3] becomes the key and str[4] the process.
           str = ((String)consultPE.elementAt(j)).split(":");
           tmp.newRecord();
           // initRecord('0') fills every field first, so any field not set below reads as zeros.
           tmp.initRecord('0');
           tmp.set("pe",str[3]);
           tmp.set("applicationNo",stat.get("applicationNo"));
           tmp.set("unw",stat.get("employeeID"));
           tmp.set("score",stat.get("score"));
           tmp.set("serviceTime",str[2]);
           tmp.set("sendDate",str[0]);
           tmp.set("psReceiveDate",str[1]);
           tmp.set("processNo",str[4]);
           tmp.add();
           cnt++;
         }
         more = stat.next();
      }

      Mrecord newunp = CFile.opens("mispre_newunpaid"+arg+"@cunderwrite");

      System.out.println("FILE Unpaid");
      for(more=newunp.first(); more; more=newunp.next()) {
         cappno = newunp.get("applicationNo");
         // The unpaid file carries no month, so getYYMM finds it by looking the application up in
         // the opened appln files; applications found in none of them are skipped.
         sarg = getYYMM(newunp.get("applicationNo"));

         if(sarg == null) continue;

         Vector consultPE = searchConsultPE(sarg,newunp.get("applicationNo"));
         if(consultPE.size() == 0)
            continue;

         for(j=0; j<consultPE.size(); j++) {
           str = ((String)consultPE.elementAt(j)).split(":");
           tmp.newRecord();
           tmp.initRecord('0');
           tmp.set("pe",str[3]);
           tmp.set("applicationNo",newunp.get("applicationNo"));
           tmp.set("unw",newunp.get("employeeID"));
           tmp.set("score",newunp.get("score"));
           tmp.set("serviceTime",str[2]);
           tmp.set("sendDate",str[0]);
           tmp.set("psReceiveDate",str[1]);
           tmp.set("processNo",str[4]);
           tmp.add();
           cnt++;
           // up sums the unpaid scores for this one PE ID only; total, summed in writeTextFile,
           // covers all of that PE's rows.
           if(tmp.get("pe").equals("9002565")) {
              up = M.addnum(up,newunp.get("score"));
           }
         }
      }

      writeTextFile(arg);
      System.out.println("total = "+total);
      System.out.println("unpaid = "+up);
      System.exit(0);
   }

   /**
    * Returns the month of the first opened appln file, in vmonth order, that contains the
    * application, or null if none does.
    */
   String getYYMM(String idx)
   {
      for(int i=0; i<vfile.size(); i++) {
         Mrecord[] tmpfile = (Mrecord[])vfile.get(i);
         if(tmpfile[0].equal(idx))
            return vmonth.get(i).toString();
      }
      return null;
   }

   void writeTextFile(String month) throws Exception
   {
      // Temp rows come back sorted by pe, so each PE's rows are consecutive and a single pass
      // writes one file per PE.
      boolean more = tmp.first();
      String str;
      String name = tmp.get("pe");
      fout = new FileOutputStream("pe"+name+"_"+month+".txt");

      for(; more; more=tmp.next()) {
         if(tmp.get("pe").compareTo(name) != 0) {
            name = tmp.get("pe");
            fout = new FileOutputStream("pe"+name+"_"+month+".txt");
         }
         str = tmp.get("applicationNo")+":"+tmp.get("unw")+":"+tmp.get("score")+":"+tmp.get("serviceTime")+":"+
               DateInfo.formatDate(1,tmp.get("sendDate"))+":"+DateInfo.formatDate(1,tmp.get("psReceiveDate"))+":"+tmp.get("processNo");
         fout.write(M.utos(str));
         // Each line ends with CR LF.
         fout.write(13); fout.write(10);

         if(tmp.get("pe").equals("9002565")) {
            total = M.addnum(total,tmp.get("score"));
         }
      }
   }


   static String cappno;
   /**
    * Returns the job steps of one application in the given month whose processNo is one of four
    * propose steps, whose remark lacks a set text, and whose remark names a known PE. A month not
    * already open is opened here and cached in vmonth and vfile.
    */
   Vector searchConsultPE(String yymm,String appno) throws Exception
   {      
      Vector file = new Vector();
      Mrecord appln = null,job = null;
      
      int idx = vmonth.indexOf(yymm);
      if(idx >= 0) {
         Mrecord[] fl = (Mrecord[])vfile.get(idx);
         appln = fl[0];
         job   = fl[1];
      }
      else { // month not opened yet
         vmonth.add(yymm);
         appln = Masic.opens("appln"+yymm+"@cunderwrite");
         job   = Masic.opens("job"+yymm+"@cunderwrite");
         vfile.add(new Mrecord[]{appln,job});
      }

      int i;
      boolean more;
      String[] str;

      // great positions the cursor from appno, and the loop runs only while applicationNo still
      // equals appno.
      for(more=job.great(appno); more && job.get("applicationNo").compareTo(appno)==0; more=job.next()) {
        if((job.get("processNo").compareTo(ProcessID.PROPOSE_SUPERVISOR) == 0 ||
            job.get("processNo").compareTo(ProcessID.PROPOSE_INVESTIGATION) == 0 ||
            job.get("processNo").compareTo(ProcessID.PROPOSE_REQUEST_HISTORY) == 0 ||
            job.get("processNo").compareTo(ProcessID.PROPOSE_CONCLUDE) == 0) && 
                                     job.get("remark").indexOf(M.stou("\u00c2\u00a1\u00e0\u00c5\u00d4\u00a1")) < 0) {

           // When the remark contains a slash, its third slash-separated part is looked up as the
           // PE name; with fewer than three parts, i stays 0 and the first entry of vPE is used.
           if(job.get("remark").indexOf('/') >= 0) {
              str = job.get("remark").split("/");
              i = 0;
              if(str.length > 2) i = vPE.indexOf(str[2].trim());

              if(i >= 0) {
                // When psReceiveDate is all zeros, calDay is given sendDate for both dates.
                if(M.itis(job.get("psReceiveDate"),'0'))
                  file.add(job.get("sendDate")+":"+job.get("psReceiveDate")+":"+DateInfo.calDay(job.get("sendDate"),job.get("sendDate"))+":"+vPEID.get(i).toString()+":"+job.get("processNo"));
                else
                  file.add(job.get("sendDate")+":"+job.get("psReceiveDate")+":"+DateInfo.calDay(job.get("sendDate"),job.get("psReceiveDate"))+":"+vPEID.get(i).toString()+":"+job.get("processNo"));
              }
           }
           else {
              // Without a slash, the name follows a marker text: substring(i+3) skips the
              // three-character marker, and the text before the next space is looked up in vPE; a
              // marker at position 0 is ignored because i must be greater than 0.
              i = job.get("remark").indexOf(M.stou("\u00a4\u00d8\u00b3"));
              if(i > 0) {
                 str = job.get("remark").substring(i+3).split(" ");
                 // continue goes on to the next job record through the loop's job.next().
                 if(str[0].trim().length() == 0) continue;
                 i = vPE.indexOf(str[0]);
                 if(i >= 0) {
                   if(M.itis(job.get("psReceiveDate"),'0'))
                     file.add(job.get("sendDate")+":"+job.get("psReceiveDate")+":"+DateInfo.calDay(job.get("sendDate"),job.get("sendDate"))+":"+vPEID.get(i).toString()+":"+job.get("processNo"));
                   else
                     file.add(job.get("sendDate")+":"+job.get("psReceiveDate")+":"+DateInfo.calDay(job.get("sendDate"),job.get("psReceiveDate"))+":"+vPEID.get(i).toString()+":"+job.get("processNo"));
                 }
              }
           }
        }
      }
      return file;
   }
}
