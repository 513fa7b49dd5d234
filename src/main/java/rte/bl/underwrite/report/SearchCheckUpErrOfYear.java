/*
 * Lists network checkup payments that have a forcheckup record and whose payDate starts with the
 * given prefix, comparing each slip amount with the hospital price expected for the tests. A
 * package payment takes one price from the hospital package table. Individual tests are priced
 * code by code in getTestName, which also adds the price of code 65 into the shared fields real
 * and fee. Each payment becomes one temp record, keyed by hospital and insured name, and the
 * records are written to checkupDif_<yymm>.txt.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.cfile.TempFile;

public class SearchCheckUpErrOfYear {
   Mrecord pt,sp,fchk,test,hpak,hname;
   TempFile tmp;
   Vector vhp,vorder;
   /**
    * aps, fee and real are per-payment working amounts shared by the constructor and getTestName;
    * they are reset before and after each record.
    */
   String aps,fee,real;
   String[] field={"hCode","hName","orderNo","orderName","insuredName","bookNo","slip","real","rpNo"};
   int[] length={4,60,60,300,90,6,7,7,20};
   String[] key1={"hCode","insuredName"};
   FileOutputStream fout;
   String[] pCode={"P01","P02","P03","P04","P05","P06","P07","P08","P09","P10","P11"};
   String[] pName={"PE+GU","HIV","PE,MicroUA","PE+GU,HIV","PE,MicroUA,HIV","PE,MicroUA,HIV,EKG","PE,HIV,Blood","PE,MicroUA,HIV,Blood","PE,MicroUA,HIV,EKG,Blood","PE,MicroUA,HIV,CXR,EKG,Blood","PE,MicroUA,HIV,CXR,EST,Blood"};

   public SearchCheckUpErrOfYear(String yymm) throws Exception {
      pt=Masic.opens("paytest@cbranch");
      sp=Masic.opens("sptest@cbranch");
      hpak=Masic.opens("hospitalpackage0152@commontable");
      hname=Masic.opens("hospitalname@commontable");
      test=Masic.opens("testpcs0550@commontable");
      fchk=Masic.opens("forcheckup@cbranch");
      pt.start(2);
      tmp=new TempFile(field,length);
      tmp.setNoOfKey(1);
      tmp.setKey(0,key1);
      // Only the first four payDate characters are compared with yymm, and the scan stops at the
      // first mismatch.
      for(boolean more=pt.great(yymm);more&&pt.get("payDate").substring(0,4).equals(yymm);more=pt.next()) {
       	 aps="0000";fee="0000";
		   	 if (pt.get("isNetwork").charAt(0)=='P'&&fchk.equal(pt.get("branch")+pt.get("documentNo")+pt.get("payDate"))) {
		   	 	   System.out.println("************ 1");
		   	 	   String orderNo="",hCode="";
		   	 	   // real starts at 0 for each payment; for a package it becomes the package price
		   	 	   // looked up by orderNo plus hCode.
		   	 	   real="0";
		   	 	   if (pt.get("test").charAt(0)=='P') {
                     orderNo=M.setlen(pt.get("test").substring(0,3),3);
                     hCode=pt.get("test").substring(3,7);
                     if (hpak.equal(orderNo+hCode)) real=hpak.get("price");
               	 }
		   	 	   else if (sp.equal(pt.get("branch")+pt.get("documentNo")+pt.get("payDate"))) {
                     // For individual tests, orderNo keeps the whole string of two-digit codes
                     // from sptest.
                     orderNo=sp.get("testNo");
                     if (fchk.equal(pt.get("branch")+pt.get("documentNo")+pt.get("payDate"))) hCode=fchk.get("hospitalCode");
                     else continue;
                  }
               	  else continue;
	               	
               System.out.println("key="+pt.get("branch")+" "+pt.get("documentNo")+" "+pt.get("payDate")+" "+hCode+"  "+pt.get("name")+" orderNo="+orderNo+"  "+pt.get("bookNo").substring(4,10)+"  "+pt.get("policyNo"));
               
               tmp.newRecord();
                    tmp.initRecord('0');
                    tmp.set("hCode",hCode);
                    tmp.set("hName",getHName(hCode));
                    tmp.set("orderNo",orderNo);
                    if (orderNo.charAt(0)=='P') tmp.set("orderName",getPackageName(orderNo));
                  	else tmp.set("orderName",getTestName(orderNo,hCode));
                    tmp.set("insuredName",pt.get("name"));
                    tmp.set("bookNo",pt.get("bookNo").substring(4,10));
                    if (fchk.equal(pt.get("branch")+pt.get("documentNo")+pt.get("payDate"))) {
		   	        	// hospitalRpNo holds the receipt number, optionally followed by a colon
		   	        	// and an amount; that amount goes into aps and is subtracted from slipPay.
		   	        	String s[]=fchk.get("hospitalRpNo").split(":");
		   	        	tmp.set("rpNo",s[0].trim());
		   	        	if (s.length>1) {
							aps=s[1];
                     System.out.println("APS ==>> "+aps+"   "+s[0]);
                        }
		   	        	
		   	     	}
		   	 	   tmp.set("slip",M.subnum(pt.get("slipPay"),aps));
		   	 	   // The written real amount excludes the code 65 fee; code 65 at 300 plus another
		   	 	   // code at 500 give real 800 and fee 300, so 500 is written.
		   	 	   tmp.set("real",M.subnum(real,fee));
		   	 	   System.out.println("aps     ==>> "+aps);
		   	 	   System.out.println("fee     ==>> "+fee);
		   	 	   System.out.println("real    ==>> "+real);
		   	 	   System.out.println("limitPay==>> "+pt.get("limitPay"));
		   	 	   System.out.println("slipPay ==>> "+pt.get("slipPay"));
		   	 	   System.out.println("realPay ==>> "+pt.get("realPay"));
		   	 	   // Resetting here keeps this payment's amounts from carrying into the next one.
		   	 	   aps="0000";fee="0000";
		   	 	   tmp.add();
			 }
      }
      fout=new FileOutputStream("checkupDif_"+yymm+".txt");
      for(boolean more=tmp.first();more;more=tmp.next()) {
                  String line = tmp.get("hCode")+":"+
                                tmp.get("hName")+":"+
                                tmp.get("insuredName")+":"+
                                tmp.get("orderName")+":"+
                                tmp.get("bookNo")+":"+
                                tmp.get("slip")+":"+
                                tmp.get("real")+":"+
                                tmp.get("rpNo");
                  fout.write(M.utos(line));
                  fout.write(13);
                  fout.write(10);
      }
   }
   String getPackageName(String orderNo) {
      for(int i=0;i<pCode.length;i++)
         if (pCode[i].equals(orderNo)) return pName[i];
      return "";
   }
   String getTestName(String orderNo,String hCode) {
      String order="",totalOrder="";
      // The codes are read from the sptest record still positioned by the caller, which is the
      // same string passed as orderNo; cnt is its length divided by two.
      String cnt=M.divide(M.itoc(orderNo.length()),"2",0);
		System.out.println(sp.get("testNo")+"%2 = "+cnt);
		for(int i=0;i<M.ctoi(cnt);i++) {
			String one=sp.get("testNo").substring(i*2,i*2+2);
			System.out.println(one+"  ");
			// Code 65 is priced under package key 065 and its price goes into both fee and real;
			// any other code uses key 0 plus the code and adds only to real.
			if (one.equals("65")) {
               if (hpak.equal("065"+hCode)) {
                  fee=M.addnum(fee,hpak.get("price"));
          	      real=M.addnum(real,hpak.get("price"));
                  System.out.println("price="+fee+"   aps="+aps+"  "+hCode);
		        }
	        }
	        else if (hpak.equal("0"+one+hCode)) real=M.addnum(real,hpak.get("price"));
	        // Test names are joined with a comma and a space, in code order.
	        if (test.equal(one)) order=test.get("testName");
		  	if (i==0) totalOrder=order;
		  	else totalOrder+=", "+order;
		}
		System.out.println("order="+totalOrder);
		return totalOrder;
   }
   String getHName(String hCode) {
      if (hname.equal(hCode)) return hname.get("hospitalName");
      return "";
   }
   public static void main(String argc[]) {
      // argc[0] is the payDate prefix that also names the output file.
      try { new SearchCheckUpErrOfYear(argc[0]); }
      catch(Exception e) { System.out.println("error : "+e.getMessage()); }
   }
}
