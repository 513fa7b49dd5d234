/*
 * Builds check-up report rows for insured records whose checkDate lies between para[0] and para[1]
 * and whose insuredType equals para[6] exactly. result walks the insured file, ANDs together
 * whichever doctor, pay-type and name filters are enabled, and calls addVector for records that
 * pass. addVector looks up name, base-medical, x-ray, EKG and hospital data by referenceNo, and
 * appends a detail row and a sum-and-plan row to vTb. result also configures a TempFile with 17
 * named columns, their widths and one checkDate key.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.TempFile;
import utility.support.DateInfo;

public class SearchInsuredReport2 extends Mrte {
    Mrecord iFile, aFile, nFile, eFile, bFile, xFile, dlFile,sale,lab,other,hiv;
    Vector vTb;
    String[] para;
    String checkDate = "";
    /**
     * Numbers each added record pair; result does not reset it, so repeated calls on one instance
     * continue counting.
     */
    int count = 0 ;
    /**
     * Set in addVector before the base-medical getters read it; true only when bFile holds a
     * record for the current referenceNo.
     */
    boolean bok = false;
    public boolean paramOK(Object param){
        // Requires a String array of 10 entries, matching the para layout read below.
        return CheckParam.checkStringArray(param,10);
    }//paramOK

    public Object result(Object filter) throws Exception{
        System.out.println("=================  SearchInsuredReport  ==================");
       para = (String[]) filter ;
       vTb = new Vector();

       iFile = Masic.opens("clinic_insured@cunderwrite");
       nFile = Masic.opens("clinic_insuredname@cunderwrite");
       sale = Masic.opens("clinic_saledetail@cunderwrite");
       eFile = Masic.opens("clinic_ekgfile@cunderwrite");
       bFile = Masic.opens("clinic_basemedical@cunderwrite");
       xFile = Masic.opens("clinic_xrayfile@cunderwrite");
       lab = Masic.opens("clinic_labfile@cunderwrite");
       other = Masic.opens("clinic_otherfile@cunderwrite");
       hiv = Masic.opens("clinic_hivfile@cunderwrite");
       dlFile = Masic.opens("clinic_detaillab@cunderwrite");
       aFile = Masic.opens("clinic_apsfile@cunderwrite");

       iFile.start(1);
       eFile.start(1);
       xFile.start(1);
       lab.start(1);
       hiv.start(1);

       //═══════════════ filter ═══════════════
       //para[0]=from
       //para[1]=to
       //para[2]=doctor
       //para[3]=pay Type
       //para[4]=first name
       //para[5]=last name
       //para[6]=insured Type
       //para[7]=use Doctor
       //para[8]=use pay Type
       //para[9]=use name
       //___________________
       String[] org = new String[17];
       // Column names for the TempFile, index for index with the widths in size and the 17 entries
       // of each detail row.
       org[0]  = "checkDate" ;
       org[1]  = "no"        ;
       org[2]  = "name"      ;
       org[3]  = "age"       ;
       org[4]  = "doctor"   ;
       org[5]  = "BP"        ;
       org[6]  = "p"         ;
       org[7]  = "ht"        ;
       org[8]  = "wt"        ;
       org[9]  = "blood"     ;
       org[10] = "CXR"       ;
       org[11] = "U/A"       ;
       org[12] = "EKG"       ;
       org[13] = "other"     ;
       org[14] = "h"        ;
       org[15] = "underwrting";
       org[16] = "remark"     ;


       int[]  size  = new int[17] ;
       // Width per column; for example, 8 for the date, 60 for the name and 80 for the remark.
       size[0]  = 8   ;
       size[1]  = 3   ;
       size[2]  = 60  ;
       size[3]  = 3   ;
       size[4]  = 30  ;
       size[5]  = 7   ;
       size[6]  = 3   ;
       size[7]  = 5   ;
       size[8]  = 5   ;
       size[9]  = 1   ;
       size[10] = 1   ;
       size[11] = 1   ;
       size[12] = 1   ;
       size[13] = 40  ;
       size[14] = 30  ;
       size[15] = 8   ;
       size[16] = 80  ;
       String[] key = new String[1];
       key[0] = "checkDate";


        TempFile tempFile = new TempFile(org,size);

        // The TempFile gets one key, made of the checkDate column alone.
        tempFile.setNoOfKey(1);
        tempFile.setKey(0,key);

        int usePaying=0,useName = 0,useDoctor=0;

        // A filter is on only when its flag compares equal to "t".
        if(M.cmps(para[7],"t")==0)     useDoctor=1;
        if(M.cmps(para[8],"t")==0)        usePaying=1;
        if(M.cmps(para[9],"t")==0)         useName=1;

       // equalGreat starts at the first key at or after para[0], and the loop ends after the last
       // checkDate not above para[1].
       boolean ok = iFile.equalGreat(para[0]);
       while(ok && M.cmps(iFile.get("checkDate"),para[1])<=0){
           // No wildcard insured type here: a record whose insuredType differs from para[6] is
           // skipped.
           if(!para[6].equals(iFile.get("insuredType"))) {ok = iFile.next();continue;}

           // With no filter enabled, every record in range is added, and checkDate is not updated
           // on this path.
           if(useDoctor==0 && usePaying==0 && useName==0) addVector();
           else{
                  // This local hides the bok field. With several filters enabled a record must pass
                  // every enabled filter.
                  boolean bok = true;
                  // The length passed to M.match is the trimmed length of the stored doctor,
                  // compared against para[2].
                  if(M.cmps(para[7],"t")==0)                     //use Doctor
                    bok = bok && M.match(iFile.get("doctor").trim().length(),para[2],0,iFile.get("doctor"),0);
                  if(M.cmps(para[8],"t")==0)                     //use Paying
                    bok = bok && checkPaying();
                  if(M.cmps(para[9],"t")==0)                     //use Name
                    bok = bok && checkName();

                 // Storing the added record's date blanks the date column of the next added record
                 // with the same date; for two passing records on one day, the first shows the
                 // formatted date and the second "".
                 if(bok) {
                     addVector();//add to memory
                     checkDate = iFile.get("checkDate");
                 }
            }//use filter
           ok = iFile.next();
        }//while

     return vTb;
    }//result

    public void addVector(){

        // Must precede get_BP through get_Weight, which read bok and bFile's current record.
        bok = bFile.equal(iFile.get("referenceNo"));

        // Column 14 holds the hospital name from the aps file; the other columns follow the org
        // order.
        vTb.addElement(new Object[]{
                iFile.get("checkDate").equals(checkDate)?"":DateInfo.formatDate(1,iFile.get("checkDate")),
                M.itoc(++count),
                getName(),
                iFile.get("age"),
                getDoctorName(),
                get_BP(),
                get_Pulse(),
                get_Height(),
                get_Weight(),
                get_Blood(),
                get_CXR(),
                get_U_A(),
                get_EKG(),
                get_XrayOtherName(),
                getHospitalName(),
                DateInfo.formatDate(1, iFile.get("sendDate")),
                iFile.get("remark").trim()});
        // The second row puts sum and plan under the name column and Boolean.FALSE in the four
        // flag columns.
        vTb.addElement(new Object[]{"","",getSumAndPlan(),"","","","","","",
                Boolean.FALSE,Boolean.FALSE,Boolean.FALSE,Boolean.FALSE,"" ,"","",""});

    }//addVector

    public boolean checkPaying(){
       int usePay = 0;
       // para[3] "t" requires payType "1", and any other para[3] requires payType "0"; a payType
       // other than "0" or "1" never passes.
       if(M.cmps(para[3],"t")==0) usePay = 1;
       if((usePay!=0 && iFile.get("payType").equals("1"))||(usePay==0 && iFile.get("payType").equals("0"))) return true;
       return false;
    }//checkPaying

    public String getDoctorName(){
        return iFile.get("doctor");
    }//getDoctorName

    public String getSumAndPlan(){
        // Formatted sum, then oldSum in parentheses unless M.itis reports it as '0', then the
        // trimmed plan.
        String sumPlan = M.edits(iFile.get("sum"))+" ";
      if(!M.itis(iFile.get("oldSum"),'0'))sumPlan += "("+M.edits(iFile.get("oldSum"))+") ";
        sumPlan += iFile.get("plan").trim();
        return sumPlan;
    }//getSumAndPlan

    public Object get_U_A() {
       return Boolean.FALSE;
   }//get_U_A

   public String get_XrayOtherName(){
       String s = "";
       // Concatenates every non-blank organ of x-ray records sharing this referenceNo, each
       // followed by a space, re-seeking on each call.
       boolean ok = xFile.equal(iFile.get("referenceNo"));
       while(ok && xFile.get("referenceNo").equals(iFile.get("referenceNo"))){
           if(xFile.get("organ").trim().length()>0) s += xFile.get("organ").trim()+" ";
           ok = xFile.next();
       }
        return s ;
   }//get_XrayOtherName

   public Object get_CXR(){
        // TRUE at the first matching x-ray record with a non-blank organ; otherwise FALSE.
        boolean ok = xFile.equal(iFile.get("referenceNo"));
        while(ok && xFile.get("referenceNo").equals(iFile.get("referenceNo"))){
           if(xFile.get("organ").trim().length()>0) return Boolean.TRUE;
           ok = xFile.next();
        }
        return Boolean.FALSE ;
    }//get_CXR

   public Object get_EKG(){
       if(eFile.equal(iFile.get("referenceNo"))) return Boolean.TRUE;
       return Boolean.FALSE;
   }//get_EKG

   public String get_BP(){
      return bok?bFile.get("BP"):"";
   }//get_ Pressure

   public String get_Pulse(){
      return bok?bFile.get("pulse"):"";
   }//get_Pulse

   public String get_Height(){
      return bok?M.edits(bFile.get("height")):"";
   }//get_Height

   public String get_Weight(){
       return bok?M.edits(bFile.get("weight")):"";
   }//get_Weight

   public String getName(){
       // preName and firstName are joined without a space, then a space and lastName; blank
       // without a name record.
       if(nFile.equal(iFile.get("referenceNo")))
        return nFile.get("preName").trim()+
            nFile.get("firstName").trim()+
            " "+nFile.get("lastName").trim();
       return "";
   }//getName

    public Object get_Blood(){
       // Always FALSE; the lab file is not consulted here.
       return Boolean.FALSE;
    }//get_Blood

    public boolean checkDoctor(){
         if(M.match(iFile.get("doctor").trim().length(),para[2],0,iFile.get("doctor"),0))return true;
       return false;
    }//checkDoctor

    public boolean checkName(){
        String fname = para[4].trim();
        String lname = para[5].trim();
        String finame = "";
        String lname2 = "";
          // A record with no name entry passes; a blank criterion is ignored, and a non-blank one
          // must satisfy M.match over its trimmed length.
          if(nFile.equal(iFile.get("referenceNo"))){
               finame = nFile.get("firstName");
               lname2 = nFile.get("lastName");
               if(!(fname.length()==0 || M.match(fname.length(),fname,0,finame,0))) return false;
               if(!(lname.length()==0 || M.match(lname.length(),lname,0,lname2,0))) return false;
               return true;
          }//equal
          return true;
    }//checkName

    public String getHospitalName(){
        // Trimmed fromHospitalName of the aps record for this referenceNo, or blank when none
        // exists.
        if(aFile.equal(iFile.get("referenceNo"))){
              return aFile.get("fromHospitalName").trim();
        }//equal
        return "";
    }//getHospitalName

}//main
