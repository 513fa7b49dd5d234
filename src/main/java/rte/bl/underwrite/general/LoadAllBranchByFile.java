/*
 * Copies every branchCode and percent pair from the percentqueue table of unwtable into a
 * temporary report file, then records the report status. The constructor opens percentqueue.
 * makeReport calls startSearch to build and fill the temp file held in branch, then hands that
 * file to RteRpt.recToTemp for the logged-in employee. It then inserts the report status with type
 * 1 and closes the temp file.
 */
package rte.bl.underwrite.general;

import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;

public class LoadAllBranchByFile implements UnwRpt {
	TempMasicFile branch;
	Mrecord pcfile;
	
	public LoadAllBranchByFile() throws Exception {
		pcfile = CFile.opens("percentqueue@unwtable");
	}
		
	public void makeReport(String[] input) throws Exception {
		
		String reportID = input[0];
		// 0 Report id , 1 emp id login
		String empID = input[1];
		int type = 1;
		startSearch();
		System.out.println("End startSearch process! ");
		
		RteRpt.recToTemp(branch, empID);
		System.out.println("write temp --> complete");
		RteRpt.insertReportStatus(reportID, empID, type);
		System.out.println("write status report --> complete");
		
		// branch is assigned only in startSearch, so this close depends on startSearch having run
		// earlier in the same call.
		branch.close();
	}
	
	public void startSearch() throws Exception{
		String[] fieldName = {
				"branchCode","percent"
			};
		int[] type2 = {
				3,3
			};
		branch = new TempMasicFile("rptcunw",fieldName, type2);
		// The key on branchCode is declared before buildTemp creates the file.
		branch.keyField(false, false, new String[]{"branchCode"});
		branch.buildTemp();
		
		boolean flag = pcfile.first();
		while (flag == true) {
			branch.set("branchCode", pcfile.get("branchCode"));
			branch.set("percent", pcfile.get("percent"));
			branch.insert();
			flag = pcfile.next();
		}
		System.out.println("branch.filesize() = "+ branch.fileSize() );
	}

}
