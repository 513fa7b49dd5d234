package rte.bl.underwrite.report;

import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.cfile.TempFile;

/**
 * The check-up payments of one month (yyyymm) that ReportCheckUpErr lays out: the network ('P')
 * payments of paytest that have a forcheckup record, one row each with the hospital, the order
 * (package or tests), the insured, the book number, the slip (slipPay less the aps after the
 * colon of hospitalRpNo) and the real cost (the hospital package prices less the fee of test 65),
 * in hospital code and insured name order; also written to checkupDif_yyyymm.txt, one
 * colon-separated line each. The month form of SearchCheckUpErrOfYear.
 */
public class SearchCheckUpErr {
   Mrecord sp,test,hpak,hname;
   String aps,fee,real;
   /**
    * pName[i] is the name of pCode[i], so the two arrays must keep the same length and order.
    */
   String[] pCode={"P01","P02","P03","P04","P05","P06","P07","P08","P09","P10","P11"};
   String[] pName={"PE+GU","HIV","PE,MicroUA","PE+GU,HIV","PE,MicroUA,HIV","PE,MicroUA,HIV,EKG","PE,HIV,Blood","PE,MicroUA,HIV,Blood","PE,MicroUA,HIV,EKG,Blood","PE,MicroUA,HIV,CXR,EKG,Blood","PE,MicroUA,HIV,CXR,EST,Blood"};
   TempFile tmp;
   String[] field={"hCode","hName","orderNo","orderName","insuredName","bookNo","slip","real","rpNo"};
   /**
    * length[i] is the width of field[i] in the temp file.
    */
   int[] length={4,60,60,300,90,6,7,7,20};
   String[] key1={"hCode","insuredName"};

   public SearchCheckUpErr(String yyyymm) throws Exception {
      Mrecord pt=Masic.opens("paytest@cbranch");
      sp=Masic.opens("sptest@cbranch");
      hpak=Masic.opens("hospitalpackage0152@commontable");
      hname=Masic.opens("hospitalname@commontable");
      test=Masic.opens("testpcs0550@commontable");
      Mrecord fchk=Masic.opens("forcheckup@cbranch");
      pt.start(2);
      tmp=new TempFile(field,length);
      // The single key is hCode then insuredName, which sets the order of first() and next()
      // below.
      tmp.setNoOfKey(1);
      tmp.setKey(0,key1);
      // Paytest key 2 starts at payDate. Reading stops when the first six characters no longer
      // equal the month.
      for(boolean more=pt.great(yyyymm);more&&pt.get("payDate").substring(0,6).equals(yyyymm);more=pt.next()) {
         // These are reset for each payment because getTestName adds to fee and real.
         aps="0000";fee="0000";
         String docKey=pt.get("branch")+pt.get("documentNo")+pt.get("payDate");
         // The docKey is branch + documentNo + payDate. Non-network payments and those without a
         // forcheckup row are skipped.
         if (pt.get("isNetwork").charAt(0)!='P'||!fchk.equal(docKey)) continue;
         String orderNo,hCode;
         real="0";
         // A test starting with 'P' holds the package code in characters 0 to 3 and the hospital
         // code in 3 to 7. For example, "P031234" gives "P03" and "1234".
         if (pt.get("test").charAt(0)=='P') {
            orderNo=M.setlen(pt.get("test").substring(0,3),3);
            hCode=pt.get("test").substring(3,7);
            if (hpak.equal(orderNo+hCode)) real=hpak.get("price");
         }
         else if (sp.equal(docKey)&&fchk.equal(docKey)) {
            orderNo=sp.get("testNo");
            hCode=fchk.get("hospitalCode");
         }
         else continue;
         tmp.newRecord();
         // Fields not set below stay filled with '0'.
         tmp.initRecord('0');
         tmp.set("hCode",hCode);
         tmp.set("hName",getHName(hCode));
         tmp.set("orderNo",orderNo);
         if (orderNo.charAt(0)=='P') tmp.set("orderName",getPackageName(orderNo));
         else tmp.set("orderName",getTestName(orderNo,hCode));
         tmp.set("insuredName",pt.get("name"));
         // Characters 4 to 10 of bookNo fill the six-character bookNo field.
         tmp.set("bookNo",pt.get("bookNo").substring(4,10));
         // hospitalRpNo is "rpNo:aps". For example, "R12:0500" gives rpNo "R12" and slip = slipPay
         // less 0500. With no colon, aps stays "0000".
         String[] s=fchk.get("hospitalRpNo").split(":");
         tmp.set("rpNo",s[0].trim());
         if (s.length>1) aps=s[1];
         tmp.set("slip",M.subnum(pt.get("slipPay"),aps));
         // Test 65 is added to both real and fee, so it drops out here. Tests at 300 and, for 65,
         // 200 give real 500 and fee 200, so 300 is written.
         tmp.set("real",M.subnum(real,fee));
         tmp.add();
      }
      FileOutputStream fout=new FileOutputStream("checkupDif_"+yyyymm+".txt");
      for(boolean more=tmp.first();more;more=tmp.next()) {
         fout.write(M.utos(tmp.get("hCode")+":"+tmp.get("hName")+":"+tmp.get("insuredName")+":"+
                           tmp.get("orderName")+":"+tmp.get("bookNo")+":"+tmp.get("slip")+":"+
                           tmp.get("real")+":"+tmp.get("rpNo")));
         // Each line ends with CR LF.
         fout.write(13);
         fout.write(10);
      }
      fout.close();
   }

   String getPackageName(String orderNo) {
      for(int i=0;i<pCode.length;i++)
         if (pCode[i].equals(orderNo)) return pName[i];
      return "";
   }

   // the names of the two-digit tests of sptest's testNo joined with ", "; adds each test's
   // hospital price to real, and that of test 65 to fee as well
   String getTestName(String orderNo,String hCode) {
      String order="",totalOrder="";
      // The order holds one two-digit test per pair of characters: "0165" gives tests "01" and
      // "65". The codes are read from sptest's current testNo, which equals orderNo at this call.
      for(int i=0;i<orderNo.length()/2;i++) {
         String one=sp.get("testNo").substring(i*2,i*2+2);
         if (one.equals("65")) {
            // The hospital package key is a three-digit code ("0" + test) followed by the hospital
            // code.
            if (hpak.equal("065"+hCode)) {
               fee=M.addnum(fee,hpak.get("price"));
               real=M.addnum(real,hpak.get("price"));
            }
         }
         else if (hpak.equal("0"+one+hCode)) real=M.addnum(real,hpak.get("price"));
         if (test.equal(one)) order=test.get("testName");
         totalOrder=i==0?order:totalOrder+", "+order;
      }
      return totalOrder;
   }

   String getHName(String hCode) {
      if (hname.equal(hCode)) return hname.get("hospitalName");
      return "";
   }
}
