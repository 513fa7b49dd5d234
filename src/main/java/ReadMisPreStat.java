/*
 * Opens the daily underwriting file for the month given as the first argument and prints idNo from
 * the record great positions on for the second argument through to the end of the file.
 */
import manit.Mrecord;

import utility.cfile.CFile;

public class ReadMisPreStat{
	ReadMisPreStat(String month,String idNo) throws Exception{

		Mrecord daily = CFile.opens("daily"+month+"@cunderwrite");
		daily.start(1);
	
		for(boolean b=daily.great(idNo);b;b=daily.next()){

			System.out.println(daily.get("idNo"));

		}
	}
	public static void main(String[] args){
		try {
	
		new ReadMisPreStat(args[0],args[1]);

		}catch(Exception e){
			System.out.println("Error = "+e.getMessage());
		}
	}
}
