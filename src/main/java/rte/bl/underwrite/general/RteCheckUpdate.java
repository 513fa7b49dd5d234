/*
 * Renames a headname record in cunderwrite, taking a String array of code then name. checkUpdate
 * finds the code with equal and writes the new name into the name field. It returns true only when
 * the record exists and update reports success, which gives status 1; otherwise status is 0.
 * Exceptions become -1 with their message.
 */
package rte.bl.underwrite.general;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;
import utility.cfile.TempFile;

public class RteCheckUpdate implements Task {
	String[] in ;
	/* 1.code 2.name*/
	String code;
	String name;
	Mrecord fhd;
	TempFile tmp;
	
	public Result execute(Object input) {
		in = (String[]) input;
		code = in[0];
		name = in[1];
		try {
			if ( checkUpdate() ) {
				return new Result("true",1);
			}
			else {
				return new Result("false",0);
			}	
		}
		catch (Exception e){
			return new Result(e.getMessage(),-1);
		}

	}
	
	boolean checkUpdate() throws Exception {
		boolean cond;
		fhd = CFile.opens("headname@cunderwrite");
		if (fhd == null || fhd.lastError() != 0) {
			throw new Exception(M.stou("File not found !!"));
		}
		cond = fhd.equal(code);
		if (cond == true){
			fhd.set("name",name);
			if (fhd.update()) return true;
			else             return false;
		}
		else {
			return false;
		}
	}

}
