/*
 * Moves preunderwrt entries queued on one date to a new date, in two passes. The first pass walks
 * key 2 from queueDate and saves a copy of each record whose reserve is "4". For that application
 * it also sets psReceiveDate to newDate on process "02" job rows received on queueDate. The second
 * pass switches to key 0 and finds each saved record again by employee ID plus application number.
 * It then writes the new queueDate by deleting and reinserting the record. Changing queueDate only
 * after the key-2 walk keeps those changes out of the walk itself.
 */
import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class RunUpdateDistributeJob {
	
	
	RunUpdateDistributeJob(String queueDate, String newDate) throws Exception {

		// open preunderwrt file
		Mrecord preRecord = CFile.opens("preunderwrt@cunderwrite");
		preRecord.start(2);

		System.out.println("search by date " + queueDate);
		
		boolean hasNext = preRecord.equalGreat(queueDate);
		
		Vector preRecords = new Vector();
		
		while (hasNext && preRecord.get("queueDate").equals(queueDate)) {

			if((M.cmps(preRecord.get("queueDate"), queueDate) == 0) && (preRecord.get("reserve").compareTo("4") == 0)) {
				
				// save record pre
				preRecords.add(preRecord.copy());

				// open job
				String jobYear = preRecord.get("inYYMM").substring(2);
				String appNo = preRecord.get("applicationNo");

				Mrecord jobRecord = CFile.opens("job" + jobYear + "@cunderwrite");
				
				boolean hasJob = jobRecord.equalGreat(appNo);
				
				// Every job row for this application is visited, but only rows with processNo "02"
				// received on queueDate get the new date.
				while(hasJob && jobRecord.get("applicationNo").equals(appNo)) {
					if ((M.cmps(jobRecord.get("psReceiveDate"), queueDate) == 0)
							&& (jobRecord.get("processNo").compareTo("02") == 0)) {
						
						jobRecord.set("psReceiveDate", newDate) ;
						boolean update = jobRecord.update();
						System.out.println("++update job " + update
								+ ", appNo " + appNo
								+ ", queueDate "
								+ preRecord.get("queueDate") + ", reserve "
								+ preRecord.get("reserve"));
					}
					hasJob = jobRecord.next() ;
				}

			}
			
			hasNext = preRecord.next() ;
		}

		System.out.println("*-*-chk vpre size : " + preRecords.size());

		// Key 0 is chosen because the lookup value is employeeID followed directly by
		// applicationNo.
		preRecord.start(0);

		for (int i = 0; i < preRecords.size(); i++) {
			Record record = (Record) preRecords.get(i);
			if (preRecord.equal(record.get("employeeID")
					+ record.get("applicationNo"))) {
				preRecord.set("queueDate", newDate);
				// The record is deleted and reinserted with the new queueDate, the field that
				// orders the key-2 search above.
				boolean update = preRecord.delete();
				System.out.println("--deletePre preunderwrt " + update
						+ " appNo " + preRecord.get("applicationNo"));
				update = preRecord.insert();
				System.out.println("++insert preunderwrt " + update
						+ " appNo " + preRecord.get("applicationNo"));
			}
		}
		

	}

	public static void main(String[] args) {
		
		try {
			System.out.println("====>>start date " + DateInfo.sysDate() + " time " + DateInfo.sysTime(6)) ;
			// args[0] is the current queue date and args[1] the replacement; the start and end
			// times are printed around the run.
			new RunUpdateDistributeJob(args[0], args[1]);
			System.out.println("====>>end date " + DateInfo.sysDate() + " time " + DateInfo.sysTime(6)) ;
		} catch(Exception e ) {
			System.out.println("Error : " + e.getMessage());
		}
	
	}

}
