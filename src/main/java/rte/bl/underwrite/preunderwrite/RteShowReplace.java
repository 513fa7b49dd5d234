package rte.bl.underwrite.preunderwrite;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.prename.Prename;
import utility.underwrite.NewTransactionClient;

/**
 * Builds the replace-benefit report: replacebenefit rows whose refuse record exists and whose yymm
 * falls in the range are joined with their application and written to a temp file.
 */
public class RteShowReplace implements UnwRpt {
	Mrecord rb;
	Mrecord rf;
	Mrecord app;
	TempMasicFile temp;

	public void makeReport(String[] param) throws Exception {
		rb = CFile.opens("replacebenefit@cunderwrite");
		rf = CFile.opens("refuse@cunderwrite");
		
		System.out.println("args length = " + param.length);
		String fileName = param[0];
		String seqYYMM = param[1];
		String stopYYMM = param[2];

		System.out.println("para = " + param[2]);

		startSearch(stopYYMM);
		
		// An empty temp file records status 2 and ends the run.
		if(temp.fileSize()==0) {
			RteRpt.insertReportStatus(fileName, seqYYMM, 2);	
			return;
		}

		System.out.println("size -->" + temp.fileSize());
		RteRpt.recToTemp(temp, seqYYMM);
		System.out.println("write record -------complete--------");
		RteRpt.insertReportStatus(fileName, seqYYMM, 1);
		System.out.println("write report status --------complete---------");

	}
	
	NewTransactionClient year = new NewTransactionClient();

	private void startSearch(String stopYYMM)throws Exception{
		String[] keyFld = { "refuseId" };
 		String[]nameOfField = {"refuseId", "refuseName","cancelDate","totalPremium","polName","totalPrem","planCode","divisionName"};
 		int[] typeOfField={7,81,8,9,91,9,4,60};

 		temp = new TempMasicFile("rptcunw", nameOfField,typeOfField);
 		System.out.println("build temp file -----------");
 		temp.keyField(false,false,keyFld);
 		temp.buildTemp();
						
		rf.start(3); //initial the key
		int countRec = 0;
		int i = 0;
		// Lower bound of the yymm range, compared as an integer with ctoi like the stop value from
		// param[2]; both bounds are inclusive.
		int startYear = M.ctoi("5001"); //internal start year

		int stopYear = M.ctoi(stopYYMM);
		
		boolean st = rb.first();
		while (st == true) { //rb = replacebenefit file

			String CurrYYMM = rb.get("yymm");
			if(rf.equal(rb.get("refuseID"))&&M.ctoi(CurrYYMM)>=startYear&&M.ctoi(CurrYYMM)<=stopYear){
				// The application file is chosen per row by its yymm. Only the last opened handle
				// is closed after the loop.
				app = CFile.opens("appln" + rb.get("yymm") + "@cunderwrite");
				if(app.equal(rb.get("applicationNo"))){
					temp.set(nameOfField[0],rf.get("refuseId"));
					temp.set(nameOfField[1],rf.get("preName").trim()+rf.get("firstName").trim()+" "+rf.get("lastName").trim());
					temp.set(nameOfField[2],rf.get("cancelDate"));
					temp.set(nameOfField[3],rf.get("totalPremium"));
					temp.set(nameOfField[4],Prename.getFull(app.get("preName").trim())+app.get("firstName").trim()+" "+app.get("lastName").trim());
					temp.set(nameOfField[5],app.get("totalPrem"));
					temp.set(nameOfField[6],app.get("planCode"));
					temp.set(nameOfField[7],rf.get("divisionName"));
					temp.insert();
				}
				
			}		
			st = rb.next();
		}
		if (app != null) {
			app.close();
		}
		rf.close();
		rb.close();
		
		
	}
}
