/*
 * Runs WriteNBText, WriteRNText, WriteTMText, WriteAltText and WriteCLText in that order as remote
 * tasks through PublicRte.getResult on blcunderwrite, each given the work year, then WriteACText
 * at quarter end. The first nonzero status throws AppException with code 9, which skips the
 * remaining writers; the constructor prints its message.
 */
package rte.bl.underwrite.reinsurance;

import manit.M;
import manit.rte.RemoteTask;
import manit.rte.Result;

import utility.rteutility.PublicRte;
import utility.support.AppException;

class ReadText  {
  static final long serialVersionUID = 25550720001L;

	private Result rs;
	private RemoteTask task;
	private String workYear;

	public ReadText(String workYear){
		this.workYear = workYear;
		try{
			blRte("nbtrans" + workYear,workYear,"rte.bl.underwrite.reinsurance.WriteNBText");
			blRte("rntrans" + workYear,workYear,"rte.bl.underwrite.reinsurance.WriteRNText");
			blRte("tmtrans" + workYear,workYear,"rte.bl.underwrite.reinsurance.WriteTMText");
			blRte("alter" + workYear,workYear,"rte.bl.underwrite.reinsurance.WriteAltText");
			blRte("claim" + workYear,workYear,"rte.bl.underwrite.reinsurance.WriteCLText");

			// accident list is written only at quarter end
			String month = workYear.substring(4,6);
			if(M.match(2,month,0,"03",0) ||
				M.match(2,month,0,"06",0) ||
				M.match(2,month,0,"09",0) ||
				M.match(2,month,0,"12",0)){
				  blRte("acclist" + workYear.substring(0,4),workYear,"rte.bl.underwrite.reinsurance.WriteACText");
			}
		}catch(Exception e){
			System.out.println("ERROR:"+e.getMessage());
		}
	}

	public void blRte(String tableName, String workYear,String className)throws Exception {
		rs = PublicRte.getResult("blcunderwrite",className, new Object[]{workYear});
		if(rs.status() != 0){
			throw new AppException((String)rs.value(), "9");
		}
	}

	public static void main(String[] argv) {
		new ReadText(argv[0]);
	}
}//end class
