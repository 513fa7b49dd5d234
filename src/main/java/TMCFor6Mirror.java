/*
 * Takes lines start through end of a file of sales person keys. For each person found, it walks
 * that person's policies and appends the policy numbers that pass every filter. The output file is
 * named after the input file and the range. A policy is written only if its plan is not PA,
 * single-premium or non-medical and its insured's name and person records exist. The insured's age
 * at a fixed date must also be at most 55, its first status must be in IEURAJQ, and
 * ClientYC.haveYC must return false for that insured. Because output is appended, rerunning the
 * same range repeats lines.
 */
import insure.Insure;
import insure.PlanType;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.support.DateInfo;
import utility.underwrite.ClientYC;

class TMCFor6Mirror {
  public static void main(String[] args) {
    try {
      new TMCFor6Mirror(args[0],M.ctoi(args[1]),M.ctoi(args[2])); 
    }
    catch(Exception e) {
      System.out.println("Error - " + e.getMessage()); 
    }
  }
  TMCFor6Mirror(String fname,int start,int end) throws Exception {
    FileInputStream fin = new FileInputStream(fname);
    // The name joins the input name, the start, a dash and the end, so each range run writes its
    // own file.
    FileOutputStream fout = new FileOutputStream(fname + M.itoc(start) + "-" + M.itoc(end),true);
    Mrecord msperson = Masic.opens("person@sales");
    msperson.start(1);
    Mrecord ru = Masic.opens("ordmast@mstpolicy");
    // Key 3 is used so that great on a salesID reaches that person's policies, which the loop
    // below relies on.
    ru.start(3);
    Mrecord mname = Masic.opens("name@mstperson");
    Mrecord mperson = Masic.opens("person@mstperson");
    byte[] b = new byte[fin.available()];
    fin.read(b);
    String[] ss = (new String(b)).split(("" + ((char) 10)));
    boolean h = false;
    int count=0;
    System.out.println("Starting Time : " + DateInfo.sysTime(6));
    // Both bounds are inclusive indexes into ss; an end at or beyond the line count makes ss[i]
    // throw and ends the run.
    for(int i=start;i<=end;i++) {
      if(msperson.equal(ss[i].trim())) {
        count++;
        if(count % 1000 == 0) {
          System.out.println("count = " + count);
        }
        Vector v = new Vector();
        int tpolicy = 0;
        // The scan starts where great places ru for this salesID and stops at the first policy
        // with another salesID, so only this person's policies are visited.
        h = ru.great(msperson.get("salesID"));
        while(h) {
          if(msperson.get("salesID").compareTo(ru.get("salesID")) != 0) {
            break;
          }
          int cx = 0;
          if(!PlanType.isPAPlan(ru.get("planCode"))) {
            if(!PlanType.isSinglePremiumPlan(ru.get("planCode"))) {
              if(!PlanType.isNonMedPlan(ru.get("planCode"))) {
                if(mname.equal(ru.get("nameID"))) {
                  if(mperson.equal(mname.get("personID"))) {
                    if(M.ctoi(Insure.getAge(mperson.get("birthDate"),"25531231")) <= 55) {
                      // A one-character status matches if it appears in the list; an empty status
                      // also matches, since indexOf("") is 0.
                      if("IEURAJQ".indexOf(ru.get("policyStatus1")) >= 0) {
                        if(!ClientYC.haveYC(mperson.get("referenceID"),mname.get("firstName"),mname.get("lastName"),mperson.get("birthDate"))) {
                          fout.write((ru.get("policyNo").getBytes()));
                          fout.write( (char) 13);
                          fout.write( (char) 10);
                        }
                      }
                    }
                  }
                }
              }
            }
          }
          h = ru.next();
        }
      }
    } // end for i
    System.out.println("Ending Time : " + DateInfo.sysTime(6));
  }
}
