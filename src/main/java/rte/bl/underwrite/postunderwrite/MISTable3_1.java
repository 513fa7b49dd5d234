/*
 * Builds one temp row per requested employee, counting that employee's concluded post-underwrite
 * records in fromPeriod by job, together with their total and summed point value. For each id it
 * zeroes the temp buffer and scans the current records, then the history records. Each matching
 * record bumps the job column chosen by getFieldNumber and the sum, and adds its CalPoint value to
 * point. The row is inserted after both scans. makeReport parses the command array like MISTable3,
 * prints the rows to standard output and passes a non-empty temp file to RteRpt; the record files
 * are closed at the end of the search.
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

public class MISTable3_1 implements UnwRpt{
  Mrecord _fpost, _fhpost;
  TempMasicFile _ftmp;
  /**
   * Paired with _tlen1 by index: field01 to field16 are per-job counters, sum is their total and
   * point holds the summed points, all 7 wide; different is 5 wide.
   */
  String[] _tfield1 ={
      "empNo","field01","field02","field03","field04","field05",
      "field06","field07","field08","field09","field10",
      "field11","field12","field13","field14","field15",
      "field16","sum","point", "different"
  };
  String[] _tkey1={
      "empNo"
  };
  int[] _tlen1= {7,7,7,7,7,7,7,7,7,7,7,7,7,7,7,7,7,7,7,5};
  public MISTable3_1() throws Exception{
    _fpost = CFile.opens("postunderwrt@unwpostunderwrite");
    _fhpost = CFile.opens("hispostunderwrt@unwpostunderwrite");
  }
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
    searchForMIS3_1(fromPeriod, toPeriod, employeeID);
// Dumps every temp row to standard output, fields in _tfield1 order separated by spaces.
for(boolean found= _ftmp.first(); found; found = _ftmp.next()){
  for(int i=0; i < _tfield1.length; i++)
    System.out.print(_ftmp.get(_tfield1[i]) + " ");
  System.out.println("");
}
    if(_ftmp!=null && _ftmp.fileSize()!=0L){
      RteRpt.recToTemp(_ftmp, reportName);
      RteRpt.insertReportStatus( userId,reportName, 1);
    }
  }
  public void searchForMIS3_1(String fromPeriod, String toPeriod, Vector employeeID) throws Exception{

    _ftmp = new TempMasicFile("rptcunw",_tfield1, _tlen1 );
    _ftmp.keyField(false, false, _tkey1);
    _ftmp.buildTemp();
    String empNo, period, ppp;
    String fieldN;
    CalPoint calPoint = new CalPoint();
    String jobPoint;
    for(int i=0; i<employeeID.size();i++){
    // The seven-character prefix keys the scans, and an id shorter than seven throws
    // StringIndexOutOfBoundsException.
    empNo=((String)employeeID.elementAt(i)).substring(0,7);
      // The buffer is zeroed and keyed here and then accumulates across both scans; only the
      // insert after them writes it, so nothing in between may move the buffer.
      _ftmp.set('0');
      _ftmp.set("empNo", empNo);
      for(boolean found = _fpost.great(empNo) ; found && M.cmps(_fpost.get("employeeID"), empNo)==0 ; found = _fpost.next() ){
        if(UnderwrtJob.isConclude(_fpost.get("postStatus"))){
          if(M.cmps(_fpost.get("jobNo"),"11")!=0)
            period = _fpost.get("receiveDate").substring(0,6);
          else{
            // job 11 is counted by its policy period moved three months ahead
            ppp = _fpost.get("policyPeriod");
            if(M.cmps(ppp.substring(4),"10")>=0)
              period= M.inc(ppp.substring(0,4))+ M.setlen(M.subnum(ppp.substring(4),"09",0),2);
            else
              period= ppp.substring(0,4)+ M.setlen(M.addnum(ppp.substring(4),"03",0),2);
          }
          // Unlike MISTable3 there is no cumulative column; the test compares six characters of
          // period with fromPeriod.
          if(M.match(6,period,0,fromPeriod,0)){
            // getFieldNumber turns the job into a two-digit column suffix, so a record for job 25
            // adds to field14.
            fieldN = getFieldNumber(_fpost.get("jobNo"));
            // The empty branch leaves the row untouched for jobs that map to "00".
            if(M.itis(fieldN,'0')){}
            else{
              _ftmp.set("field"+fieldN, M.inc(_ftmp.get("field"+fieldN)));
              _ftmp.set("sum" , M.inc(_ftmp.get("sum")));

              // Element 8 of the first String[] from CalPoint.getPoint is the point value, passed
              // through M.undot and summed into the 7-wide point column.
              jobPoint =((String[])calPoint.getPoint(_fpost.get("policyNo"),_fpost.get("receiveDate"),_fpost.get("jobNo")).elementAt(0))[8];
              _ftmp.set("point", M.setlen(M.addnum(_ftmp.get("point"),M.undot(jobPoint),0),7));

            }
          }
        }
      }

      // Same accumulation over the history records of this employee, onto the same buffer.
      for(boolean found = _fhpost.great(empNo) ; found &&  M.cmps(_fhpost.get("employeeID"), empNo)==0 ; found = _fhpost.next() ){
        if(UnderwrtJob.isConclude(_fhpost.get("postStatus"))){
          if(M.cmps(_fhpost.get("jobNo"),"11")!=0)
            period = _fhpost.get("receiveDate").substring(0,6);
          else{
            ppp = _fhpost.get("policyPeriod");
            if(M.cmps(ppp.substring(4),"10")>=0)
              period= M.inc(ppp.substring(0,4))+ M.setlen(M.subnum(ppp.substring(4),"09",0),2);
            else
              period= ppp.substring(0,4)+ M.setlen(M.addnum(ppp.substring(4),"03",0),2);
          }

          if(M.match(6,period,0,fromPeriod,0)){
            fieldN = getFieldNumber(_fhpost.get("jobNo"));
            if(M.itis(fieldN,'0')){}
            else{
              _ftmp.set("field"+fieldN, M.inc(_ftmp.get("field"+fieldN)));
              _ftmp.set("sum" , M.inc(_ftmp.get("sum")));
              jobPoint =((String[])calPoint.getPoint(_fhpost.get("policyNo"),_fhpost.get("receiveDate"),_fhpost.get("jobNo")).elementAt(0))[8];
              _ftmp.set("point", M.setlen(M.addnum(_ftmp.get("point"),M.undot(jobPoint),0),7));
            }
          }
        }
      }
      // One insert per employee, so an employee with no matching records still gets a row of
      // zeros.
      _ftmp.insert();
    }
    // The constructor is the only place these files are opened, which ties each instance to one
    // search.
    _fpost.close();
    _fhpost.close();
  }

  /**
   * Maps jobs 11 through 23 to 01 through 13, and 25, 26 and 27 to 14, 15 and 16; job 24 and any
   * other value give "00", which the callers skip.
   */
  String getFieldNumber(String jobNo){
    if(M.cmps(jobNo, "11")==0)
      return "01";
    else if(M.cmps(jobNo, "12")==0)
      return "02";
    else if(M.cmps(jobNo, "13")==0)
      return "03";
    else if(M.cmps(jobNo, "14")==0)
      return "04";
    else if(M.cmps(jobNo, "15")==0)
      return "05";
    else if(M.cmps(jobNo, "16")==0)
      return "06";
    else if(M.cmps(jobNo, "17")==0)
      return "07";
    else if(M.cmps(jobNo, "18")==0)
      return "08";
    else if(M.cmps(jobNo, "19")==0)
      return "09";
    else if(M.cmps(jobNo, "20")==0)
      return "10";
    else if(M.cmps(jobNo, "21")==0)
      return "11";
    else if(M.cmps(jobNo, "22")==0)
      return "12";
    else if(M.cmps(jobNo, "23")==0)
      return "13";
    else if(M.cmps(jobNo, "25")==0)
      return "14";
    else if(M.cmps(jobNo, "26")==0)
      return "15";
    else if(M.cmps(jobNo, "27")==0)
      return "16";
    else
      return "00";
  }

}
