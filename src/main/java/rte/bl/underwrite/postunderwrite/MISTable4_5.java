/*
 * Summarises concluded post-underwriting jobs per job type, both for one month and for the year up
 * to that month. For each type it gives the job count, how many jobs took longer than the job's
 * standard time, and the total time. searchForMIS4_5 first seeds a temp row for each job in
 * UnderwrtJob whose time is not 99. It then reads the current and the history post file and
 * updates the seeded rows. The employee file decides which post records count. makeReport takes
 * report code, name, month, section and employee number from argv and publishes a non-empty
 * result.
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

public class MISTable4_5 implements UnwRpt {
	Mrecord _fpost;
	Mrecord _hpost;
	Mrecord _femp;

	TempMasicFile _ftmp;
	String[] _tfield1 = {"jobNo","standard",
                  "jobTotal","overStandard","timeTotal", 	// Month
                  "jobTotalx","overStandardx", "timeTotalx"};      // Start of year up to month
	String[] _tkey1 = {"jobNo"};
	/**
	 * jobNo and standard are two wide; all counters and times are five wide.
	 */
	int[] _tlen1 = {2,2,5,5,5,5,5,5};
	public MISTable4_5()throws Exception{
		_fpost = CFile.opens("postunderwrt@unwpostunderwrite");
		_hpost = CFile.opens("hispostunderwrt@unwpostunderwrite");
		_femp = CFile.opens("employee@unwtable");
	}
	public void makeReport(String[] argv)throws Exception{
		String reportCode = argv[0];
		String reportName = argv[1];
		String fromMonth =  argv[2];
		String section = argv[3];
		String employeeNo = argv[4];
		searchForMIS4_5(fromMonth,section,employeeNo);
        if(_ftmp!=null && _ftmp.fileSize()!=0){
			RteRpt.recToTemp(_ftmp,reportName);
			RteRpt.insertReportStatus(reportCode,reportName,1);
		}
	}
	public void searchForMIS4_5(String fromMonth,String section,String employeeNo)throws Exception{
		_ftmp = new TempMasicFile("rptcunw",_tfield1,_tlen1);
		_ftmp.keyField(false,false,_tkey1);
		_ftmp.buildTemp();
		CalPoint calPoint = new CalPoint();
		// Seeding must come first, because the scans only count a record whose jobNo already has a
		// row. A jobTime of 99 leaves that job out of the report.
		for(int i = 0;i < UnderwrtJob.jobId.length;i++){
			if(M.cmps(UnderwrtJob.jobTime[i],"99") != 0){
				_ftmp.set('0');
				_ftmp.set("jobNo",UnderwrtJob.jobId[i]);
				_ftmp.set("standard",UnderwrtJob.jobTime[i]);
				_ftmp.insert();
			}
		}
		// An employee number of all zeros reads the whole file from its first record; any other
		// number starts at that employee and stops when employeeID changes.
		for(boolean check = (M.itis(employeeNo,'0') ? _fpost.first(): _fpost.great(employeeNo));
			check && (M.itis(employeeNo,'0') || M.cmps(_fpost.get("employeeID"),employeeNo) == 0);
			check = _fpost.next()){
			boolean isRecord = false;
			// In a full scan a record counts when its employee is found and either has a reserve
			// starting with S together with a matching section or section 1100, or is one of the
			// two listed employees with a section paired with it.
			if(M.itis(employeeNo,'0')){
				isRecord = (_femp.equal(_fpost.get("employeeID")) &&
							((_femp.get("reserve").charAt(0) == 'S' &&
							  (M.cmps(_femp.get("section"),section) == 0 || M.cmps(section,"1100") == 0)) ||
							 (M.cmps(_femp.get("employeeNo"),"9002961") == 0 &&
							  (M.cmps(section,"1100") == 0 || M.cmps(section,"1120") == 0)) ||
							  (M.cmps(_femp.get("employeeNo"),"9003806") == 0 &&
							  (M.cmps(section,"1100") == 0 || M.cmps(section,"1130") == 0))));
			}else{
				// A single-employee run only needs the employee to exist in the employee file.
				isRecord = _femp.equal(_fpost.get("employeeID"));
			}
			// The receive date must share fromMonth's first four characters and have a month not
			// after fromMonth's. The equal on the temp file also positions it on the job's row,
			// which update writes below.
			if(isRecord && M.match(4,_fpost.get("receiveDate"),0,fromMonth,0) &&
			   	 M.cmps(_fpost.get("receiveDate").substring(4,6),fromMonth.substring(4)) <= 0 &&
			   	 _ftmp.equal(_fpost.get("jobNo")) && UnderwrtJob.isConclude(_fpost.get("postStatus"))){
				Vector v = calPoint.getPoint(_fpost.get("policyNo"),_fpost.get("receiveDate"),_fpost.get("jobNo"));
				String[] s = (String[])v.elementAt(0);
				// Element 4 of CalPoint's first row is the job time; its first three characters,
				// read as a whole number, are compared with the standard, so 015 against a
				// standard of 12 counts as over.
				String time = s[4];
				// Month counters grow only when the receive month equals fromMonth's month; the
				// year-to-date counters below grow for every qualifying record.
				if(M.cmps(_fpost.get("receiveDate").substring(4,6),fromMonth.substring(4)) == 0){
					_ftmp.set("jobTotal",M.inc(_ftmp.get("jobTotal")));
					if(M.ctoi(time.substring(0,3)) > M.ctoi(_ftmp.get("standard"))){
						_ftmp.set("overStandard",M.inc(_ftmp.get("overStandard")));
					}
					// The stored total is given one decimal place and the time is added at one
					// decimal; the point is then removed and the result padded to five characters.
					_ftmp.set("timeTotal",M.setlen(M.undot(M.addnum(M.endot(_ftmp.get("timeTotal"),1),time,1)),5));
				}
				_ftmp.set("jobTotalx",M.inc(_ftmp.get("jobTotalx")));
				if(M.ctoi(time.substring(0,3)) > M.ctoi(_ftmp.get("standard"))){
					_ftmp.set("overStandardx",M.inc(_ftmp.get("overStandardx")));
				}
				_ftmp.set("timeTotalx",M.setlen(M.undot(M.addnum(M.endot(_ftmp.get("timeTotalx"),1),time,1) ),5));
				_ftmp.update();
			}
		}
		// History records pass the same selection and add to the same rows.
		for(boolean check = (M.itis(employeeNo,'0') ? _hpost.first(): _hpost.great(employeeNo));
			check && (M.itis(employeeNo,'0') || M.cmps(_hpost.get("employeeID"),employeeNo) == 0);
			check = _hpost.next()){
			boolean isRecord = false;
			if(M.itis(employeeNo,'0')){
				isRecord = (_femp.equal(_hpost.get("employeeID")) &&
							((_femp.get("reserve").charAt(0) == 'S' &&
							  (M.cmps(_femp.get("section"),section) == 0 || M.cmps(section,"1100") == 0)) ||
							 (M.cmps(_femp.get("employeeNo"),"9002961") == 0 &&
							  (M.cmps(section,"1100") == 0 || M.cmps(section,"1120") == 0)) ||
							  (M.cmps(_femp.get("employeeNo"),"9003806") == 0 &&
							  (M.cmps(section,"1100") == 0 || M.cmps(section,"1130") == 0))));
			}else{
				isRecord = _femp.equal(_hpost.get("employeeID"));
			}
			if(isRecord && M.match(4,_hpost.get("receiveDate"),0,fromMonth,0) &&
			   	 M.cmps(_hpost.get("receiveDate").substring(4,6),fromMonth.substring(4)) <= 0 &&
			   	 _ftmp.equal(_hpost.get("jobNo")) && UnderwrtJob.isConclude(_hpost.get("postStatus"))){
				Vector v = calPoint.getPoint(_hpost.get("policyNo"),_hpost.get("receiveDate"),_hpost.get("jobNo"));
				String[] s = (String[])v.elementAt(0);
				String time = s[4];
				if(M.cmps(_hpost.get("receiveDate").substring(4,6),fromMonth.substring(4)) == 0){
					_ftmp.set("jobTotal",M.inc(_ftmp.get("jobTotal")));
					if(M.ctoi(time.substring(0,3)) > M.ctoi(_ftmp.get("standard"))){
						_ftmp.set("overStandard",M.inc(_ftmp.get("overStandard")));
					}
					_ftmp.set("timeTotal",M.setlen(M.undot(M.addnum(M.endot(_ftmp.get("timeTotal"),1),time,1)),5));
				}
				_ftmp.set("jobTotalx",M.inc(_ftmp.get("jobTotalx")));
				if(M.ctoi(time.substring(0,3)) > M.ctoi(_ftmp.get("standard"))){
					_ftmp.set("overStandardx",M.inc(_ftmp.get("overStandardx")));
				}
				_ftmp.set("timeTotalx",M.setlen(M.undot(M.addnum(M.endot(_ftmp.get("timeTotalx"),1),time,1)) ,5));
				_ftmp.update();
			}
		}
	    _fpost.close();
		_hpost.close();
		_femp.close();
	}
}
