/*
 * Lists applications from the BD or DM underwriting file together with their D-process job entries
 * received within a date range. result takes departCode, fromDate and toDate and walks every
 * record with a non-blank reserve. For each one it scans that application's entries in the job
 * file. Each job that passes the process and date filters adds a row of applicationNo, name,
 * processNo and remark read from the appln file.
 */
package rte.bl.underwrite.report;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteSearchConcludeBDDM extends Mrte {

  public boolean paramOK(Object obj){ return CheckParam.checkStringArray(obj,3); }

  public Object result(Object param) throws Exception {

    String[] pv=(String[])param;
    String departCode=pv[0];
    String fromDate=pv[1];
    String toDate=pv[2];

    Mrecord temp=null;
    // Any departCode other than "BD" reads dmunderwrite.
    if(departCode.equals("BD"))
      temp=CFile.opens("bdunderwrite@cunderwrite");
    else
      temp=CFile.opens("dmunderwrite@cunderwrite");

    Vector v=new Vector();

    boolean ok = temp.first();
    while(ok){

      if(temp.get("reserve").trim().length()==0){
        ok = temp.next();
        continue;
      }

      // The job and appln files are named from characters 2 to 5 of inYYMM, so "254903" opens
      // job4903; an inYYMM shorter than six characters throws.
      Mrecord job=CFile.opens("job"+temp.get("inYYMM").substring(2,6)+"@cunderwrite");
      boolean jobok = job.great(temp.get("applicationNo"));
      while(jobok && job.get("applicationNo").equals(temp.get("applicationNo"))){

        // Only a processNo with D first and a second character not above '8' passes, e.g. "D3"
        // passes while "D9" and "A1" are skipped.
        if(    job.get("processNo").charAt(0)!='D'
            || job.get("processNo").charAt(1)>'8'){
          jobok = job.next();
          continue;
        }

        if(    M.cmps(job.get("psReceiveDate"),fromDate)<0
            || M.cmps(job.get("psReceiveDate"),toDate)>0){
          jobok = job.next();
          continue;
        }



        // The appln lookup repeats for each passing job, so an application yields one row per
        // matching job.
        Mrecord appln=CFile.opens("appln"+temp.get("inYYMM").substring(2,6)+"@cunderwrite");
        if(appln.equal(temp.get("applicationNo"))){
          v.addElement(new String[]{
              appln.get("applicationNo")
             ,appln.get("firstName")+" "+appln.get("lastName")
             ,job.get("processNo")
             ,job.get("remark")
          });
        }
        jobok = job.next();      }

      ok = temp.next();
    }

    System.out.println("v.size()="+v.size());
    return v;
  }


}
