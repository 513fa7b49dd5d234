/*
 * Seeds a temp file with a zeroed row for each selected job plus rows "98" and "99", then scans
 * the current and history post-underwrite records of each requested employee and adds every
 * concluded record to its job's row. Each employee gets a column pair by position in the request:
 * the plain column counts records whose period equals fromPeriod, and the x column counts every
 * accepted period up to it. Row "98" repeats those counts across all jobs, and row "99" adds the
 * records' CalPoint values instead. makeReport parses the command array, runs the search and hands
 * a non-empty temp file to RteRpt. The record files are opened in the constructor and closed at
 * the end of the search, so an instance serves one report.
 */
package rte.bl.underwrite.postunderwrite;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.underwrite.UnderwrtJob;

public class MISTable3 implements UnwRpt{
  Mrecord _fpost, _fhpost;
  TempMasicFile _ftmp;
  /**
   * Paired with _tlen1 by index: jobNo is 2 wide and each counter is 7 wide; field1 to field4 hold
   * one employee each, sum totals them, and the x variants hold the cumulative counts.
   */
  String[] _tfield1 ={
      "jobNo","field1","field2","field3","field4","sum",
      "field1x","field2x","field3x","field4x","sumx"
  };
  String[] _tkey1={
      "jobNo"
  };
  int[] _tlen1= {2,7,7,7,7,7,7,7,7,7,7};
  public MISTable3() throws Exception{
    _fpost = CFile.opens("postunderwrt@unwpostunderwrite");
    _fhpost = CFile.opens("hispostunderwrt@unwpostunderwrite");
  }
  /**
   * command2 holds the user id, report name, from period and to period, then employee ids from
   * index 4 on; with only four entries the vector is empty and the search still seeds the fixed
   * rows.
   */
  public void makeReport(String[] command2) throws Exception{
    String userId = command2[0];
    String reportName = command2[1];
    String fromPeriod = command2[2];
    String toPeriod = command2[3];
    Vector employeeID = new Vector();
    if(command2.length > 4){
      for(int i=4; i<command2.length;i++)
        employeeID.addElement(command2[i]);
    }
    searchForMIS3(fromPeriod, toPeriod, employeeID);
    // The report rows and status entry are written only when the search left a non-empty temp
    // file.
    if(_ftmp!=null && _ftmp.fileSize()!=0L){
      RteRpt.recToTemp(_ftmp, reportName);
      RteRpt.insertReportStatus(userId, reportName, 1);
    }
  }
  public void searchForMIS3(String fromPeriod, String toPeriod, Vector employeeID) throws Exception{
    _ftmp = new TempMasicFile("rptcunw",_tfield1, _tlen1 );
    _ftmp.keyField(false, false, _tkey1);
    _ftmp.buildTemp();
    String empNo, period;
    CalPoint calPoint = new CalPoint();
    String jobPoint;

    // Seeds a zeroed row for jobs 11 and 26 and for every job whose jobTime differs from 99;
    // records of any other job fail the equal lookup below and are not counted.
    for(int i=0; i<UnderwrtJob.jobId.length;i++){
        if(M.cmps(UnderwrtJob.jobId[i],"11")==0 ||  M.cmps(UnderwrtJob.jobId[i],"26")==0 
            || M.cmps(UnderwrtJob.jobTime[i],"99")!=0){
            _ftmp.set('0');
            _ftmp.set("jobNo", UnderwrtJob.jobId[i]);
            _ftmp.insert();
        }
    }
    // Rows 98 and 99 are the cross-job totals: 98 for record counts, 99 for points.
    _ftmp.set('0');
    _ftmp.set("jobNo", "98");
    _ftmp.insert();
    _ftmp.set('0');
    _ftmp.set("jobNo", "99");
    _ftmp.insert();

    for(int i=0; i<employeeID.size();i++){
      // Only the first seven characters key the scan, and an id shorter than seven throws
      // StringIndexOutOfBoundsException; the index i picks the column, so the first id fills
      // field1/field1x and the third fills field3/field3x.
      empNo=((String)employeeID.elementAt(i)).substring(0,7);
      // The scan runs only while employeeID still equals empNo, so it relies on records being
      // ordered by employee.
      for(boolean found = _fpost.great(empNo) ; found && M.cmps(_fpost.get("employeeID"), empNo)==0 ; found = _fpost.next() ){
        // A successful lookup leaves the buffer on the job's row, which the following set and
        // update calls change.
        if(_ftmp.equal(_fpost.get("jobNo")) && UnderwrtJob.isConclude(_fpost.get("postStatus"))){
          if(M.cmps(_fpost.get("jobNo"),"11")!=0)
            period = _fpost.get("receiveDate").substring(0,6);
          else{
            // job 11 is counted by its policy period moved three months ahead
            String ppp = _fpost.get("policyPeriod");
            if(M.cmps(ppp.substring(4),"10")>=0)
              period= M.inc(ppp.substring(0,4)) + M.setlen(M.subnum(ppp.substring(4),"09",0),2);
            else
              period= ppp.substring(0,4)+ M.setlen(M.addnum(ppp.substring(4),"03",0),2);
          }
          // Accepts periods that share their first four characters with fromPeriod and do not
          // exceed it; toPeriod plays no part. For example, an earlier accepted period bumps only
          // field1x and sumx, while a period equal to fromPeriod also bumps field1 and sum.
          if(M.match(4,period,0,fromPeriod,0) && M.cmps(period,fromPeriod)<=0){
            if(M.cmps(period,fromPeriod)==0){
              _ftmp.set("field"+M.itoc(i+1), M.inc(_ftmp.get("field"+M.itoc(i+1))));
              _ftmp.set("sum", M.inc(_ftmp.get("sum")));
            }
            _ftmp.set("field"+M.itoc(i+1)+"x", M.inc(_ftmp.get("field"+M.itoc(i+1)+"x")));
            _ftmp.set("sumx", M.inc(_ftmp.get("sumx")));
            // The job row must be written back before equal("98") moves the buffer, or these
            // increments are lost.
            _ftmp.update();

            if(_ftmp.equal("98")){
              if(M.cmps(period,fromPeriod)==0){
                _ftmp.set("field"+M.itoc(i+1), M.inc(_ftmp.get("field"+M.itoc(i+1))));
                _ftmp.set("sum", M.inc(_ftmp.get("sum")));
              }
              _ftmp.set("field"+M.itoc(i+1)+"x", M.inc(_ftmp.get("field"+M.itoc(i+1)+"x")));
              _ftmp.set("sumx", M.inc(_ftmp.get("sumx")));
              _ftmp.update();
            }

            // The point value is element 8 of the first String[] returned by CalPoint.getPoint for
            // the policy, receive date and job; it is fetched for each accepted record but used
            // only on row 99.
            jobPoint =((String[])calPoint.getPoint(_fpost.get("policyNo"),_fpost.get("receiveDate"),_fpost.get("jobNo")).elementAt(0))[8];

            // Points pass through M.undot before being added and go through M.setlen with the 7
            // width from _tlen1.
            if(_ftmp.equal("99")){
              if(M.cmps(period,fromPeriod)==0){
                _ftmp.set("field"+M.itoc(i+1), M.setlen(
                M.addnum(_ftmp.get("field"+M.itoc(i+1)),M.undot(jobPoint),0),7));
                _ftmp.set("sum", M.setlen(M.addnum(_ftmp.get("sum"),M.undot(jobPoint),0),7));
              }
              _ftmp.set("field"+M.itoc(i+1)+"x", M.setlen(
              M.addnum(_ftmp.get("field"+M.itoc(i+1)+"x"),M.undot(jobPoint),0),7));
              _ftmp.set("sumx", M.setlen(M.addnum(_ftmp.get("sumx"),M.undot(jobPoint),0),7));
              _ftmp.update();
           }

          }
        }
      }

      // Same accumulation over the history records, adding onto the same rows, so the report
      // covers current and history records together.
      for(boolean found = _fhpost.great(empNo) ; found &&  M.cmps(_fhpost.get("employeeID"), empNo)==0 ; found = _fhpost.next() ){
        if(_ftmp.equal(_fhpost.get("jobNo")) && UnderwrtJob.isConclude(_fhpost.get("postStatus"))){
          if(M.cmps(_fhpost.get("jobNo"),"11")!=0)
            period = _fhpost.get("receiveDate").substring(0,6);
          else{
            String ppp = _fhpost.get("policyPeriod");
            if(M.cmps(ppp.substring(4),"10")>=0)
              period= M.inc(ppp.substring(0,4)) + M.setlen(M.subnum(ppp.substring(4),"09",0),2);
            else
              period= ppp.substring(0,4)+ M.setlen(M.addnum(ppp.substring(4),"03",0),2);
          }

          if(M.match(4,period,0,fromPeriod,0) && M.cmps(period,fromPeriod)<=0){
            if(M.cmps(period,fromPeriod)==0){
              _ftmp.set("field"+M.itoc(i+1), M.inc(_ftmp.get("field"+M.itoc(i+1))));
              _ftmp.set("sum", M.inc(_ftmp.get("sum")));
            }
            _ftmp.set("field"+M.itoc(i+1)+"x", M.inc(_ftmp.get("field"+M.itoc(i+1)+"x")));
            _ftmp.set("sumx", M.inc(_ftmp.get("sumx")));
            _ftmp.update();
            if(_ftmp.equal("98")){
              if(M.cmps(period,fromPeriod)==0){
                _ftmp.set("field"+M.itoc(i+1), M.inc(_ftmp.get("field"+M.itoc(i+1))));
                _ftmp.set("sum", M.inc(_ftmp.get("sum")));
              }
              _ftmp.set("field"+M.itoc(i+1)+"x", M.inc(_ftmp.get("field"+M.itoc(i+1)+"x")));
              _ftmp.set("sumx", M.inc(_ftmp.get("sumx")));
              _ftmp.update();
            }
            jobPoint =((String[])calPoint.getPoint(_fhpost.get("policyNo"),_fhpost.get("receiveDate"),_fhpost.get("jobNo")).elementAt(0))[8];
            if(_ftmp.equal("99")){
              if(M.cmps(period,fromPeriod)==0){
                _ftmp.set("field"+M.itoc(i+1),M.setlen(M.addnum(_ftmp.get("field"+M.itoc(i+1)),M.undot(jobPoint),0),7));
                _ftmp.set("sum",M.setlen(M.addnum(_ftmp.get("sum"),M.undot(jobPoint),0),7));
              }
              _ftmp.set("field"+M.itoc(i+1)+"x",M.setlen(M.addnum(_ftmp.get("field"+M.itoc(i+1)+"x"),M.undot(jobPoint),0),7));
              _ftmp.set("sumx",M.setlen(M.addnum(_ftmp.get("sumx"),M.undot(jobPoint),0),7));
              _ftmp.update();
            }

          }
        }
      }

    }
    // The constructor is the only place these files are opened, which ties each instance to one
    // search.
    _fpost.close();
    _fhpost.close();
  }

}
