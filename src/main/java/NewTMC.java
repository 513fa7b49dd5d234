/*
 * Reads the input as newline-separated sales IDs and handles lines start through end that match a
 * sales person record by walking that seller's ordmast policies. A policy yields its insured's
 * personID only if all of these hold: its plan is not PA, single-premium or non-med; its name and
 * person records exist; the insured's age is at most 55; policyStatus1 is listed; and
 * ClientYC.haveYC is false. Pairs are deduplicated in a keyed TempFile and written only after the
 * scan.
 */
import insure.Insure;
import insure.PlanType;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.cfile.TempFile;
import utility.support.DateInfo;
import utility.underwrite.ClientYC;

//Collects salesID/personID pairs for the sales IDs in lines start..end of the input file
//and appends them to a file named after the input and the line range.
class NewTMC{
  public static void main(String arg[]){
    try{
      NewTMC tmc = new NewTMC(arg[0],M.ctoi(arg[1]),M.ctoi(arg[2]));
    }catch(Exception ee){
      System.out.println("Error - "+ee.getMessage());
    }
  }//main
  
  NewTMC(String fn,int start,int end)throws Exception{
    FileInputStream f = new FileInputStream(fn);
    // The output name is the input name followed by start and end. For example, if M.itoc gives
    // "0" and "99", "sales.txt" becomes "sales.txt0-99". The true flag appends to an existing
    // file.
    FileOutputStream fo = new FileOutputStream(fn+M.itoc(start)+"-"+M.itoc(end),true);
    TempFile tmpFile = new TempFile(new String[]{
       "salesID"
      ,"personID"
    },new int[]{
       10
      ,13
    });
    // The single key spans salesID then personID, so equal() below tests the 23-character
    // concatenation (10 plus 13).
    tmpFile.setNoOfKey(1);
    tmpFile.setKey(0,new String[]{
       "salesID"
      ,"personID"
    });
    Mrecord person = Masic.opens("person@sales");person.start(1);
    Mrecord mstordmast = Masic.opens("ordmast@mstpolicy");mstordmast.start(3);
    Mrecord mstname = Masic.opens("name@mstperson");
    Mrecord mstperson = Masic.opens("person@mstperson");
    // available() is taken as the file length and one read() fills the buffer. An end past the
    // last line makes blk[i] throw, and main prints that as an error.
    byte b[] = new byte[f.available()];
    f.read(b);
    String s = new String(b);
    String blk[] = s.split("\n");
    boolean key;
    int count = 0;
    System.out.println("Starting Time : "+DateInfo.sysTime(6));
    int i = start;
    while(i<=end){
      if(person.equal(blk[i].trim())){
        count++;
        if(count%1000 == 0)
        System.out.println("count = " +count);
        Vector v = new Vector();
        boolean match = false;
        boolean mal = false;
        // After positioning, salesID is checked because great can land on another seller's
        // policies.
        key = mstordmast.great(person.get("salesID"));
        while(key&&person.get("salesID").compareTo(mstordmast.get("salesID")) == 0){
          mal = false;
          if(!(
            PlanType.isPAPlan(mstordmast.get("planCode"))||
            PlanType.isSinglePremiumPlan(mstordmast.get("planCode"))||
            PlanType.isNonMedPlan(mstordmast.get("planCode"))
          )
          ){
            if(mstname.equal(mstordmast.get("nameID"))){
              if(mstperson.equal(mstname.get("personID"))){
                // The fixed date string is passed to Insure.getAge and the result goes through
                // M.ctoi, so an insured aged exactly 55 still qualifies.
                if(M.ctoi(Insure.getAge(mstperson.get("birthDate"),"25531231")) <= 55){
                  // indexOf is non-negative for any of the seven one-letter codes, and also for an
                  // empty policyStatus1, which gives 0.
                  if("IEURAJQ".indexOf(mstordmast.get("policyStatus1")) >= 0){
                    // The YC check gets the insured's birth date alongside the insured's
                    // names and reference ID.
                    if(!ClientYC.haveYC(mstperson.get("referenceID"),mstname.get("firstName"),mstname.get("lastName"),mstperson.get("birthDate"))){
                      // Checking the key first keeps an insured who appears on several of the
                      // seller's policies to one pair.
                      if(!tmpFile.equal(person.get("salesID")+mstperson.get("personID"))){
                        tmpFile.newRecord();
                        tmpFile.set("salesID",person.get("salesID"));
                        tmpFile.set("personID",mstperson.get("personID"));
                        tmpFile.add();
                      }
                    }
                  }
                }
              }else{
                System.out.println("*************No Person");
              }
            }else{
              System.out.println("***************No name");
            }
          }
          key = mstordmast.next();
        }
      }
      i++;
    }
    key = tmpFile.first();
    while(key){
      // Each record is followed by byte 0x0a and then byte 0x0d.
      fo.write(tmpFile.tempRecord().getBytes());
      fo.write(0x0a);
      fo.write(0x0d);
      key = tmpFile.next();
    }
    System.out.println("End Time : "+DateInfo.sysTime(6));
  }
}
