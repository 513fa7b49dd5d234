/*
 * Counts, for each requested employee, the concluded post-underwriting jobs whose month falls in
 * endMonth's year up to endMonth. It keeps one counter per job type, plus a total and a summed
 * point value. searchForMIS3_2 builds a temp file keyed by employee, reads that employee's records
 * from the current post file and then from the history post file, and inserts one row per
 * employee. makeReport parses the arguments, runs the search, prints the rows and publishes a
 * non-empty result. The search closes both post files when it ends.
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

public class MISTable3_2 implements UnwRpt {
	
	/**
	 * Current and history post-underwriting records; both are read by employeeID and handled the
	 * same way.
	 */
	Mrecord _fpost;
	Mrecord _fhpost;

	TempMasicFile _ftmp;
	/**
	 * Row layout: employee number, sixteen per-job counters chosen by getFieldNumber, then the job
	 * total and the summed points.
	 */
	String[] _tfield1 = {"empNo",
		          "field01","field02","field03","field04","field05","field06","field07","field08",
		          "field09","field10","field11","field12","field13","field14","field15","field16",
		          "sum","point","different"};
	String[] _tkey1 = {"empNo"};
	/**
	 * Every field is seven wide except the last, which is five.
	 */
	int[] _tlen1 ={7,7,7,7,7,7,7,7,7,7,7,7,7,7,7,7,7,7,7,5};
	public MISTable3_2()throws Exception{
		_fpost = CFile.opens("postunderwrt@unwpostunderwrite");
		_fhpost = CFile.opens("hispostunderwrt@unwpostunderwrite");
	}
	
	/**
	 * Manual run for one fixed employee, with argv[0] used as the end month.
	 */
	public static void main(String[] argv){
		try{
			Vector vEmp = new Vector();
			vEmp.add("9004806");
			MISTable3_2 mis3_2 = new MISTable3_2();
			mis3_2.searchForMIS3_2(argv[0],"1720",vEmp);
		}catch(Exception e){
			System.out.println("err - "+e.getMessage());
		}
	}
	@Override
	public void makeReport(String[] argv)throws Exception{
		System.out.println("MISTable3_2 : start makeReport");
		// Arguments are code, name, end month and branch, then any number of employee numbers from
		// index four on; with none, no rows are built and nothing is published.
		String reportCode = argv[0];
		String reportName = argv[1];
		String endMonth =  argv[2];
		String branchCode = argv[3];
		Vector vEmp = new Vector();
		if(argv.length > 4){
			for(int i = 4;i < argv.length;i++){
				vEmp.addElement(argv[i]);
			}
		}
		System.out.println("MISTable3_2 : start searchForMIS3_2");
		searchForMIS3_2(endMonth,branchCode,vEmp);
		System.out.println("MISTable3_2 : end searchForMIS3_2");
		for(boolean check = _ftmp.first();check;check = _ftmp.next()){
			for(int i = 0;i < _tfield1.length;i++){
				System.out.print(_ftmp.get(_tfield1[i])+" ");
			}
			System.out.println("");
		}
        // The report and its status entry are written only when at least one row was built.
        if(_ftmp!=null && _ftmp.fileSize()!=0){
			RteRpt.recToTemp(_ftmp,reportName);
			RteRpt.insertReportStatus(reportCode,reportName,1);
		}
		System.out.println("MISTable3_2 : End *******");		
	}
	public void searchForMIS3_2(String endMonth,String branchCode,Vector vEmp)throws Exception{
		_ftmp = new TempMasicFile("rptcunw",_tfield1,_tlen1);
		_ftmp.keyField(false,false,_tkey1);
		_ftmp.buildTemp();
		String empNo = "",mm = "";
		CalPoint calPoint = new CalPoint();
		System.out.println("MISTable3_2 : vEmp.size() = "+vEmp.size());
		for(int i = 0;i < vEmp.size();i++){
			// Only the first seven characters of each entry are used; a shorter entry throws
			// StringIndexOutOfBoundsException.
			empNo = ((String) vEmp.elementAt(i)).substring(0,7);
			System.out.println("MISTable3_2 : empNo = "+empNo);
			// The row buffer is filled with '0' so every counter starts at zero for this employee.
			_ftmp.set('0');
			_ftmp.set("empNo",empNo);			
			// The post file is positioned from empNo and the loop stops once employeeID changes,
			// so only this employee's records are read.
			for(boolean check = _fpost.great(empNo);check && M.cmps(_fpost.get("employeeID"),empNo) == 0;check = _fpost.next()){
				if(!UnderwrtJob.isConclude(_fpost.get("postStatus"))){
					continue;					
				}
				// Job 11 is dated by its policy period, every other job by the first six
				// characters of receiveDate.
				if(M.cmps(_fpost.get("jobNo"),"11") != 0){
					mm = _fpost.get("receiveDate").substring(0,6);		
				}else{
					// policy period moved forward by three months
					String policyPeriod = _fpost.get("policyPeriod");
					// Worked case: period 202311 has month 11, not below 10, so the year becomes
					// 2024 and 11 minus 09 gives 202402; period 202305 gives 05 plus 03, so
					// 202308.
					if(M.cmps(policyPeriod.substring(4),"10") >= 0){
						mm = M.inc(policyPeriod.substring(0,4)) +
		    				 M.setlen(M.subnum(policyPeriod.substring(4),"09",0),2);
					}else{
						mm = policyPeriod.substring(0,4)+M.setlen(M.addnum(policyPeriod.substring(4),"03",0),2);
					}
				}
				System.out.println(_fpost.get("policyNo")+" mm - "+mm+" month - "+endMonth);
				// A month counts only when its first four characters match endMonth's and it is
				// not later; with endMonth 202406, months 202401 to 202406 qualify.
				if(M.match(4,mm,0,endMonth,0) && M.cmps(mm,endMonth) <= 0){
					String jobFieldNo = getFieldNumber(_fpost.get("jobNo"));
					// Job numbers that getFieldNumber does not map return 00 and are left out of
					// the counters, the total and the points.
					if(M.itis(jobFieldNo,'0')){
						continue;					
					}
					_ftmp.set("field"+jobFieldNo,M.inc(_ftmp.get("field"+jobFieldNo)));
					_ftmp.set("sum",M.inc(_ftmp.get("sum")));
					// Points come from element 8 of the first row that CalPoint returns; the point
					// is stripped and the value added to the running total, kept seven wide.
					Vector v = calPoint.getPoint(_fpost.get("policyNo"),_fpost.get("receiveDate"),_fpost.get("jobNo"));
					String[] s = (String[])v.elementAt(0);
					_ftmp.set("point",M.setlen(M.addnum(_ftmp.get("point"),M.undot(s[8]),0),7));
				}
			}
			// History records pass the same filter and add to the same row.
			for(boolean check = _fhpost.great(empNo);check && M.cmps(_fhpost.get("employeeID"),empNo) == 0;check = _fhpost.next()){
				if(!UnderwrtJob.isConclude(_fhpost.get("postStatus"))){
					continue;					
				}
				if(M.cmps(_fhpost.get("jobNo"),"11") != 0){
					mm = _fhpost.get("receiveDate").substring(0,6);
				}else{
					// policy period moved forward by three months
					String policyPeriod = _fhpost.get("policyPeriod");
					if(M.cmps(policyPeriod.substring(4),"10") >= 0){
						mm = M.inc(policyPeriod.substring(0,4)) +
		    				 M.setlen(M.subnum(policyPeriod.substring(4),"09",0),2);
					}else{
						mm = policyPeriod.substring(0,4)+M.setlen(M.addnum(policyPeriod.substring(4),"03",0),2);
					}
				}
				if(M.match(4,mm,0,endMonth,0) && M.cmps(mm,endMonth) <= 0){
					String jobFieldNo = getFieldNumber(_fhpost.get("jobNo"));
					if(M.itis(jobFieldNo,'0')){
						continue;					
					}
					_ftmp.set("field"+jobFieldNo,M.inc(_ftmp.get("field"+jobFieldNo)));
					_ftmp.set("sum",M.inc(_ftmp.get("sum")));
					Vector v = calPoint.getPoint(_fhpost.get("policyNo"),_fhpost.get("receiveDate"),_fhpost.get("jobNo"));
					String[] s = (String[])v.elementAt(0);
					_ftmp.set("point",M.setlen(M.addnum(_ftmp.get("point"),M.undot(s[8]),0),7));
				}
			}
			// A row is inserted for each employee even when no job qualified, leaving all counters
			// at zero.
			_ftmp.insert();
		}					
		_fpost.close();
		_fhpost.close();
	}	
	/**
	 * Maps job numbers 11 to 23 onto fields 01 to 13, and 25 to 27 onto 14 to 16; 24 and any other
	 * number give 00.
	 */
	String getFieldNumber(String jobNo){
		if(M.cmps(jobNo,"11") == 0){
			return "01";
		}
		if(M.cmps(jobNo,"12") == 0){
			return "02";
		}
		if(M.cmps(jobNo,"13") == 0){
			return "03";
		}
		if(M.cmps(jobNo,"14") == 0){
			return "04";
		}
		if(M.cmps(jobNo,"15") == 0){
			return "05";
		}
		if(M.cmps(jobNo,"16") == 0){
			return "06";
		}
		if(M.cmps(jobNo,"17") == 0){
			return "07";
		}
		if(M.cmps(jobNo,"18") == 0){
			return "08";
		}
		if(M.cmps(jobNo,"19") == 0){
			return "09";
		}
		if(M.cmps(jobNo,"20") == 0){
			return "10";
		}
		if(M.cmps(jobNo,"21") == 0){
			return "11";
		}
		if(M.cmps(jobNo,"22") == 0){
			return "12";
		}
		if(M.cmps(jobNo,"23") == 0){
			return "13";
		}
		if(M.cmps(jobNo,"25") == 0){
			return "14";
		}
		if(M.cmps(jobNo,"26") == 0){
			return "15";
		}
		if(M.cmps(jobNo,"27") == 0){
			return "16";
		}
		return "00";
	}
}
