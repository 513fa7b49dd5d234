/*
 * Deletes medicalhistory rows in unwinvestigation that match a full five-part identity, along with
 * the contacthospital row each one points to. The scan covers the run of rows sharing request date
 * and reference number, and receive date, job number and sequence number are compared inside that
 * run. Both files are opened before any change.
 */
package rte.bl.underwrite.postunderwrite;

import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class DeleteMedicalWorkFile implements Task
{
	public Result execute(Object param)
	{
		Result r=null;

		try
		{
			String[] paraArr = (String[])param;
			// Needs a String array of at least five elements, in this order: request date,
			// reference number, receive date, job number, sequence number.
			deleteMedicalWorkFile(paraArr[0], paraArr[1], paraArr[2], paraArr[3], paraArr[4]);

			r=new Result("OK", 0);
		}catch(Exception e)
		{
			r=new Result(e.getMessage(), -1);
		}
		return r;
	}

	public void deleteMedicalWorkFile(String requestDate,
									  String referenceNo,
									  String receiveDate,
									  String jobNo,
									  String seqNo) throws Exception
	{
		Mrecord m = CFile.opens("medicalhistory@unwinvestigation");

		if ((m!=null) && (m.lastError()==0))
		{
		    Mrecord c = CFile.opens("contacthospital@unwinvestigation");

			if ((c!=null) && (c.lastError()==0))
			{
				// The scan starts only if the first row that great lands on has both the request
				// date and the reference number, compared with equals rather than M.cmps.
				if (m.great(requestDate + referenceNo)
						&& m.get("requestDate").equals(requestDate)
						&& m.get("referenceNo").equals(referenceNo)) {
					for(;;)
					{
						if(m.get("receiveDate").equals(receiveDate))
							if(m.get("jobNo").equals(jobNo))
								if(m.get("seqNo").equals(seqNo))
								{
									// The contacthospital key is read from the current
									// medicalhistory row (request date, reference number, insured
									// ID, hospital code), so it is built before m.delete(); a
									// missing hospital row is skipped without error.
									if(c.equal(m.get("requestDate") +
												m.get("referenceNo") +
												m.get("insuredIDNO") +
												m.get("hospitalCode")))
									{
										if(!c.delete())
											throw new Exception("Delete Fail Filename contacthospital Error No. : "+c.lastError());
									}
									if(!m.delete())
										throw new Exception("Delete Fail Filename medicalworkfile Error No. : "+m.lastError());
								}
						// The loop ends at end of file or at the first row outside the request
						// date and reference number pair.
						if(!m.next())
							break;
						if(!m.get("requestDate").equals(requestDate))
							break;
						if(!m.get("referenceNo").equals(referenceNo))
							break;
					}
				}
                   	m.close();
				    c.close();
			}else
				throw new Exception("Open Fail Contacthospital");
		}else
			throw new Exception("Open Fail Medicalhistory");
	}

}
