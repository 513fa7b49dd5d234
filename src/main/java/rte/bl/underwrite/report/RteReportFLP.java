package rte.bl.underwrite.report;

import java.util.Vector;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.prename.Prename;
import utility.support.DateInfo;

public class RteReportFLP extends Mrte{
	public boolean paramOK(Object param){
		return true;
	}
	public Object result(Object param) throws Exception{
		Vector data = new Vector();
		Mrecord frf = CFile.opens("freelook@cunderwrite");
		Mrecord pstund = CFile.opens("postunderwrt@cunderwrite");
		Mrecord book = CFile.opens("book"+DateInfo.sysDate().substring(0,4)+"@cbranch");
		book.start(3);
		pstund.start(2);
		frf.start(2);
		// Scans index 2 from a fixed start key to the end of the file.
		for(boolean flag = frf.great("25550708");flag ;flag = frf.next()){
			// Keeps status 'N' outside branches 804 and 805, dropping a policy only when the first
			// postunderwrt record at or after it has the same policyNo and jobNo 17.
			if(frf.get("status").charAt(0)=='N'&&(!frf.get("branchCode").equals("804"))&&(!frf.get("branchCode").equals("805"))
					&&!(pstund.great(frf.get("policyNo"))&&
					pstund.get("policyNo").equals(frf.get("policyNo"))&&
					pstund.get("jobNo").equals("17"))){
				String bId = "";
				// bId stays empty when there is no "FLP"+policyNo book record.
				if(book.equal("FLP"+frf.get("policyNo")))
					bId = book.get("bookNo");
				data.addElement(new String[]{
					frf.get("receivedBy"),
					frf.get("policyNo"),
					Prename.getFull(frf.get("preName"))+frf.get("firstName")+"  "+frf.get("lastName"),
					frf.get("freelookDate"),
					bId
					});
			}
		}
		return data;
	}
}
