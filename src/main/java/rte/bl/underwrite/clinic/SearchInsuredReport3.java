/*
 * Builds check-up report rows for insured records whose checkDate lies between para[0] and
 * para[1], returned in a Vector. result skips records whose insuredType differs from para[6]
 * unless para[6] starts with 'T', then runs the enabled doctor, pay-type and name filters, adding
 * only when every enabled one passes. addVector applies a sale-branch rule for types 'T' and '1',
 * then positions the base-medical file. It appends a detail row and a sum-and-plan row built from
 * lookups by referenceNo.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.support.DateInfo;

public class SearchInsuredReport3 extends  Mrte {
    Mrecord iFile, aFile, nFile, eFile, bFile, xFile, dlFile,sale,lab,other,hiv;
    Vector vTb;
    String[] para;
    String checkDate = "";
    /**
     * Numbers each added record pair, and is not reset between calls on one instance.
     */
    int count = 0 ;
    /**
     * Set by addVector just before the base-medical getters, which return blank when it is false.
     */
    boolean bok = false;
    public boolean paramOK(Object param){
        // Requires a String array of 10 entries, matching the para layout read in result.
        return CheckParam.checkStringArray(param,10);
    }//paramOK

    public Object result(Object filter) throws Exception{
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
        int usePaying=0,useName = 0,useDoctor=0;

        // A filter is on only when its flag compares equal to "t"; "" or any other value leaves it
        // off.
        if(M.cmps(para[7],"t")==0)     useDoctor=1;
        if(M.cmps(para[8],"t")==0)        usePaying=1;
        if(M.cmps(para[9],"t")==0)         useName=1;

       // The range is inclusive: it starts at the first key at or after para[0] and stops at the
       // first checkDate above para[1].
       boolean ok = iFile.equalGreat(para[0]);
       while(ok && M.cmps(iFile.get("checkDate"),para[1])<=0){
           System.out.println("para[6] = "+para[6]);
           // A type starting with 'T' admits every insuredType; any other value must equal
           // insuredType exactly. para[6] must not be empty, because charAt(0) is read.
           if(!(para[6].charAt(0)=='T' || para[6].equals(iFile.get("insuredType")))) {
                ok = iFile.next();
                continue;
           }
           // The chain skips only on a failing enabled filter and otherwise falls through, so
           // every enabled filter must pass; the doctor is trimmed, payType is compared as is.
           if(useDoctor==0 && usePaying==0 && useName==0) addVector();
           else if(useDoctor!=0 && (!iFile.get("doctor").trim().equals(para[2].trim())))   {ok = iFile.next();continue;}
            else if(usePaying!=0 && (!iFile.get("payType").equals(para[3])))        {ok = iFile.next();continue;}
            else if(useName!=0 && (!checkName()))                                   {ok = iFile.next();continue;}
            else                                                     addVector();
           // Each continue above also advances first, so every path moves to the next record.
           ok = iFile.next();
       }
        return vTb;
    }//result

    public void addVector(){

         // 'T' keeps only records with a sale entry whose branch compares equal to the fixed
         // M.stou string. '1' drops records whose sale branch equals it and keeps those with no
         // sale entry. Other types add without this check.
         if(para[6].charAt(0)=='T') {
             if(!sale.equal(iFile.get("referenceNo"))) return ;
             if(M.cmps(sale.get("branch"),M.stou("\u00b8\u00d8\u00c3\u00a1\u00d4\u00a8\u00be\u00d1\u00b9\u00b8\u00c1\u00d4\u00b5\u00c3"))!=0) return ;
         } else if(para[6].charAt(0)=='1') {
             if(sale.equal(iFile.get("referenceNo")))
                 if(M.cmps(sale.get("branch"),M.stou("\u00b8\u00d8\u00c3\u00a1\u00d4\u00a8\u00be\u00d1\u00b9\u00b8\u00c1\u00d4\u00b5\u00c3"))==0) return ;
         }


        // Must precede get_BP through get_Weight, which read bok and bFile's current record.
        bok = bFile.equal(iFile.get("referenceNo"));
        // The date column is blank when the record's checkDate equals the checkDate field; column
        // 14 holds the province.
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
                iFile.get("provinceDomisile"),
                DateInfo.formatDate(1, iFile.get("sendDate")),
                iFile.get("remark").trim()});
        // The second row carries sum and plan under the name column, with FALSE in the four flag
        // columns.
        vTb.addElement(new Object[]{"","",getSumAndPlan(),"","","","","","",
                Boolean.FALSE,Boolean.FALSE,Boolean.FALSE,Boolean.FALSE,"" ,"","",""});

    }//addVector

    public boolean checkPaying(){
       int usePay = 0;
       // para[3] "1" requires payType "1", and anything else requires payType "0"; for example,
       // para[3] "0" with payType "1" gives false.
       if(M.cmps(para[3],"1")==0) usePay = 1;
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
       // Collects every non-blank organ among x-ray records with this referenceNo; "Chest", "" and
       // "Knee" give "Chest Knee ".
       boolean ok = xFile.equal(iFile.get("referenceNo"));
       while(ok && xFile.get("referenceNo").equals(iFile.get("referenceNo"))){
           if(xFile.get("organ").trim().length()>0) s += xFile.get("organ").trim()+" ";
           ok = xFile.next();
       }
        return s ;
   }//get_XrayOtherName

   public Object get_CXR(){
        // TRUE at the first matching x-ray record with a non-blank organ; FALSE otherwise.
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

       // TRUE when the lab file holds a record for this referenceNo.
       if(lab.equal(iFile.get("referenceNo"))) return Boolean.TRUE;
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

}//main
