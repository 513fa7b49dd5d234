/*
 * Reads a comma-separated list line by line and checks its first two fields with
 * ClientMoneyLaunder. It writes each line back with ",Y" or ",N" appended. The output name is the
 * text before the first dot plus "_result.csv"; "list.csv" gives "list_result.csv".
 */
package rte.bl.underwrite.checker;

import java.io.FileOutputStream;
import java.io.RandomAccessFile;

import manit.M;

import utility.underwrite.ClientMoneyLaunder;

public class CheckAmloForECA
{
	public void checkProcess(String filename) throws Exception
	{
		
		String outFileName = filename.substring(0, filename.indexOf("."))+"_result.csv";
		
		FileOutputStream fo = new FileOutputStream(outFileName);
		RandomAccessFile listFile = new RandomAccessFile(filename,"r");
	
		String line;
		int count = 1;
		for(line = listFile.readLine(); line!=null; line = listFile.readLine())
		{
			System.out.println(" >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> count : "+ count);
			// A line with fewer than two fields throws, which main catches, ending the run.
			String[] temp = line.split(",");
			boolean result = ClientMoneyLaunder.isLaunderAndTerrorize(temp[0], temp[1]);
			String resultS = "N";
			if(result)
				resultS = "Y";
			fo.write(M.utos(line+","+resultS+"\n"));
			count ++;
		}
	}
	
	public static void main(String[] args)
	{
		try
		{
			System.out.println("start time : "+ M.systime());
			
			CheckAmloForECA ef = new CheckAmloForECA();
			ef.checkProcess(args[0]);
			System.out.println("end time : "+ M.systime());
		}catch(Exception e)
		{
			System.out.println("Error : "+e.getMessage());
		}
		
	}	
}
