/*
 * Tallies free-look requests by the month of freelookDate, from the start of fromMonth's year
 * through fromMonth. For each month it keeps counts and premium sums per outcome: approved,
 * rejected with three sub-kinds, and still open. A record is dropped if its status is X or its
 * branch is ADC. Otherwise it is mapped to an underwriting section through the port book, filtered
 * by branchCode, and added to its month's temp row. That row is inserted on first use and updated
 * afterwards.
 */
package rte.bl.underwrite.postunderwrite;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.support.Branch;

public class MISTable6 implements UnwRpt {
	Mrecord _fpcon;
	Mrecord _ffree;
    Mrecord _fport;

	TempMasicFile _ftmp;
	String[] _tfield1 = {"month",
         "request","approve","reject","reject1","reject2","reject3","remain",
         "requestPrem","approvePrem","rejectPrem","reject1Prem","reject2Prem","reject3Prem","remainPrem"};
	String[] _tkey1 = {"month"};
	int[] _tlen1 = {2,4,4,4,4,4,4,4,9,9,9,9,9,9,9};
	public MISTable6()throws Exception{
		_fpcon = CFile.opens("postconclude@unwpostconclude");
		_ffree = CFile.opens("freelook@unwpost");
		// Key 2 is selected before any positioning, so the scan can start from a year prefix and
		// stop on freelookDate.
		_ffree.start(2);
		_fport = CFile.opens("portbook@unwtable");
	}
	@Override
	public void makeReport(String[] argv)throws Exception{
		String reportCode = argv[0];
		String reportName = argv[1];
		searchForMIS6(argv[2],argv[3]);
        if(_ftmp!=null && _ftmp.fileSize()!=0){
			RteRpt.recToTemp(_ftmp,reportName);
			RteRpt.insertReportStatus(reportCode,reportName,1);
		}
	}
	public void searchForMIS6(String fromMonth,String branchCode)throws Exception{
		_ftmp = new TempMasicFile("rptcunw",_tfield1,_tlen1);
		_ftmp.keyField(false,false,_tkey1);
		_ftmp.buildTemp();
		// The scan ends at the first record whose freelookDate month is after fromMonth, so it
		// relies on the order of that key.
		for(boolean check = _ffree.great(fromMonth.substring(0,4));check &&
				M.cmps(_ffree.get("freelookDate").substring(0,6),fromMonth) <= 0;check = _ffree.next()){
			if(_ffree.get("status").charAt(0) == 'X' || Branch.isADC(_ffree.get("branchCode"))){
				continue;			
			}
			System.out.println(_ffree.get("policyNo")+" "+_ffree.get("branchCode"));
			// Branches missing from the port book get section 0000. Otherwise a one-character
			// whichUnderwrt of 2 gives 1120, and 5 is turned into 6, giving 1160.
			String selectBranchCode = "0000";
			if(_fport.equal(_ffree.get("branchCode"))){
				selectBranchCode = "11"+(_fport.get("whichUnderwrt").charAt(0) == '5' ? "6":_fport.get("whichUnderwrt"))+"0";
			}
			// A branchCode ending in 00, such as 1100, keeps every branch; any other code keeps
			// only records whose derived section equals it.
			if(!M.itis(branchCode.substring(2),'0') && M.cmps(branchCode,selectBranchCode) != 0){
				continue;				
			}
			String month = _ffree.get("freelookDate").substring(4,6);
			// equal both tests whether the month already has a row and loads it, so the counters
			// below add to the stored values.
			boolean isThere = _ftmp.equal(month);
			if(!isThere){
				_ftmp.set('0');
				_ftmp.set("month",month);
			}
			_ftmp.set("request",M.inc(_ftmp.get("request")));
			// Premiums are added as whole numbers and kept nine wide.
			_ftmp.set("requestPrem",M.setlen(M.addnum(_ftmp.get("requestPrem"),_ffree.get("premium"),0),9));
			// N counts as remaining, A as approved, and F, M or C as rejected with a per-kind
			// breakdown; any other status adds only to request.
			if(_ffree.get("status").charAt(0) == 'N'){
				_ftmp.set("remain",M.inc(_ftmp.get("remain")));
				_ftmp.set("remainPrem",M.setlen(M.addnum(_ftmp.get("remainPrem"),_ffree.get("premium"),0),9));
			}else if(_ffree.get("status").charAt(0) == 'A'){
				_ftmp.set("approve",M.inc(_ftmp.get("approve")));
				_ftmp.set("approvePrem",M.setlen(M.addnum(_ftmp.get("approvePrem"),_ffree.get("premium"),0),9));
			}else if("MFC".indexOf(_ffree.get("status").charAt(0)) >= 0){
				_ftmp.set("reject",M.inc(_ftmp.get("reject")));
				_ftmp.set("rejectPrem",M.setlen(M.addnum(_ftmp.get("rejectPrem"),_ffree.get("premium"),0),9));
				if(_ffree.get("status").charAt(0) == 'F'){
					_ftmp.set("reject1",M.inc(_ftmp.get("reject1")));
					_ftmp.set("reject1Prem",M.setlen(M.addnum(_ftmp.get("reject1Prem"),_ffree.get("premium"),0),9));
				}else if(_ffree.get("status").charAt(0) == 'M'){
					_ftmp.set("reject2",M.inc(_ftmp.get("reject2")));
					_ftmp.set("reject2Prem",M.setlen(M.addnum(_ftmp.get("reject2Prem"),_ffree.get("premium"),0),9));
				}else{
					_ftmp.set("reject3",M.inc(_ftmp.get("reject3")));
					_ftmp.set("reject3Prem",M.setlen(M.addnum(_ftmp.get("reject3Prem"),_ffree.get("premium"),0),9));
				}
			}
			if(!isThere){
				_ftmp.insert();
			}else{
				_ftmp.update();
			}
		}
		_fpcon.close();
		_ffree.close();
		_fport.close();
	}
}
