/*
 * Returns up to eight doctor entries as {doctorCode, sequence, "firstName lastName"} arrays, taken
 * from a search code and a status mode.
 */
package rte.bl.underwrite.nut;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.support.TextUtility;

public class ReadDoctor  implements Task{
	public Result execute(Object obj) {
		// args[0] is the code and args[1] the mode. The code is padded to ten characters with
		// fillString before the key lookup.
		String[] args = (String[])obj;
		String searchCode = args[0];
		int status = M.ctoi(args[1]);
		
		String dCode,name,sex;
		Vector v = new Vector();
		Mrecord doctor = Masic.opens("doctor@cunderwrite");
		boolean found = false;
		System.out.println("code first = "+searchCode.length());
		searchCode = TextUtility.fillString(searchCode,10,false);
		System.out.println("code last = "+searchCode.length());
		
		
		
		// check status
		if(status==1 ){
			// Modes 1 and 2 start at the first key at or after the code, and mode 3 starts
			// strictly after it. Any other mode leaves found false and returns an empty vector.
			found = doctor.equalGreat(searchCode);
		}else if(status==2){
			found = doctor.equalGreat(searchCode);
		}else if(status==3){
			found = doctor.great(searchCode);
		}
		
		while(found){
			// Mode 1 stops at the first doctorCode that differs from the trimmed code, so only
			// exact matches are returned.
			if(status==1 && !doctor.get("doctorCode").equals(searchCode.trim())) break;
			dCode = doctor.get("doctorCode");
			
			name = doctor.get("firstName")+" "+doctor.get("lastName");
			sex = doctor.get("sequence");
			v.add(new String[]{dCode,sex,name});
				
			found = doctor.next();
			// The check comes after next(), so the list is capped at eight.
			if(v.size()==8) break;
		}
		return new Result(v,0);
	}
}
