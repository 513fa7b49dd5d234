/*
 * Copies the stored image of an application's disease record for a given month to the report
 * output named by the script argument. Before copying, it checks that a diseaseapp row exists for
 * exactly that application number and yymm. Report status 2 is recorded when the row is missing,
 * and 1 is recorded after the copy.
 */
package rte.bl.underwrite.medbase;

import manit.M;
import manit.MasicInputStream;
import manit.MasicOutputStream;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;

public class GetImageFile implements UnwRpt {

	public void makeReport(String args[]) throws Exception {
	
		String rep = args[0];
		String script = args[1];
		String yymm = args[2];
		String appno = args[3];
	
		System.out.println(rep+"/"+script+"/"+yymm+"/"+appno);

		Mrecord diseaseapp = CFile.opens("unwmkb","diseaseapp");
		
		// equalGreat may land on a later key, so both applicationNo and yymm are compared below
		// before the row is accepted.
		if (!diseaseapp.equalGreat(appno+yymm)){
			RteRpt.insertReportStatus(rep, script, 2);
			return;
		}
		if (diseaseapp.get("applicationNo").compareTo(appno) != 0){
			RteRpt.insertReportStatus(rep, script, 2); 
			return;
		}else if (diseaseapp.get("yymm").compareTo(yymm) != 0){
			RteRpt.insertReportStatus(rep, script, 2);
			return;
		} 
		
		String imgfn = diseaseapp.get("imgname");
		// An image name that is blank or made only of '0' characters means no image is stored yet,
		// so saveImage is asked for one.
		if(M.itis(imgfn,'0') || imgfn.trim().length()==0){
			imgfn = SaveImageFile.saveImage(yymm, appno);
		}
		
		String src = "mkimg"+imgfn+"@"+"cunderwrite";
		
		MasicInputStream in = new MasicInputStream(src);

		MasicOutputStream out = new MasicOutputStream(script);

		// The whole source is read in one call, sized by available().
		byte[]	data = new byte[in.available()];
		in.read(data);
		out.write(data);
		
		out.close();

		RteRpt.insertReportStatus(rep, script, 1);
	}
}
