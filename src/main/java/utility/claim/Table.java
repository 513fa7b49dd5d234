package utility.claim;

import manit.Mrecord;

import utility.cfile.CFile;

/**
 * The claim code tables: hospitals (hospital@claimtable, keyed by hospital code) and ICD-10
 * diseases (icd10@claimtable, keyed by code), opened for lookups.
 */
public class Table {

	public Mrecord hospitalFile() throws Exception
	{
		// Each call opens the file again; the handle goes to the caller.
		return CFile.opens("claimtable", "hospital");
	}

	public Mrecord icd10File() throws Exception
	{
		return CFile.opens("claimtable", "icd10");
	}
}
