/*
 * Runs as a standalone batch from main, with all the work done in the constructor, and reads every
 * dmmaster record. Insured persons aged 35 or more on an in-force policy are put in a temp file
 * and written to policyOrd.txt in premium order. DE plans in force, at pay period 02 or later,
 * with a Bangkok or boundary contact address are written straight to policyPA1.txt or
 * policyPA2.txt, depending on payer type. The fmst cursor is shared: chkPolicyStatus,
 * chkPayPeriod, getAddress and chkAddress each reposition it by policy number before reading.
 */
package rte.bl.underwrite.directmarketing;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.prename.Prename;

/**
* Support underwrite for new campaignning
*/

public class SearchOrdAndPAofDM{
    Mrecord ftel,fmst,faddr,dmsale;
    TempFile tmp ;
    FileOutputStream fout1  = null,fout2  = null,fout3  = null ;
    String [] field = {"policyNo"   ,"insuredName"
                      ,"occupation","address1","address2"
                      ,"telephone" ,"mobile"   ,"premium"};
    /**
     * Widths of the temp fields, in the same order as field.
     */
    int  [] length = {8,90,90,150,150,55,55,9};
    String [] key1 = {"policyNo"};
    String [] key2 = {"premium"};

    public SearchOrdAndPAofDM() throws Exception{
       tmp = new TempFile(field,length) ;
       // Key 0 orders by policyNo and key 1 by premium; writeText1 switches to key 1 to rank the
       // rows.
       tmp.setNoOfKey(2);
       tmp.setKey(0,key1);
       tmp.setKey(1,key2);

       int count1 = 1, count2 = 1,count3 = 1;

       fout1 = new FileOutputStream("policyOrd.txt");
       fout2 = new FileOutputStream("policyPA1.txt");
       fout3 = new FileOutputStream("policyPA2.txt");

       fmst = CFile.opens("ordmast@mstpolicy");
       ftel = CFile.opens("telephone@mstperson");
       faddr  = CFile.opens("address@mstperson");
       dmsale  = CFile.opens("dmsalename@cunderwrite");

       Mrecord dmst = CFile.opens("dmmaster@cunderwrite");

       int countDU=0,countAdd1=0,countAdd2=0,countAge=0,countStatus=0;

       for(boolean ok = dmst.first(); ok; ok = dmst.next() ) {

          // The application file is chosen by the first four characters of referenceNo, and the
          // record is found by the remaining characters.
          Mrecord dmapp = CFile.opens("dmapplication"+dmst.get("referenceNo").substring(0,4)+"@cunderwrite");

          // insured age 35 or more and policy in force
          if((dmapp.equal(dmst.get("referenceNo").substring(4))) &&
            (M.cmps(dmapp.get("insuredAge"),"35") >= 0) &&
            (chkPolicyStatus(dmst.get("policyNo")))) {

             // yearly premium from lifePremium by mode
             String premium = "000000000";
             // lifePremium is turned into a yearly figure: mode '0' is multiplied by 12, '2' by 6,
             // '4' by 3 and any other mode by 1. For example, a lifePremium of 1000 with mode '2'
             // gives 6000.
             if((dmapp.get("mode")).charAt(0)=='0') premium = M.multiply(dmapp.get("lifePremium"), "12",0);
             else if((dmapp.get("mode")).charAt(0)=='2') premium = M.multiply(dmapp.get("lifePremium"), "6",0);
             else if((dmapp.get("mode")).charAt(0)=='4') premium = M.multiply(dmapp.get("lifePremium"), "3",0);
             else premium = M.multiply(dmapp.get("lifePremium"), "1",0);

             // mobile from the contact phones, otherwise from dmmaster
             String [] addr = getAddress(dmst.get("policyNo"));
             String  mobile=addr[3];
             if((addr[3]).trim().length() == 0) mobile=dmst.get("mobilePhone");

             tmp.newRecord();
             tmp.initRecord('0');
             tmp.set("policyNo", dmst.get("policyNo")) ;
             tmp.set("insuredName", Prename.getFull(dmst.get("preName")) +dmst.get("firstName")+"  "+dmst.get("lastName")) ;
             tmp.set("occupation",dmapp.get("occupation")) ;
             tmp.set("address1",addr[0]) ;
             tmp.set("address2",addr[1]) ;
             tmp.set("telephone",addr[2]) ;
             tmp.set("mobile",mobile) ;
             tmp.set("premium",M.setlen(premium,9)) ;
             tmp.add();

          }

          // DE plans in Bangkok or boundary, in force, pay period 02 or later
          if(dmst.get("planCode").trim().length() >= 2 )
          if((M.cmps(dmst.get("planCode").substring(0,2),"DE") == 0) &&
            chkAddress(dmst.get("policyNo"))){

             if ((dmst.get("planCode")).trim().length() >= 2)
             if((M.cmps((dmst.get("planCode")).substring(0,2), "DE") == 0) &&
               (chkPolicyStatus(dmst.get("policyNo"))) &&
               (chkPayPeriod(dmst.get("policyNo")))){

                dmapp = CFile.opens("dmapplication"+dmst.get("referenceNo").substring(0,4)+"@cunderwrite");
                if((dmapp.equal(dmst.get("referenceNo").substring(4)))){

                     // The payer record lives in the dmpayer file with the same four-character
                     // prefix and is keyed like the application.
                     Mrecord dmpay = CFile.opens("dmpayer"+dmst.get("referenceNo").substring(0,4)+"@cunderwrite");
                     if(dmpay.equal(dmst.get("referenceNo").substring(4))){

                          // mobile from the contact phones, otherwise from dmmaster
                          String [] addr=getAddress(dmst.get("policyNo"));
                          String mobile=addr[3];
                          if((addr[3]).trim().length() == 0) mobile=dmst.get("mobilePhone");

                          String buff = dmst.get("policyNo")+":"+Prename.getFull(dmst.get("preName"))
                                      +dmst.get("firstName")+"  "+dmst.get("lastName")
                                      +":"+dmapp.get("occupation")
                                      +":"+addr[0]+":"+addr[1]+":"+addr[2]+":"+mobile;

                          // payerType 1 goes to policyPA1.txt, all others to policyPA2.txt
                          if ((dmpay.get("payerType")).charAt(0)=='1'){
                             // Each PA file numbers its own lines from 1 with its own counter.
                             // Every line ends with bytes 13 and 10 (CR LF).
                             fout2.write(M.utos(M.itoc(count2)+":"+buff));
                             fout2.write(13) ; fout2.write(10) ;
                             count2++;
                          }
                          else {
                             fout3.write(M.utos(M.itoc(count3)+":"+buff));
                             fout3.write(13) ; fout3.write(10) ;
                             count3++;
                          }
                     }
                }
              }
          }
      }
      writeText1 ();
    }

    void writeText1 () throws Exception {
    // write policyOrd.txt by premium, highest first, at most 500 lines
    int i = 0;
    // Because key 1 is premium, walking from last() backwards visits the largest premium first,
    // and i becomes the line number.
    tmp.changeKey(1);
    System.out.println("tmp.fileSize="+tmp.fileSize());
    for (boolean ok = tmp.last(); ok; ok = tmp.previous()){
      i++;
      String buff = (M.itoc(i)+":"+tmp.get("policyNo")+":"+tmp.get("insuredName")+":"+tmp.get("occupation")
                     +":"+tmp.get("address1")+":"+tmp.get("address2")+":"
                     +tmp.get("telephone")+":"+tmp.get("mobile")+":"+M.edits(tmp.get("premium")));
      fout1.write(M.utos((buff))); fout1.write(13) ; fout1.write(10);

      if (i == 500) break;
    }
  }

    /**
     * True only when the policy is in ordmast and the first two characters of payPeriod compare as
     * "02" or higher through M.cmps.
     */
    boolean chkPayPeriod(String policyNo) {
        if (fmst.equal(policyNo)) {
           if(M.cmps((fmst.get("payPeriod").substring(0,2)),"02") >= 0) return true;
        }
        return false;
    }

    boolean chkPolicyStatus(String policyNo) {
      if (fmst.equal(policyNo)) {
         if ((fmst.get("policyStatus1")).charAt(0) == 'I') return true;
      }
      return false;
    }

    /**
     * Indexes 0 and 1 get the two formatted address lines, index 2 the home phones and index 3 the
     * mobile phones. All four are empty strings when the policy or address is not found.
     */
    String [] getAddress (String policyNo) {
        // returns the two address lines, home phones and mobile phones

        String [] add = new String[]{"","","",""};

        if (fmst.equal(policyNo)){

           if (faddr.equal(fmst.get("contactAddressID"))) {
              String [] adr = AddressFnc.format2LineAddress(faddr.get("address"),faddr.get("tumbon"),
                              faddr.get("zipCode"));
              add[0] = adr[0];
              add[1] = adr[1];
           }

		   String [] type = new String[]{"H","M"};
		   // i runs over 1 and 2, so type H fills add[2] and type M fills add[3]. Phone keys are
		   // contactAddressID plus the type letter plus 1 to 3, and later numbers are joined with
		   // commas. If number 1 is absent, the text starts with a comma.
		   for(int i=1;i < type.length + 1;i++){
              for (int j=1;j < 4;j++){
                 if(ftel.equal(fmst.get("contactAddressID")+type[i-1]+j)){
				 	   if(j==1)	add[i+1] = ftel.get("phoneNo");
					   else add[i+1] = add[i+1]+","+ftel.get("phoneNo") ;
                 }
              }
           }
           return add;
        }
        return add;
    }

    /**
     * True only when the contact address's tumbon is in Bangkok or in the boundary area.
     */
    boolean chkAddress (String policyNo) {
        if (fmst.equal(policyNo)){
           if(faddr.equal(fmst.get("contactAddressID"))){
              if(AddressFnc.itisBangkok(faddr.get("tumbon")) ||
                 AddressFnc.itisBoundary(faddr.get("tumbon")))
                 	return true;
        	}
        }
     return false;
    }

    /**
     * Any exception from the batch is printed by message only.
     */
    public static void main (String arg[]) {
       try {
         new SearchOrdAndPAofDM();
       }catch (Exception ex) {
          System.out.println("Error = "+ex.getMessage());
       }
   }
}
