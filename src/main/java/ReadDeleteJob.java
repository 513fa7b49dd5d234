/*
 * Scans every job row of the table set named by the first argument. It prints each application
 * number that is shorter than nine characters when trimmed or has no matching application row; it
 * only prints and writes nothing.
 */
import java.util.Vector;

import manit.Mrecord;

public class ReadDeleteJob{
	public static void main(String[] args){
		new ReadDeleteJob(args[0]);
	}

	ReadDeleteJob(String mmm){
		deleteData(mmm);
	}
	Mrecord job;
	Mrecord appln;

	Vector	v	= new Vector();
	boolean ok	= false;

	public void deleteData(String mmm){
		System.out.println("++++++ DeleteJob ++++++++"+mmm);
		// The argument is spliced into both table names, so job and appln always come from the
		// same set.
		job	=	manit.Masic.opens("job"+mmm+"@cunderwrite");
		appln	=	manit.Masic.opens("appln"+mmm+"@cunderwrite");

		boolean k = job.first();
		while(k){
			if(job.get("applicationNo").trim().length() < 9)
			{
				System.out.println("LENGTH != 9 ==="+job.get("applicationNo"));
			}
			else if(!appln.equal(job.get("applicationNo")))
			{
				System.out.println("NOT EQUAL ==="+job.get("applicationNo"));
			}
			k = job.next();
		}
	}
}
