/*
 * Scans one month's daily underwriting file in batches and writes a colon-separated row for each
 * policy that has a claim, a YC entry or a bankruptcy date between its document receipt date and
 * its policy date. The scan starts from the policy number stored in policyNo<yyyymm>.txt. docDate,
 * claimDate, ycDate and insolvent each supply one date per policy, and docDate and insolvent open
 * and close a file on every call. After 5000 counted rows the scan stops, and the last policy
 * number reached is written back to the same start file so the next run continues from there.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;
import utility.underwrite.ClientYC;

public class SearchChangeData2 {
   String yyyymm;
   Mrecord claim,who;
   TempFile tmp;
   FileOutputStream fout=null,fout2=null;

   SearchChangeData2(String start) {
      try {
         search(start);
      }
      catch(Exception e) { System.out.println("err = "+e.getMessage()); }
   }
   /**
    * Only the first line of the start file is read; it becomes the key for daily.great, and the
    * same file name is rewritten at the end of this method.
    */
   void search(String yyyymm) throws Exception {
      this.yyyymm=yyyymm;
      RandomAccessFile fin=new RandomAccessFile("policyNo"+yyyymm+".txt","r");
      String start=fin.readLine(),line;
      int cnt=0;
      Vector order=new Vector();



      who=CFile.opens("whodone@cunderwrite");
      fout=new FileOutputStream("dataclaim_"+yyyymm+"_"+start+".txt");
      claim=CFile.opens("claim@cclaim");
      Mrecord daily=CFile.opens("daily"+yyyymm+"@cunderwrite");
      // Key 1 is selected before great(start) positions the scan.
      daily.start(1);
      fout.write(M.utos("policyNo:insuredName:effectiveDate:claimDate:ycDate:insolvent1:insolvent2:queueDate:approveDate:unw:ic"));
      fout.write(13);fout.write(10);
      for(boolean more=daily.great(start);more;more=daily.next()) {
         // date is the policy date, built from yyyymm plus the day field; it is the upper bound of
         // every window check below, and doc is the lower bound.
         String date=yyyymm+daily.get("policyDate");
         String yymm=daily.get("yymm");
         String doc=docDate(yymm,daily.get("applicationNo"));
         String cl=claimDate(daily.get("policyNo"),doc,date);
         String yc[]=ycDate(daily.get("idNo"),doc,date);
         String ins[]=insolvent(daily.get("idNo"),yymm,daily.get("applicationNo"),doc,date);

         // A row is kept when any of the claim, YC or two bankruptcy dates is not the zero
         // placeholder, as tested by M.itis.
         if (!M.itis(cl,'0')||!M.itis(yc[0],'0')||!M.itis(ins[0],'0')||!M.itis(ins[1],'0')) {
            String unw="";
            if (who.equal(yc[1].trim())) unw=who.get("employeeNo");
            // A row is dropped when the employee linked to the YC entry equals the application's
            // underwriter; when neither is found, both are empty strings, so that row is dropped
            // too.
            if (unw.equals(ins[2])) continue;
            line=daily.get("policyNo")+":"+daily.get("insuredName")+":"+
                          DateInfo.formatDate(1,daily.get("effectiveDate"))+":"+
                          DateInfo.formatDate(1,cl)+":"+
                          DateInfo.formatDate(1,yc[0])+":"+
                          DateInfo.formatDate(1,ins[0])+":"+
                          DateInfo.formatDate(1,ins[1])+":"+
                          DateInfo.formatDate(1,doc)+":"+
                          DateInfo.formatDate(1,yyyymm+daily.get("policyDate"))+":"+
                          ins[2]+":"+unw;
            fout.write(M.utos(line));
            fout.write(13);fout.write(10);
         }
         // Rows skipped by continue never reach this line, so they do not count toward the 5000
         // batch size.
         if (++cnt == 5000) break;
      }
      System.out.println("start="+start+"    end="+daily.get("policyNo"));
      // The last policy number read replaces the start key, so a later run for the same month
      // resumes from it.
      fout2=new FileOutputStream("policyNo"+yyyymm+".txt");
      fout2.write(M.utos(daily.get("policyNo")));
      fout2.write(13);fout2.write(10);
   }

   String claimDate(String pol,String doc,String date) throws Exception {
      String d="00000000";
      // The AO-prefixed claim key is tried first, then DO; a hit is accepted only when its
      // policyNo matches exactly, because great may land on another policy.
      if (claim.great("AO"+pol)&&claim.get("policyNo").equals(pol)) d=claim.get("okDate");
      else if (claim.great("DO"+pol)&&claim.get("policyNo").equals(pol)) d=claim.get("okDate");
      // Fixed-width dates compare as strings, so okDate is kept only when doc <= okDate <= date;
      // when doc is all zeros, every okDate up to date passes.
      if (M.cmps(d,doc)>=0&&M.cmps(d,date)<=0) return d;
      else return "00000000";
   }
   String[] ycDate(String id,String doc,String date) {
      String[] s=new String[] { "00000000","0000000" };
      Vector v=ClientYC.getYCInDetail(true,id);
      if (v==null||v.size()==0) return s;
      for(int i=0;i<v.size();i++) {
         Object[] o=(Object[])v.elementAt(i);
         // The loop keeps overwriting, so the last YC entry inside the window wins; o[3] is its
         // date and o[8] becomes the key looked up in the whodone file.
         if (M.cmps((String)o[3],doc)>=0&&M.cmps((String)o[3],date)<=0) {
            s[0]=(String)o[3];
            s[1]=(String)o[8];
         }
      }
      return s;
   }
   String[] insolvent(String id,String yymm,String appno,String doc,String date) throws Exception {
      String f="",l="",u="";
      // The application file is named by the application's yymm and is opened and closed on every
      // call.
      Mrecord appln=CFile.opens("appln"+yymm+"@cunderwrite");
      if (appln.equal(appno)) {
         f=appln.get("firstName");
         l=appln.get("lastName");
         u=appln.get("underwriter");
      }
      appln.close();
      Vector v=new Vector();
      v.addElement(new String[] { f,l });
      Result r=PublicRte.getResult("blmaster","rte.bl.underwrite.preunderwrite.GetBankrupt",new Object[] { id,v });
      // A nonzero status from the remote GetBankrupt call yields zero dates but still returns the
      // underwriter.
      if (r.status()!=0) return new String[] { "00000000","00000000",u };
      String[] s=(String[])r.value();
      // When both returned dates lie inside the doc to date window they are replaced by zeros;
      // otherwise both pass through unchanged.
      if (M.cmps(s[0],doc)>=0&&M.cmps(s[0],date)<=0&&M.cmps(s[1],doc)>=0&&M.cmps(s[1],date)<=0) return new String[] { "00000000","00000000",u };
      else return new String[] { s[0],s[1],u };
   }
   String docDate(String yymm,String appno) throws Exception {
      Mrecord job=CFile.opens("job"+yymm+"@cunderwrite");
      // Only a processNo "02" job of this application supplies the received date.
      String d="00000000";
      // great may stop on a record of a later application, so the applicationNo check guards the
      // match.
      if (job.great(appno)&&job.get("applicationNo").equals(appno)&&job.get("processNo").equals("02")) d=job.get("psReceiveDate");
      job.close();
      return d;
   }
   public static void main(String argc[]) {
      // argc[0] is the yyyymm month that names every file used.
      new SearchChangeData2(argc[0]);
   }
}
