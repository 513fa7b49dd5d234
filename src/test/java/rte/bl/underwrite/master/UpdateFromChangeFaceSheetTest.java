package rte.bl.underwrite.master;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static manit.TestData.row;

import java.io.File;

import manit.Masic;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** UpdateFromChangeFaceSheet (its main) books the face-sheet job of a changed policy. */
public class UpdateFromChangeFaceSheetTest
{
	@TempDir
	File data;

	// a policy with no job 26, 12 or 13 writes no job-process row from the next policy's job
	@Test
	void noFaceSheetJobWritesNoJobProcess()
	{
		System.setProperty("masic.data", data.getPath());
		row("appln6701@cunderwrite", new String[] {"applicationNo", "A12345678", "policyNo", "12345678", "planCode", "1001", "branch", "001"});
		row("laser_printqueue@cunderwrite", new String[] {"yymm", "6701", "applicationNo", "A12345678"});
		// The changed policy has only job 05, none of 26, 12 or 13.
		row("postunderwrt@cunderwrite", new String[] {"employeeID", "E1", "policyNo", "12345678", "receiveDate", "25670110", "jobNo", "05"});
		// The next policy holds job 26. The run must not book it as 12345678's.
		row("postunderwrt@cunderwrite", new String[] {"employeeID", "E9", "policyNo", "12345679", "receiveDate", "25670111", "jobNo", "26"});

		UpdateFromChangeFaceSheet.main(new String[] {"O", "A12345678"});

		// first() is false only when the job-process file has no row at all.
		assertFalse(Masic.opens("unwjobprocess@cunderwrite").first());
	}
}
