/*
 * Counts one month's paid checkup orders per order code, region and hospital, and writes them to
 * checkup_<yymm>.txt with a column per hospital and a row per order code. Hospitals are first
 * copied into tmpH and numbered in region-then-code order, and tmpH is then rekeyed by hospital
 * code for lookups. Order rows come from the test table, numbered from 3, followed by the fixed
 * package codes. Each payment in the month is counted through setField, either as a package taken
 * from its test field or as the individual codes of its sptest record. The counts then receive
 * their cell positions and are written out.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.cfile.TempFile;

public class SearchCheckUp {
   Mrecord fchk,test,hname;
   TempFile tmp,tmpH;
   Vector vorder;
   /**
    * key1 orders count records by order code, region and hospital, which is the same order
    * setField uses to build its lookup key.
    */
   String[] field={"region","orderNo","orderName","hCode","hName","col","row","num"};
   int[] length={1,3,60,4,60,3,3,4};
   String[] key1={"orderNo","region","hCode"};
   FileOutputStream fout;
   /**
    * Package codes and names are paired by index, so pCode[i] names pName[i].
    */
   String[] pCode={"P01","P02","P03","P04","P05","P06","P07","P08","P09","P10","P11"};
   String[] pName={"PE+GU","HIV","PE,MicroUA","PE+GU,HIV","PE,MicroUA,HIV","PE,MicroUA,HIV,EKG","PE,HIV,Blood","PE,MicroUA,HIV,Blood","PE,MicroUA,HIV,EKG,Blood","PE,MicroUA,HIV,CXR,EKG,Blood","PE,MicroUA,HIV,CXR,EST,Blood"};
   String[] field2={"region","hCode","hName","seqNo"};
   int[] length2={1,4,60,3};
   String[] key2={"region","hCode"},key3={"hCode"};

   public SearchCheckUp(String yymm) throws Exception {
      Mrecord pt,sp;
      pt=Masic.opens("paytest@cbranch");
      sp=Masic.opens("sptest@cbranch");
      hname=Masic.opens("hospitalname@commontable");
      test=Masic.opens("testpcs0550@commontable");
      fchk=Masic.opens("forcheckup@cbranch");
      pt.start(2);
      tmp=new TempFile(field,length);
      tmp.setNoOfKey(1);
      tmp.setKey(0,key1);

      tmpH=new TempFile(field2,length2);
      tmpH.setNoOfKey(2);
      tmpH.setKey(0,key2);
      tmpH.setKey(1,key3);
      for(boolean more=hname.first();more;more=hname.next()) {
         tmpH.newRecord();
         tmpH.initRecord('0');
         tmpH.set("region",getRegion(hname.get("hospitalCode")));
         tmpH.set("hCode",hname.get("hospitalCode"));
         tmpH.set("hName",hname.get("hospitalName"));
         tmpH.add();
      }
      int i=1;
      // tmpH is still on key 0 here, so sequence numbers follow region and then hospital code,
      // giving each hospital its column number.
      for(boolean more=tmpH.first();more;more=tmpH.next()) {
         tmpH.set("seqNo",M.setlen(M.itoc(i++),3));
         tmpH.update();
         System.out.println(tmpH.get("region")+":"+tmpH.get("hCode")+":"+tmpH.get("seqNo"));
      }
      // From here on tmpH is looked up by hospital code alone, which getCell(String) relies on.
      tmpH.changeKey(1);

      // ++i makes the first test row 3, and package rows continue after the last test; with 10
      // tests, P01 gets row 13.
      i=2;
      vorder=new Vector();
      for(boolean more=test.first();more;more=test.next())
              vorder.addElement(new String[] { M.setlen(test.get("testNo"),3),test.get("testName"),M.itoc(++i) });
      for(int j=0;j<pCode.length;j++)
                  vorder.addElement(new String[] { pCode[j],pName[j],M.itoc(++i) });
      // The scan stops at the first payment whose first six payDate characters differ from yymm,
      // so it depends on key 2 ordering payments by payDate.
      for(boolean more=pt.great(yymm);more&&pt.get("payDate").substring(0,6).equals(yymm);more=pt.next()) {
         // A test value starting with P holds the package code in characters 0-2 and the hospital
         // code in characters 3-6.
         if (pt.get("test").charAt(0)=='P') setField(M.setlen(pt.get("test").substring(0,3),3),pt.get("test").substring(3,7),pt.get("branch"),"0");
         else {
            if (sp.equal(pt.get("branch")+pt.get("documentNo")+pt.get("payDate"))) {
               // The local test hides the test field inside this block and holds the number of
               // two-digit codes; testNo "0312" gives 2 codes, 03 and 12.
               String test=M.divide(M.itoc(sp.get("testNo").length()),"2",0);
               for(int j=0;j<M.ctoi(test);j++) {
                  String code=sp.get("testNo").substring(j*2,j*2+2);
                  // Only codes up to 64 are counted, and only when a forcheckup record supplies
                  // the hospital for this payment.
                  if (M.cmps(code,"64")<=0) {
                     if (fchk.equal(pt.get("branch")+pt.get("documentNo")+pt.get("payDate")))
                              setField(code,fchk.get("hospitalCode"),pt.get("branch"),"0");
                  }
               }
            }

         }
      }
      fout=new FileOutputStream("checkup_"+yymm+".txt");
      for(boolean more=tmp.first();more;more=tmp.next()) {
         // col and row are filled in just before output; an unknown hospital or order code gets 0.
         tmp.set("col",getCell(tmp.get("hCode")));
         tmp.set("row",getCell(tmp.get("orderNo"),vorder));
         tmp.update();

         String line = tmp.get("region") + ":" +
                             M.setlen(tmp.get("col"),3) + ":" +
                             M.setlen(tmp.get("row"),3) + ":" +
                             M.setlen(tmp.get("orderNo"),3) + ":" +
                             tmp.get("hCode") + ":" +
                             tmp.get("hName") + ":" +
                             tmp.get("num");
         fout.write(M.utos(line));
         fout.write(13);
         fout.write(10);
      }
      System.out.println("===================================");
   }
   /**
    * Each vorder entry holds code, name and row number; the code must match exactly, including its
    * three-character padding.
    */
   String getCell(String orderNo,Vector v) {
      for(int i=0;i<v.size();i++) {
         String[] s=(String[])v.elementAt(i);
         if (orderNo.equals(s[0])) return s[2];
      }
      return "0";
   }
   String getCell(String hCode) {
      if (tmpH.equal(hCode)) return tmpH.get("seqNo");
      else {
         System.out.println("hCode===>> "+hCode);
         return "0";
      }
   }
   String getPackageName(String orderNo) {
      for(int i=0;i<pCode.length;i++)
         if (pCode[i].equals(orderNo)) return pName[i];
      return "";
   }
   String getTestName(String orderNo) {
      if (test.equal(orderNo)) return test.get("testName");
      return "";
   }
   String getHName(String hCode) {
      if (hname.equal(hCode)) return hname.get("hospitalName");
      return "";
   }
   void setField(String code,String hCode,String branch,String onhd) {
      // code is fitted to three characters like the vorder keys, so getCell can match it later.
      code=M.setlen(code,3);
      String k[]={ "orderNo","region","hCode" };
      // The count record is either found or created here; num starts as zeros from initRecord, and
      // M.inc adds one per payment.
      boolean found=tmp.equal(code+getRegion(hCode)+hCode);
      if (!found) {
         tmp.newRecord();
         tmp.initRecord('0');
         tmp.set("orderNo",code);
         if (onhd.charAt(0)=='0') tmp.set("orderName",code); // Unknown
         else tmp.set("orderName",getTestName(code));
         tmp.set("hCode",hCode);
         tmp.set("hName",getHName(hCode));
         tmp.set("region",getRegion(hCode));
      }
      tmp.set("num",M.inc(tmp.get("num")));
      if (!found) tmp.add();
      else tmp.update();
   }
   /**
    * Returns the index of the first list containing hCode as a one-digit region from 0 to 4, or 5
    * when no list contains it.
    */
   String getRegion(String hCode) {
      String[] r0={"1421","1404","3916","1311","3621","3611","0502","5014","6202","6204","1412","1411","1403","3202","3911","5102","6328"};
      String[] r1={"0302","0304","2328","2317","1911","3703","4815","4823","4911","4914","5811","6003","6307","6713","2312","2907","3703","6308","3714"};
      String[] r2={"1215","4015","6411","6413","2215","2229","5521","5522","5520","1213","1616","2219"};
      String[] r3={"0612","0613","1121","2120","2111","2713","4112","5202","5302","5402","6603","6912","6915","6902","7215"};
      String[] r4={"0715","0716","0902","0907","0911","0916","1502","4718"};
      Object[] o={ r0,r1,r2,r3,r4 };
      for(int i=0;i<o.length;i++) {
         String[] s=(String[])o[i];
         for(int j=0;j<s.length;j++)
            if (s[j].equals(hCode)) return M.itoc(i);
      }

      return "5";
   }
   public static void main(String argc[]) {
      // argc[0] is the six-character month prefix matched against payDate.
      try { new SearchCheckUp(argc[0]); }
      catch(Exception e) { System.out.println("error : "+e.getMessage()); }
   }
}
